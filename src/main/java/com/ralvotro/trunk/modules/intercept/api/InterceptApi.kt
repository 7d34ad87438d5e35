/*
 * Wraps the intercept feature's HTTP calls, where each function builds a Request from a request
 * body and the expected response class, sets its url, then fires get or post with the caller's
 * callback. Vehicle detail and the three task posts read the current user from DataCenter, and the
 * task posts and vehicle detail choose their path by user type. When no user is logged in, that
 * nested block is skipped, so nothing is sent and complete is never called. The nested classes are
 * the request and response bodies these calls use.
 */
package com.ralvotro.trunk.modules.intercept.api

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.interator.UseCase
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.base.platform.Request
import com.ralvotro.trunk.modules.common.ImageModel
import com.ralvotro.trunk.modules.common.player.PlayerModel
import com.ralvotro.trunk.modules.home.common.api.HomeApi
import com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel
import com.ralvotro.trunk.modules.intercept.model.Coordinate
import com.ralvotro.trunk.modules.login.api.LoginApi

interface InterceptApi {

    companion object {

        /**
         * Mutable base shared by trajectory, vehicle detail and video calls; reassigning it
         * redirects all three at once.
         */
        var url = "https://api.service.example/x/api/peccancy"

        // 获取车辆轨迹
        fun getTrajectory(req: GetTrajectoryReq, complete: ((GetTrajectoryRes?, IError?) -> Unit)?) {
            Request(req, GetTrajectoryRes::class.java).apply {
                // Inside apply the bare url is the Request's own field, which is why the base must
                // be qualified with InterceptApi.
                url = "${InterceptApi.url}/get/peccancy/vehicle/drive/trajectory"
                get(complete)
            }
        }

        // 获取当前用户位置
        fun getUserLocation(req: GetUserLocationReq, complete: ((GetUserLocationRes?, IError?) -> Unit)?) {
            Request(req, GetUserLocationRes::class.java).apply {
                // Absolute address, so changing InterceptApi.url does not move this call.
                url = "https://api.service.example/x/api/account/userInfo/current/location"
                get(complete)
            }
        }

        // 获取违章车辆详情
        fun getVehicleDetail(req: GetVehicleDetailReq, complete: ((VehicleDetailModel?, IError?) -> Unit)?) {
            Request(req, VehicleDetailModel::class.java).apply {
                // With no current user this whole block is skipped: no request goes out and
                // complete never fires.
                DataCenter.instance.user?.apply {
                    // SIR and LEADER both use the leader path; a type matching none of the four
                    // branches leaves url unset here yet still sends the get.
                    if (this.type == LoginApi.UserType.SIR.value) {
                        url = "${InterceptApi.url}/leader/get/peccancy/vehicle/detail"
                    } else if (this.type == LoginApi.UserType.LEADER.value) {
                        url = "${InterceptApi.url}/leader/get/peccancy/vehicle/detail"
                    } else if (this.type == LoginApi.UserType.NORMAL.value) {
                        url = "${InterceptApi.url}/user/get/peccancy/vehicle/detail"
                    } else if (this.type == LoginApi.UserType.RESIDENT.value){
                        url = "${HomeApi.url}/watchHouse/get/peccancy/vehicle/detail"
                    }
                    get(complete)
                }
            }
        }

        // 执勤/看护 开始干活
        fun postStartTask(req: PostStartTaskReq, complete: ((UseCase.None?, IError?) -> Unit)?) {
            Request(req, UseCase.None::class.java).apply {
                DataCenter.instance.user?.apply {
                    // Only NORMAL and RESIDENT get a path here; any other type still posts, with
                    // url not set by this method.
                    if (this.type == LoginApi.UserType.NORMAL.value) {
                        url = "${HomeApi.url}/user/start/handle"
                    } else if (this.type == LoginApi.UserType.RESIDENT.value) {
                        url = "${HomeApi.url}/watchHouse/start/handle"
                    }
                    post(complete)
                }
            }
        }

        // 执勤/看护 完成任务
        fun postCompleteTask(req: PostCompetedTaskReq, complete: ((UseCase.None?, IError?) -> Unit)?) {
            Request(req, UseCase.None::class.java).apply {
                DataCenter.instance.user?.apply {
                    // Same user-type split as postStartTask, so the two stay paired for each type.
                    if (this.type == LoginApi.UserType.NORMAL.value) {
                        url = "${HomeApi.url}/user/finish/handle"
                    } else if (this.type == LoginApi.UserType.RESIDENT.value) {
                        url = "${HomeApi.url}/watchHouse/finish/handle"
                    }
                    post(complete)
                }
            }
        }

        // 执勤/看护 放弃任务
        fun postDropTask(req: PostDropTaskReq, complete: ((UseCase.None?, IError?) -> Unit)?) {
            Request(req, UseCase.None::class.java).apply {
                DataCenter.instance.user?.apply {
                    // One path for every user type, but a logged-in user is still required for the
                    // post to be sent.
                    url = "${HomeApi.url}/drop"
                    post(complete)
                }
            }
        }

        // 获取违章车辆视频
        fun getPlays(req: GetPlayerReq, complete: ((GetPlayerRes?, IError?) -> Unit)?) {
            Request(req, GetPlayerRes::class.java).apply {
                url = "${InterceptApi.url}/video/search/peccancy_no"
                get(complete)
            }
        }

    }

    // 获取车辆轨迹
    class GetTrajectoryReq {
        /**
         * Nullable, though BaseInterceptVM fills it from plateNo only after checking that plateNo
         * is not null.
         */
        var plate_no: String? = "" // 车牌号
    }

    class GetTrajectoryRes {
        var coord_type = ""     // 坐标系统
        var list = arrayListOf<Coordinate>()
    }

    // 获取某个用户位置
    class GetUserLocationReq {
        var user_id: Int = 0
    }

    class GetUserLocationRes {
        var longitude = ""      // 经度
        var latitude = ""       // 纬度
        var created_at: Long = 0L         // 地址添加时间
        var name = ""           // 地址
    }

    // 获取车辆详情
    class GetVehicleDetailReq {
        var peccancy_no: String = "" // 违章单号
    }

    // 获取视频
    class GetPlayerReq {
        var peccancy_no: String? = "" // 违章单号
    }
    class GetPlayerRes {
        var list = arrayListOf<PlayerModel>()
        var has_more: Boolean = false
    }

    // 开始干活
    class PostStartTaskReq {
        var peccancy_no: String = "" // 违章单号
    }

    // 完成任务
    class PostCompetedTaskReq {
        var peccancy_no: String = "" // 违章单号
        /**
         * Starts empty, so a completion with no photos sends an empty list rather than null.
         */
        var images = arrayListOf<ImageModel>()
        var handle_note: String? = "" // 备注
    }

    // 放弃任务
    class PostDropTaskReq {
        var peccancy_no: String? = "" // 违章单号
        var reason: String? = "" // 原因
    }
}
