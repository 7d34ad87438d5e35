/*
 * Shows the leader's list of unallocated items and keeps it in step with broadcasts.
 * initializeData wires four receivers: new and reconnected messages call newReceiverHandler, while
 * ignored and allocated messages remove the matching item through didReceiverHandler. onDestroy
 * unregisters the same four receivers, so any receiver added to or removed from one method must be
 * changed in the other too.
 */
package com.ralvotro.trunk.modules.home.leader

import androidx.lifecycle.ViewModelProvider
import com.ralvotro.trunk.base.platform.ViolationManager
import com.ralvotro.trunk.base.utils.BroadcastUtils
import com.ralvotro.trunk.modules.common.BroadcastName
import com.ralvotro.trunk.modules.common.CommonAnyReceiver
import com.ralvotro.trunk.modules.home.common.api.HomeApi
import com.ralvotro.trunk.modules.home.leader.base.BaseLeaderFragment
import com.ralvotro.trunk.modules.home.leader.viewmodel.UnAllocatedVM

class UnAllocatedFragment : BaseLeaderFragment<UnAllocatedVM>() {

    private val reconnectedReceiver =
        CommonAnyReceiver<ViolationManager.VehicleMessage>(ViolationManager.VehicleMessage::class.java)

    private val allocatedReceiver =
        CommonAnyReceiver<ViolationManager.VehicleMessage>(ViolationManager.VehicleMessage::class.java)

    private val ignoredReceiver =
        CommonAnyReceiver<ViolationManager.VehicleMessage>(ViolationManager.VehicleMessage::class.java)

    /**
     * Reports this tab's position as the value of the unallocated request type.
     */
    override val fragmentIndex: Int get() {
        return HomeApi.LeaderRequestType.UNALLOCATED.value
    }

    override fun initializeData() {
        newReceiver.complete = {
            newReceiverHandler()
        }

        // Ignored and allocated items both leave the unallocated list, so they share one handler.
        ignoredReceiver.complete = { didReceiverHandler(it) }

        reconnectedReceiver.complete = {
            newReceiverHandler()
        }

        allocatedReceiver.complete = {
            didReceiverHandler(it)
        }
        BroadcastUtils.registerBroadcast(activity, ignoredReceiver, BroadcastName.IGNORED.value)

        // New items are listened for with the area id as the broadcast action.
        BroadcastUtils.registerBroadcast(
            activity, newReceiver, areaId ?: ""
        )
        BroadcastUtils.registerBroadcast(
            activity, reconnectedReceiver, BroadcastName.NEW
        )
        BroadcastUtils.registerBroadcast(activity, allocatedReceiver, BroadcastName.ALLOCATED)
    }

    // Removes the first item whose violation number matches the broadcast message
    private fun didReceiverHandler(model: ViolationManager.VehicleMessage?) {
        if (model == null) return
        // Items are matched by peccancy_no. Returning right after removeAt stops the loop before
        // it walks a list whose indices have just shifted.
        vm.vms.forEachIndexed { index, item ->
            if (item.model.peccancy_no == model.peccancy_no) {
                vm.vms.removeAt(index)
                adapter.notifyDataSetChanged()
                return
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(newReceiver)
        activity?.unregisterReceiver(ignoredReceiver)
        activity?.unregisterReceiver(reconnectedReceiver)
        activity?.unregisterReceiver(allocatedReceiver)
    }

    override val areaId: String? get() {
        // Null when the fragment has no arguments or no "areaID" entry.
        return arguments?.getString("areaID")
    }

    override fun createVM(): UnAllocatedVM {
        // Scoped to this fragment, so the view model outlives configuration changes.
        return ViewModelProvider(this).get(UnAllocatedVM::class.java)
    }
}
