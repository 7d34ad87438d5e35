/*
 * Declares the request and response shapes for account, location, violation, camera-record and
 * statistics calls, plus a companion object that sends each one over HTTP. Each companion function
 * wraps its request object and the expected response class in a Request, sets an absolute URL,
 * then calls post or get with the caller's optional callback. That callback receives a nullable
 * parsed response and a nullable IError. Profile and location writes use post; list and statistics
 * reads use get, and no call shares state beyond the url constant.
 */
package com.ralvotro.trunk.modules.account.api

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.interator.UseCase
import com.ralvotro.trunk.base.platform.Request
import com.ralvotro.trunk.modules.account.model.AreaStatics
import com.ralvotro.trunk.modules.account.model.CmyStatics
import com.ralvotro.trunk.modules.account.model.VehicleStatics
import com.ralvotro.trunk.modules.common.CameraRecordModel
import com.ralvotro.trunk.modules.home.common.model.LocationModel
import com.ralvotro.trunk.modules.home.leader.model.LeaderVehicleModel
import com.ralvotro.trunk.modules.login.api.LoginApi

import java.util.ArrayList

import kotlin.Unit

/**
 * Nested classes use snake_case property names such as last_sort_id and has_more, so renaming them
 * changes the field names sent or expected.
 */
interface AccountApi {
    class PostLocationReq {
        var longitude: String? = ""
        var latitude :String? = ""
        var name : String? = ""
    }

    class GetLocationsRes {
        var list : ArrayList<LocationModel> = arrayListOf()
    }

    class GetTotalViolationReq {
        /**
         * Defaults to an empty string rather than null, unlike area_id, so it is never null in a
         * request.
         */
        var last_sort_id : String = ""
        var area_id :String?  = ""
    }

    class GetTotalViolationRes {
        var has_more = false
        var list :ArrayList<LeaderVehicleModel>  = arrayListOf()
    }

    class GetCameraRecordReq {
        var last_sort_id : String = ""
    }

    class GetCameraRecordRes {
        var has_more = false
            /**
             * Callers can read has_more but cannot assign it, while list is a val whose contents
             * can still be changed.
             */
            private set
        val list : ArrayList<CameraRecordModel> = arrayListOf()
    }

    /**
     * Both fields default to null, so a caller can set the avatar, the nickname or both.
     */
    data class UpdateAvatarReq(val avatar :String? = null, val nickname :String? = null)

    data class UpdatePwdReq(val old_pwd :String = "", val new_pwd :String = "" )

    /**
     * VerifyPhoneReq and UpdatePhoneReq have identical fields but are sent to different paths:
     * verifyPhone posts to /change/verify/phone and updatePhone to /change/new/phone.
     */
    data class VerifyPhoneReq(val cid :String = "", val phone :String = "", val sms_code :String = "")

    data class UpdatePhoneReq(val cid :String = "", val phone :String = "", val sms_code :String = "")

    class GetCmyStaticsReq {
        /**
         * Paging here uses a page number starting at 0, while the violation and camera-record
         * requests use last_sort_id instead.
         */
        var page_num = 0
        var date :String? = ""
    }

    /**
     * Unlike the other responses, every field is a required constructor parameter with no default.
     */
    data class GetCmyStaticRes(var list: ArrayList<CmyStatics>, var total :Int, var has_more : Boolean)

    class GetVehicleStaticsReq {
        var date :String? = ""
    }

    class GetVehicleStaticsRes {
        /**
         * Both list and total are nullable here, so callers must null-check them, whereas
         * GetCmyStaticRes uses non-null types.
         */
        var list : ArrayList<VehicleStatics>? = arrayListOf()
        var total : Int? = 0
    }

    class  GetAreaStaticsReq {
        var date :String? = ""
    }

    class GetAreaStaticRes {
        var list : ArrayList<AreaStatics>? = arrayListOf()
        var total :Int? = 0
    }

    companion object {
        /**
         * Only the first five functions build their address from url. The others use full literal
         * strings, and getLocations' literal equals url plus /userInfo/users/current/location.
         */
        val url = "https://api.example/x/api/account"

        fun postLocation(req: PostLocationReq, complete: ((res: UseCase.None?, error: IError?) -> Unit)?) {
            // UseCase.None as the response class means the callback gets no data fields, only
            // success or an IError.
            val request = Request(req, UseCase.None::class.java)
            request.setUrl(url + "/userInfo/location/save")
            request.post(complete)
        }

        fun updateAvatar(req: UpdateAvatarReq, complete: ((res: UseCase.None?, error: IError?) -> Unit)?) {
            val request = Request(req, UseCase.None::class.java)
            request.setUrl(url + "/userInfo/update/avatar")
            request.post(complete)
        }

        /**
         * This call parses its result as LoginApi.UserResponse, not UseCase.None.
         */
        fun updatePwd(req: UpdatePwdReq, complete: ((res: LoginApi.UserResponse?, error: IError?) -> Unit)?) {
            val request = Request(req, LoginApi.UserResponse::class.java)
            request.setUrl(url + "/user/set/password")
            request.post(complete)
        }

        fun verifyPhone(req: VerifyPhoneReq ,complete: ((res: UseCase.None?, error: IError?) -> Unit)?) {
            val request = Request(req, UseCase.None::class.java)
            request.setUrl(url + "/change/verify/phone")
            request.post(complete)
        }

        fun updatePhone(req: UpdatePhoneReq, complete: ((res: UseCase.None?, error: IError?) -> Unit)?) {
            val request = Request(req, UseCase.None::class.java)
            request.setUrl(url + "/change/new/phone")
            request.post(complete)
        }

        fun getLocations(complete: ((res: GetLocationsRes?, error: IError?) -> Unit)?) {
            // getLocations takes no request argument, so an empty UseCase.None() is passed as the
            // request object.
            val request = Request(UseCase.None(), GetLocationsRes::class.java)
            request.setUrl("https://api.example/x/api/account/userInfo/users/current/location")
            request.get(complete)
        }

        fun getTotalViolation(req: GetTotalViolationReq, complete: ((res: GetTotalViolationRes?, error: IError?) -> Unit)?) {
            val request = Request(req, GetTotalViolationRes::class.java)
            // This and the calls below point outside the account path, to the peccancy,
            // cameraRecord and stats paths.
            request.setUrl("https://api.example/x/api/peccancy/get/all/peccancy/vehicles")
            request.get(complete)
        }

        fun getCameraRecord(req: GetCameraRecordReq, complete: ((res : GetCameraRecordRes?, error: IError?)-> Unit)?) {
            val request = Request(req, GetCameraRecordRes::class.java)
            request.setUrl("https://api.example/x/api/cameraRecord/get/cameraRecords")
            request.get(complete)
        }

        fun getCmyStatics(req: GetCmyStaticsReq, complete: ((res: GetCmyStaticRes?, error: IError?) -> Unit)? ) {
            val request = Request(req, GetCmyStaticRes::class.java)
            request.setUrl("https://api.example/x/api/stats/get/company/peccancy")
            request.get(complete)
        }

        fun getVehicleStatics(req: GetVehicleStaticsReq, complete: ((res: GetVehicleStaticsRes?, error: IError?) -> Unit)? ) {
            val request = Request(req, GetVehicleStaticsRes::class.java)
            request.setUrl("https://api.example/x/api/stats/get/vehicle/peccancy")
            request.get(complete)
        }

        fun getAreaStatics(req: GetAreaStaticsReq, complete: ((res: GetAreaStaticRes?, error: IError?) -> Unit)? ) {
            val request = Request(req, GetAreaStaticRes::class.java)
            request.setUrl("https://api.example/x/api/stats/get/area/peccancy")
            request.get(complete)
        }
    }
}
