/*
 * Plain mutable holder for an area's display name and identifier.
 */
package com.ralvotro.trunk.modules.home.leader.model

class AreaModel {
    var name = ""
    var area_id = ""
}
