/*
 * Fetches camera records and passes the list and has_more to the caller. It keeps the last
 * record_at, as text, in lastNo.
 */
package com.ralvotro.trunk.modules.account.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.extension.lastObject
import com.ralvotro.trunk.modules.account.api.AccountApi
import com.ralvotro.trunk.modules.common.CameraRecordModel

class RecordVM : ProfileVM() {
    var lastNo: String? = ""

    fun getCameraRecord(req: AccountApi.GetCameraRecordReq, complete: (datas: ArrayList<CameraRecordModel>, hasMore: Boolean, e: IError?) -> Unit) {

        AccountApi.getCameraRecord(req) { res, e ->
            if (e != null) complete.invoke(arrayListOf(), false, e)
            if (res != null) {
                lastNo = if (res != null && res.list != null && res.list?.lastObject() != null) res.list?.lastObject()?.record_at?.toString() else null
                complete.invoke(res.list, res.has_more, null)
            }
        }
    }
}
