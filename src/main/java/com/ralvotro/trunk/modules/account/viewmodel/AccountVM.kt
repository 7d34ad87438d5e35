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
        LoginApi.loadUserInfo { `val`, e ->
            // Copy the freshly loaded fields into the current account and republish it
            accountL.value?.apply {
                if (`val` != null) {
                    avatar = `val`.avatar
                    cid = `val`.cid
                    uid = `val`.uid
                    name = `val`.name
                    phone = `val`.phone
                }
                accountL.value = this
            }
            // Only a loaded user replaces DataCenter's; a failed load keeps the one stored.
            `val`?.let { DataCenter.instance.user = it }
            complete?.invoke(`val`, e)
        }
    }

}
