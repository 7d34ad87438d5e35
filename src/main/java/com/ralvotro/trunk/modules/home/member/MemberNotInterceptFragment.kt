/*
 * A member-list tab for vehicles that are not intercepted, built like the intercepting tab but
 * with a different set of subscriptions. It registers the new, intercepting and ignored broadcasts
 * in initializeData and unregisters them in onDestroy. Only the new broadcast causes a plain
 * newReceiverHandler call. Both other broadcasts hand their payload to didReceiverHandler.
 */
package com.ralvotro.trunk.modules.home.member

import androidx.lifecycle.ViewModelProvider

import com.ralvotro.trunk.base.utils.BroadcastUtils
import com.ralvotro.trunk.modules.common.BroadcastName
import com.ralvotro.trunk.modules.home.common.api.HomeApi
import com.ralvotro.trunk.modules.home.member.viewmodel.NotInterceptVM

class MemberNotInterceptFragment : BaseMemberFragment<NotInterceptVM>() {
    
    override fun getFragmentIndex() = HomeApi.MemberRequestType.NOT_INTERCEPT.value
    
    override fun initializeData() {
        newReceiver.complete = { newReceiverHandler() }
        BroadcastUtils.registerBroadcast(
            activity,
            newReceiver,
            BroadcastName.NEW
        )

        // Here the intercepting broadcast goes to didReceiverHandler with its payload, not
        // newReceiverHandler.
        interceptingReceiver.complete = { didReceiverHandler(it) }
        BroadcastUtils.registerBroadcast(
            activity,
            interceptingReceiver,
            BroadcastName.INTERCEPTING.value
        )
        
        ignoredReceiver.complete = { didReceiverHandler(it) }
        BroadcastUtils.registerBroadcast(
            activity,
            ignoredReceiver,
            BroadcastName.IGNORED.value
        )
    }

    /**
     * This unregisters the same three receivers that initializeData registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(newReceiver)
        activity?.unregisterReceiver(interceptingReceiver)
        activity?.unregisterReceiver(ignoredReceiver)
    }

    override fun createVM(): NotInterceptVM = ViewModelProvider(this)[NotInterceptVM::class.java]
}
