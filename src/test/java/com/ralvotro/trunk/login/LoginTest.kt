/*
 * Drives the login screens end to end with Robolectric against the server that ServerTest
 * provides. Each test builds an activity, types and clicks as a user would, and follows started
 * activities through next, which rebuilds each one from its intent. Server replies arrive
 * asynchronously, so the tests wait with waitUntil for a view to show or an activity to start
 * before asserting, and read DataCenter.instance's user after a login.
 */
package com.ralvotro.trunk.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.ServerTest
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.modules.App
import com.ralvotro.trunk.modules.home.common.HomeActivity
import com.ralvotro.trunk.modules.login.CodeActivity
import com.ralvotro.trunk.modules.login.ForgetPwdActivity
import com.ralvotro.trunk.modules.login.LoginActivity
import com.ralvotro.trunk.modules.login.SetPwdActivity
import com.ralvotro.trunk.modules.login.api.LoginApi
import cn.jpush.android.api.JPushInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class LoginTest : ServerTest() {

    @Test
    fun withoutSavedUserHomeOpensLoginAndFinishes() {
        // With no saved user, home redirects at once: the started intent names LoginActivity and
        // home finishes itself.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun passwordLoginOpensHomeAndRegistersPushId() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The screen opens on the SMS-code form; this link switches to the password form used
        // below.
        login.click(R.id.tv_login_code_to_pwd)
        login.type(R.id.et_login_pwd_tel, "13800000011")
        // The field groups digits 3-4-4 as they are typed, so eleven appended digits read back
        // with two spaces.
        assertEquals("138 0000 0011", login.text(R.id.et_login_pwd_tel))
        login.type(R.id.et_login_pwd_pwd, "abc123")
        login.click(R.id.bn_login_pwd)
        val home = next(login) as HomeActivity
        assertTrue(!home.isFinishing)
        assertEquals("李队员", DataCenter.instance.user!!.name)
        // Push registration follows the login, so poll until the server ties this install's
        // registration id to user 11.
        waitUntil { server.registeredUid(JPushInterface.getRegistrationID(App.app)) == 11 }
    }

    /**
     * Each click stops at the first failing check, in the order empty number, wrong length, empty
     * password; only then is the server asked.
     */
    @Test
    fun passwordChecksRunInOrderThenShowTheServerMessage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.tv_login_code_to_pwd)
        login.click(R.id.bn_login_pwd)
        assertEquals("号码不能为空", login.shown(R.id.tv_login_pwd_error))
        login.type(R.id.et_login_pwd_tel, "1380000001")
        login.click(R.id.bn_login_pwd)
        assertEquals("请输入11位手机号", login.shown(R.id.tv_login_pwd_error))
        // Appending makes 13800000011, eleven digits, so the check moves on to the password.
        login.type(R.id.et_login_pwd_tel, "1")
        login.click(R.id.bn_login_pwd)
        assertEquals("密码不能为空", login.shown(R.id.tv_login_pwd_error))
        // abc124 differs from abc123, the password that logs this number in above, so only the
        // server can reject it.
        login.type(R.id.et_login_pwd_pwd, "abc124")
        login.click(R.id.bn_login_pwd)
        waitUntil { login.findViewById<View>(R.id.tv_login_pwd_error).isShown }
        assertEquals("密码错误", login.shown(R.id.tv_login_pwd_error))
    }

    @Test
    fun smsLoginOfNewUserSetsPasswordThenHome() {
        val phone = "13800000012"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.et_login_code_tel, "1380000001")
        login.click(R.id.bn_login_code)
        assertEquals("请输入11位手机号", login.shown(R.id.tv_login_code_error))
        login.type(R.id.et_login_code_tel, "2")
        login.click(R.id.bn_login_code)
        val code = next(login) as CodeActivity
        assertEquals(phone, code.shown(R.id.tv_login_code_tel))
        assertTrue(code.shown(R.id.tv_login_code_timer).toInt() in 1..60)
        // Running the main looper 61 s ends the countdown, which hides the timer row and lets
        // resend be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(!code.findViewById<View>(R.id.ll_login_code_timer).isShown)
        code.click(R.id.tv_login_code_reset)
        // The timer shows again once the resend is accepted, so the server then holds the new
        // code.
        waitUntil { code.findViewById<View>(R.id.ll_login_code_timer).isShown }
        val sent = server.lastSmsCode(phone)
        val boxes = listOf(R.id.et_login_code_first, R.id.et_login_code_second, R.id.et_login_code_third, R.id.et_login_code_forth)
            .map { code.findViewById<EditText>(it) }
        // Clears all four boxes and appends one digit into each box from the first, so a full code
        // exists only after the last digit.
        fun enter(digits: String) {
            boxes.forEach { it.setText(null) }
            boxes[0].requestFocus()
            digits.forEachIndexed { i, c -> boxes[i].append(c.toString()) }
        }
        // A four-digit code that is never the sent one: 0042 gives 0043, and 9999 wraps to 0000.
        enter(((sent.toInt() + 1) % 10000).toString().padStart(4, '0'))
        waitUntil { code.findViewById<View>(R.id.tv_login_code_failure).isShown }
        assertEquals("验证码错误或已过期", code.shown(R.id.tv_login_code_failure))
        enter(sent)
        val setPwd = next(code) as SetPwdActivity
        assertEquals(phone, setPwd.shown(R.id.tv_register_pwd_tel))
        setPwd.type(R.id.et_register_pwd_first, "new456")
        setPwd.type(R.id.et_register_pwd_second, "new457")
        setPwd.click(R.id.bn_register_set_pwd)
        assertEquals("两次填写的密码不一致", setPwd.shown(R.id.tv_register_set_pwd_tip))
        setPwd.findViewById<EditText>(R.id.et_register_pwd_second).setText("new456")
        setPwd.click(R.id.bn_register_set_pwd)
        assertTrue(next(setPwd) is HomeActivity)
        assertEquals(1, DataCenter.instance.user!!.is_set_password)
    }

    /** Recreated mid-countdown (e.g. turned), the code screen counts its new minute alone. */
    @Test
    fun aRecreatedCodeScreenCountsOnlyItsNewMinute() {
        // Starts the code screen directly with the sms extra that the login screen would pass, a
        // request for 13800000012.
        val intent = Intent(RuntimeEnvironment.getApplication(), CodeActivity::class.java)
            .putExtra("sms", LoginApi.SmsCodeReq("13800000012"))
        val controller = Robolectric.buildActivity(CodeActivity::class.java, intent).setup()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(30_500))
        val code = controller.recreate().get()
        // 45.2 s after the first start the new minute has some 45 s left (the first would show 15) ...
        looper.idleFor(Duration.ofMillis(14_700))
        assertTrue(code.shown(R.id.tv_login_code_timer).toInt() in 40..46)
        // ... and at 60.2 s it still runs, with no resend offered.
        looper.idleFor(Duration.ofSeconds(15))
        // The first countdown would have ended at 60 s and offered resend, so a visible timer
        // proves only the new one drives the view.
        assertTrue(code.findViewById<View>(R.id.ll_login_code_timer).isShown)
        assertFalse(code.findViewById<View>(R.id.tv_login_code_reset).isShown)
    }

    /** Opened again with nothing handed over (as after a restart), back still leaves the screen. */
    @Test
    fun setPasswordWithoutItsArgumentsStillCloses() {
        val setPwd = Robolectric.buildActivity(SetPwdActivity::class.java).setup().get()
        setPwd.onBackPressed()
        assertTrue(setPwd.isFinishing)
    }

    @Test
    fun forgotPasswordResetsItAndTheNewOneLogsIn() {
        val phone = "13800000013"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.tv_login_code_to_pwd)
        login.type(R.id.et_login_pwd_tel, phone)
        login.click(R.id.tv_login_to_forget_pwd)
        val forget = next(login) as ForgetPwdActivity
        assertEquals("138 0000 0013", forget.text(R.id.et_forget_pwd_tel))
        forget.click(R.id.tv_forget_pwd_getcode)
        // This row shows once the code request has gone through, so lastSmsCode then holds the
        // code sent to this phone.
        waitUntil { forget.findViewById<View>(R.id.ll_forget_pwd_wait_code).isShown }
        forget.type(R.id.et_forget_pwd_code, server.lastSmsCode(phone))
        forget.type(R.id.et_forget_pwd_pwd_first, "new456")
        forget.type(R.id.et_forget_pwd_pwd_second, "new457")
        forget.click(R.id.bn_forget_pwd)
        assertEquals("两次确认的密码不一致", forget.shown(R.id.tv_forget_pwd_tip))
        forget.findViewById<EditText>(R.id.et_forget_pwd_pwd_second).setText("new456")
        forget.click(R.id.bn_forget_pwd)
        // The screen closes after the server accepts the reset, leaving the login screen with its
        // phone still filled in.
        waitUntil { forget.isFinishing }
        login.type(R.id.et_login_pwd_pwd, "new456")
        login.click(R.id.bn_login_pwd)
        assertTrue(next(login) is HomeActivity)
    }

    /**
     * performClick returns true only when a click listener ran, so clicking a view without one
     * fails the test.
     */
    private fun Activity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())

    /** Types [s] key by key at the end of the field, as the soft keyboard does. */
    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).let { et -> s.forEach { et.append(it.toString()) } }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The text of a view that the user can see. */
    private fun Activity.shown(id: Int): String {
        // isShown needs the view and every ancestor visible, so a view inside a hidden container
        // fails here.
        assertTrue(findViewById<View>(id).isShown)
        return text(id)
    }

    /** Waits for [from] to start an activity and brings that one up. */
    private fun next(from: Activity): Activity {
        var intent: android.content.Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so each start is
        // returned once; polling covers starts that follow a server reply.
        waitUntil { intent = shadowOf(from).nextStartedActivity; intent != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
