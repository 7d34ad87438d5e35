/*
 * Turns a broadcast that carries a JSON string in its "json" extra into an object of the given
 * class, then hands that object to complete.
 */
package com.ralvotro.trunk.modules.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.ralvotro.trunk.base.utils.JsonUtils

class CommonAnyReceiver<S>(private val clazz: Class<S>) : BroadcastReceiver() {
    var complete: ((S) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        // Nothing reaches complete when the extra is missing or when JsonUtils.fromJson returns
        // null.
        intent.getStringExtra("json")?.let { json ->
            JsonUtils.fromJson(json, clazz)?.let {
                complete?.invoke(it)
            }
        }
    }

}
