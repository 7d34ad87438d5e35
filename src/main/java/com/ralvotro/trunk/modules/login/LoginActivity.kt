/*
 * Runs a two-panel login screen. One panel checks a phone number and requests an SMS code. The
 * other signs in with phone and password. Both panels share the phone string kept in vm.phone, and
 * switching panels copies it into the other field. Password login is a chain of callbacks: load a
 * key, encode the password with it, send the login request, store the token, then load the user to
 * choose between home and password setup. The code path checks the number first and sends the SMS
 * request only when that check returns no error.
 */
package com.ralvotro.trunk.modules.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.filterNumber
import com.ralvotro.trunk.base.extension.filterPwd
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.isEmpty
import com.ralvotro.trunk.base.extension.spanPhone
import com.ralvotro.trunk.base.extension.text
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.platform.BaseIntent
import com.ralvotro.trunk.base.platform.BaseVMActivity
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.base.platform.update.VersionManager
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.base.utils.StatusBarUtil
import com.ralvotro.trunk.base.view.UpdateDialog
import com.ralvotro.trunk.modules.login.api.LoginApi
import com.ralvotro.trunk.modules.login.viewmodel.LoginViewModel
import kotlinx.android.synthetic.main.activity_login.*

//登录/注册相关界面
class LoginActivity : BaseVMActivity<LoginViewModel>(R.layout.activity_login) {

    /**
     * 升级对话框
     */
    var updateDialog: UpdateDialog? = null


    // The dialog is kept in a field so onDestroy can dismiss it. tv_process and cl_precess are
    // handed to the update check together with it.
    override fun initializeData() {
        updateDialog = UpdateDialog(this)
        VersionManager.instance.checkUpdate(
            this, updateDialog, tv_process, cl_precess
        )
    }

    override fun initializeView() {
        StatusBarUtil.setStatusBarLight(this)
        // The screen opens on the SMS-code panel. Both panels are wired up here at once, so
        // switching later only swaps their visibility.
        cl_login_code.visible()
        cl_login_pwd.invisible()
        initializeCode()
        initializePwd()
    }

    /**
     * 新用户登录/注册界面
     */
    private fun initializeCode() {
        //清空手机号
        fl_login_code_clear.setOnClickListener {
            et_login_code_tel.text.clear()
        }
        //使用密码登录的方式
        tv_login_code_to_pwd.setOnClickListener {
            cl_login_code.invisible()
            cl_login_pwd.visible()
            // Copies the number typed on the code panel. Each field's watcher keeps vm.phone
            // current, and setText fires the password field's watcher, which formats the number
            // again.
            et_login_pwd_tel.setText(vm.phone)
        }
        //检验手机
        bn_login_code.setOnClickListener {
            // spanPhone inserts spaces for display, so they are stripped before counting. A spaced
            // entry holding 11 digits passes; any other digit count shows the error and hides the
            // tip.
            val length = et_login_code_tel.text.toString().replace(" ", "").length
            if (length != 11) {
                tv_login_code_error.visible()
                tv_login_tip.invisible()
            } else {
                checkPhone()
            }
        }
        et_login_code_tel.filterNumber()
        // Gaining focus shows the clear button only if the field has text, while losing focus
        // always hides it. The text watcher below also toggles the button on every edit.
        et_login_code_tel.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (!et_login_code_tel.isEmpty()) {
                    fl_login_code_clear.visible()
                }
            } else {
                fl_login_code_clear.invisible()
            }
        }
        //添加文本监听效果空格
        et_login_code_tel.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s.run {
                    if (this.isNullOrEmpty()) {
                        fl_login_code_clear.invisible()
                    } else {
                        fl_login_code_clear.visible()
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // Each edit regroups the number with spaces at the positions given by 2 and 6, then
            // stores the field's text() in vm.phone. checkPhone and pushCode read the field
            // directly and strip the spaces themselves.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                et_login_code_tel.spanPhone(start, before, count, 2, 6, " ")
                vm.phone = et_login_code_tel.text()
            }
        })
    }


    /**
     * 老用户登录/注册界面
     */
    private fun initializePwd() {
        et_login_pwd_tel.filterNumber()
        et_login_pwd_pwd.filterPwd()
        et_login_pwd_tel.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (!et_login_pwd_tel.isEmpty()) {
                    fl_login_pwd_tel_clear.visible()
                }
            } else {
                fl_login_pwd_tel_clear.invisible()
            }
        }
        et_login_pwd_tel.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit to the number hides a stale error. The let skips the clear-button
                // toggle when s is null.
                tv_login_pwd_error.invisible()
                (s?.isEmpty())?.let { isEmpty ->
                    if (isEmpty) {
                        fl_login_pwd_tel_clear.invisible()
                    } else {
                        fl_login_pwd_tel_clear.visible()
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                et_login_pwd_tel.spanPhone(start, before, count, 2, 6, " ")
                vm.phone = et_login_pwd_tel.text()
            }
        })
        //跳转到验证码登录(新用户登录界面）
        tv_login_pwd_to_code.setOnClickListener {
            cl_login_code.visible()
            cl_login_pwd.invisible()
            et_login_code_tel.setText(vm.phone)
        }
        //到达忘记密码界面
        tv_login_to_forget_pwd.setOnClickListener {
            // Arguments for the forget-password screen go through DataCenter.intentMap, keyed by
            // the Intent class's toString(), instead of intent extras. The phone is set on the
            // same object after it is stored.
            val intent: BaseIntent = ForgetPwdActivity.Intent::class.java.newInstance()
            DataCenter.instance.intentMap[ForgetPwdActivity.Intent::class.toString()] = intent
            (intent as ForgetPwdActivity.Intent).phone = vm.phone
            startActivity(Intent(this, ForgetPwdActivity::class.java))
        }
        //清空手机号
        fl_login_pwd_tel_clear.setOnClickListener {
            et_login_pwd_tel.text.clear()
        }
        //登陆
        bn_login_pwd.setOnClickListener {
            // Resets both panels' errors and shows the tip first. The checks run in order: empty
            // number, length, then empty password, so only the first failure's message appears.
            // For example, a 10-digit number with no password shows only the length message.
            tv_login_pwd_error.invisible()
            tv_login_code_error.invisible()
            tv_login_tip.visible()
            val length = et_login_pwd_tel.text.toString().replace(" ", "").length
            if (et_login_pwd_tel.isEmpty()) {
                tv_login_pwd_error.visible()
                tv_login_pwd_error.text = "号码不能为空"
            } else if (length != 11) {
                tv_login_pwd_error.visible()
                tv_login_pwd_error.text = "请输入11位手机号"
            } else if (et_login_pwd_pwd.isEmpty()) {
                tv_login_pwd_error.visible()
                tv_login_pwd_error.text = "密码不能为空"
            } else {
                loginByPw()
            }
        }

        et_login_pwd_pwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                tv_login_pwd_error.invisible()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }


    //验证手机是否可用
    private fun checkPhone() {
        showProgress()
        // Progress is shown before the check. An error goes to handleFailure, and success calls
        // pushCode, which shows progress again.
        val phone = et_login_code_tel.text.toString().replace(" ", "")
        val body = LoginApi.CheckTelReq(phone)
        vm.sendCheck(body) {
            if (it != null) {
                handleFailure(it.message)
            } else {
                //手机可用推送验证码，并跳转到验证码页面
                pushCode()
            }
        }
    }

    //发送验证码，并跳转到验证码界面
    private fun pushCode() {
        showProgress()
        tv_login_tip.visible()
        tv_login_code_error.invisible()
        val phone = et_login_code_tel.text.toString().replace(" ", "")
        // The request is tagged with the login code type, so the SMS is sent for sign-in.
        val body = LoginApi.SmsCodeReq(phone, LoginApi.CodeType.login.value)
        vm.loadCode(body) {
            hideProgress()
            if (it != null) {
                hideProgress()
                tv_login_code_error.visible()
                tv_login_tip.invisible()
                tv_login_code_error.text = it.message
            } else {
                val intent = Bundle()
                // The request body itself goes to CodeActivity as a Parcelable under "sms", so
                // that screen gets the same stripped phone and code type.
                intent.putParcelable("sms", body)
                startActivity(
                    Intent(this, CodeActivity::class.java).apply {
                        flags = 0
                    }.putExtras(intent)
                )
            }
        }
    }

    //进行登录请求之前获取密钥
    private fun loadKey(complete: (LoginApi.KeyResponse) -> Unit) {
        showProgress()
        // On error, progress is hidden and the message is shown on the password panel. complete
        // runs only with a non-null body, and progress stays up for the caller to hide later.
        vm.loadKey { body, error ->
            if (error != null) {
                hideProgress()
                tv_login_pwd_error.visible()
                tv_login_pwd_error.text = error.message
            } else if (body != null) {
                complete(body)
            }
        }
    }

    //老用户使用密码登录
    private fun loginByPw() = showProgress().let {
        loadKey {
            it ?: return@loadKey
            val phone = et_login_pwd_tel.text.toString().replace(" ", "")
            // The password is encoded with the key just loaded, so every login attempt fetches a
            // new key first. The phone is sent with its spaces stripped.
            val encodePwd = vm.encodePwd(et_login_pwd_pwd.text.toString(), it)
            val body = LoginApi.LoginPwdReq(phone, encodePwd)
            vm.loadLoginPwd(body) { resp, error ->

                if (error != null) {
                    hideProgress()
                    tv_login_pwd_error.visible()
                    tv_login_pwd_error.text = error.message
                } else if (resp != null) {
                    // The token is stored in DataCenter before getUserInfo runs, and progress
                    // stays visible until that call returns.
                    DataCenter.instance.token = resp.access_token
                    getUserInfo()
                }
            }
        }

    }

    private fun getUserInfo() {
        // Progress is hidden whatever the outcome. The error text is written to both panels' error
        // views, so it shows whichever panel is visible.
        vm.loadUsers { body, error ->
            hideProgress()
            if (error != null) {
                tv_login_pwd_error.visible()
                tv_login_code_error.visible()
                tv_login_code_error.text = error.message
                tv_login_tip.invisible()
                tv_login_pwd_error.text = error.message
            } else if (body != null) {
                // Only the value 1 opens home. Any other value, such as 0, opens password setup
                // with the phone from the user record.
                if (body.is_set_password == 1) {
                    Router.openHomeActivity()
                } else {
                    Router.openSetPwdActivity(this, body.phone)
                }
            }
        }

    }





    //有焦点时，触摸屏幕收起键盘
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Any touch while a view has focus hides the soft keyboard. The event is still passed on
        // afterward, so taps on buttons keep working.
        if (this.currentFocus != null) {
            val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun onDestroy() {
        // Dismisses the update dialog, if one was created, before the activity is torn down, so it
        // is not left on a destroyed window.
        updateDialog?.dismiss()
        super.onDestroy()
    }

    // The provider is scoped to this activity, so vm and its phone field survive configuration
    // changes.
    override fun createVM(): LoginViewModel =
        ViewModelProvider(this).get(LoginViewModel::class.java)
}
