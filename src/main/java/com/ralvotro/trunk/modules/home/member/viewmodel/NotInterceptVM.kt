/*
 * Fetches member or resident vehicles through HomeApi and merges them into the shared vms list
 * without discarding earlier rows. Load-more appends the whole page. A refresh walks the response
 * from its start and prepends only the leading run of items whose key exceeds the current first
 * row's key. Member vehicles compare allocated_at, and resident vehicles compare peccancy_no read
 * as a number.
 */
package com.ralvotro.trunk.modules.home.member.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.extension.firstObject
import com.ralvotro.trunk.base.extension.lastObject
import com.ralvotro.trunk.modules.home.common.api.HomeApi

class NotInterceptVM: BaseMemberVM() {

    override fun getMemberVehicles(
        loadMore: Boolean?,
        req: HomeApi.GetVehiclesReq,
        complete: ((ArrayList<ItemMemberVM>?, IError?, Boolean?) -> Unit)?
    ) {
        HomeApi.getMemberVehicles(req) { res, e ->
            res?.list?.let {
                // When no first-row key is available, the fallback is -1L, so any item with
                // allocated_at of 0 or more counts as newer.
                val oldNo = vms.firstObject()?.model?.allocated_at ?: -1L

                val isFirst = vms.isNullOrEmpty()
                val items = arrayListOf<ItemMemberVM>()
                if (loadMore == true) {
                    it.forEach {
                        val item = ItemMemberVM()
                        item.isNewL.value = false
                        item.model = it
                        items.add(item)
                    }
                    vms.addAll(items)

                } else if (loadMore == false) {
                    // Prepend only the items newer than the current first one
                    for (v in it) {
                        // For example, the first row has allocated_at 100 and the response keys
                        // are 120, 110, 100, 130. Then 120 and 110 are kept, 100 stops the loop,
                        // and 130 is never checked.
                        if (v.allocated_at > oldNo) {
                            val item = ItemMemberVM()
                            item.isNewL.value = !isFirst
                            item.model = v
                            items.add(item)
                        }else{
                            break
                        }
                    }
                    // Inserting at index 0 keeps the response order ahead of the old rows, so the
                    // kept [120, 110] sit before the existing 100.
                    vms.addAll(0, items)

                }
                // A refresh only adds at the front, so lastNo moves here only on load-more or when
                // the list started empty.
                lastNo = vms.lastObject()?.model?.peccancy_no
                complete?.invoke(vms, null, res.has_more)
            }
            e?.let { complete?.invoke(null, it, false) }
        }
    }

    override fun getResidentVehicles(
        loadMore: Boolean?,
        req: HomeApi.GetVehiclesReq,
        complete: ((ArrayList<ItemMemberVM>?, IError?, Boolean?) -> Unit)?
    ) {
        HomeApi.getResidentVehicles(req) {res, e ->
            res?.list?.let {
                // Resident rows are keyed on peccancy_no, so it must hold digits, because toLong
                // here and parseLong below throw on other text.
                val oldNo = vms.firstObject()?.model?.peccancy_no?.toLong() ?: -1L

                val isFirst = vms.isNullOrEmpty()
                val items = arrayListOf<ItemMemberVM>()
                if (loadMore == true) {
                    it.forEach {
                        val item = ItemMemberVM()
                        item.isNewL.value = false
                        item.model = it
                        items.add(item)
                    }
                    vms.addAll(items)

                } else if (loadMore == false) {
                    // Prepend only the items newer than the current first one
                    for (v in it) {
                        // This follows the same leading-run rule as members. With a current first
                        // number of 500 and a response of 502, 501, 499, the rows 502 and 501 are
                        // prepended.
                        if (java.lang.Long.parseLong(v.peccancy_no) > oldNo) {
                            val item = ItemMemberVM()
                            item.isNewL.value = !isFirst
                            item.model = v
                            items.add(item)
                        }else{
                            break
                        }
                    }
                    vms.addAll(0, items)

                }
                lastNo = vms.lastObject()?.model?.peccancy_no
                complete?.invoke(vms, null, res.has_more)
            }
            e?.let { complete?.invoke(null, it, false) }
        }
    }
}
