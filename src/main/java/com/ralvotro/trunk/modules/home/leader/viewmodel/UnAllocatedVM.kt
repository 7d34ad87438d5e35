/*
 * Fetches leader vehicles and merges them into the inherited vms list. Load-more results are
 * appended to the end, while refresh results are put at the front only while they are newer than
 * the current head. The callback always receives the whole merged list, not just the page that was
 * fetched.
 */
package com.ralvotro.trunk.modules.home.leader.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.extension.firstObject
import com.ralvotro.trunk.base.extension.lastObject
import com.ralvotro.trunk.modules.home.common.api.HomeApi

class UnAllocatedVM: BaseLeaderVM() {

    override fun getIllegalVehicles(loadMore: Boolean, req: HomeApi.GetVehiclesReq, complete: ((ArrayList<ItemLeaderVM>?, IError?, Boolean?) -> Unit)?) {
        HomeApi.getLeaderVehicles(req, fun(res, e) {
            res?.list?.also { it ->
                val head = vms.firstObject()
                // The head's peccancy_no, read as a number, is the cutoff for a refresh; with an
                // empty list it is 0, so every fetched item passes.
                val big = head?.model?.peccancy_no?.toLong() ?: 0L
                // 列表已有数据时，刷新得到的新条目标记为新
                var show = true
                // On the first load nothing is marked new, because there is no earlier list to
                // compare against.
                if (vms.isEmpty()) show = false

                val vs = ArrayList<ItemLeaderVM>()
                if (loadMore) {
                    for (vehicle in it) {
                        ItemLeaderVM().also { leader ->
                            leader.isNewL.value = false
                            leader.model = vehicle
                            vs.add(leader)
                        }
                    }
                    vms.addAll(vs)
                } else {
                    for (vehicle in it) {
                        // Refresh expects items in descending peccancy_no order: with a head of
                        // 120, a fetch of 125, 122, 120 keeps 125 and 122, then stops.
                        if (java.lang.Long.parseLong(vehicle.peccancy_no) <= big) break
                        ItemLeaderVM().also { leader ->
                            leader.isNewL.value = show
                            leader.model = vehicle
                            vs.add(leader)
                        }
                    }
                    vms.addAll(0, vs)
                }
                // The tail's peccancy_no becomes the cursor for the next load-more request.
                lastNo = vms.lastObject()?.model?.peccancy_no

                complete?.invoke(vms, null, res.has_more)
            }
            e?.also { error ->
                complete?.invoke(null, error, false)
            }
        })
    }
}
