/*
 * Holds one leader-list row: the vehicle record it shows and a live flag saying whether that row
 * arrived as new.
 */
package com.ralvotro.trunk.modules.home.leader.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ralvotro.trunk.base.platform.BaseViewModel
import com.ralvotro.trunk.modules.home.leader.model.LeaderVehicleModel

class ItemLeaderVM: BaseViewModel() {

    var isNewL = MutableLiveData<Boolean>()
    var model = LeaderVehicleModel()
}
