/*
 * Sends a password update and passes only its error back. It also loads the key and passes both
 * the key response and the error through.
 */
package com.ralvotro.trunk.modules.account.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.modules.account.api.AccountApi
import com.ralvotro.trunk.modules.login.api.LoginApi

class AccountPwdVM : BaseAccountVM() {

    fun updatePwd(req: AccountApi.UpdatePwdReq, complete: ((IError?) -> Unit)? = null) = AccountApi.updatePwd(req) { _, e -> complete?.invoke(e) }

    fun getKey(complete: ((LoginApi.KeyResponse?, IError?) -> Unit)?) = LoginApi.loadKey { response, e -> complete?.invoke(response, e) }
}
