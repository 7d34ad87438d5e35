/*
 * Adds a set-password call that reports only the error to an optional callback and drops the
 * response.
 */
package com.ralvotro.trunk.modules.login.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.modules.login.api.LoginApi

class SetPwdViewModel : BaseLoginVM() {
    fun sendPwd(
        req: LoginApi.SetPwdReq,
        complete: ((error: IError?) -> Unit)?
    ) {
        LoginApi.setPwd(req) { _, e ->
            complete?.invoke(e)
        }
    }
}
