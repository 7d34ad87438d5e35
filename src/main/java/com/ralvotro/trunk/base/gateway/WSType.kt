package com.ralvotro.trunk.base.gateway

/**
 * The enum Ws type.
 */
enum class WSType(val value: Int) {

    /**
     * Ws unallocated ws type.
     */
    WS_UNALLOCATED(1),

    /**
     * Ws not intercepted ws type.
     */
    WS_NOT_INTERCEPTED(2),

    /**
     * Ws intercepted ws type.
     */
    WS_INTERCEPTED(3),

    /**
     * Ws ignored ws type.
     */
    WS_IGNORED(4)

}
