/*
 * Declares the account service calls used around login, plus the request, response and enum types
 * those calls carry. Each companion function builds a Request from a body object (UseCase.None()
 * when there is none) and the class the reply is typed as. It then appends a fixed path to the
 * shared host string and issues a GET or POST, passing the caller's complete callback along.
 * Callbacks take a nullable result and a nullable IError. Three request types implement Parcelable
 * by hand, so their write and read orders must stay in step.
 */
package com.ralvotro.trunk.modules.login.api

import android.os.Parcel
import android.os.Parcelable

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.interator.UseCase
import com.ralvotro.trunk.base.platform.Request

import java.util.ArrayList

interface LoginApi {

        companion object {
               /**
                * Mutable and shared by every call below. Each function interpolates it when it is
                * invoked, so a new value affects only requests built after the change.
                */
               var host = "https://api.example/x/api/account"
                fun  loadUserInfo(complete:(UserResponse?, IError?)->Unit){
                        // The body is only UseCase.None() and the reply is typed as UserResponse.
                        // This function and loadKey are the only GET calls here; every other
                        // function posts.
                        var req = Request(UseCase.None(),UserResponse::class.java)
                        req.setUrl("${host}/userInfo/getDetail")
                        req.get(complete)
                }

                fun  logOut(complete:(UseCase.None?, IError?)->Unit){
                        // UseCase.None is used for both body and reply type, so this call carries
                        // no data either way beyond the callback's result and IError.
                        var req = Request(UseCase.None(),UseCase.None::class.java)
                        req.setUrl("${host}/user/logout")
                        req.post(complete)
                }

                // 获取登陆加密码
                 fun  loadKey(complete:(KeyResponse?, IError?)->Unit){
                      var req = Request(UseCase.None(),KeyResponse::class.java)
                      req.setUrl("$host/user/login/key")
                      req.get(complete)
                }

                fun loginPwd(req:LoginPwdReq, complete:(LoginResponse?, IError?)->Unit){
                        // The explicit type arguments list the reply type first and the body type
                        // second, matching the constructor's (body, reply class) argument order.
                        var r = Request<LoginResponse,LoginPwdReq>(req,LoginResponse::class.java)
                        r.setUrl("${host}/user/login/password")
                        r.post(complete)
                }

                // 短信登陆
                fun loginSms(req:LoginSmsReq,complete:(LoginResponse?, IError?)->Unit){
                        var r = Request<LoginResponse,LoginSmsReq>(req,LoginResponse::class.java)
                        r.setUrl("${host}/user/login/sms")
                        r.post(complete)
                }

                // 三方登陆
                fun loginSns(req:LoginSnsReq,complete:(LoginResponse?, IError?)->Unit){
                        var r = Request<LoginResponse,LoginSnsReq>(req,LoginResponse::class.java)
                        r.setUrl("${host}/user/login/sns")
                        r.post(complete)
                }

                // 获取短信验证码
                fun getCode(req:SmsCodeReq ,complete:(UseCase.None?, IError?)->Unit){
                        // The body's type field selects a CodeType value. A default SmsCodeReq
                        // sends CodeType.login, which is 1.
                        var r = Request<UseCase.None,SmsCodeReq>(req,UseCase.None::class.java)
                        r.setUrl("${host}/user/login/send/smsCode")
                        r.post(complete)
                }

                //忘记密码
                fun forgetPwd(req:ForgetPwdReq,complete:(UseCase.None?, IError?)->Unit){
                        var r = Request<UseCase.None,ForgetPwdReq>(req,UseCase.None::class.java)
                        r.setUrl("${host}/user/forget/password")
                        r.post(complete)
                }

                // 修改密码
                fun modifyPwd(req:ResetPwdReq,complete:(UseCase.None?, IError?)->Unit){
                        var r = Request<UseCase.None,ResetPwdReq>(req,UseCase.None::class.java)
                        r.setUrl("${host}/user/update/password")
                        r.post(complete)
                }

                //设置密码
                fun setPwd(req:SetPwdReq,complete:(UseCase.None?, IError?)->Unit){
                        var r = Request<UseCase.None,SetPwdReq>(req,UseCase.None::class.java)
                        r.setUrl("${host}/user/set/password")
                        r.post(complete)
                }

                // 检测是否注册过
                fun checkTel(req:CheckTelReq,complete:(UseCase.None?, IError?)->Unit){
                        // The reply is typed as UseCase.None, so the caller receives no fields
                        // from it, only the result and IError of the callback.
                        var r = Request<UseCase.None,CheckTelReq>(req,UseCase.None::class.java)
                        r.setUrl("${host}/user/check")
                        r.post(complete)
                }
        }

    /**
     * cid defaults to "86" here and in the other phone-based requests, so callers may omit it.
     */
    data class ForgetPwdReq (
            val phone:String,
            val sms_code:String,
            val password:String,
            val cid:String="86"
    )

    data class KeyResponse(val key: String, val hash: String)

    data class LoginPwdReq(
            val phone: String,
            val password: String,
            val cid: String = "86"
    )

    data class LoginSmsReq(
            val phone:String,
            val sms_code:String,
            val cid:String="86"
    ):Parcelable{
        /**
         * Writes phone, sms_code and cid in that order. createFromParcel reads three strings back
         * by position, so reordering either side swaps the fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
               dest.writeString(phone)
               dest.writeString(sms_code)
               dest.writeString(cid)
        }

        override fun describeContents(): Int {
                // Returns 0 because none of the fields is a special object such as a file
                // descriptor.
                return 0
        }

        companion object CREATOR : Parcelable.Creator<LoginSmsReq> {
                override fun createFromParcel(parcel: Parcel): LoginSmsReq {
                        // Each !! throws NullPointerException if the parcel yields null where a
                        // field string was expected.
                        return LoginSmsReq(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<LoginSmsReq?> {
                        return arrayOfNulls(size)
                }
        }

    }

    /**
     * Every field has a default, so SmsCodeReq() gives a login-code request with an empty phone.
     */
    data class SmsCodeReq (
            val phone:String="",
            val type:Int=CodeType.login.value,
            val cid:String="86"
    ):Parcelable{
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(phone)
                // type is written as an int between two strings, so createFromParcel must read
                // String, Int and String in exactly that order.
                dest.writeInt(type)
                dest.writeString(cid)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<SmsCodeReq> {
                override fun createFromParcel(parcel: Parcel): SmsCodeReq {
                        return SmsCodeReq(
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<SmsCodeReq?> {
                        return arrayOfNulls(size)
                }
        }

    }

    data class LoginSnsReq(val code:String,val plat:Int)

    data class LoginResponse(val access_token: String, val refresh_token: String)
    

    data class BindPhoneReq(
            val sns_code: String,
            val phone: String,
            val sms_code: String,
            val cid: String = "86"):Parcelable{
        companion object CREATOR : Parcelable.Creator<BindPhoneReq> {
            override fun createFromParcel(parcel: Parcel): BindPhoneReq {
                // Reads four strings in the same order writeToParcel writes them: sns_code, phone,
                // sms_code and cid.
                return BindPhoneReq(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<BindPhoneReq?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
               dest.writeString(sns_code)
               dest.writeString(phone)
               dest.writeString(sms_code)
               dest.writeString(cid)
        }

        override fun describeContents(): Int {
                return 0
        }

    }

    data class SendInvitedCodeReq(var invite_code:String)

    /**
     * A plain class whose fields are all var with defaults, so an instance can be created without
     * arguments and filled in field by field. type starts at UserType.NORMAL.value, which is 1.
     */
    class UserResponse {
            var uid:Int=0
            var cid:String=""
            var phone:String=""
            var name:String=""
            var avatar:String=""
            var handle_count:Int=0
            var type:Int=UserType.NORMAL.value
            var is_set_password:Int=0
            /**
             * Starts as an empty java.util.ArrayList rather than null.
             */
            var area_name:ArrayList<String> = arrayListOf()
    }

    data class ResetPwdReq (
            val old_pwd:String,
            val new_pwd:String
    )

    data class SetPwdReq(val password: String)
    data class CheckTelReq(val phone:String,val cid:String="86")

    /**
     * value is the integer held in UserResponse.type. The constants map to 1 through 4 in
     * declaration order.
     */
    enum class UserType(val value:Int){
            NORMAL(1),
            LEADER(2),
            RESIDENT(3),
            SIR(4)
    }

    /**
     * LoginSnsReq.plat is a plain Int rather than this enum, so callers pass the value field.
     */
    enum class LoginPlat(val value:Int){
            WX(1),
            QQ(2),
            SINAI(3)
    }

    /**
     * The constants are lower case, and their values 1 through 5 are what SmsCodeReq.type carries.
     */
    enum class CodeType(val value:Int){
            login(1),
            forgetPwd(2),
            bindPhone(3),
            oldPhone(4),
            newPhone(5)
    }

}
