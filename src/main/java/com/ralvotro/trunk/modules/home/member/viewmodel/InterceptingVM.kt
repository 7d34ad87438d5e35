/*
 * Fetches member or resident vehicles through HomeApi and wraps each returned model in an
 * ItemMemberVM, either appending a page or replacing the whole list. Both methods share vms and
 * lastNo from the base class, so a refresh drops earlier pages while load-more keeps them. Items
 * from a refresh are flagged new only when the list already held items before the call.
 * Loaded-more items are never flagged new.
 */
package com.ralvotro.trunk.modules.home.member.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.extension.lastObject
import com.ralvotro.trunk.modules.home.common.api.HomeApi

class InterceptingVM: BaseMemberVM() {

    override fun getMemberVehicles(
        loadMore: Boolean?,
        req: HomeApi.GetVehiclesReq,
        complete: ((ArrayList<ItemMemberVM>?, IError?, Boolean?) -> Unit)?
    ) {
        HomeApi.getMemberVehicles(req) { res, e ->
            res?.list?.let { list ->
                val isFirst = vms.isNullOrEmpty()
                val items = ArrayList<ItemMemberVM>()
                // A null loadMore matches neither branch, so vms stays as it was, but complete
                // still receives it along with has_more.
                if (loadMore == true) {
                    list.forEach {
                        val item = ItemMemberVM()
                        item.isNewL.value = false
                        item.model = it
                        items.add(item)
                    }
                    vms.addAll(items)

                } else if (loadMore == false) {
                    list.forEach {
                        val item = ItemMemberVM()
                        // isFirst was read before the replace, so the first load marks nothing
                        // new. A refresh over 3 existing rows flags every returned row true.
                        item.isNewL.value = !isFirst
                        item.model = it
                        items.add(item)
                    }
                    // This assigns a new list instead of changing the old one, so a list reference
                    // handed out by an earlier complete call stops tracking vms.
                    vms = items
                }

                lastNo = vms.lastObject()?.model?.peccancy_no

                complete?.invoke(vms, null, res.has_more)
            }
            // This runs apart from the success block, so a response with both a list and an error
            // calls complete twice. With neither, complete is never called.
            e?.let { complete?.invoke(null, it, false) }
        }
    }

    override fun getResidentVehicles(
        loadMore: Boolean?,
        req: HomeApi.GetVehiclesReq,
        complete: ((ArrayList<ItemMemberVM>?, IError?, Boolean?) -> Unit)?
    ) {
        // The flow is the same as getMemberVehicles. Only the endpoint differs.
        HomeApi.getResidentVehicles(req) { res, e ->
            res?.list?.let { list ->
                val isFirst = vms.isNullOrEmpty()
                val items = ArrayList<ItemMemberVM>()
                if (loadMore == true) {
                    list.forEach {
                        val item = ItemMemberVM()
                        item.isNewL.value = false
                        item.model = it
                        items.add(item)
                    }
                    vms.addAll(items)

                } else if (loadMore == false) {
                    list.forEach {
                        val item = ItemMemberVM()
                        item.isNewL.value = !isFirst
                        item.model = it
                        items.add(item)
                    }
                    vms = items
                }

                lastNo = vms.lastObject()?.model?.peccancy_no

                complete?.invoke(vms, null, res.has_more)
            }
            e?.let { complete?.invoke(null, it, false) }
        }
    }



}
