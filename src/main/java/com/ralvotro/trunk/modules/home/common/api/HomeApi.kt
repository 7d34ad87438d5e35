/*
 * Declares the home module's network calls and the request and response shapes they carry. Each
 * companion function wraps its request object in a Request together with the class it expects
 * back. It then sets the endpoint by appending a path to the shared url and issues the call as a
 * GET or POST. The caller's complete lambda receives a nullable result and a nullable IError. The
 * two enums give Int codes for leader and member request states, and the nested classes are plain
 * mutable holders with defaults.
 */
package com.ralvotro.trunk.modules.home.common.api

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.interator.UseCase
import com.ralvotro.trunk.base.platform.Request
import com.ralvotro.trunk.modules.home.common.model.UserModel
import com.ralvotro.trunk.modules.home.leader.model.AreaModel
import com.ralvotro.trunk.modules.home.leader.model.ContactModel
import com.ralvotro.trunk.modules.home.leader.model.LeaderVehicleModel
import com.ralvotro.trunk.modules.home.member.model.MemberVehicleModel

import java.util.ArrayList

interface HomeApi {
    /**
     * Leader-side states; each constant carries its Int in value, numbered from 1, so no constant
     * has the value 0.
     */
    enum class LeaderRequestType(val value: Int) {
        UNALLOCATED(1), ALLOCATED(2), INTERCEPTED(3), IGNORED(4)
    }

    /**
     * Member-side states, also coded from 1 in declaration order.
     */
    enum class MemberRequestType(val value: Int) {
        NOT_INTERCEPT(1),INTERCEPTING(2),INTERCEPTED(3)
    }

    companion object {
        /**
         * This is a var read on every call, so reassigning it moves each endpoint built from it on
         * later calls; getAreaList is not affected.
         */
        var url = "https://api.example/x/api/peccancy"

        fun getLeaderVehicles(req: GetVehiclesReq, complete: (GetLeaderVehiclesRes?, error: IError?)->Unit){
            val request = Request(req, GetLeaderVehiclesRes::class.java)
            request.url = url + "/leader/get/peccancy/vehicles"
            // This call uses GET, as do the other reads; only postAllocatedTask and sendMessage
            // use post.
            request.get(complete)
        }



        fun getAllocatedPage(req: GetAllocatedPageReq, complete: (GetAllocatedPageRes?, error: IError?)->Unit){
            val request = Request(req, GetAllocatedPageRes::class.java)
            request.url = url + "/leader/go/allocate/page"
            request.get(complete)
        }

        fun postAllocatedTask(req: PostAllocateTaskReq,complete: (UseCase.None?,error: IError?)->Unit){
            // UseCase.None is given as the response class, so this call declares no response
            // fields.
            val request = Request(req, UseCase.None::class.java)
            request.url = url + "/leader/allocate"
            request.post(complete)
        }

        // The area list lives outside the peccancy base url
        fun getAreaList(req: UseCase.None,complete: (GetAreaRes?,error: IError?)->Unit){
            val request = Request(req, GetAreaRes::class.java)
            request.url = "https://api.example/x/api/area/get/main"
            request.get(complete)
        }



        fun getMemberVehicles(req: GetVehiclesReq, complete: (GetMemberVehiclesRes?, error: IError?)->Unit){
            val request = Request(req, GetMemberVehiclesRes::class.java)
            request.url = url + "/user/get/peccancy/vehicles"
            request.get(complete)
        }

        /**
         * This call takes the same request and response types as getMemberVehicles; only the path
         * segment differs.
         */
        fun getResidentVehicles(req: GetVehiclesReq, complete: (GetMemberVehiclesRes?, error: IError?)->Unit){
            val request = Request(req, GetMemberVehiclesRes::class.java)
            request.url = url + "/watchHouse/get/peccancy/vehicles"
            request.get(complete)
        }

        fun getSmsInfo(req: GetSmsInfoReq,complete: (GetSmsInfoRes?,error: IError?)->Unit) {
            val request = Request(req, GetSmsInfoRes::class.java)
            request.url = url + "/leader/get/sms/notify/users"
            request.get(complete)
        }

        fun sendMessage(req: PostSendMessageReq, complete: (UseCase.None?, error: IError?) -> Unit) {
            val request = Request(req, UseCase.None::class.java)
            request.url = url + "/leader/send/sms/notify/users"
            request.post(complete)
        }

    }

    /**
     * The leader, user and watchHouse vehicle calls all share this request type; 0 and the empty
     * strings stay in place unless the caller sets them.
     */
    class GetVehiclesReq() {
        var type: Int = 0
        var last_sort_id = ""
        var area_id: String = ""
    }

    class GetLeaderVehiclesRes() {
        var has_more: Boolean = false
        var list = ArrayList<LeaderVehicleModel>()
    }


    class GetAllocatedPageReq() {
        var peccancy_no: String = ""
    }

    class GetAllocatedPageRes() {
        var record_at: Long = 0L
        var status: Int = 0
        var peccancy_no: String = ""
        var plate_no: String = ""
        var address: String = ""
        var reason: String = ""
        var user_infos = ArrayList<UserModel>()
    }

    /**
     * user_id matches the Int user_id on UserModel, and peccancy_no matches the one read back from
     * getAllocatedPage.
     */
    class PostAllocateTaskReq() {
        var user_id: Int = 0
        var peccancy_no = ""
    }

    class GetMemberVehiclesRes() {
        var has_more: Boolean = false
        var list = ArrayList<MemberVehicleModel>()
    }

    class GetAreaRes() {
        var list = ArrayList<AreaModel>()
    }

    class GetSmsInfoReq() {
        var peccancy_no: String = ""
    }

    class GetSmsInfoRes() {
        var content: String = ""
        var contacts = ArrayList<ContactModel>()
    }

    class PostSendMessageReq() {
        var peccancy_no: String = ""
    }

}
