/*
 * Turns a typed JSON payload into local broadcasts and a dialog on the current activity. handler
 * parses the object into VehicleMessage on the main dispatcher, then picks broadcast actions and a
 * dialog title by the type code. sendBroadcast serializes the message back to JSON under the
 * "json" extra, and showNotification fills the activity's messDig so that completing it opens the
 * violation detail screen. Both depend on App.app holding a current activity; with none, nothing
 * is sent or shown.
 */
package com.ralvotro.trunk.base.platform

import android.content.Intent

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralvotro.trunk.base.gateway.WSType
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.modules.App
import com.ralvotro.trunk.modules.common.BroadcastName
import com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ViolationManager {

    /**
     * Gson fills these by field name, so renaming one such as peccancy_no stops it matching its
     * JSON key; the initial values remain when a key is absent.
     */
    class VehicleMessage {
        var status: Int = 0
        var peccancy_no: String = ""
        var content : String = ""
        var area_id : String = ""
    }


    fun handler(type : Int,data : JsonObject?) {
        // Runs on the main dispatcher because both the broadcasts and the dialog work with the
        // activity; null data does nothing.
        GlobalScope.launch(Dispatchers.Main) {
            data?.let {
                var message :VehicleMessage? = null
                // A parse failure prints the error and yields null, so that payload is dropped.
                message = try {
                    Gson().fromJson(it, VehicleMessage::class.java)
                } catch (e: Exception) {
                    print(e.message)
                    null
                }

                if (message != null) {

                    // A type code matching no branch produces neither a broadcast nor a dialog.
                    when(type) {
                        WSType.WS_UNALLOCATED.value -> {
                            // This case broadcasts twice: once with an empty action and once with
                            // area_id as the action, so area_id "12" is sent under action "12".
                            sendBroadcast(message, "")
                            sendBroadcast(message, message.area_id)
                            showNotification("违章车辆提醒",message,message.status)
                        }
                        WSType.WS_NOT_INTERCEPTED.value -> {
                            sendBroadcast(message, BroadcastName.NEW.value)
                            showNotification("违章车辆提醒",message,message.status)
                        }
                        WSType.WS_INTERCEPTED.value-> {
                            sendBroadcast(message, BroadcastName.INTERCEPTED.value)
                            showNotification("拦截提醒",message,message.status)
                        }
                        WSType.WS_IGNORED.value -> {
                            sendBroadcast(message, BroadcastName.IGNORED.value)
                            showNotification("忽略提醒",message,message.status)
                        }
                    }
                }
            }
        }

    }

    // Broadcasts the message as JSON under the "json" extra with the given action from the current activity
    private fun sendBroadcast(message: VehicleMessage, action: String) {
        // With no current activity, the message is not broadcast.
        App.app?.activity?.let { activity ->
            val intent = Intent()
            val json = try {
                Gson().toJson(message, VehicleMessage::class.java)
            } catch (e: Exception) {
                print(e.message)
                null
            }
            if (json != null) {
                intent.putExtra("json", json)
                intent.action = action
                activity.sendBroadcast(intent)
            }
        }
    }

    fun showNotification(_title : String,model: VehicleMessage, type: Int) {
        App.app?.let { it ->
            it.activity?.let {activity ->
                val messDig = (activity as BaseActivity).messDig
                messDig?.mTitle = _title
                messDig?.mContent = model.content
                // On completion, a detail model is built from peccancy_no and status and passed to
                // the router.
                messDig?.complete = {
                    val detail = VehicleDetailModel()
                    detail.peccancy_no = model.peccancy_no
                    detail.status = model.status
                    Router.openViolationDetailActivity(detail)
                }
                messDig?.show()
            }
        }

    }



    companion object {
        /**
         * Shared instance for callers that don't create their own.
         */
        val instance: ViolationManager = ViolationManager()
    }
}
