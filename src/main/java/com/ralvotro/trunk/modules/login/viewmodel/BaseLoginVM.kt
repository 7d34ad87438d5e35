/*
 * Gives the login-flow view models shared helpers, each making one call to LoginApi or DataCenter
 * and handing the outcome to an optional callback; sendCheck and loadCode pass on only the error
 * and drop the response.
 */
package com.ralvotro.trunk.modules.login.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.platform.BaseViewModel
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.modules.login.api.LoginApi

open class BaseLoginVM : BaseViewModel() {

    fun sendCheck(req: LoginApi.CheckTelReq, complete: ((error: IError?) -> Unit)?) {
        LoginApi.checkTel(req) { _, e ->
            complete?.invoke(e)
        }
    }

    fun loadKey(complete: ((keyResponse: LoginApi.KeyResponse?, error: IError?) -> Unit)?) {
        LoginApi.loadKey { response, e ->
            complete?.invoke(response, e)
        }
    }

    fun loadCode(req: LoginApi.SmsCodeReq, complete: ((error: IError?) -> Unit)?) {
        LoginApi.getCode(req) { _, e ->
            complete?.invoke(e)
        }
    }

    /**
     * Goes through DataCenter's login rather than LoginApi; complete defaults to null, and then
     * the result is discarded.
     */
    fun loadUsers(complete: ((user: LoginApi.UserResponse?, error: IError?) -> Unit)? = null) {
        DataCenter.instance.login { user, e ->
            complete?.invoke(user, e)
        }
    }
}
