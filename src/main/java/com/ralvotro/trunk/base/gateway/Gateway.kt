/*
 * Wraps the shared IWebSocket as a singleton that connects, logs in and announces the connection.
 * start() starts the socket and installs a connection hook. The hook logs in with the stored token
 * and broadcasts an empty ViolationManager.VehicleMessage as JSON through the current activity.
 * Login goes through RequestManager as request type 1. clear() stops the socket and removes the
 * hook.
 */
package com.ralvotro.trunk.base.gateway

import android.content.Intent
import com.google.gson.Gson
import com.ralvotro.trunk.base.gateway.websocket.IWebSocket
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.base.platform.ViolationManager
import com.ralvotro.trunk.modules.App
import com.ralvotro.trunk.modules.common.BroadcastName

class Gateway private constructor() {

    companion object {
        val instance = Gateway()
    }

    val websocket = IWebSocket.instance


    fun start() {
        websocket.start()
        // 连接成功后登录, 并广播一条空的车辆消息
        websocket.didConnection = {
            login()
            val action = BroadcastName.NEW.value
            val message = ViolationManager.VehicleMessage()
            val activity = App.app?.activity
            if (activity != null) {
                val intent = Intent()
                // If serialization throws, the error is only printed and json stays null, so no
                // broadcast is sent.
                val json: String? = try {
                    Gson().toJson(message, ViolationManager.VehicleMessage::class.java)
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
    }


    fun clear() {
        websocket.clear()
        // Clearing the hook stops any later connection from logging in or broadcasting again.
        websocket.didConnection = null
    }


    /**
     * 登录
     */
    fun login() {
        // Without a token, no login is sent. Any reply or error is only printed, never acted on.
        DataCenter.instance.token?.apply {
            val req = LoginReq(this)
            // 1: 登录请求类型
            RequestManager.instance.send(1, req, LoginRes::class.java) { res, e ->
                println("$res")
            }
        }

    }

    class LoginReq(val access_token: String)

    class LoginRes

}
