/*
 * Checks the update offer on the login screen. offer restarts the stub server on a seed
 * advertising version 1.1.0 with a temporary apk, and dialogOn opens LoginActivity and waits for
 * the UpdateDialog. Accepting with the storage permission saves the apk as gateway.apk under the
 * app's external apk folder and starts an install intent; without the permission nothing is saved;
 * a minimum equal to 1.1.0 turns the second button into an exit that finishes the screen.
 */
package com.ralvotro.trunk.login

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.google.gson.JsonParser
import com.ralvotro.trunk.R
import com.ralvotro.trunk.ServerTest
import com.ralvotro.trunk.base.view.UpdateDialog
import com.ralvotro.trunk.modules.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.io.File

class UpdateTest : ServerTest() {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * 300,000 bytes counting up and wrapping every 256, so a byte-for-byte compare catches a short
     * or misordered copy.
     */
    private val apk = ByteArray(300_000) { it.toByte() }

    /** Restarts the stub server on a copy of the seed that offers version 1.1.0 (forced when [min] is newer). */
    private fun offer(min: String) {
        val seed = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        val file = tmp.newFile("app.apk").apply { writeBytes(apk) }
        seed.getAsJsonObject("version").apply {
            addProperty("latest_version", "1.1.0")
            addProperty("min_version", min)
            addProperty("description", "修复若干问题")
            addProperty("apk_file", file.path)
        }
        val data = tmp.newFile("data.json").apply { writeText(seed.toString()) }
        // The restarted server's address is read back through baseUrl and set under trunk.server
        // before dialogOn builds any activity.
        server.stop()
        server = StubServer.start(0, data)
        System.setProperty("trunk.server", server.baseUrl())
    }

    private fun dialogOn(): Pair<LoginActivity, UpdateDialog> {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The version check answers asynchronously, so wait until a dialog is showing.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
        assertEquals("发现新版本 V1.1.0", dialog.titleTextView!!.text.toString())
        assertEquals("修复若干问题", dialog.contentTextView!!.text.toString())
        assertEquals("立即更新", dialog.positiveTextView!!.text.toString())
        return login to dialog
    }

    @Test
    fun updateDownloadsAndHandsTheFileToTheInstaller() {
        offer("1.0.0")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (login, dialog) = dialogOn()
        assertEquals("残忍拒绝", dialog.negativeTextView!!.text.toString())
        val progress = mutableListOf<String>()
        // Keeps each progress text only while the progress panel is visible.
        login.findViewById<TextView>(R.id.tv_process).doAfterTextChanged {
            if (login.findViewById<View>(R.id.cl_precess).isShown) progress += it.toString()
        }
        dialog.positiveTextView!!.performClick()
        var install: Intent? = null
        waitUntil { install = shadowOf(login).nextStartedActivity; install != null }
        // The last visible progress is 100%, so the download finished before the installer
        // started.
        assertEquals("100%", progress.last())
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The apk goes to the installer as a content URI of the app's file provider.
        assertEquals("com.ralvotro.trunk.fileprovider", install!!.data!!.authority)
        assertEquals("gateway.apk", install!!.data!!.lastPathSegment)
        assertTrue(File(login.getExternalFilesDir("apk"), "gateway.apk").readBytes().contentEquals(apk))
    }

    @Test
    fun withoutTheStoragePermissionNothingIsDownloaded() {
        offer("1.0.0")
        val (login, dialog) = dialogOn()
        dialog.positiveTextView!!.performClick()
        val asked = shadowOf(login).lastRequestedPermission
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions.single())
        // Denies the request by calling the result callback as the system would.
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil { true }
        assertFalse(login.findViewById<View>(R.id.cl_precess).isShown)
        assertFalse(File(login.getExternalFilesDir("apk"), "gateway.apk").exists())
    }

    @Test
    fun forcedUpdateExitFinishes() {
        // A minimum equal to the offered version forces the update.
        offer("1.1.0")
        val (login, dialog) = dialogOn()
        assertEquals("退出", dialog.negativeTextView!!.text.toString())
        dialog.negativeTextView!!.performClick()
        assertTrue(login.isFinishing)
    }
}
