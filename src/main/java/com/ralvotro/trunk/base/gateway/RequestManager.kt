package com.ralvotro.trunk.base.gateway

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.gateway.websocket.IWebSocket
import com.ralvotro.trunk.base.platform.BaseActivity
import com.ralvotro.trunk.base.platform.ViolationManager
import com.ralvotro.trunk.modules.App
import com.ralvotro.trunk.modules.common.BroadcastName

class RequestManager private constructor() {
    companion object {
        val instance = RequestManager()
    }

    /** 消息序号, 递增*/
    var seqNo: Int = 1
    /** 存储每个请求的回调*/
    var requests: HashMap<Int, (JsonObject?, IError?) -> Unit> = HashMap()

    /**
     * 消息发送
     * @param type 消息类型
     * @param request 请求的data 对象
     * @param resType 请求的data 对象的Class
     * @param completion 消息发送失败以及服务端响应后的回调, 含两个参数
     */
    fun <T> send(
        type: Int,
        request: Any,
        resType: Class<T>,
        completion: ((T?, IError?) -> Unit)?
    ) {
        val id = createUniqueID()
        val req = IWebSocket.BaseRequest(id, type, request)
        val callback: (JsonObject?, IError?) -> Unit =
            { json, error ->
                if (error != null) {
                    completion?.invoke(null, error)
                } else {
                    // A null json makes Gson return null, so completion then gets null for both
                    // arguments.
                    val response = Gson().fromJson(json, resType)
                    completion?.invoke(response, null)
                }
            }
        // The callback is stored under the id before sending, so a reply can find it.
        requests[id] = callback

        // If send returns false, the stored callback is dropped and completion gets SERVICE_DOWN
        // here, since no response will arrive for this id.
        if (!Gateway.instance.websocket.send(req)) {
            requests.remove(id)
            completion?.invoke(null, IError.SERVICE_DOWN)
        }
    }

    /**
     * 生成 ID
     */
    fun createUniqueID(): Int {
        // Post-increment returns the current value and then advances it: the first id is 1, then
        // 2.
        return seqNo++
    }

    /**
     * 响应数据处理
     */
    fun responseHander(text: String) {
        val type = (object : TypeToken<IWebSocket.BaseResponse<JsonObject>>() {}).type
        val response = Gson().fromJson<IWebSocket.BaseResponse<JsonObject>>(text, type)

        // 登录失效类错误码会发送登出广播
        handleFailure(response)

        // Type 0 is a reply to a request; ids start at 1, so an id of 0 or less matches no
        // request. A reply answers its request once, so its callback is taken out of the map; a
        // non-zero code reaches it as an error.
        if (response.type == 0) {
            if (response.id > 0) {
                val error = if (response.code == 0) null else IError(response.code, response.message)
                requests.remove(response.id)?.invoke(response.data, error)
            }
        }
        // Types 10000–19999 are pushed messages: the handler gets the remainder, e.g. 10005 gives
        // 5.
        if (response.type / 10000 == 1) {
            ViolationManager.instance.handler(response.type % 10000, response.data)
        }
    }

    fun handleFailure(response: IWebSocket.BaseResponse<JsonObject>) {
        if (response.code == 0) {
            return
        }
        val activity = App.app?.activity ?: return
        // The logout broadcast is sent only while the current activity is a BaseActivity.
        if (activity !is BaseActivity) {
            return
        }
        // Only codes 10001–10003 trigger logout; other non-zero codes are ignored here.
        when (response.code) {
            10001 -> sendLogoutBroadcast()
            10002 -> sendLogoutBroadcast()
            10003 -> sendLogoutBroadcast()
        }
    }

    private fun sendLogoutBroadcast() {
        val activity: Activity = App.app?.activity ?: return
        val intent = Intent()
        intent.action = BroadcastName.LOGOUT.value
        intent.putExtra("json", Gson().toJson("登陆过期"))
        activity.sendBroadcast(intent)
    }
}
