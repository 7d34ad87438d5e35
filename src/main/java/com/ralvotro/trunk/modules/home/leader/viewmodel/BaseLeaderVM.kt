/*
 * Holds the state shared by the leader vehicle lists. Subclasses fill vms and set lastNo as the
 * paging cursor inside getIllegalVehicles, and getAreaList caches the area choices.
 */
package com.ralvotro.trunk.modules.home.leader.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.interator.UseCase
import com.ralvotro.trunk.base.platform.BaseViewModel
import com.ralvotro.trunk.modules.home.common.api.HomeApi
import com.ralvotro.trunk.modules.home.leader.model.AreaModel

abstract class BaseLeaderVM: BaseViewModel() {

    var vms = arrayListOf<ItemLeaderVM>()
    var lastNo: String? = null
    abstract fun getIllegalVehicles(loadMore: Boolean, req: HomeApi.GetVehiclesReq, complete: ((ArrayList<ItemLeaderVM>?, IError?, Boolean?) -> Unit)?)

    var areaList = arrayListOf<AreaModel>()

    fun getAreaList(complete: ((ArrayList<AreaModel>?, IError?) -> Unit)?){
        HomeApi.getAreaList(UseCase.None()) { res, e ->
            areaList = res?.list ?: arrayListOf<AreaModel>()
            complete?.invoke(res?.list, e)
        }
    }
}
