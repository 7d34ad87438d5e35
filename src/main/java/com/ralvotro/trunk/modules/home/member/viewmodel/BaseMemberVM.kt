/*
 * Holds the paged list state shared by the member-vehicle view models: the accumulated row list
 * and the last row's number, which subclasses refresh or extend whenever they fetch member or
 * resident vehicles.
 */
package com.ralvotro.trunk.modules.home.member.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.platform.BaseViewModel
import com.ralvotro.trunk.modules.home.common.api.HomeApi

abstract class BaseMemberVM: BaseViewModel() {
    /**
     * Both subclasses set this after every non-null list response to the peccancy_no of the last
     * item in vms.
     */
    var lastNo: String? = null
    var vms: ArrayList<ItemMemberVM> = arrayListOf()

    abstract fun getMemberVehicles(
        loadMore: Boolean?,
        req: HomeApi.GetVehiclesReq,
        complete: ((ArrayList<ItemMemberVM>?, IError?, Boolean?) -> Unit)?
    )

    abstract fun getResidentVehicles(
        loadMore: Boolean?,
        req: HomeApi.GetVehiclesReq,
        complete: ((ArrayList<ItemMemberVM>?, IError?, Boolean?) -> Unit)?
    )
}
