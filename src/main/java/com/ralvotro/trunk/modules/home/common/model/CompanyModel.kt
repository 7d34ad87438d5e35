/*
 * Carries one company's name, an empty string until the server sets it.
 */
package com.ralvotro.trunk.modules.home.common.model

class CompanyModel {
    var name: String = ""
}
