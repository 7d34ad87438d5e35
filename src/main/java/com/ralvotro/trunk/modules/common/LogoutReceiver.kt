/*
 * Forwards the "logout" string extra of each broadcast to a ReceiverCallBack, passing null when
 * the extra is absent.
 */
package com.ralvotro.trunk.modules.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LogoutReceiver(private val receiverCallBack: ReceiverCallBack) : BroadcastReceiver() {

    companion object {
        /**
         * Defaults to this class's fully qualified name for use as the broadcast action, and as a
         * var it can be changed from anywhere.
         */
        var BroadcastName: String? = LogoutReceiver::class.java.name
    }

    override fun onReceive(context: Context, intent: Intent) {
        val stringExtra = intent.getStringExtra("logout")
        receiverCallBack.callBack(stringExtra)
    }

    interface ReceiverCallBack {
        fun callBack(mess: String?)
    }
}
