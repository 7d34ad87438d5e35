/*
 * Mutable record for one vehicle shown in the leader lists; timestamps default to 0, strings to
 * empty, and the vehicle is assumed to have GPS.
 */
package com.ralvotro.trunk.modules.home.leader.model

import com.ralvotro.trunk.modules.home.common.model.DrivingModel
import com.ralvotro.trunk.modules.home.common.model.UserModel

class LeaderVehicleModel {

    var record_at: Long = 0
    var peccancy_no = ""
    var plate_no = ""
    var address = ""
    var finish_at: Long = 0
    var allocated_at: Long = 0
    var reason = ""
    var company_name = ""
    /**
     * Starts at 0, a code that NOT_INTERCEPT_RESIDENT also uses.
     */
    var status: Int = VehicleType.UNALLOCATED.value
    var user_info = UserModel()
    var has_gps: Boolean = true
    var reason_types = arrayListOf<Int>()
    var driving_areas = arrayListOf<DrivingModel>()

    var is_focus: Boolean = false
    var reason_type: Int = 0
}
