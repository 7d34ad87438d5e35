/*
 * Leader-list screen for the allocated request type that keeps its list in step with four
 * broadcasts. OLD and ALLOCATED broadcasts go to the base fragment's newReceiverHandler.
 * INTERCEPTED and IGNORED broadcasts remove the matching entry from the view model's list. All
 * four receivers are registered on the activity in initializeData and unregistered from it in
 * onDestroy.
 */
package com.ralvotro.trunk.modules.home.leader

import androidx.lifecycle.ViewModelProvider

import com.ralvotro.trunk.base.platform.ViolationManager
import com.ralvotro.trunk.base.utils.BroadcastUtils
import com.ralvotro.trunk.modules.common.BroadcastName
import com.ralvotro.trunk.modules.common.CommonAnyReceiver
import com.ralvotro.trunk.modules.home.common.api.HomeApi
import com.ralvotro.trunk.modules.home.leader.base.BaseLeaderFragment
import com.ralvotro.trunk.modules.home.leader.viewmodel.AllocatedVM

class LeaderAllocatedFragment :BaseLeaderFragment<AllocatedVM>() {

    val allocatedReceiver = CommonAnyReceiver(ViolationManager.VehicleMessage::class.java)
    val interceptedReceiver = CommonAnyReceiver(ViolationManager.VehicleMessage::class.java)
    val ignoredReceiver = CommonAnyReceiver(ViolationManager.VehicleMessage::class.java)

    override val fragmentIndex get() = HomeApi.LeaderRequestType.ALLOCATED.value

    override val areaId get() = ""

    override fun createVM() = ViewModelProvider(this)[AllocatedVM::class.java]

    override fun initializeData() {
        didReceiver.complete = {
            newReceiverHandler()
        }
        BroadcastUtils.registerBroadcast(activity, didReceiver, BroadcastName.OLD)
        allocatedReceiver.complete = {
            newReceiverHandler()
        }
        BroadcastUtils.registerBroadcast(activity, allocatedReceiver, BroadcastName.ALLOCATED)
        // Intercepted and ignored messages name one entry that leaves this list, so they go to the
        // removal handler instead of newReceiverHandler.
        interceptedReceiver.complete = {
            didReceiverHandler(it)
        }
        BroadcastUtils.registerBroadcast(activity, interceptedReceiver, BroadcastName.INTERCEPTED)
        ignoredReceiver.complete = {
            didReceiverHandler(it)
        }
        BroadcastUtils.registerBroadcast(activity, ignoredReceiver, BroadcastName.IGNORED)
    }

    // Removes the first list entry with the same violation number as the received message
    private fun didReceiverHandler(model: ViolationManager.VehicleMessage?){
        // A null message leaves the list untouched.
        model?.let{
            for ((index,item) in vm.vms.withIndex()) {
                if (item.model.peccancy_no ==model?.peccancy_no) {
                    // With entries numbered A, B, B and a message for B, only index 1 is removed,
                    // leaving A, B. The immediate return stops the loop once the list has changed.
                    // With no match, nothing is removed or redrawn.
                    vm.vms.removeAt(index)
                    adapter.notifyDataSetChanged()
                    return
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // didReceiver belongs to the base fragment but is registered here, so this fragment
        // unregisters it too.
        activity?.unregisterReceiver(didReceiver)
        activity?.unregisterReceiver(allocatedReceiver)
        activity?.unregisterReceiver(interceptedReceiver)
        activity?.unregisterReceiver(ignoredReceiver)
    }

}
