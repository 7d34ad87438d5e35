/*
 * Passes only the action of each received broadcast to complete, so one receiver can serve several
 * actions, such as the BroadcastName values.
 */
package com.ralvotro.trunk.modules.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CommonReceiver : BroadcastReceiver() {
    var complete: ((String?) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        complete?.invoke(intent.action)
    }
}
