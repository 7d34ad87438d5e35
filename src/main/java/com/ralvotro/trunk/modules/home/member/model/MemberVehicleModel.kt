/*
 * Mutable holder for one vehicle record. Each field starts at an empty string, zero, false or an
 * empty list, except has_gps, which starts true, so no field ever reads as null.
 */
package com.ralvotro.trunk.modules.home.member.model

import com.ralvotro.trunk.modules.home.common.model.DrivingModel

class MemberVehicleModel {

    var peccancy_no          = ""
    var plate_no             = ""
    var address              = ""
    var is_focus             = false
    var reason               = ""
    var record_at            = 0.toLong()
    var finish_at            = 0.toLong()
    var allocated_at         = 0.toLong()
    var has_gps              = true
    /**
     * reason_type, like each entry of reason_types, is a bare Int code; ReasonTYPE.setupType turns
     * such a code into an enum entry.
     */
    var reason_type          = 0
    var status               = 0
    var reason_types         = arrayListOf<Int>()
    var driving_areas        = arrayListOf<DrivingModel>()
    var company_name         = ""


}
