/*
 * Pairs one vehicle model with a LiveData flag that the member view models set for newly arrived
 * rows.
 */
package com.ralvotro.trunk.modules.home.member.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ralvotro.trunk.base.platform.BaseViewModel
import com.ralvotro.trunk.modules.home.member.model.MemberVehicleModel

class ItemMemberVM: BaseViewModel() {
    var isNewL = MutableLiveData<Boolean>()
    var model = MemberVehicleModel()
}
