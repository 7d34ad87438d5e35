/*
 * Lets the user change their password. A button click first checks the three fields locally. It
 * then fetches a key through the view model, encodes the old and new passwords with that key and
 * sends both in one update request. A successful update closes the screen, and any failure goes to
 * handleFailure. Fetching the key and sending the update each show progress.
 */
package com.ralvotro.trunk.modules.account

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.filterPwd
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.platform.BaseVMActivity
import com.ralvotro.trunk.modules.account.api.AccountApi
import com.ralvotro.trunk.modules.account.viewmodel.AccountPwdVM
import com.ralvotro.trunk.modules.login.api.LoginApi
import kotlinx.android.synthetic.main.activity_account_pwd.*

class AccountPwdActivity : BaseVMActivity<AccountPwdVM>(R.layout.activity_account_pwd) {

    override fun initializeData() {

    }

    override fun initializeView() {
        tv_normal.setTextColor(ContextCompat.getColor(this@AccountPwdActivity, R.color.colorContent))
        toolbar.setNavigationIcon(R.drawable.back_black)
        toolbar.setTitleTextColor(ContextCompat.getColor(this@AccountPwdActivity, R.color.colorContent))
        initHeader()
        et_old_pwd.filterPwd()
        et_new_pwd.filterPwd()
        et_again_pwd.filterPwd()
        bn_pwd.setOnClickListener {
            // A message left from an earlier failed attempt is cleared before the new inputs are
            // checked, so only the current attempt's message can appear.
            hideFailure()
            val old = et_old_pwd.text.toString()
            val new = et_new_pwd.text.toString()
            val again = et_again_pwd.text.toString()
            if(isLegal(old, new, again)) {
                // A null key ends the submit silently, with no request and no message; the progress
                // that getKey showed is hidden.
                getKey(complete = {
                    it ?: return@getKey hideProgress()
                    updatePwd(old, new, it)
                })
            }
        }
    }

    override fun createVM(): AccountPwdVM {
        return ViewModelProvider(this).get(AccountPwdVM::class.java)
    }

    /**
     * 获取密钥
     */
    private fun getKey(complete: ((LoginApi.KeyResponse?) -> Unit)?) {
        showProgress()
        // The key is passed on only when failure is null; on a failure the complete callback is
        // never called, so no update request is sent.
        vm.getKey { res, failure ->
            if(failure == null) {
                complete?.invoke(res)
            }else {
                handleFailure(failure)
            }
        }
    }

    /**
     * 修改密码
     */
    private fun updatePwd(old: String, new: String, key: LoginApi.KeyResponse) {
        // Progress is shown again for the update and hidden in its callback after either outcome,
        // after finish() on success.
        showProgress()
        // One getKey response encodes both passwords, so both fields of the request depend on the
        // same key.
        vm.updatePwd(AccountApi.UpdatePwdReq(vm.encodePwd(old, key), vm.encodePwd(new, key))) {
            // A null result means the update succeeded and the screen closes; any other value is
            // handled as a failure and the screen stays open.
            if(it == null) {
                finish()
            }else {
                handleFailure(it)
            }
            hideProgress()
        }
    }

    /**
     *  初始化标题
     */
    private fun initHeader() {
        tv_normal.text = "修改密码"
        tv_normal.visible()
    }

    /**
     * 验证密码合法性
     * 密码长度至少为6位
     */
    private fun isLegal(old: String?, new: String?, again: String?): Boolean {
        // The checks run in order and stop at the first rule that fails, so only one message is
        // shown. For example, an old password "abc12" (5 characters) stops at the old-length check
        // even if the confirmation also differs.
        if(old == null) {
            showFailure("请输入旧密码")
            return false
        }
        if(old.length < 6) {
            showFailure("旧密码长度6位以上，包含数字、字母、符号")
            return false
        }
        if(new == null) {
            showFailure("请输入新密码")
            return false
        }
        if(new.length < 6) {
            showFailure("新密码长度6位以上，包含数字、字母、符号")
            return false
        }
        if(again == null) {
            showFailure("请确认密码")
            return false
        }
        // The confirmation is compared only with the new password; nothing compares the old and
        // new passwords with each other.
        if(again != new) {
            showFailure("两次确认的密码不一致")
            return false
        }
        return true
    }

}
