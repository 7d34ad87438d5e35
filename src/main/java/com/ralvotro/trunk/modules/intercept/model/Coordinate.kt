package com.ralvotro.trunk.modules.intercept.model

/**
 * One point: of a vehicle's track (time "yyyy-MM-dd HH:mm:ss") or a user's location (time as
 * "N分钟前" text, name the place).
 */
class Coordinate {
    var latitude: String? = null
    var longitude: String? = null
    var time: String = ""
    var name: String? = null
}
