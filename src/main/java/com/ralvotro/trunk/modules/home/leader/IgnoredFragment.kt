/*
 * Leader-list screen for the ignored request type. Once initializeData runs, it listens for
 * IGNORED broadcasts and passes each one to the base fragment's newReceiverHandler. It removes
 * that listener when the fragment is destroyed.
 */
package com.ralvotro.trunk.modules.home.leader

import androidx.lifecycle.ViewModelProvider

import com.ralvotro.trunk.base.platform.ViolationManager
import com.ralvotro.trunk.base.utils.BroadcastUtils
import com.ralvotro.trunk.modules.common.BroadcastName
import com.ralvotro.trunk.modules.common.CommonAnyReceiver
import com.ralvotro.trunk.modules.home.common.api.HomeApi
import com.ralvotro.trunk.modules.home.leader.base.BaseLeaderFragment
import com.ralvotro.trunk.modules.home.leader.viewmodel.IgnoredVM

class IgnoredFragment : BaseLeaderFragment<IgnoredVM>() {

    /**
     * Its complete callback is assigned in initializeData before the receiver is registered.
     */
    var ignoredReceiver = CommonAnyReceiver(ViolationManager.VehicleMessage::class.java)

    override val fragmentIndex get() = HomeApi.LeaderRequestType.IGNORED.value

    /**
     * Null when the fragment has no arguments or no "areaID" entry.
     */
    override val areaId: String? get() = arguments?.getString("areaID")

    override fun createVM() = ViewModelProvider(this)[IgnoredVM::class.java]

    override fun initializeData() {
        ignoredReceiver.complete = {
            newReceiverHandler()
        }
        BroadcastUtils.registerBroadcast(activity, ignoredReceiver, BroadcastName.IGNORED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the same activity used for registration; skipped if the fragment is no
        // longer attached.
        activity?.unregisterReceiver(ignoredReceiver)

    }

}
