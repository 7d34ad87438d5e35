/*
 * Forwards three phone requests: getting a code, verifying and updating the phone. Each passes
 * only the error to the optional callback and drops any response body.
 */
package com.ralvotro.trunk.modules.account.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.modules.account.api.AccountApi
import com.ralvotro.trunk.modules.login.api.LoginApi

class AccountPhoneVM : BaseAccountVM() {
    fun getCode(req: LoginApi.SmsCodeReq, complete: ((IError?) -> Unit)? = null) = LoginApi.getCode(req) { _, e -> complete?.invoke(e) }

    /**
     * complete has no default here, so callers must pass it, though null is accepted.
     */
    fun verifyPhone(req: AccountApi.VerifyPhoneReq, complete: ((IError?) -> Unit)?) = AccountApi.verifyPhone(req) { _, e -> complete?.invoke(e) }

    fun updatePhone(req: AccountApi.UpdatePhoneReq, complete: ((IError?) -> Unit)? = null) = AccountApi.updatePhone(req) { _, e -> complete?.invoke(e) }

}
