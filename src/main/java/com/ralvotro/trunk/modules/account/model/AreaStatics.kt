/*
 * Holds a peccancy_count for one area_name; the count starts at zero.
 */
package com.ralvotro.trunk.modules.account.model

class AreaStatics {
    var peccancy_count: Int = 0
    var area_name: String? = ""
}
