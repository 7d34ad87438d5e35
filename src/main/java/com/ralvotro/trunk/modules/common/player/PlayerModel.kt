/*
 * Holds a playable url, empty by default, and an Int duration starting at zero.
 */
package com.ralvotro.trunk.modules.common.player

class PlayerModel {
    var url: String = ""
    var duration: Int = 0
}
