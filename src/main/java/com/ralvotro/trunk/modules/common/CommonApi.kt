/*
 * Sends the app's shared network calls through Request. registerService reads this device's push
 * registration ID from JPushInterface, wraps it in BindRegisterId and posts it. postImage uploads
 * a prepared RequestBody and parses the reply into ImageModel. Each call reports back through its
 * optional complete callback, which gets either a result or an IError. PostActionReq only holds
 * action fields, and neither call here uses it.
 */
package com.ralvotro.trunk.modules.common

import cn.jpush.android.api.JPushInterface

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.interator.UseCase
import com.ralvotro.trunk.base.platform.Request
import com.ralvotro.trunk.modules.App

import okhttp3.RequestBody

class CommonApi {
    data class BindRegisterId(val registration_id: String)

    companion object {

        fun registerService(
            complete: ((UseCase.None?, IError?) -> Unit)? = null
        ) {
            // The ID is read through App.app, so the application object must already be set before
            // this runs.
            val registrationID = JPushInterface.getRegistrationID(App.app)
            val id = BindRegisterId(registrationID)
            bindRegisterId(id, complete)
        }

        private fun bindRegisterId(
            req: BindRegisterId,
            complete: ((UseCase.None?, IError?) -> Unit)? = null
        ) {
            // UseCase.None is the response type, so a successful call passes no data to complete.
            val request = Request(req, UseCase.None::class.java)
            request.url = "https://api.example/x/api/user/jiguang/register"
            request.post(complete)
        }

        fun postImage(
            req: RequestBody,
            complete: ((ImageModel?, IError?) -> Unit)?
        ) {
            // req goes both into the Request constructor and into upload.
            val request = Request(req, ImageModel::class.java)
            request.url = "https://api.example/x/api/oss/image/upload"
            request.upload(req, complete)
        }
    }

    class PostActionReq {
        var user_id: Int? = 0
        var user_name: String? = ""
        var platform = ""
        var build = ""
        var buvid: String? = ""
        var ip = ""
        var ctime = ""
        var action = 0
        var business = 0
        var type = 0
        var int_0 = 0
        var int_1 = 0
        var int_2 = 0
        var str_0 = ""
        var str_1 = ""
        var str_2 = ""
        var extra_data = ""
    }
}
