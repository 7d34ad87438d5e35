/*
 * Registers a receiver on an activity for a single action, or sends a message as a JSON broadcast
 * through the app's current activity. Each register overload returns without registering when the
 * activity, or the action string, is null.
 */
package com.ralvotro.trunk.base.utils

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import com.ralvotro.trunk.modules.App
import com.ralvotro.trunk.modules.common.BroadcastName
import com.ralvotro.trunk.modules.common.CommonAnyReceiver
import com.ralvotro.trunk.modules.common.CommonReceiver

object BroadcastUtils {
    /**
     * typ 1 common 2 any 3 string
     */
    fun registerBroadcast(activity: Activity?, receiver: CommonReceiver, name: BroadcastName) {
        if (activity == null)
            return
        val intentFilter = IntentFilter()
        intentFilter.addAction(name.value)
        // The filter holds just this one action and no data, so intents carrying any other action
        // don't reach the receiver.
        activity.registerReceiver(receiver, intentFilter)
    }
    fun <S : Any> registerBroadcast(activity: Activity?, receiver: CommonAnyReceiver<S>, name: BroadcastName) {
        if (activity == null)
            return
        val intentFilter = IntentFilter()
        intentFilter.addAction(name.value)
        activity.registerReceiver(receiver, intentFilter)
    }
    fun <S : Any> registerBroadcast(activity: Activity?, receiver: CommonAnyReceiver<S>, value: String?) {
        if (value == null || activity == null)
            return
        val intentFilter = IntentFilter()
        intentFilter.addAction(value)
        activity.registerReceiver(receiver, intentFilter)
    }
    /**
     * Sends nothing when no activity is current or JsonUtils.toJson returns null. Receivers read
     * the payload from the "json" extra.
     */
    inline fun <reified S : Any> sendBroadcast(action: String, message: S) {
        val activity = App.app?.activity
        if (activity != null) {
            val intent = Intent()
            val res = JsonUtils.toJson(message)
            if (res != null) {
                intent.putExtra("json", res)
                intent.action = action
                activity?.sendBroadcast(intent)
            }
        }
    }
}
