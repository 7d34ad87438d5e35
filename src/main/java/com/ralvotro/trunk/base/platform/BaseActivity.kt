/*
 * Base screen class that gives subclasses shared helpers for a progress overlay, the toolbar,
 * error display and session-expiry handling. The helpers look views up by fixed ids (fl_progress,
 * toolbar, cl_failures). Errors enter through handleFailure: codes 10001 to 10003 send a logout
 * broadcast, and any other error hides progress and shows a toast. A MessageDialog is created in
 * onCreate and is dismissed and released in onDestroy.
 */
package com.ralvotro.trunk.base.platform

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.functional.animateTopOut
import com.ralvotro.trunk.base.utils.BroadcastUtils
import com.ralvotro.trunk.base.utils.JsonUtils
import com.ralvotro.trunk.base.view.FailureToast
import com.ralvotro.trunk.base.view.MessageDialog
import com.ralvotro.trunk.modules.App
import com.ralvotro.trunk.modules.common.BroadcastName

abstract class BaseActivity : AppCompatActivity() {
    var messDig: MessageDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messDig =
            MessageDialog(this)
    }

    /**
     * Both progress helpers do nothing when the layout has no fl_progress view.
     */
    internal fun showProgress() = progressStatus(View.VISIBLE)

    internal fun hideProgress() = progressStatus(View.GONE)

    internal fun showToolbar() = toolbarStatus(View.VISIBLE)

    internal fun hideToolbar() = toolbarStatus(View.GONE)

    /**
     * Shows the toast on the activity held by App.app rather than on this one; a null message or
     * no current activity shows nothing.
     */
    internal fun showFailure(mess: String?){

        if (mess != null) {
            App.app?.activity?.let {
                FailureToast.makeText(it, mess, FailureToast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Starts the slide-out animation and then calls invisible() on the panel; both steps are
     * skipped when the layout has no cl_failures view.
     */
    internal fun hideFailure() {
        findViewById<ConstraintLayout>(R.id.cl_failures)?.apply {
            startAnimation(animateTopOut(this@BaseActivity))
        }
        findViewById<ConstraintLayout>(R.id.cl_failures)?.invisible()
    }

    /**
     * Returns early when the layout has no toolbar, which is why the lookup that sets the
     * navigation listener has no null check. The navigation button finishes the activity.
     */
    open fun initToolbar() {
        if (findViewById<Toolbar>(R.id.toolbar) == null) return
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener {
                finish()
            }
    }


    private fun progressStatus(viewStatus: Int) {
        findViewById<FrameLayout>(R.id.fl_progress)?.apply { this.visibility = viewStatus }
    }

    private fun toolbarStatus(viewStatus: Int) {
        findViewById<Toolbar>(R.id.toolbar)?.apply { this.visibility = viewStatus }
    }

    fun setHeaderColor(id: Int) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBackgroundColor(ContextCompat.getColor(this, id))
        val window = window
        window.statusBarColor = ContextCompat.getColor(this, id)
    }

    /**
     * Back always finishes this activity directly, without passing through the default handling.
     */
    override fun onBackPressed() {
        this.finish()
    }

    /**
     * A null message is ignored entirely, so the progress overlay stays as it was in that case.
     */
    open fun handleFailure(message: String?){
        message ?: return
        hideProgress()
        showFailure(message)
    }
    /**
     * Codes 10001, 10002 and 10003 all end the session the same way. For example, an error with
     * code 10002 sends the LOGOUT broadcast and shows no toast, while code 500 falls through to
     * the message overload.
     */
    open fun handleFailure(error: IError?){

       error ?: return
        when (error.code) {
            10001 -> {
                //发送登出广播
                sendLogoutBroadcast()
            }
            10002 -> {
                //发送登出广播
                sendLogoutBroadcast()
            }
            10003 -> {
                //发送登出广播
                sendLogoutBroadcast()
            }
            else -> {
                handleFailure(error?.message)
            }
        }

    }

    /**
     * Sends the LOGOUT action from the activity held by App.app, carrying a JSON-encoded expiry
     * text under the "json" extra. Nothing is sent if there is no current activity or the encoding
     * fails.
     */
    private fun sendLogoutBroadcast(){
        val broadcastUtils = BroadcastUtils
        val action = BroadcastName.LOGOUT.value
        App.app?.activity?.let { activity ->
            val intent = Intent()
            //传递的内容
            val convertMessData =
                with(JsonUtils) {
                    try {
                        // Serializing a String with Gson yields a quoted JSON string literal, so
                        // receivers must parse the extra as JSON rather than read it as plain
                        // text.
                        Gson().toJson("登录过期", String::class.java)
                    }catch (e:Exception){
                        System.out.print(e.message)
                        null
                    }

                }
            if(convertMessData != null){
                intent.putExtra("json", convertMessData)
                intent.action = action
                activity.sendBroadcast(intent)
            }
        }
    }


    /**
     * Dismisses the dialog before super.onDestroy and drops the reference to it.
     */
    open override fun onDestroy() {
        messDig?.callDismiss()
        messDig = null
        super.onDestroy()
    }
}
