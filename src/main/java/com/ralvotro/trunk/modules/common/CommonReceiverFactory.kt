/*
 * Builds a CommonAnyReceiver from a reified type, so callers need not pass the Class themselves.
 */
package com.ralvotro.trunk.modules.common

object CommonReceiverFactory {
    inline fun <reified T: Any> create(): CommonAnyReceiver<T> {
        return CommonAnyReceiver(T::class.java)
    }
}
