/*
 * Gives each vehicle state an integer code; UNALLOCATED and NOT_INTERCEPT_RESIDENT both use 0, and
 * DEFAULT uses -1.
 */
package com.ralvotro.trunk.modules.home.leader.model

enum class VehicleType(val value: Int) {
    DEFAULT(-1),
    UNALLOCATED(0),             //未分配
    NOT_INTERCEPT_RESIDENT(0),  //未拦截驻留地成员
    NOT_INTERCEPT_MEMBER(1),    //未拦截成员
    INTERCEPTING(2),            //正在拦截
    INTERCEPTED(3),              //已拦截
    IGNORED(4)
}
