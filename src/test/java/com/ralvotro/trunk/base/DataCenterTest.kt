/*
 * Drives the DataCenter singleton's auth status through login and logout against the stub server
 * from ServerTest, and checks how an activity's handleFailure reacts to error codes. Status is a
 * shared static value, so the tests set or assert it around every login and logout step:
 * LOGGING_IN while a login runs, NONE after a failure, LOGGED after signIn, LOGGED_OUT after a
 * logout that reaches the server. Logout follows the trunk.server system property, which one test
 * switches between an unreachable host and the stub server.
 */
package com.ralvotro.trunk.base

import com.ralvotro.trunk.ServerTest
import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.platform.AuthStatus
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.modules.home.common.RemarkActivity
import com.ralvotro.trunk.modules.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** DataCenter's login/logout status rules, and the error codes an activity turns into a logout. */
class DataCenterTest : ServerTest() {

    @Test
    fun failedLoginCanBeRetriedButNoLoginDuringLogout() {
        var error: IError? = null
        // The status turns LOGGING_IN at once, before any reply; the failed reply, code 10001,
        // puts it back to NONE, the state from which a new login can start.
        DataCenter.instance.login { _, e -> error = e }
        assertEquals(AuthStatus.LOGGING_IN.value, DataCenter.status)
        waitUntil { error != null }
        assertEquals(10001, error!!.code)
        assertEquals(AuthStatus.NONE.value, DataCenter.status)

        // With status forced to LOGGING_OUT, login must neither call back nor change the status.
        DataCenter.status = AuthStatus.LOGGING_OUT.value
        DataCenter.instance.login { _, _ -> fail("login ran during logout") }
        assertEquals(AuthStatus.LOGGING_OUT.value, DataCenter.status)
    }

    @Test
    fun logoutAfterAFailedTryEndsAtLogin() {
        signIn("13800000011")
        assertEquals(AuthStatus.LOGGED.value, DataCenter.status)
        // While LOGGED, a second login is expected to be ignored; its callback fails the test if
        // it ever runs.
        DataCenter.instance.login { _, _ -> fail("second login while logged in") }
        val activity = Robolectric.buildActivity(RemarkActivity::class.java).setup().get()

        // Pointing the property at a port nothing listens on makes the logout call fail, so the
        // activity shows the "服务不可用" toast and must stay open.
        System.setProperty("trunk.server", "http://127.0.0.1:1")
        DataCenter.instance.logout(activity)
        waitUntil { ShadowToast.getTextOfLatestToast() == "服务不可用" }
        assertTrue(!activity.isFinishing)

        // Back on the stub server the same logout succeeds: the activity finishes, token and user
        // are cleared, status becomes LOGGED_OUT and LoginActivity is started next.
        System.setProperty("trunk.server", server.baseUrl())
        DataCenter.instance.logout(activity)
        waitUntil { activity.isFinishing }
        assertEquals(AuthStatus.LOGGED_OUT.value, DataCenter.status)
        assertNull(DataCenter.instance.token)
        assertNull(DataCenter.instance.user)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun expiredLoginCodesBroadcastLogoutOthersShowTheMessage() {
        val activity = Robolectric.buildActivity(RemarkActivity::class.java).setup().get()
        // Code 10003 must send exactly one "logout" broadcast whose json extra is the quoted
        // string "登录过期"; code 20002 only shows its message as a toast, so the broadcast count
        // stays at 1.
        activity.handleFailure(IError(10003, "账号已退出"))
        assertEquals("\"登录过期\"", shadowOf(activity).broadcastIntents.single { it.action == "logout" }.getStringExtra("json"))
        activity.handleFailure(IError(20002, "无权限"))
        assertEquals("无权限", ShadowToast.getTextOfLatestToast())
        assertEquals(1, shadowOf(activity).broadcastIntents.count { it.action == "logout" })
    }
}
