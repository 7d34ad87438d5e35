/*
 * Holds a peccancy_count with company_name and date, all nullable and starting at zero or empty.
 */
package com.ralvotro.trunk.modules.account.model

class VehicleStatics {
    var peccancy_count: Int? = 0
    var company_name: String? = ""
    var date: String? = ""
}
