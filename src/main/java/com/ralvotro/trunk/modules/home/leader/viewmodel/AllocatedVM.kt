/*
 * Loads allocated vehicles for the leader view. Each record is wrapped in an ItemLeaderVM, and the
 * results are either appended as a further page or replace the whole list. The paging cursor is
 * taken from the last item's allocated_at. The callback gets the full list and has_more on
 * success, or the error and false on failure.
 */
package com.ralvotro.trunk.modules.home.leader.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.extension.lastObject
import com.ralvotro.trunk.modules.home.common.api.HomeApi

class AllocatedVM: BaseLeaderVM() {
    override fun getIllegalVehicles(loadMore: Boolean, req: HomeApi.GetVehiclesReq, complete: ((ArrayList<ItemLeaderVM>?, IError?, Boolean?) -> Unit)?) {
        HomeApi.getLeaderVehicles(req) { res, e ->
            res?.list?.let {
                // Read before vms is reassigned, so the very first load flags nothing as new.
                val isFirst = vms.isNullOrEmpty()
                val arr = arrayListOf<ItemLeaderVM>()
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
                        // items are marked new only when replacing an existing list
                        item.isNewL.value = !isFirst
                        item.model = it
                        arr.add(item)
                    }
                    vms = arr
                }
                // Sets the next-page cursor, so an allocated_at of 42 becomes "42"; it is null
                // when the list is empty.
                this.lastNo = vms.lastObject()?.model?.allocated_at?.toString()
                complete?.invoke(vms, null, res.has_more)
            }
            // Checked separately from the success branch, so each non-null value triggers its own
            // callback.
            e?.let {
                complete?.invoke(null, it, false)
            }
        }
    }
}
