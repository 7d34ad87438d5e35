package com.ralvotro.trunk

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ralvotro.trunk.base.functional.RSACrypt
import com.ralvotro.trunk.base.gateway.websocket.IWebSocket
import com.ralvotro.trunk.base.platform.AuthStatus
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.modules.login.api.LoginApi
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Base of the tests that run the app against the stub server: the server on this machine, the app's
 * server setting pointed at it, and the process-wide login state of an earlier test cleared.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ServerTest {
    lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("trunk.server", server.baseUrl())
        DataCenter.status = AuthStatus.NONE.value
        DataCenter.instance.intentMap.clear()
        DataCenter.instance.tokenL = MutableLiveData()
        DataCenter.instance.userL = MutableLiveData()
    }

    @After
    fun stopServer() {
        IWebSocket.instance.clear()
        server.stop()
        System.clearProperty("trunk.server")
    }

    /** Runs the main looper (where the app's callbacks land) until [done] holds. */
    fun waitUntil(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** Logs in as a seed user through the app's own calls: key, RSACrypt, password login, user info. */
    fun signIn(phone: String, password: String = "abc123") {
        var done = false
        LoginApi.loadKey { key, _ ->
            LoginApi.loginPwd(LoginApi.LoginPwdReq(phone, RSACrypt.encode(password, key!!.hash, key.key))) { res, _ ->
                DataCenter.instance.token = res!!.access_token
                DataCenter.instance.login { _, _ -> done = true }
            }
        }
        waitUntil { done }
    }
}
