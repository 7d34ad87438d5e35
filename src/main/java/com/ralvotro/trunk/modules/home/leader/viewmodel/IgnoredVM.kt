/*
 * Loads ignored vehicles for the leader view in the same way as allocated ones, except that no
 * item is marked new and the paging cursor is the last item's peccancy_no.
 */
package com.ralvotro.trunk.modules.home.leader.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.extension.lastObject
import com.ralvotro.trunk.modules.home.common.api.HomeApi

class IgnoredVM: BaseLeaderVM() {
    override fun getIllegalVehicles(loadMore: Boolean, req: HomeApi.GetVehiclesReq, complete: ((ArrayList<ItemLeaderVM>?, IError?, Boolean?) -> Unit)?) {
        HomeApi.getLeaderVehicles(req) { res, e ->
            res?.list?.let {
                val arr = arrayListOf<ItemLeaderVM>()
                // Both branches build identical items; they differ only in appending a page versus
                // replacing vms.
                if (loadMore) {
                    it.forEach {
                        val item = ItemLeaderVM()
                        item.isNewL.value = false
                        item.model = it
                        arr.add(item)
                    }
                    vms.addAll(arr)
                } else {
                    it.forEach {
                        val item = ItemLeaderVM()
                        item.isNewL.value = false
                        item.model = it
                        arr.add(item)
                    }
                    vms = arr
                }
                // Becomes null when vms ends up empty, so the next request has no cursor.
                this.lastNo = vms.lastObject()?.model?.peccancy_no
                complete?.invoke(vms, null, res.has_more)
            }
            // Checked separately from the success branch, so a response and an error each invoke
            // the callback.
            e?.let {
                complete?.invoke(null, it, false)
            }
        }
    }
}
