/*
 * Loads total-violation vehicles page by page, plus the area list, and wraps each vehicle in an
 * ItemLeaderVM row. last_sort_id keeps the peccancy_no of the page's last row, and areaList caches
 * the latest area reply.
 */
package com.ralvotro.trunk.modules.account.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.extension.lastObject
import com.ralvotro.trunk.base.interator.UseCase
import com.ralvotro.trunk.modules.account.api.AccountApi
import com.ralvotro.trunk.modules.home.common.api.HomeApi
import com.ralvotro.trunk.modules.home.leader.model.AreaModel
import com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM

class TotalViolationVM : ProfileVM() {
    var last_sort_id: String? = null
    var areaList: ArrayList<AreaModel> = ArrayList<AreaModel>()

    fun getTotalViolationVehicles(
        req: AccountApi.GetTotalViolationReq,
        complete: ((ArrayList<ItemLeaderVM>?, IError?, Boolean) -> Unit)?
    ) {
        AccountApi.getTotalViolation(req) { res, e ->
            e?.let {
                complete?.invoke(null, it, false)
            }
            res?.let {
                // A reply without a list counts as an empty page, so the caller still finishes.
                (it.list ?: arrayListOf()).let { vs ->
                    val list = ArrayList<ItemLeaderVM>()

                    for (v in vs) {
                        val vm = ItemLeaderVM()
                        // Rows built from a fetched page start with isNewL false.
                        vm.isNewL.value = false
                        vm.model = v
                        list.add(vm)
                    }

                    // This is read from the wrapped rows, so it matches the last vehicle of this
                    // page only, not of earlier pages.
                    last_sort_id = list.lastObject()?.model?.peccancy_no
                    complete?.invoke(list, null, it.has_more)
                }

            }
        }
    }

    fun getAreaList(complete: ((ArrayList<AreaModel>?, IError?) -> Unit)?) {
        HomeApi.getAreaList(UseCase.None()) { res, e ->
            areaList = res?.list ?: ArrayList()
            complete?.invoke(res?.list, e)
        }
    }
}
