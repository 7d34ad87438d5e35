/*
 * Pairs a reply's message and numeric code with a payload of type T.
 */
package com.ralvotro.trunk.base.platform

data class ApiResponse<T>(val message: String, val code: Int, var data: T)
