/*
 * Forwards company, vehicle and area statistics requests to AccountApi and passes each response
 * and error to the caller unchanged. These methods never touch the LiveData and paging fields, so
 * any screen that uses them must update them itself.
 */
package com.ralvotro.trunk.modules.account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.platform.BaseViewModel
import com.ralvotro.trunk.modules.account.api.AccountApi

class SirStaticsVM: BaseViewModel(){
    var timeL = MutableLiveData<String>()

    /**
     * Paging starts at page 1, with hasMore true, until a caller changes them.
     */
    var page = 1
    var hasMore = true

    fun getCmyStatics(req: AccountApi.GetCmyStaticsReq, complete:(AccountApi.GetCmyStaticRes?, IError?)->Unit){
        AccountApi.getCmyStatics(req){
            res, error -> complete(res, error)
        }
    }


    fun getVehicleStatics(req: AccountApi.GetVehicleStaticsReq, complete:(AccountApi.GetVehicleStaticsRes?, IError?)->Unit){
        AccountApi.getVehicleStatics(req){
            res, error -> complete(res, error)
        }
    }


    fun getAreaStatics(req:AccountApi.GetAreaStaticsReq, complete:(AccountApi.GetAreaStaticRes?,IError?)->Unit){
        AccountApi.getAreaStatics(req){
            res, error -> complete(res, error)
        }
    }


}
