/*
 * Lets the user enter a new password twice, checks the entries on the device, then asks the view
 * model for a key, encodes the second entry with it and sends the result. Arguments are read once
 * from DataCenter's intent map while the activity is constructed: the phone number is shown on
 * screen and didLogin decides where finish leads. Only an entry that passes every check on the
 * button click reaches setPwd, which calls getKey and then sendPwd. Every error, from the checks
 * or from the server, is shown in the same tip view.
 */
package com.ralvotro.trunk.modules.login

import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.text
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.platform.BaseCompleteIntent
import com.ralvotro.trunk.base.platform.BaseVMActivity
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.base.utils.StatusBarUtil
import com.ralvotro.trunk.modules.login.api.LoginApi
import com.ralvotro.trunk.modules.login.viewmodel.SetPwdViewModel

class SetPwdActivity : BaseVMActivity<SetPwdViewModel>(R.layout.activity_register_set_pwd) {

    /**
     * The caller fills these fields before opening this screen: phone is displayed, and didLogin
     * steers finish.
     */
    class Intent : BaseCompleteIntent<Boolean>() {
        var phone: String = ""
        var didLogin: Boolean = false
    }

    // Arguments handed over through DataCenter's intent map; taken out of the map once read.
    val intentArg: Intent? =
        (DataCenter.instance.intentMap[Intent::class.toString()] as Intent?)?.also {
            DataCenter.instance.intentMap.remove(Intent::class.toString())
        }

    /**
     * Only an explicit false opens the home screen instead of closing; a missing argument (null)
     * closes the screen, as true does.
     */
    override fun finish() {
        when (intentArg?.didLogin) {
            true -> super.finish()
            false -> Router.openHomeActivity()
            null -> super.finish()
        }
    }

    override fun initializeData() {
        intentArg?.apply {
            findViewById<TextView>(R.id.tv_register_pwd_tel).text = phone
        }
    }

    override fun initializeView() {
        StatusBarUtil.setStatusBarLight(this)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.back_black)
        findViewById<Button>(R.id.bn_register_set_pwd).setOnClickListener {
            // The tip is hidden first so an earlier message does not linger; each failing branch
            // below shows it again with its own text.
            findViewById<TextView>(R.id.tv_register_set_pwd_tip).invisible()
            // The checks run top to bottom and stop at the first hit: empty first field, empty
            // second field, first field under 6 characters, then the two fields differing. For
            // example, "abc" in both fields gets past the empty checks but stops at the length
            // check, so the comparison is never reached.
            when {
                TextUtils.isEmpty(findViewById<EditText>(R.id.et_register_pwd_first).text) -> {
                    findViewById<TextView>(R.id.tv_register_set_pwd_tip).visible()
                    findViewById<TextView>(R.id.tv_register_set_pwd_tip).text = "请输入密码"
                }
                TextUtils.isEmpty(findViewById<EditText>(R.id.et_register_pwd_second).text) -> {
                    findViewById<TextView>(R.id.tv_register_set_pwd_tip).visible()
                    findViewById<TextView>(R.id.tv_register_set_pwd_tip).text = "请再次确认密码"
                }
                findViewById<EditText>(R.id.et_register_pwd_first).text.toString().length < 6 -> {
                    findViewById<TextView>(R.id.tv_register_set_pwd_tip).visible()
                    findViewById<TextView>(R.id.tv_register_set_pwd_tip).text = "密码必须是6位以上的英文字母、数字、字符"
                }
                findViewById<EditText>(R.id.et_register_pwd_first).text.toString() !=
                        findViewById<EditText>(R.id.et_register_pwd_second).text.toString() -> {
                    findViewById<TextView>(R.id.tv_register_set_pwd_tip).visible()
                    findViewById<TextView>(R.id.tv_register_set_pwd_tip).text = "两次填写的密码不一致"
                }
                else -> {
                    setPwd()
                }
            }
        }

    }

    private fun setPwd() {
        showProgress()
        getKey { response ->
            response ?: return@getKey
            // The second field is the one encoded; the equality check on the click means it holds
            // the same text as the first.
            val password = vm.encodePwd(findViewById<EditText>(R.id.et_register_pwd_second).text(), response)
            val req = LoginApi.SetPwdReq(password)
            vm.sendPwd(req) {
                hideProgress()
                it?.also {
                    handleFailure(it.message)
                    return@sendPwd
                }
                // On success, the cached user is marked as having a password and written back to
                // DataCenter before the home screen opens.
                val user = DataCenter.instance.user
                user?.is_set_password = 1
                DataCenter.instance.user = user
                Router.openHomeActivity()
            }
        }
    }

    /**
     * When loadKey reports an error, handleFailure shows it and complete is not called, so callers
     * only handle the success path.
     */
    private fun getKey(complete: ((LoginApi.KeyResponse?) -> Unit)?) {
        showProgress()
        vm.loadKey { response, e ->
            e?.also {
                handleFailure(it)
                return@loadKey
            }
            complete?.invoke(response)
        }
    }

    /**
     * Remote errors also arrive here, so this hides the progress indicator that setPwd and getKey
     * show.
     */
    override fun handleFailure(message: String?) {
        hideProgress()
        findViewById<TextView>(R.id.tv_register_set_pwd_tip).visible()
        findViewById<TextView>(R.id.tv_register_set_pwd_tip).text = message
    }

    // Hides the soft keyboard on any touch while a view holds focus.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken, 0
            )
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * ViewModelProvider ties the view model's lifetime to this activity.
     */
    override fun createVM(): SetPwdViewModel {
        return ViewModelProvider(this).get(SetPwdViewModel::class.java)
    }
}
