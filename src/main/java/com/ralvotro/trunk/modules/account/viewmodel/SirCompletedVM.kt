/*
 * Fetches a page of leader vehicles through HomeApi and passes the caller a fresh copy of the list
 * with the has_more flag. It also keeps the last item's peccancy_no in lastLeaderNo for the next
 * request.
 */
package com.ralvotro.trunk.modules.account.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.extension.lastObject
import com.ralvotro.trunk.base.platform.BaseViewModel
import com.ralvotro.trunk.modules.home.common.api.HomeApi
import com.ralvotro.trunk.modules.home.leader.model.LeaderVehicleModel

class SirCompletedVM:BaseViewModel(){
    var lastLeaderNo:String? = null
    fun getLeaderVehicles(req: HomeApi.GetVehiclesReq, complete:((ArrayList<LeaderVehicleModel>?, IError?,Boolean)->Unit)?){
        HomeApi.getLeaderVehicles(req){
            res, e ->
            res?.let {
                // A reply without a list produces no callback from this branch.
                it.list?.let {vs ->
                    val list = ArrayList<LeaderVehicleModel>()
                    for(v in vs){
                        list.add(v)
                    }
                    lastLeaderNo = vs.lastObject()?.peccancy_no
                    complete?.invoke(list, null, it.has_more)
                }
            }

            e?.let {
                complete?.invoke(null, it, false)
            }
        }
    }
}
