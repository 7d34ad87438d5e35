/*
 * Drives the forgot-password screen: the user enters a phone number, requests an SMS code, types a
 * new password twice and submits the reset. Each button runs its own checks on the fields and
 * shows the first problem in one shared tip view; all server errors end in handleFailure. A code
 * request chains checkPhone into pushCode, then starts a view model countdown whose observed
 * values swap the get-code button and the wait layout. A reset chains getKey into resetPwd, and
 * the activity finishes only when the reset call reports no error.
 */
package com.ralvotro.trunk.modules.login

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.filterNumber
import com.ralvotro.trunk.base.extension.filterPwd
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.isEmpty
import com.ralvotro.trunk.base.extension.observe
import com.ralvotro.trunk.base.extension.spanPhone
import com.ralvotro.trunk.base.extension.text
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.platform.BaseIntent
import com.ralvotro.trunk.base.platform.BaseVMActivity
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.base.utils.StatusBarUtil
import com.ralvotro.trunk.modules.login.api.LoginApi
import com.ralvotro.trunk.modules.login.viewmodel.ForgetPwdViewModel

class ForgetPwdActivity : BaseVMActivity<ForgetPwdViewModel>(R.layout.activity_login_forget_pwd) {

    /**
     * Builds the view model scoped to this activity and, with this activity as owner, ties its
     * timeSec and timeFinished values to renderTime and renderTimeFinished.
     */
    override fun createVM(): ForgetPwdViewModel {
        return ViewModelProvider(this).get(ForgetPwdViewModel::class.java).apply {
            observe(this@ForgetPwdActivity,timeSec,::renderTime)
            observe(this@ForgetPwdActivity,timeFinished,::renderTimeFinished)
        }
    }

    /**
     * Reads the launch arguments from the shared intent map, keyed by the Intent class name. It
     * runs once, when the activity object is constructed, and removes the entry so a later launch
     * without arguments does not reuse a stale phone number.
     */
    val intentArg =
        (DataCenter.instance.intentMap.get(ForgetPwdActivity.Intent::class.toString()) as Intent?)
            .also {
                if (it != null) {
                    DataCenter.instance.intentMap.remove(Intent::class.toString())
                }
            }

    override fun initializeView() {

        StatusBarUtil.setStatusBarLight(this)

        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.back_black)
        }

        findViewById<EditText>(R.id.et_forget_pwd_tel).filterNumber()
        findViewById<EditText>(R.id.et_forget_pwd_code).filterNumber()
        findViewById<EditText>(R.id.et_forget_pwd_pwd_first).filterPwd()
        findViewById<EditText>(R.id.et_forget_pwd_pwd_second).filterPwd()

        // Prefills the phone field from the launch arguments, if any were stored.
        findViewById<EditText>(R.id.et_forget_pwd_tel).setText(intentArg?.phone)

        // The focus listener toggles the clear image, while the text watcher below toggles the
        // clear frame. Gaining focus on an empty field changes nothing.
        findViewById<EditText>(R.id.et_forget_pwd_tel).onFocusChangeListener = object :
            View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus && !findViewById<EditText>(R.id.et_forget_pwd_tel).isEmpty()) {
                    //有焦点且不为空
                    findViewById<ImageView>(R.id.iv_forget_pwd_tel_clear).visible()
                } else if(!hasFocus){
                    findViewById<ImageView>(R.id.iv_forget_pwd_tel_clear).invisible()
                }
            }
        }
        findViewById<EditText>(R.id.et_forget_pwd_tel).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable matches neither branch, so the clear frame keeps its current
                // state.
                if (s?.length == 0) {
                    //隐藏
                    findViewById<FrameLayout>(R.id.fl_forget_pwd_tel_clear).invisible()
                } else if(s != null){
                    findViewById<FrameLayout>(R.id.fl_forget_pwd_tel_clear).visible()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reformats the number while it is typed, passing a space as separator. This is
                // why every reader of this field strips spaces before counting digits.
                findViewById<EditText>(R.id.et_forget_pwd_tel).spanPhone(
                    start, before, count, 2, 6, " "
                )
            }
        })

        findViewById<FrameLayout>(R.id.fl_forget_pwd_tel_clear).setOnClickListener {
            findViewById<EditText>(R.id.et_forget_pwd_tel).text.clear()
        }

        // Checks in order: empty field, then exactly 11 digits once spaces are removed. For
        // example, "138 1234 5678" becomes "13812345678", which has 11 characters and passes. Only
        // a passing number reaches checkPhone.
        findViewById<TextView>(R.id.tv_forget_pwd_getcode).setOnClickListener {
            findViewById<TextView>(R.id.tv_forget_pwd_tip).invisible()
            val tel = findViewById<EditText>(R.id.et_forget_pwd_tel).text
                .toString()
                .replace(" ","")
            val isEmpty = findViewById<EditText>(R.id.et_forget_pwd_tel).isEmpty()
            if (isEmpty) {
                findViewById<TextView>(R.id.tv_forget_pwd_tip).visible()
                findViewById<TextView>(R.id.tv_forget_pwd_tip).text = "请输入手机号"
            } else if (tel.length != 11) {
                findViewById<TextView>(R.id.tv_forget_pwd_tip).visible()
                findViewById<TextView>(R.id.tv_forget_pwd_tip).text = "请输入11位手机号"
            } else {
                checkPhone()
            }
        }

        // Stops at the first failing check, in field order: phone present, 11 digits, code, first
        // password, second password, then both passwords equal. Each failure shows its own tip.
        // Only input that passes every check starts resetPwd.
        findViewById<Button>(R.id.bn_forget_pwd).setOnClickListener {
            findViewById<TextView>(R.id.tv_forget_pwd_tip).invisible()
            val tel = findViewById<EditText>(R.id.et_forget_pwd_tel).text
                .toString()
                .replace(" ","")
            if (findViewById<EditText>(R.id.et_forget_pwd_tel).text.length == 0) {
                findViewById<TextView>(R.id.tv_forget_pwd_tip).visible()
                findViewById<TextView>(R.id.tv_forget_pwd_tip).text = "请输入手机号"
            } else if (tel.length != 11) {
                findViewById<TextView>(R.id.tv_forget_pwd_tip).visible()
                findViewById<TextView>(R.id.tv_forget_pwd_tip).text = "请输入11位手机号"
            } else if (findViewById<EditText>(R.id.et_forget_pwd_code).text.length == 0) {
                findViewById<TextView>(R.id.tv_forget_pwd_tip).visible()
                findViewById<TextView>(R.id.tv_forget_pwd_tip).text = "请输入验证码"
            } else if (findViewById<EditText>(R.id.et_forget_pwd_pwd_first).text.length == 0) {
                findViewById<TextView>(R.id.tv_forget_pwd_tip).visible()
                findViewById<TextView>(R.id.tv_forget_pwd_tip).text = "请输入密码"
            } else if (findViewById<EditText>(R.id.et_forget_pwd_pwd_second).text.length == 0) {
                findViewById<TextView>(R.id.tv_forget_pwd_tip).visible()
                findViewById<TextView>(R.id.tv_forget_pwd_tip).text = "请确认密码"
            } else if (findViewById<EditText>(R.id.et_forget_pwd_pwd_first).text.toString() !=
                findViewById<EditText>(R.id.et_forget_pwd_pwd_second).text.toString()) {
                findViewById<TextView>(R.id.tv_forget_pwd_tip).visible()
                findViewById<TextView>(R.id.tv_forget_pwd_tip).text = "两次确认的密码不一致"
            } else if (tel.length != 11) {
                findViewById<TextView>(R.id.tv_login_code_error).visible()
                findViewById<TextView>(R.id.tv_login_tip).invisible()
            } else {
                resetPwd()
            }
        }

    }

    override fun initializeData() {
    }

    /**
     * Asks the server whether the number is accepted. A null error means it is, and the SMS code
     * request follows. Any error goes to handleFailure, which also hides the progress indicator.
     */
    private fun checkPhone(){
        showProgress()
        val tel = findViewById<EditText>(R.id.et_forget_pwd_tel).text
            .toString()
            .replace(" ","")
        val req = LoginApi.CheckTelReq(tel)
        vm.sendCheck(req) {
            if(it != null){
                handleFailure(it.message)
                return@sendCheck
            }else{
                pushCode()
            }
        }
    }

    /**
     * Requests an SMS code with the forget-password type. On success it hides the get-code button,
     * shows the wait layout and starts the countdown with argument 1, whose ticks then drive
     * renderTime.
     */
    private fun pushCode() {
        showProgress()
        val tel = findViewById<EditText>(R.id.et_forget_pwd_tel).text
            .toString()
            .replace(" ","")
        val param = LoginApi.SmsCodeReq(
            type = LoginApi.CodeType.forgetPwd.value,
            phone = tel
        )
        vm.loadCode(param) {
            hideProgress()
            if (it != null) {
                handleFailure(it.message)
                return@loadCode
            }
            findViewById<TextView>(R.id.tv_forget_pwd_getcode).invisible()
            findViewById<LinearLayout>(R.id.ll_forget_pwd_wait_code).visible()
            vm.startTimeWithMinute(1)
        }
    }

    /**
     * Passes the key to complete only when loadKey reports no error. An error is shown through
     * handleFailure, and complete is never called.
     */
    private fun getKey(complete: (LoginApi.KeyResponse?) -> Unit) {
        showProgress()
        vm.loadKey { data, error ->
            if (error == null) {
                complete(data)
            } else {
                handleFailure(error)
            }
        }
    }

    /**
     * Fetches the key first, because the new password is encoded with it before it is sent. The
     * second password field is read, which the submit checks already proved equal to the first.
     */
    private fun resetPwd() {
        showProgress()
        getKey { model ->
            if (model == null) return@getKey
            val tel = findViewById<EditText>(R.id.et_forget_pwd_tel).text.toString()
                .replace(" ","")
            val code = findViewById<EditText>(R.id.et_forget_pwd_code).text()
            val pwd = vm.encodePwd(
                findViewById<EditText>(R.id.et_forget_pwd_pwd_second).text(),
                model
            )
            val param = LoginApi.ForgetPwdReq(
                sms_code = code,
                phone = tel,
                password = pwd
            )
            vm.forgetPwd(param) {
                hideProgress()
                if (it != null) {
                    handleFailure(it.message)
                    return@forgetPwd
                }
                // Closes the screen only after the reset succeeds. Every failure keeps the user
                // here with the tip showing.
                finish()
            }
        }
    }

    /**
     * Every failure path ends here, so the progress indicator is hidden and the server message
     * appears in the same tip view used by the input checks.
     */
    override fun handleFailure(message: String?) {
        hideProgress()
        findViewById<TextView>(R.id.tv_forget_pwd_tip).visible()
        findViewById<TextView>(R.id.tv_forget_pwd_tip).text = message
    }

    /**
     * Called on each countdown value. It keeps the wait layout shown, so the button stays hidden
     * while the timer runs.
     */
    private fun renderTime(time: String) {
        findViewById<TextView>(R.id.tv_forget_pwd_timer).text = time
        findViewById<TextView>(R.id.tv_forget_pwd_getcode).invisible()
        findViewById<LinearLayout>(R.id.ll_forget_pwd_wait_code).visible()
    }

    /**
     * Only a true value restores the get-code button. A false value leaves the views as they are.
     */
    private fun renderTimeFinished(finished: Boolean) {
        if (finished) {
            findViewById<TextView>(R.id.tv_forget_pwd_getcode).visible()
            findViewById<LinearLayout>(R.id.ll_forget_pwd_wait_code).invisible()
        }
    }


    /**
     * Any touch anywhere hides the soft keyboard for the focused view before the event is passed
     * on as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (currentFocus != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Launch arguments placed in the shared intent map under this class name. The phone defaults
     * to empty, so a caller that sets nothing leaves the field blank.
     */
    class Intent : BaseIntent(){
        var phone:String = ""
    }
}
