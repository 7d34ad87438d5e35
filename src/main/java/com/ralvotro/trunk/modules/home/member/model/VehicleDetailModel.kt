/*
 * Holds the detail view of one vehicle record. Its companion builds that detail from either a
 * MemberVehicleModel or a LeaderVehicleModel. Each convert copies a shared subset of fields onto a
 * fresh instance and leaves the rest at their defaults.
 */
package com.ralvotro.trunk.modules.home.member.model

import com.ralvotro.trunk.modules.common.ImageModel
import com.ralvotro.trunk.modules.home.common.model.CompanyModel
import com.ralvotro.trunk.modules.home.common.model.DrivingModel
import com.ralvotro.trunk.modules.home.common.model.UserModel
import com.ralvotro.trunk.modules.home.leader.model.LeaderVehicleModel

class VehicleDetailModel {

    var wx_id                = ""
    var plate_no             = ""
    var address              = ""
    var drop_reason          = ""
    /**
     * handle_note is the only nullable field here; it starts as an empty string but may be set to
     * null.
     */
    var handle_note: String? = ""
    var peccancy_no          = ""
    var reason               = ""
    var record_at            = 0.toLong()
    var status               = 0
    var has_gps              = true
    var reason_type          = 0
    var user_info            = UserModel()
    var company              = CompanyModel()
    var images               = arrayListOf<ImageModel>()
    var handle_images        = arrayListOf<ImageModel>()
    var reason_types         = arrayListOf<Int>()
    var driving_areas        = arrayListOf<DrivingModel>()

    companion object {

        // Copies seven fields. wx_id, company, both image lists, has_gps, reason_type and
        // reason_types keep their defaults, even though MemberVehicleModel has its own has_gps,
        // reason_type and reason_types.
        fun convert (model: MemberVehicleModel): VehicleDetailModel {

            val detail    = VehicleDetailModel()
            detail.address         = model.address
            detail.peccancy_no     = model.peccancy_no
            detail.plate_no        = model.plate_no
            detail.reason          = model.reason
            detail.record_at       = model.record_at
            detail.status          = model.status
            // Assigns the same list object, so adding to or removing from driving_areas through
            // either model shows up in the other.
            detail.driving_areas   = model.driving_areas

            return  detail
        }

        // Same copy as the member overload plus user_info, which is also shared by reference.
        fun convert (model: LeaderVehicleModel): VehicleDetailModel {

            val detail    = VehicleDetailModel()
            detail.address         = model.address
            detail.peccancy_no     = model.peccancy_no
            detail.plate_no        = model.plate_no
            detail.reason          = model.reason
            detail.record_at       = model.record_at
            detail.status          = model.status
            detail.user_info       = model.user_info
            detail.driving_areas   = model.driving_areas

            return  detail
        }

    }
}
