/*
 * Drives a four-box SMS code screen. It takes the phone request from the intent extras and runs a
 * countdown that hides the resend link until the countdown finishes. Focus moves forward as digits
 * are typed and back on delete. When the fourth box gets a digit, the boxes are joined into a code
 * and sent to the view model's login. On success the token goes into DataCenter, the user is
 * loaded, and the screen routes either home or to password setup. Progress is shown before each
 * request and hidden in the callbacks or in handleFailure, which also shows the error text.
 */
package com.ralvotro.trunk.modules.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.extension.filterNumber
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.observe
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.platform.BaseVMActivity
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.base.utils.StatusBarUtil
import com.ralvotro.trunk.modules.home.common.HomeActivity
import com.ralvotro.trunk.modules.login.api.LoginApi
import com.ralvotro.trunk.modules.login.viewmodel.CodeViewModel
import kotlinx.android.synthetic.main.activity_login_code.*

class CodeActivity : BaseVMActivity<CodeViewModel>(R.layout.activity_login_code),
    TextWatcher, View.OnKeyListener {

    // Holds the four boxes in screen order; onTextChanged and onKey use the index position to pick
    // the next or previous box.
    var etList: ArrayList<EditText> = arrayListOf()

    // Observers are attached as the view model is created, so countdown ticks show the timer text
    // and the finished flag brings back the resend link.
    override fun createVM() = ViewModelProvider(this)[CodeViewModel::class.java].apply {
        observe(this@CodeActivity, timeSec, ::renderTime)
        observe(this@CodeActivity, timeFinished, ::renderTimeFinish)
    }

    override fun initializeData() {
        intent.extras?.let {
            var smsCodeReq = it.getParcelable<LoginApi.SmsCodeReq>("sms")
            // If the extra is missing or null, vm.smsCodeReq keeps whatever value the view model
            // already had, and initializeView reads its phone from there.
            smsCodeReq?.let { vm.smsCodeReq = it }
        }
    }

    override fun initializeView() {
        StatusBarUtil.setStatusBarLight(this)
        toolbar.apply {
            setNavigationIcon(R.drawable.back_black)
        }
        // The countdown starts as soon as the screen opens, so resend stays hidden until
        // timeFinished reports true.
        vm.startTimeWithMinute(1)
        tv_login_code_tel.text = vm.smsCodeReq.phone
        tv_login_code_reset.setOnClickListener {
            pushCode()
        }

        etList.add(et_login_code_first)
        etList.add(et_login_code_second)
        etList.add(et_login_code_third)
        etList.add(et_login_code_forth)
        // Every box gets the same filter, text watcher and key listener, so this activity's
        // callbacks receive events from all four.
        for (et in etList) {
            et.filterNumber(1)
            et.addTextChangedListener(this)
            et.setOnKeyListener(this)
        }
    }

    private fun pushCode() {
        showProgress()
        tv_login_code_failure.invisible()
        // An error leaves the callback early through return@loadCode, so the countdown restarts
        // only after a successful resend.
        vm.loadCode(vm.smsCodeReq) { throws: IError? ->
            hideProgress()
            throws?.let {
                handleFailure(it.message)
                return@loadCode
            }
            vm.startTimeWithMinute(1)
        }
    }

    private fun loginByCode(code: String) {
        showProgress()
        val req = LoginApi.LoginSmsReq(phone = vm.smsCodeReq.phone, sms_code = code)

        // The token is stored before getUserInfo is called, and progress stays visible until that
        // request's callback hides it; on failure handleFailure hides it instead.
        vm.loginByCode(req) { data: LoginApi.LoginResponse?, throws: IError? ->
            throws?.let {
                handleFailure(it.message)
            }
            data?.let {
                DataCenter.instance.token = data.access_token
                getUserInfo()
            }
        }
    }

    private fun getUserInfo() {
        vm.loadUsers { user: LoginApi.UserResponse?, throws: IError? ->
            hideProgress()
            throws?.let {
                handleFailure(it.message)
            }
            user?.let {
                // Only the value 1 counts as set and leads home; any other value, such as 0, sends
                // the user to password setup with the phone returned in the user response.
                val isSet = user.is_set_password == 1
                if (isSet) {
                    Router.openHomeActivity()
                } else if (!isSet) {
                    goToSetPwdActivity(phone = user.phone)
                }
            }
        }
    }

    fun goToSetPwdActivity(phone: String) {
        // The SetPwdActivity.Intent is created by reflection and handed over through
        // DataCenter.intentMap, keyed by its class name, rather than through Intent extras. Its
        // complete callback opens HomeActivity as a new task, clearing the back stack.
        DataCenter.instance.intentMap.put(SetPwdActivity.Intent::class.toString(), SetPwdActivity.Intent::class.java.newInstance())
        (DataCenter.instance.intentMap[SetPwdActivity.Intent::class.toString()] as SetPwdActivity.Intent).apply {

            this.phone = phone
            complete = {
                val intent = Intent(this@CodeActivity, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }

        }.let {
            startActivity(Intent(this, SetPwdActivity::class.java))

        }

    }

    override fun handleFailure(message: String?) {
        hideProgress()
        tv_login_code_failure.visible()
        tv_login_code_failure.text = message
    }

    private fun renderTime(time: String) {
        tv_login_code_reset.invisible()
        ll_login_code_timer.visible()
        tv_login_code_timer.text = time
    }

    private fun renderTimeFinish(finish: Boolean) {
        if (finish) {
            tv_login_code_reset.visible()
            ll_login_code_timer.invisible()
        }
    }


    // Any touch hides the soft keyboard whenever some view has focus, and then the touch is
    // dispatched as usual.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (this.currentFocus != null) {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only added text advances focus. Typing a digit into an empty box gives before 0 and
        // count 1, so focus advances. setText(null) on a one-digit box gives before 1 and count 0,
        // so the method returns.
        if (count <= before)
            return
        if (etList[0].isFocused) {
            etList[1].requestFocus()
        } else if (etList[1].isFocused) {
            etList[2].requestFocus()
        } else if (etList[2].isFocused) {
            etList[3].requestFocus()
        } else if (etList[3].isFocused) {
            // Reached when the last box receives a digit; boxes holding 1, 2, 3 and 4 give the
            // code "1234". A box left empty adds nothing, so the code can be shorter.
            var code = ""
            for (et in etList) {
                code += et.text
            }
            loginByCode(code)
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (v == null || event == null) {
            return false
        }
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (v is EditText) {
                // A delete on a filled box clears it. A delete on an empty box clears the previous
                // box and moves focus there. On the first box, returning false leaves the key to
                // default handling.
                if (!TextUtils.isEmpty(v.text)) {
                    v.setText(null)
                    return true
                }
                if (v == etList[3]) {
                    etList[2].setText(null)
                    etList[2].requestFocus()
                } else if (v == etList[2]) {
                    etList[1].setText(null)
                    etList[1].requestFocus()
                } else if (v == etList[1]) {
                    etList[0].setText(null)
                    etList[0].requestFocus()
                } else if (v == etList[0]) {
                    return false
                }
                return true
            }
        }
        return false
    }

}
