/*
 * Keeps the app's session state in one shared instance: the login token and user, each held in
 * LiveData with a copy saved in SharedPreferences, plus a map that passes intent objects between
 * screens. The token and user getters fall back to the saved JSON when their LiveData is empty,
 * and their setters save before they publish. login and logout move the shared status through
 * AuthStatus values, so neither can start while the other is running. A successful login starts
 * the gateway and registers the service, and a successful logout clears the session and opens the
 * login screen.
 */
package com.ralvotro.trunk.base.platform

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.baidu.mapapi.model.LatLng
import com.google.gson.Gson
import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.gateway.Gateway
import com.ralvotro.trunk.base.gateway.websocket.IWebSocket
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.modules.App
import com.ralvotro.trunk.modules.account.api.AccountApi
import com.ralvotro.trunk.modules.common.CommonApi
import com.ralvotro.trunk.modules.login.api.LoginApi

class DataCenter {
    // Intents handed between screens, keyed by the intent class name
    var intentMap = HashMap<String, Any>()

    /**
     * Starts empty, so the first reads of token go to the saved copy.
     */
    var tokenL = MutableLiveData<String>()
    /**
     * The saved value is not copied back into tokenL, so every read while tokenL is empty reads
     * SharedPreferences again.
     */
    var token: String?
        get() {
            if (tokenL.value == null)
                return readeToken()
            return tokenL.value;
        }
        set(value) {
            updateToken(value)
            // Uses setValue, so this setter must run on the main thread.
            tokenL.value = value;
        }
    var userL = MutableLiveData<LoginApi.UserResponse>()
    var user: LoginApi.UserResponse?
        get() {
            if (userL.value == null)
                return readUser()
            return userL.value;
        }
        set(value) {
            // Saving null writes the JSON text null, which readUser turns back into null.
            updateUser(value)
            userL.value = value;
        }

    companion object {
        /**
         * Holds an AuthStatus value shared by login and logout so their calls cannot overlap.
         * Starts at NONE.
         */
        var status: Int = AuthStatus.NONE.value

        /**
         * Single shared instance that the inline intent helpers and callers use.
         */
        val instance: DataCenter = DataCenter()

        inline fun <reified T : BaseIntent> createIntent(): T {
            // Needs a no-argument constructor on T; the new object replaces any unclaimed intent
            // of the same type.
            val intent = T::class.java.newInstance()
            this.instance.intentMap.put(T::class.toString(), intent)
            return intent
        }

        // Returns the stored intent of type T once, removing it from the map
        inline fun <reified T : BaseIntent> getIntent(): T? {
            // A value under this key that is not a T fails this cast with an exception.
            val intent = this.instance.intentMap.get(T::class.toString()) as T?
            if (intent != null) {
                this.instance.intentMap.remove(T::class.toString())
                return intent
            }
            return null
        }


        /**
         * If App.context is null, nothing is written.
         */
        fun updateLocation(model: BDLocationImp.Location?) {
            var sharedPreferences = App.context?.getSharedPreferences("location", Context.MODE_PRIVATE)
            val editor = sharedPreferences?.edit()
            val json = Gson().toJson(model)
            if (json != null) {
                editor?.putString("location", json)
                // commit writes on the calling thread, and its result is ignored.
                editor?.commit();
            }
        }

        /**
         * Returns null when the context or key is missing or the JSON does not parse; parse errors
         * are only printed.
         */
        fun readLocation(): BDLocationImp.Location? {
            val sharedPreferences = App.context?.getSharedPreferences("location", Context.MODE_PRIVATE)
            var info: BDLocationImp.Location? = null
            sharedPreferences?.getString("location", null)?.let {
                try {
                    info = Gson().fromJson(it, BDLocationImp.Location::class.java)
                } catch (e: Exception) {
                    print(e.message)
                }
            }
            return info
        }

        fun updateUser(user: LoginApi.UserResponse?) {
            val sharedPreferences = App.context?.getSharedPreferences("user", Context.MODE_PRIVATE)
            val editor = sharedPreferences?.edit()
            val json = Gson().toJson(user)
            if (json != null) {
                editor?.putString("user", json)
                editor?.commit();
            }
        }

        fun readUser(): LoginApi.UserResponse? {
            val sharedPreferences = App.context?.getSharedPreferences("user", Context.MODE_PRIVATE)
            var info: LoginApi.UserResponse? = null
            sharedPreferences?.getString("user", null)?.let {
                try {
                    info = Gson().fromJson(it, LoginApi.UserResponse::class.java)
                } catch (e: Exception) {
                    print(e.message)
                }
            }
            return info
        }

        /**
         * The text is saved JSON-encoded, so abc is saved as "abc" with quotes, and readUserAgent
         * has to decode it with Gson.
         */
        fun updateUserAgent(info: String?) {
            val sharedPreferences = App.context?.getSharedPreferences("userAgent", Context.MODE_PRIVATE)
            val editor = sharedPreferences?.edit()
            val json = Gson().toJson(info)
            if (json != null) {
                editor?.putString("userAgent", json)
                editor?.commit();
            }
        }

        fun readUserAgent(): String? {
            val sharedPreferences = App.context?.getSharedPreferences("userAgent", Context.MODE_PRIVATE)
            var info: String? = null
            sharedPreferences?.getString("userAgent", null)?.let {
                try {
                    info = Gson().fromJson(it, String::class.java)
                } catch (e: Exception) {
                    print(e.message)
                }
            }
            return info
        }

        fun updateToken(token: String?) {
            val sharedPreferences = App.context?.getSharedPreferences("token", Context.MODE_PRIVATE)
            val editor = sharedPreferences?.edit()
            val json = Gson().toJson(token)
            if (json != null) {
                editor?.putString("token", json)
                editor?.commit();
            }
        }

        /**
         * Reads the JSON-encoded token that updateToken saved; a saved null decodes back to null.
         */
        fun readeToken(): String? {
            val sharedPreferences = App.context?.getSharedPreferences("token", Context.MODE_PRIVATE)
            var info: String? = null
            sharedPreferences?.getString("token", null)?.let {
                try {
                    info = Gson().fromJson(it, String::class.java)
                } catch (e: Exception) {
                    print(e.message)
                }
            }
            return info
        }
    }

    fun login(complete: ((LoginApi.UserResponse?, IError?) -> Unit)? = null) {
        // Returns without calling complete if the user is logged in or a login or logout is
        // already running.
        if (status != AuthStatus.LOGGED.value && status != AuthStatus.LOGGING_IN.value && status != AuthStatus.LOGGING_OUT.value) {
            status = AuthStatus.LOGGING_IN.value
            LoginApi.loadUserInfo { response, error ->
                if (error != null) {
                    // complete runs while status is still LOGGING_IN, so a login started from
                    // inside it is rejected.
                    complete?.invoke(response, error)
                    status = AuthStatus.NONE.value
                    return@loadUserInfo
                }
                // On success, complete runs only after status is LOGGED and the gateway has
                // started.
                this@DataCenter.user = response
                this@DataCenter.didLogin()
                complete?.invoke(response, error)
            }
        }
    }

    private fun didLogin() {
        status = AuthStatus.LOGGED.value
        Gateway.instance.start()
        CommonApi.registerService()
    }

    fun logout(activity: BaseActivity) {
        // Refused when logged out or while a login or logout is running.
        if (status != AuthStatus.LOGGED_OUT.value && status != AuthStatus.LOGGING_OUT.value  && status != AuthStatus.LOGGING_IN.value) {
            status = AuthStatus.LOGGING_OUT.value
            activity.showProgress()
            LoginApi.logOut { content, error ->
                if (error == null) {
                    this@DataCenter.didLogout(activity)
                } else {
                    // Restoring LOGGED lets the user retry the logout.
                    status = AuthStatus.LOGGED.value
                    activity.handleFailure(error)
                }
                // Runs on both paths; on success it runs after didLogout has finished the
                // activity.
                activity.hideProgress()
            }
        }
    }

    private fun didLogout(activity: Activity?) {
        status = AuthStatus.LOGGED_OUT.value
        CommonApi.registerService()
        // These go through the setters, which also overwrite the saved copies, so later reads
        // cannot fall back to the old session.
        this@DataCenter.user = null
        token = null
        IWebSocket.instance.clear()
        Router.openLoginActivity()
        activity?.finish()
    }

    /**
     * Sends the coordinates as decimal strings, so 31.2 becomes "31.2"; the reply and any error
     * are ignored.
     */
    fun postLocation(ll: LatLng, name: String?) {
        val req = AccountApi.PostLocationReq()
        req.latitude = ll.latitude.toString()
        req.longitude = ll.longitude.toString()
        req.name = name
        AccountApi.postLocation(req) { _, _ -> }
    }
}
