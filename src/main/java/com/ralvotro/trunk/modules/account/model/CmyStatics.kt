/*
 * Pairs a company_name with its peccancy_count; both are nullable and start at zero or empty.
 */
package com.ralvotro.trunk.modules.account.model

class CmyStatics {
    var peccancy_count: Int? = 0
    var company_name: String? = ""
}
