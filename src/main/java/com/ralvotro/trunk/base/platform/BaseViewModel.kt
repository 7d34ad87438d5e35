/*
 * View model base that exposes the logged-in user and helpers for password encoding and image
 * upload. The user is read once from DataCenter at construction and seeds a LiveData. postImage
 * runs on the given activity's lifecycle scope: it shows progress, compresses the file and wraps
 * it as a multipart form with the target path. It posts the form through CommonApi, then hides
 * progress, passes the error to the activity's failure handler and hands both results to the
 * caller.
 */
package com.ralvotro.trunk.base.platform

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.functional.RSACrypt
import com.ralvotro.trunk.base.functional.getReadableFileSize
import com.ralvotro.trunk.modules.common.CommonApi
import com.ralvotro.trunk.modules.common.ImageModel
import com.ralvotro.trunk.modules.login.api.LoginApi
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

abstract class BaseViewModel : BaseCounterVM() {

    val user: LoginApi.UserResponse? = DataCenter.instance.user
    var userL: MutableLiveData<LoginApi.UserResponse?> = MutableLiveData(user)
    /**
     * Encrypts the password with the hash and key taken from the key response.
     */
    fun encodePwd(pwd: String, key: LoginApi.KeyResponse): String {
        return RSACrypt.encode(pwd, key.hash, key.key)
    }

    fun postImage(activity: BaseActivity, file: File, dict: String, complete: ((model: ImageModel?, error: IError?) -> Unit?)?){
        // The upload coroutine is cancelled if the activity is destroyed.
        activity.lifecycleScope.launch {
            activity.showProgress()
            val compressedImageFile = Compressor.compress(activity, file)
            val length = file.length().getReadableFileSize()
            val postBodyImage = compressedImageFile.asRequestBody("image/*".toMediaTypeOrNull())
            val fileName = compressedImageFile.name
            val bodyBuilder = MultipartBody.Builder()
                .addFormDataPart("file", fileName, postBodyImage).addFormDataPart("path", dict)

            val requestImage = Request.Builder()
                .url("https://api.example/x/apioss/image/upload")
                .post(bodyBuilder.build())
                .build()

            CommonApi.postImage(bodyBuilder.build()) { model, e ->
                activity.hideProgress()
                activity.handleFailure(e)
                complete?.invoke(model, e)
            }
        }
    }
}
