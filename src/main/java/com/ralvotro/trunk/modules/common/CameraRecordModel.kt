/*
 * Holds one camera record with a plate number, a record time and an address, each nullable and
 * read-only.
 */
package com.ralvotro.trunk.modules.common

class CameraRecordModel {
    val plate_no: String? = null
    val record_at: Long? = null
    val address: String? = null
}
