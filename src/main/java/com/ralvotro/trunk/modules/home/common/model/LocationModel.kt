package com.ralvotro.trunk.modules.home.common.model

/**
 * A user's last reported location; created_at is in epoch seconds.
 */
class LocationModel {
    var name: String? = ""
    var latitude: String? = null
    var longitude: String? = null
    var created_at: Long? = null
}
