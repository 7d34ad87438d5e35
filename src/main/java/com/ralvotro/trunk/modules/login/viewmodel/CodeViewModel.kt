/*
 * Adds an SMS-code login to the shared login helpers; smsCodeReq is a mutable request object kept
 * on the view model between calls.
 */
package com.ralvotro.trunk.modules.login.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.modules.login.api.LoginApi

class CodeViewModel : BaseLoginVM() {
    var smsCodeReq = LoginApi.SmsCodeReq()

    fun loginByCode(
        req: LoginApi.LoginSmsReq,
        complete: ((response: LoginApi.LoginResponse?, error: IError?) -> Unit)?
    ) {
        LoginApi.loginSms(req) { response, e ->
            complete?.invoke(response, e)
        }
    }
}
