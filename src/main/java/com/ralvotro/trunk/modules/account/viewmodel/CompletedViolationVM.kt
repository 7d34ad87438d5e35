/*
 * Loads three kinds of vehicle lists and keeps a paging cursor taken from the last item of each
 * page before passing the results on. Leader lists keep the last peccancy_no; member and resident
 * lists keep the last finish_at.
 */
package com.ralvotro.trunk.modules.account.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.extension.lastObject
import com.ralvotro.trunk.modules.home.common.api.HomeApi

class CompletedViolationVM : ProfileVM() {

    /**
     * A failed leader page keeps the previous value, because it is only overwritten when a
     * response arrives.
     */
    var lastLeaderNo: String? = null
    var lastFinishAt: Long? = 0

    fun getLeaderVehicles(req: HomeApi.GetVehiclesReq, complete: ((HomeApi.GetLeaderVehiclesRes?, IError?) -> Unit)?) = HomeApi.getLeaderVehicles(req) { res, e ->
        if (res != null) {
            lastLeaderNo = res.list.lastObject()?.peccancy_no
        }
        complete?.invoke(res, e)
    }

    fun getMemberVehicles(req: HomeApi.GetVehiclesReq, complete: ((HomeApi.GetMemberVehiclesRes?, IError?) -> Unit)?) = HomeApi.getMemberVehicles(req) { res, e ->
        lastFinishAt = if (res != null && res.list != null && res.list?.lastObject() != null) res.list?.lastObject()?.finish_at else null
        complete?.invoke(res, e)
    }

    fun getResidentVehicles(req: HomeApi.GetVehiclesReq, complete: ((HomeApi.GetMemberVehiclesRes?, IError?) -> Unit)?) = HomeApi.getResidentVehicles(req) { res, e ->
        lastFinishAt = if (res != null && res.list != null && res.list?.lastObject() != null) res.list?.lastObject()?.finish_at else null
        complete?.invoke(res, e)
    }

}
