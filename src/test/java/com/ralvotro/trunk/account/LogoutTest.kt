/*
 * Checks the ways a session ends. One is the profile's logout button after a confirm dialog. The
 * others are the server answering a later call, or the gateway's new login, with an expired-login
 * reply. Each test signs in, builds HomeActivity and then the profile, and counts as logged out
 * only when LoginActivity was started and DataCenter holds no token and no user.
 */
package com.ralvotro.trunk.account

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.ServerTest
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.modules.account.ProfileActivity
import com.ralvotro.trunk.modules.home.common.HomeActivity
import com.ralvotro.trunk.modules.login.LoginActivity
import com.ralvotro.trunk.modules.login.api.LoginApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class LogoutTest : ServerTest() {

    private fun profile(): ProfileActivity {
        signIn("13800000001")
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        return Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
    }

    private fun loggedOut() = started() == LoginActivity::class.java.name && DataCenter.instance.token == null && DataCenter.instance.user == null

    @Test
    fun logoutAsksFirstThenOpensLogin() {
        val profile = profile()
        profile.findViewById<View>(R.id.fl_logout).performClick()
        var dialog = ShadowDialog.getLatestDialog()
        // The dialog's visible texts in layout order: title, message, cancel and confirm.
        assertEquals(listOf("确认登出", "退出账户则接受不到渣土车违章消息哦", "取消", "登出"), texts(dialog.window!!.decorView))
        dialog.findViewById<TextView>(R.id.btn_cancel).performClick()
        idle()
        assertFalse(dialog.isShowing)
        // Cancel only dismisses the dialog, so the token is still held.
        assertNotNull(DataCenter.instance.token)
        profile.findViewById<View>(R.id.fl_logout).performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.bn_ok).performClick()
        // Confirm starts the logout, whose reply arrives later, hence the wait.
        waitUntil { loggedOut() }
    }

    @Test
    fun aCallAnsweredLoginExpiredLogsOut() {
        val profile = profile()
        val rv = profile.findViewById<RecyclerView>(R.id.rv_profile)
        // Waits for the first page, so the pull below makes a fresh call after the session has
        // ended.
        waitUntil { rows(rv) > 0 }
        // The session ends on the server (e.g. logged out elsewhere); the next call answers 10003.
        var ended = false
        // The logout goes straight to the server through the API, so the app's own state still
        // holds the token and user.
        LoginApi.logOut { _, _ -> ended = true }
        waitUntil { ended }
        pullDown(rv)
        waitUntil { loggedOut() }
    }

    @Test
    fun theGatewaysLoginExpiredAnswerLogsOut() {
        profile()
        // The server drops the session and its socket; the gateway reconnects and logs in again.
        LoginApi.logOut { _, _ -> }
        // Each pass moves the clock one second so reconnect delays can run out, until the
        // gateway's reply logs the app out.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); loggedOut() }
    }
}
