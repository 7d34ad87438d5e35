/*
 * Shared base for the intercept screens that forwards InterceptApi calls and turns each result
 * into LiveData updates plus a simpler completion callback. Trajectory results land in
 * coordinates, the user's last position in userLocation and vehicle detail in vehicleDetailL,
 * while the task posts pass back only the error. These updates assign LiveData values directly,
 * which MutableLiveData allows only on the main thread.
 */
package com.ralvotro.trunk.modules.intercept.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.functional.getDistanceTimeString
import com.ralvotro.trunk.base.platform.BDLocationImp
import com.ralvotro.trunk.base.platform.BaseViewModel
import com.ralvotro.trunk.modules.common.ImageModel
import com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel
import com.ralvotro.trunk.modules.intercept.api.InterceptApi
import com.ralvotro.trunk.modules.intercept.model.Coordinate

open class BaseInterceptVM : BaseViewModel() {

    /**
     * Not assigned anywhere in this class; it holds whatever callers store.
     */
    var location: BDLocationImp.Location? = null                                        // 当前位置信息

    var imagesL = MutableLiveData<ArrayList<ImageModel>>()

    var list = arrayListOf<ImageModel>()

    var vehicleDetailL = MutableLiveData<VehicleDetailModel>()
    /**
     * Reads and writes go through vehicleDetailL, so assigning this property notifies observers.
     */
    var vehicleDetail: VehicleDetailModel?
        get() = vehicleDetailL.value
        set(value) {
            vehicleDetailL.value = value
        }

    var plateNo: String? = ""
    var coordinates = MutableLiveData<InterceptApi.GetTrajectoryRes>()               // 车辆大概位置信息
    fun loadCoordinate(complete: ((ArrayList<Coordinate>?, IError?) -> Unit)?) {
        val req = InterceptApi.GetTrajectoryReq()
        // With no plate number, no request is made and complete gets nothing.
        req.plate_no = plateNo ?: run { complete?.invoke(null, null); return }
        InterceptApi.getTrajectory(req) { res, e ->
            if (e != null) {
                complete?.invoke(null, e)
                return@getTrajectory
            }
            // A null response with no error leaves coordinates untouched; complete gets nothing.
            res?.also {
                coordinates.value = it
            }
            // On success complete gets the coordinate list, or null when res is null.
            complete?.invoke(res?.list, null)
        }
    }

    var userLocation = MutableLiveData<Coordinate>()
    fun getUserLocation(req: InterceptApi.GetUserLocationReq, complete: ((IError?) -> Unit)?) {
        InterceptApi.getUserLocation(req) { res, e ->
            if (e != null) {
                complete?.invoke(e)
                return@getUserLocation
            }
            // Both strings must be non-empty; for example, latitude "" leaves userLocation at its
            // old value, yet complete still gets null exactly as it does on success.
            if (!res?.latitude.isNullOrEmpty() && !res?.longitude.isNullOrEmpty()) {
                Coordinate().apply {
                    // The display time is built from created_at by getDistanceTimeString.
                    this.time = getDistanceTimeString(res?.created_at)
                    this.latitude = res?.latitude
                    this.longitude = res?.longitude
                    this.name = res?.name
                    userLocation.value = this
                }
                complete?.invoke(null)
            } else {
                complete?.invoke(null)
            }
        }
    }

    fun postStartTask(req: InterceptApi.PostStartTaskReq, complete: ((IError?) -> Unit)?) {
        InterceptApi.postStartTask(req) { _, e ->
            complete?.invoke(e)
        }
    }

    fun postCompleteTask(req: InterceptApi.PostCompetedTaskReq, complete: ((IError?) -> Unit)?) {
        InterceptApi.postCompleteTask(req) { _, e ->
            complete?.invoke(e)
        }
    }

    fun getVehicleDetail(req: InterceptApi.GetVehicleDetailReq, complete: ((model: VehicleDetailModel?, e: IError?) -> Unit)?) {
        InterceptApi.getVehicleDetail(req) { model, e ->
            if (model != null) vehicleDetail = model
            complete?.invoke(model, e)
        }
    }

}
