package com.ralvotro.trunk.base.gateway.websocket

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.ralvotro.trunk.base.gateway.RequestManager
import com.ralvotro.trunk.base.platform.Request
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The gateway WebSocket. Once started it keeps a connection open, reconnecting after a drop until
 * clear() is called. Every event is handled on the main thread: didConnection after each
 * (re)connect, and each text frame goes to RequestManager.
 */
class IWebSocket private constructor() {

    companion object {
        val instance = IWebSocket()

        /** 网关地址 */
        const val URL = "wss://api.example/x/api/gateway"

        /** 断线重连间隔 */
        private const val RECONNECT_DELAY: Long = 3000
    }

    /**
     * 请求消息: id 消息序号, type 消息类型, data 消息内容
     */
    class BaseRequest(val id: Int, val type: Int, val data: Any)

    /**
     * 响应消息: type 0 是对 id 请求的回复, 10001..10004 是推送; code 0 表示成功
     */
    class BaseResponse<T> {
        var id: Int = 0
        var type: Int = 0
        var code: Int = 0
        var message: String? = null
        var data: T? = null
    }

    /** 每次连接成功后调用 */
    var didConnection: (() -> Unit)? = null

    private val client = OkHttpClient.Builder()
        .pingInterval(30, TimeUnit.SECONDS)
        .build()
    private val handler = Handler(Looper.getMainLooper())
    private val reconnect = Runnable { connect() }

    private var socket: WebSocket? = null
    private var connected = false
    private var started = false

    /**
     * Opens the connection; calling it again while started changes nothing.
     */
    fun start() {
        if (started) return
        started = true
        connect()
    }

    /**
     * Closes the connection and stops reconnecting.
     */
    fun clear() {
        started = false
        handler.removeCallbacks(reconnect)
        socket?.close(1000, null)
        socket = null
        connected = false
    }

    /**
     * Sends the request as JSON; false when there is no open connection.
     */
    fun send(req: BaseRequest): Boolean {
        val ws = socket
        if (!connected || ws == null) return false
        return ws.send(Gson().toJson(req))
    }

    private fun connect() {
        if (!started || socket != null) return
        val request = okhttp3.Request.Builder().url(Request.rewrite(URL)).build()
        socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                handler.post {
                    if (webSocket === socket) {
                        connected = true
                        didConnection?.invoke()
                    }
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                handler.post {
                    if (webSocket === socket) {
                        try {
                            RequestManager.instance.responseHander(text)
                        } catch (e: Exception) {
                            print(e.message)
                        }
                    }
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                handler.post { dropped(webSocket) }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                handler.post { dropped(webSocket) }
            }
        })
    }

    private fun dropped(webSocket: WebSocket) {
        if (webSocket !== socket) return
        socket = null
        connected = false
        if (started) {
            handler.postDelayed(reconnect, RECONNECT_DELAY)
        }
    }
}
