/*
 * Requests the user's locations from AccountApi and forwards the response and error unchanged to
 * the optional callback.
 */
package com.ralvotro.trunk.modules.account.viewmodel

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.platform.BaseViewModel
import com.ralvotro.trunk.modules.account.api.AccountApi

class UserLocationsVM: BaseViewModel(){
    fun getLocations(complete:((AccountApi.GetLocationsRes?, IError?)->Unit)?){
        AccountApi.getLocations{
            res, e ->  complete?.invoke(res, e)
        }
    }
}
