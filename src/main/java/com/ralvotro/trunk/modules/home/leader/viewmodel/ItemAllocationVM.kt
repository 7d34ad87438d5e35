/*
 * Wraps one assignable user with an observable selection flag that starts false.
 */
package com.ralvotro.trunk.modules.home.leader.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ralvotro.trunk.modules.home.common.model.UserModel

class ItemAllocationVM(model: UserModel) {
    var user: UserModel? = model
    val selectedL = MutableLiveData<Boolean>(false)
}
