/*
 * A member-list tab for intercepting vehicles that listens for three broadcasts and sends each one
 * to a handler from BaseMemberFragment. initializeData attaches a callback to each receiver and
 * registers it with the activity, and onDestroy unregisters the same three. The intercepted and
 * intercepting broadcasts both call newReceiverHandler and drop their payload. Only the ignored
 * broadcast passes its payload on to didReceiverHandler.
 */
package com.ralvotro.trunk.modules.home.member

import androidx.lifecycle.ViewModelProvider

import com.ralvotro.trunk.base.platform.ViolationManager
import com.ralvotro.trunk.base.utils.BroadcastUtils
import com.ralvotro.trunk.modules.common.BroadcastName
import com.ralvotro.trunk.modules.common.CommonAnyReceiver
import com.ralvotro.trunk.modules.home.common.api.HomeApi
import com.ralvotro.trunk.modules.home.member.viewmodel.InterceptingVM

class MemberInterceptingFragment : BaseMemberFragment<InterceptingVM>() {
    
    /**
     * Declared without an initializer and set in init, so the receiver exists before
     * initializeData gives it a callback.
     */
    var interceptedReceiver: CommonAnyReceiver<ViolationManager.VehicleMessage>

    /**
     * This index comes from the INTERCEPTING request type.
     */
    override fun getFragmentIndex() = HomeApi.MemberRequestType.INTERCEPTING.value
    
    init {
        interceptedReceiver = CommonAnyReceiver(ViolationManager.VehicleMessage::class.java)
    }
    
    override fun initializeData() {
        interceptedReceiver.complete = { newReceiverHandler() }
        BroadcastUtils.registerBroadcast(
            activity,
            interceptedReceiver,
            BroadcastName.INTERCEPTED
        )

        interceptingReceiver.complete = { newReceiverHandler() }
        BroadcastUtils.registerBroadcast(
            activity,
            interceptingReceiver,
            BroadcastName.INTERCEPTING
        )
        
        // Unlike the other two receivers, this callback forwards the received message.
        ignoredReceiver.complete = { didReceiverHandler(it) }
        BroadcastUtils.registerBroadcast(
            activity,
            ignoredReceiver,
            BroadcastName.IGNORED
        )
        
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each receiver registered in initializeData is unregistered here; the safe call skips all
        // three when activity is null.
        activity?.unregisterReceiver(interceptedReceiver)
        activity?.unregisterReceiver(interceptingReceiver)
        activity?.unregisterReceiver(ignoredReceiver)
    }


    /**
     * Scoping the provider to this fragment gives it its own InterceptingVM, which lasts as long
     * as the fragment does.
     */
    override fun createVM(): InterceptingVM = ViewModelProvider(this)[InterceptingVM::class.java]
}
