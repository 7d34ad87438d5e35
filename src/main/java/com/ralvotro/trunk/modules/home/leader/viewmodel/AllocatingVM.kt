/*
 * Backs the allocation screen. It holds the vehicle detail in LiveData, along with the selected
 * row index and item and any fetched SMS info. Its methods wrap HomeApi calls that list assignable
 * users, post an allocation, fetch SMS info and send a message, and each reports back through an
 * optional callback. Only getSmsInfo keeps its response on the view model.
 */
package com.ralvotro.trunk.modules.home.leader.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.platform.BaseViewModel
import com.ralvotro.trunk.modules.home.common.api.HomeApi
import com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel

class AllocatingVM: BaseViewModel() {
    var detailL: MutableLiveData<VehicleDetailModel> = MutableLiveData()
    /**
     * Reads and writes go straight through detailL, so setting detail notifies its observers and
     * must happen on the main thread.
     */
    var detail: VehicleDetailModel?
        get() = detailL.value
        set(value) {
            detailL.value = value
        }

    /**
     * Starts at -1 before any row has been chosen.
     */
    var selectedIndex = -1
    var item: ItemAllocationVM? = null
    var smsInfo: HomeApi.GetSmsInfoRes? = null

    fun getAllocatedPage(req: HomeApi.GetAllocatedPageReq,
                         complete: ((ArrayList<ItemAllocationVM>?,
                                    IError?) -> Unit)?) {
        HomeApi.getAllocatedPage(req) { res, e ->
            e?.let {
                complete?.invoke(null, it)
            }
            res?.let {
                val arr = arrayListOf<ItemAllocationVM>()
                // Each returned user becomes one unselected row, kept in response order.
                it.user_infos.forEach { user ->
                    arr.add(ItemAllocationVM(user))
                }
                complete?.invoke(arr, null)
            }
        }
    }

    fun postAllocatedTask(req: HomeApi.PostAllocateTaskReq, complete: ((IError?) -> Unit)?) {
        HomeApi.postAllocatedTask(req) { res, e ->
            complete?.invoke(e)
        }
    }

    fun getSmsInfo(req: HomeApi.GetSmsInfoReq, complete: ((IError?) -> Unit)?) {
        HomeApi.getSmsInfo(req) { res, e ->
            res?.let {
                // Replaced only when a response arrives, so a failed call keeps the previous info.
                this.smsInfo = it
            }
            complete?.invoke(e)
        }
    }

    fun sendMessage(req: HomeApi.PostSendMessageReq, complete: ((IError?) -> Unit)?) {
        HomeApi.sendMessage(req) { res, e ->
            complete?.invoke(e)
        }
    }


}
