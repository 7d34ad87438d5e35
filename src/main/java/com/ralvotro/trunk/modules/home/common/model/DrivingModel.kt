/*
 * Mutable holder for a peccancy number, address, and nullable current and warn flags.
 */
package com.ralvotro.trunk.modules.home.common.model

class DrivingModel {
    var is_current : Boolean ? = false
    var is_warn : Boolean ? = false
    var peccancy_no = ""
    var address = ""
}
