/*
 * Posts a version check through Request, with VersionModel as the expected reply type, and hands
 * complete to post for the result.
 */
package com.ralvotro.trunk.base.platform.update

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.interator.UseCase
import com.ralvotro.trunk.base.platform.Request

object Api {

    fun checkVersion(complete: (VersionModel?, IError?) -> Unit) {
        val request = Request(UseCase.None(), VersionModel::class.java)
        request.setUrl("https://api.example/x/api/platform/version/check")
        request.post(complete)
    }

}
