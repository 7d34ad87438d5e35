/*
 * Adds a password-reset call to the shared login helpers that reports only the error to the
 * optional callback and drops the response.
 */
package com.ralvotro.trunk.modules.login.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.modules.login.api.LoginApi

class ForgetPwdViewModel : BaseLoginVM() {
    fun forgetPwd(
        req: LoginApi.ForgetPwdReq,
        complete: ((error: IError?) -> Unit)?
    ) {
        LoginApi.forgetPwd(req) { _, e ->
            complete?.invoke(e)
        }
    }
}
