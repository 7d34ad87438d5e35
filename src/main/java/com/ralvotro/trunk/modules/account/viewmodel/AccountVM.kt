package com.ralvotro.trunk.modules.account.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.modules.login.api.LoginApi

class AccountVM : BaseAccountVM() {


    /**
     * getUserInfo never sets this from empty; it only updates a value already present.
     */
    val accountL = MutableLiveData<LoginApi.UserResponse>()

    fun getUserInfo(complete: ((LoginApi.UserResponse?, IError?) -> Unit)? = null) {
        LoginApi.loadUserInfo { res, e ->
            // Copy the freshly loaded fields into the current account and republish it
            accountL.value?.apply {
                if (res != null) {
                    avatar = res.avatar
                    cid = res.cid
                    uid = res.uid
                    name = res.name
                    phone = res.phone
                }
                accountL.value = this
            }
            // Only a loaded user replaces DataCenter's; a failed load keeps the one stored.
            res?.let { DataCenter.instance.user = it }
            complete?.invoke(res, e)
        }
    }

}
