/*
 * Adds password and social logins to the shared login helpers; both pass the response and the
 * error unchanged to an optional callback, which may be null.
 */
package com.ralvotro.trunk.modules.login.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.modules.login.api.LoginApi

class LoginViewModel : BaseLoginVM() {

    /**
     * Starts empty and is only stored here, for callers to read and write.
     */
    var phone: String = ""

    fun loadLoginPwd(
        req: LoginApi.LoginPwdReq,
        complete: ((response: LoginApi.LoginResponse?, error: IError?) -> Unit)?
    ) {
        LoginApi.loginPwd(req) { response, e ->
            complete?.invoke(response, e)
        }

    }

    fun loadLoginSns(
        req: LoginApi.LoginSnsReq,
        complete: ((response: LoginApi.LoginResponse?, error: IError?) -> Unit)?
    ) {
        LoginApi.loginSns(req) { response, e ->
            complete?.invoke(response, e)
        }

    }

}
