/*
 * Adds dropping a task to the shared intercept calls, passing only the error to a callback that,
 * unlike the base class's callbacks, cannot be null.
 */
package com.ralvotro.trunk.modules.intercept.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.modules.intercept.api.InterceptApi

class ViolationDetailVM : BaseInterceptVM() {

    fun postDropTask(req: InterceptApi.PostDropTaskReq, complete: ((IError?) -> Unit)) {
        InterceptApi.postDropTask(req) { _, iError ->
            complete.invoke(iError)
        }
    }


}
