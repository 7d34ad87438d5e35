/*
 * Mutable user record holding an id, a name and a count, each defaulting to zero or empty.
 */
package com.ralvotro.trunk.modules.home.common.model

class UserModel {
    var un_handle_count = 0
    var user_id: Int = 0
    var name: String = ""
}
