package com.ralvotro.trunk.base.platform

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ralvotro.trunk.base.exception.IError
import java.io.IOException
import java.net.URI
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * One call to the app's HTTP api. Res is the type of the envelope's data, Body the request body:
 * for get its fields become query parameters, for post it is sent as JSON.
 * The reply is the envelope ApiResponse {code, message, data}: code 0 gives (data, null), any
 * other code (null, IError(code, message)), a failed call (null, IError.SERVICE_DOWN).
 * complete always runs on the main thread.
 */
class Request<Res, Body>(private val body: Body, private val resClass: Class<Res>) {

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val HOSTS = arrayOf("api.example", "api.service.example")
        private val client = OkHttpClient()
        private val gson = Gson()
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * With the setting trunk.server (system property, else env TRUNK_SERVER), e.g.
         * http://127.0.0.1:8765, the app's own hosts go to that server instead, path and query
         * kept (ws/wss addresses become ws/wss of that server). Without it the url is unchanged.
         */
        @JvmStatic
        fun rewrite(url: String): String {
            val server = System.getProperty("trunk.server") ?: System.getenv("TRUNK_SERVER")
            if (server.isNullOrBlank()) return url
            val uri = try {
                URI(url)
            } catch (e: Exception) {
                return url
            }
            if (uri.host !in HOSTS) return url
            val base = URI(server.trim().trimEnd('/'))
            val scheme = if (uri.scheme == "ws" || uri.scheme == "wss") {
                if (base.scheme == "https") "wss" else "ws"
            } else base.scheme
            val port = if (base.port != -1) ":${base.port}" else ""
            val query = if (uri.rawQuery != null) "?${uri.rawQuery}" else ""
            return "$scheme://${base.host}$port${base.rawPath ?: ""}${uri.rawPath ?: ""}$query"
        }
    }

    var url: String = ""

    fun setUrl(url: String): Request<Res, Body> {
        this.url = url
        return this
    }

    fun get(complete: ((Res?, IError?) -> Unit)?) {
        val httpUrl = rewrite(url).toHttpUrlOrNull()
        if (httpUrl == null) {
            deliver(complete, null, IError.SERVICE_DOWN)
            return
        }
        val builder = httpUrl.newBuilder()
        val params = gson.toJsonTree(body)
        if (params is JsonObject) {
            for ((key, value) in params.entrySet()) {
                if (value.isJsonNull) continue
                builder.addQueryParameter(key, if (value.isJsonPrimitive) value.asString else value.toString())
            }
        }
        execute(okhttp3.Request.Builder().url(builder.build()).get(), complete)
    }

    fun post(complete: ((Res?, IError?) -> Unit)?) {
        execute(newBuilder(complete)?.post(gson.toJson(body).toRequestBody(JSON)), complete)
    }

    fun upload(requestBody: RequestBody, complete: ((Res?, IError?) -> Unit)?) {
        execute(newBuilder(complete)?.post(requestBody), complete)
    }

    private fun newBuilder(complete: ((Res?, IError?) -> Unit)?): okhttp3.Request.Builder? {
        val httpUrl = rewrite(url).toHttpUrlOrNull()
        if (httpUrl == null) {
            deliver(complete, null, IError.SERVICE_DOWN)
            return null
        }
        return okhttp3.Request.Builder().url(httpUrl)
    }

    private fun execute(builder: okhttp3.Request.Builder?, complete: ((Res?, IError?) -> Unit)?) {
        builder ?: return
        val token = DataCenter.instance.token
        if (!token.isNullOrEmpty()) {
            builder.header("Authorization", "Bearer $token")
        }
        client.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver(complete, null, IError.SERVICE_DOWN)
            }

            override fun onResponse(call: Call, response: Response) {
                val envelope: ApiResponse<Res>? = try {
                    response.use {
                        val type = TypeToken.getParameterized(ApiResponse::class.java, resClass).type
                        gson.fromJson<ApiResponse<Res>>(it.body?.string(), type)
                    }
                } catch (e: Exception) {
                    null
                }
                when {
                    envelope == null -> deliver(complete, null, IError.SERVICE_DOWN)
                    envelope.code != 0 -> deliver(complete, null, IError(envelope.code, envelope.message))
                    else -> deliver(complete, envelope.data, null)
                }
            }
        })
    }

    /**
     * On the main thread: the data is null on a failure, the error null on success.
     */
    private fun deliver(complete: ((Res?, IError?) -> Unit)?, data: Res?, error: IError?) {
        complete ?: return
        mainHandler.post { complete(data, error) }
    }
}
