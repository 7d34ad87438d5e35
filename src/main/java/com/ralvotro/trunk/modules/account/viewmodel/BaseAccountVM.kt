/*
 * Shared base for the account, phone and password view models, which inherit updateAvatar.
 * updateAvatar reports only the error to its optional callback.
 */
package com.ralvotro.trunk.modules.account.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.platform.BaseViewModel
import com.ralvotro.trunk.modules.account.api.AccountApi

open class BaseAccountVM: BaseViewModel() {
    fun updateAvatar(req: AccountApi.UpdateAvatarReq, complete: ((IError?) -> Unit)? = null) = AccountApi.updateAvatar(req) { _, e -> complete?.invoke(e) }

}
