/*
 * Maps three driving states to Int codes 0 through 2, in declaration order.
 */
package com.ralvotro.trunk.modules.home.common.model

enum class DrivingType(val type : Int) {
    WARM(0),CURRENT(1),NORMAL(2)
}
