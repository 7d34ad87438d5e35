package com.ralvotro.trunk.modules.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.functional.showToast
import com.ralvotro.trunk.base.platform.BaseDBActivity
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.databinding.ActivityAccountInfoBinding
import com.ralvotro.trunk.modules.account.api.AccountApi
import com.ralvotro.trunk.modules.account.viewmodel.AccountVM
import com.tbruyelle.rxpermissions3.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.File

/**
 * 账户信息: avatar, nickname and masked phone bound from vm.accountL; the avatar row picks a photo
 * and makes it the avatar, the phone row opens the phone change, the password row the password change.
 */
class AccountInfoActivity : BaseDBActivity<AccountVM, ActivityAccountInfoBinding>(R.layout.activity_account_info) {

    override fun createVM() = ViewModelProvider(this).get(AccountVM::class.java)

    override fun initializeDB() {
        db.vm = vm
    }

    override fun initializeData() {
        // getUserInfo only updates an account already present, so the stored user is shown first.
        vm.accountL.value = DataCenter.instance.user
        showProgress()
        vm.getUserInfo { _, e ->
            handleFailure(e)
            hideProgress()
        }
    }

    override fun initializeView() {
        findViewById<TextView>(R.id.tv_normal).visible()
        findViewById<TextView>(R.id.tv_normal).text = "账户信息"
        db.llPhone.setOnClickListener {
            // The phone change updates the account in place and hands it back once the new number
            // is confirmed; it is shown here and stored as the current user.
            Router.openAccountPhoneActivity(vm.accountL.value)?.complete = {
                vm.accountL.value = it
                DataCenter.instance.user = it
            }
        }
        db.llPwd.setOnClickListener {
            startActivity(Intent(this, AccountPwdActivity::class.java))
        }
        db.llAvatar.setOnClickListener {
            RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({
                    if (it) {
                        Router.openPhoto(this, MimeType.ofImage(), 1)
                    }
                }, {
                    it.printStackTrace()
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            if (data == null) {
                showToast("选择图片失败")
                return
            }
            val pathResults = Matisse.obtainPathResult(data)
            if (pathResults.isNotEmpty()) {
                updateAvatar(File(pathResults.first()))
            }
        }
    }

    /** Uploads the photo, makes its URL the avatar, then reloads the user for this screen and the profile. */
    private fun updateAvatar(file: File) {
        vm.postImage(this, file, "avatar") { model, _ ->
            model?.let {
                showProgress()
                vm.updateAvatar(AccountApi.UpdateAvatarReq(avatar = it.url)) { e ->
                    handleFailure(e)
                    if (e == null) {
                        vm.getUserInfo { _, error ->
                            handleFailure(error)
                            hideProgress()
                        }
                    } else {
                        hideProgress()
                    }
                }
            }
        }
    }
}
