/*
 * Plain mutable holder for a contact's name and phone number.
 */
package com.ralvotro.trunk.modules.home.leader.model

class ContactModel {
    var name = ""
    var phone = ""
}
