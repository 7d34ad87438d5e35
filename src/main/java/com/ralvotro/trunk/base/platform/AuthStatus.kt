package com.ralvotro.trunk.base.platform

//登录状态
enum class AuthStatus(val value:Int) {
    /**
     * value is each state's number, rising in login-to-logout order.
     */
    NONE(0),      //-> 初始化
    LOGGING_IN(1),  //->登录中
    LOGGED(2), //->已登录
    LOGGING_OUT(3),  //->登出中
    LOGGED_OUT(4)    //->已登出
}
