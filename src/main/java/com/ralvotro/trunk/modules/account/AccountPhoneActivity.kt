/*
 * Runs a two-step phone number change. The user first enters an SMS code sent to the current
 * number. Then the user enters a new number and its own code. On success the shared account object
 * gets the new phone and the caller's complete callback receives it. Input arrives through an
 * Intent object placed in DataCenter.instance.intentMap, and each view model call reports back
 * through a callback whose error argument is null on success.
 */
package com.ralvotro.trunk.modules.account

import android.graphics.Typeface
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.encyPhone
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.platform.BaseCompleteIntent
import com.ralvotro.trunk.base.platform.BaseVMActivity
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.modules.account.api.AccountApi
import com.ralvotro.trunk.modules.account.viewmodel.AccountPhoneVM
import com.ralvotro.trunk.modules.login.api.LoginApi
import kotlinx.android.synthetic.main.activity_account_phone.*

class AccountPhoneActivity : BaseVMActivity<AccountPhoneVM>(R.layout.activity_account_phone) {
    // Carries the account being edited; its complete callback is invoked with that account once
    // the new number is saved.
    class Intent : BaseCompleteIntent<LoginApi.UserResponse?>() {
        var account: LoginApi.UserResponse? = null
    }

    // Read once while the activity is constructed, then removed from the shared map, so a later
    // instance finds nothing. Every use below goes through ?., so without an account the buttons
    // do nothing.
    var pageIntent = (DataCenter.instance.intentMap[Intent::class.toString()] as? Intent)
        ?.also {
            DataCenter.instance.intentMap.remove(Intent::class.toString())
        }

    override fun initializeView() {
        tv_normal.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.colorContent
            )
        )
        toolbar.setNavigationIcon(R.drawable.back_black)
        toolbar.setTitleTextColor(
            ContextCompat.getColor(
                this,
                R.color.colorContent
            )
        )
        initOldPhone()
    }

    // Sets up the first step: the old-code panel shows, the new-phone panel is hidden, and the
    // title and click handlers are set.
    private fun initOldPhone() {
        ll_old_code.visible()
        ll_new_phone.invisible()
        tv_normal.text = "安全检测"
        tv_normal.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.colorContent
            )
        )
        tv_normal.setTypeface(Typeface.DEFAULT, 0)
        tv_normal.textSize = 18f
        toolbar.setNavigationIcon(R.drawable.back_black)
        tv_normal.visible()
        // Shows the stored phone passed through encyPhone; the text is null when no account was
        // handed over.
        tv_old_phone.text = pageIntent?.account?.phone?.encyPhone()
        tv_old_get_code.setOnClickListener {
            pageIntent?.account?.let {
                showProgress()
                // A null e means the code was sent. In that case the send button is swapped for
                // the countdown panel, and progress is hidden either way.
                vm.getCode(LoginApi.SmsCodeReq(it.phone, LoginApi.CodeType.oldPhone.value)) { e ->
                    e?.let { handleFailure(e) } ?: let {
                        tv_old_get_code.invisible()
                        ll_olde_wait_code.visible()
                        // Starts a one-minute countdown; timeSec feeds the timer label and a true
                        // timeFinished brings the send button back.
                        vm.startTimeWithMinute(1)
                        vm.timeSec.observe(this, Observer { tv_old_code_timer.text = it })
                        vm.timeFinished.observe(this, Observer {
                            if (it) {
                                ll_olde_wait_code.invisible()
                                tv_old_get_code.visible()
                            }
                        })
                    }
                    hideProgress()
                }
            }
        }
        bn_next.setOnClickListener {
            fl_old_tip.invisible()
            // The tip is hidden first so an old message clears, then checks run in order: "" gives
            // the enter-code prompt and "123" gives the four-digit prompt.
            val code = et_old_code.text.toString()
            if (code.isEmpty()) {
                fl_old_tip.visible()
                tv_old_tip.text = "请输入验证码"
            } else if (code.length != 4) {
                fl_old_tip.visible()
                tv_old_tip.text = "请输入4位验证码"
            } else {
                pageIntent?.account?.let {
                    showProgress()
                    // Verifies the code against the account's cid and current phone; success moves
                    // to the second step, failure shows the error message in the tip.
                    vm.verifyPhone(AccountApi.VerifyPhoneReq(it.cid, it.phone, code)) { e ->
                        e?.let {
                            fl_old_tip.visible()
                            tv_old_tip.text = it.message
                        } ?: initNewPhone()
                        hideProgress()
                    }
                }
            }
        }
    }

    // Second step, which changes the title and attaches handlers to the new-phone controls.
    private fun initNewPhone() {
        ll_old_phone.invisible()
        ll_new_phone.visible()
        tv_normal.text = "更换手机号"
        tv_new_get_code.setOnClickListener {
            fl_new_tip.invisible()
            if (et_new_phone.text.isNullOrEmpty()) {
                fl_new_tip.visible()
                tv_new_tip.text = "请输入手机号"
            } else if (et_new_phone.text.length != 11) {
                fl_new_tip.visible()
                tv_new_tip.text = "请输输入11位手机号"
            } else {
                showProgress()
                vm.getCode(LoginApi.SmsCodeReq(et_new_phone.text.toString(), LoginApi.CodeType.newPhone.value)) { e ->
                    e?.let {
                        fl_new_tip.visible()
                        tv_new_tip.text = it.message
                    }
                    hideProgress()
                }
            }
        }
        bn_complete.setOnClickListener {
            fl_new_tip.invisible()
            // Checks run phone first, then code, so only the first problem found is shown.
            if (et_new_phone.text.isNullOrEmpty()) {
                fl_new_tip.visible()
                tv_new_tip.text = "请输入手机号"
            } else if (et_new_phone.text.length != 11) {
                fl_new_tip.visible()
                tv_new_tip.text = "请输输入11位手机号"
            } else if (et_new_code.text.isNullOrEmpty()) {
                fl_new_tip.visible()
                tv_new_tip.text = "请输入验证码"
            } else if (et_new_code.text.length != 4) {
                fl_new_tip.visible()
                tv_new_tip.text = "请输入4位验证码"
            } else {
                showProgress()
                vm.updatePhone(
                    AccountApi.UpdatePhoneReq(
                        "86",
                        et_new_phone.text.toString(),
                        et_new_code.text.toString()
                    )
                ) { e ->
                    e?.let {
                        fl_new_tip.visible()
                        tv_new_tip.text = it.message
                    } ?: run {
                        // The account's phone is changed before complete is invoked, so the
                        // callback sees the new number; then the activity closes.
                        pageIntent?.account?.let {
                            it.phone = et_new_phone.text.toString()
                        }
                        pageIntent?.complete?.invoke(pageIntent?.account)
                        finish()
                    }
                    hideProgress()
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //dispatchTouchEvent是Activity事件分发的第一接收者
        //任何触摸都会收起软键盘
        if (currentFocus != null) {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard using the focused view's window token, with no flags.
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        // The event is still dispatched normally, so hiding the keyboard does not swallow the
        // touch.
        return super.dispatchTouchEvent(ev)
    }

    // Obtained through ViewModelProvider scoped to this activity, so the same view model survives
    // configuration changes.
    override fun createVM(): AccountPhoneVM = ViewModelProvider(this)[AccountPhoneVM::class.java]

    // Nothing is loaded here; all data comes from pageIntent and the view model callbacks.
    override fun initializeData() {
    }
}
