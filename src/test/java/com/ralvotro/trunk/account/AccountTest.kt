/*
 * Drives the account screens under Robolectric against the stub server, each test first signing in
 * as a seed user through ServerTest. Screens are reached the way a user reaches them. A click
 * records a started intent, next checks its class with started(), and only then builds that
 * activity from the intent, so a wrong target fails at an assert rather than in setup. Server
 * replies land on the main looper, so every check that depends on one goes through waitUntil or
 * idle. The phone and password tests end by resetting DataCenter.status and signing in with the
 * new value, which shows the server kept the change.
 */
package com.ralvotro.trunk.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.ServerTest
import com.ralvotro.trunk.base.platform.AuthStatus
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.modules.account.AccountInfoActivity
import com.ralvotro.trunk.modules.account.AccountPhoneActivity
import com.ralvotro.trunk.modules.account.AccountPwdActivity
import com.ralvotro.trunk.modules.account.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

class AccountTest : ServerTest() {

    /** Profile → 编辑 → the account-info screen. */
    private fun openAccountInfo(phone: String): AccountInfoActivity {
        signIn(phone)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        profile.findViewById<View>(R.id.fl_edit_profile).performClick()
        // The profile's click only records an intent, so the info screen is built from that intent
        // and receives whatever extras the profile put in it.
        return Robolectric.buildActivity(AccountInfoActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // The peeked class name is checked first so a wrong screen gives a readable failure;
        // nextStartedActivity then takes the started intent that the new activity is built from.
        assertEquals(type.name, started())
        return Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get()
    }

    /**
     * These helpers let each test step read as type, tap or read by view id.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun phoneChangeTakesACodeToTheOldAndToTheNewNumber() {
        val info = openAccountInfo("13800000001")
        // Also waits for the screen's own user-info reply: it carries the old number and, landing late, would undo the change.
        waitUntil { texts(info.window.decorView).containsAll(listOf("王队长", "138****0001")) && info.findViewById<View>(R.id.fl_progress).visibility != View.VISIBLE }
        info.tap(R.id.ll_phone)
        val change = next(info, AccountPhoneActivity::class.java)
        assertEquals("安全检测", change.text(R.id.tv_normal))
        assertEquals("138****0001", change.text(R.id.tv_old_phone))
        // Asking for a code for the old number starts the countdown, which the ll_olde_wait_code
        // row shows.
        change.tap(R.id.tv_old_get_code)
        waitUntil { change.findViewById<View>(R.id.ll_olde_wait_code).visibility == View.VISIBLE }
        // The stub server keeps the code it would have texted, so the test reads it from there.
        val code = server.lastSmsCode("13800000001")
        // One character short, e.g. "1234" becomes "234". The length check fails on the client
        // with no server call, so the tip is asserted right after the tap.
        change.type(R.id.et_old_code, code.substring(1))
        change.tap(R.id.bn_next)
        assertEquals("请输入4位验证码", change.text(R.id.tv_old_tip))
        // This code has the right length and is wrong by construction, since 0000 is swapped for
        // 1111. It goes to the server, hence the wait for the tip.
        change.type(R.id.et_old_code, if (code == "0000") "1111" else "0000")
        change.tap(R.id.bn_next)
        waitUntil { change.text(R.id.tv_old_tip) == "验证码错误或已过期" }
        change.type(R.id.et_old_code, code)
        change.tap(R.id.bn_next)
        // Only the right code moves the screen to its second step.
        waitUntil { change.findViewById<View>(R.id.ll_new_phone).visibility == View.VISIBLE }
        assertEquals("更换手机号", change.text(R.id.tv_normal))
        assertTrue(change.findViewById<View>(R.id.ll_old_phone).visibility != View.VISIBLE)
        change.type(R.id.et_new_phone, "13800009999")
        change.tap(R.id.tv_new_get_code)
        // The request is asynchronous, and waiting until the server has a code for the new number
        // keeps the next line from reading null.
        waitUntil { server.lastSmsCode("13800009999") != null }
        change.type(R.id.et_new_code, server.lastSmsCode("13800009999"))
        change.tap(R.id.bn_complete)
        waitUntil { change.isFinishing }
        // Idling delivers the change screen's complete callback, which stores the user in
        // DataCenter and rebinds the masked number on the info screen.
        idle()
        assertEquals("13800009999", DataCenter.instance.user!!.phone)
        assertTrue(texts(info.window.decorView).contains("138****9999"))
        // Resetting the status lets signIn log in again, and a login with the new number shows the
        // server moved the account.
        DataCenter.status = AuthStatus.NONE.value
        signIn("13800009999")
    }

    /** 头像 → a picked photo is uploaded and made the avatar; the screen and the profile header load it. */
    @Test
    fun theAvatarRowMakesAPickedPhotoTheAvatar() {
        signIn("13800000001")
        // The avatar row asks RxPermissions for WRITE_EXTERNAL_STORAGE, and granting it first lets
        // the photo picker start without a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        profile.tap(R.id.fl_edit_profile)
        val info = next(profile, AccountInfoActivity::class.java)
        // Waits for the reload started in initializeData to end before the photo is picked.
        waitUntil { info.findViewById<View>(R.id.fl_progress).visibility != View.VISIBLE }
        // A 64 × 64 PNG in the activity's cache dir gives the upload a real file.
        val photo = File(info.cacheDir, "me.png").also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", it) }
        info.tap(R.id.ll_avatar)
        val asked = shadowOf(info).nextStartedActivityForResult
        // The picker itself never runs. Its request is answered directly with RESULT_OK and the
        // file's Uri.
        shadowOf(info).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The server stores the upload under /files/avatar/. This waits through the upload, the
        // avatar update and the user reload.
        waitUntil { DataCenter.instance.user!!.avatar.startsWith(server.baseUrl() + "/files/avatar/") }
        // Idling lets the views bound to the user rebind and start their image loads before the
        // tags are read.
        idle()
        val avatar = DataCenter.instance.user!!.avatar
        // Glide keeps its request (which names the URL) on the view it loads into.
        val loads = { a: Activity, id: Int -> a.findViewById<View>(id).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString() }
        assertTrue(loads(info, R.id.iv_avatar).contains("model=$avatar,"))
        // The profile built before the change also shows the new URL, so its header follows the
        // user change without being reopened.
        assertTrue(loads(profile, R.id.iv_profile).contains("model=$avatar,"))
    }

    @Test
    fun passwordChangeChecksTheEntriesAndTheOldPassword() {
        val info = openAccountInfo("13800000011")
        info.tap(R.id.ll_pwd)
        val change = next(info, AccountPwdActivity::class.java)
        assertEquals("修改密码", change.text(R.id.tv_normal))
        change.type(R.id.et_old_pwd, "abc123")
        change.type(R.id.et_new_pwd, "xyz789")
        change.type(R.id.et_again_pwd, "xyz788")
        change.tap(R.id.bn_pwd)
        // The two new entries differ, which the client catches itself, so the toast is there right
        // after the tap.
        assertEquals("两次确认的密码不一致", ShadowToast.getTextOfLatestToast())
        // Now the entries agree but the old password is wrong, which only the server can tell, so
        // the screen must stay open.
        change.type(R.id.et_old_pwd, "abc124")
        change.type(R.id.et_again_pwd, "xyz789")
        change.tap(R.id.bn_pwd)
        waitUntil { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        assertFalse(change.isFinishing)
        change.type(R.id.et_old_pwd, "abc123")
        change.tap(R.id.bn_pwd)
        waitUntil { change.isFinishing }
        // Logging in with xyz789 shows the server stored the new password, and the seed name shows
        // the same account came back.
        DataCenter.status = AuthStatus.NONE.value
        signIn("13800000011", "xyz789")
        assertEquals("李队员", DataCenter.instance.user!!.name)
    }

    /** The account screen's reload failing (no server) keeps the signed-in user. */
    @Test
    fun aFailedReloadKeepsTheSignedInUser() {
        signIn("13800000011")
        // Points the app at a loopback port where nothing is expected to listen. The screen is
        // built after this, so its reload fails with the unavailable-service toast.
        System.setProperty("trunk.server", "http://127.0.0.1:1")
        Robolectric.buildActivity(AccountInfoActivity::class.java).setup()
        waitUntil { ShadowToast.getTextOfLatestToast() == "服务不可用" }
        // initializeData put the stored user on screen before the reload, and the failed reload
        // leaves DataCenter's user as it was.
        assertEquals("李队员", DataCenter.instance.user!!.name)
    }

    /** Opened again without its handed-over account (as after a restart), 获取验证码 doesn't block the screen. */
    @Test
    fun withoutItsAccountThePhoneScreenStaysUsable() {
        val change = Robolectric.buildActivity(AccountPhoneActivity::class.java).setup().get()
        change.tap(R.id.tv_old_get_code)
        // Checked at once with no idling, because a blocked screen would already show the progress
        // overlay.
        assertTrue(change.findViewById<View>(R.id.fl_progress).visibility != View.VISIBLE)
    }

    @Test
    fun aNewCodeCanBeAskedForOnlyAfterTheCountdown() {
        val info = openAccountInfo("13800000001")
        info.tap(R.id.ll_phone)
        val change = next(info, AccountPhoneActivity::class.java)
        // Waiting means the countdown row is shown and the get-code button is hidden.
        val waiting = { change.findViewById<View>(R.id.ll_olde_wait_code).visibility == View.VISIBLE &&
            change.findViewById<View>(R.id.tv_old_get_code).visibility != View.VISIBLE }
        change.tap(R.id.tv_old_get_code)
        waitUntil { waiting() }
        // Moves the main looper's clock 61 seconds ahead, so the countdown's pending ticks run to
        // their end without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertFalse(waiting())
        // Once the button is back, a second request is accepted and the wait row shows again.
        change.tap(R.id.tv_old_get_code)
        waitUntil { waiting() }
    }
}
