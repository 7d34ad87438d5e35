/*
 * Result of a download, Error or Success, each with a fixed integer value.
 */
package com.ralvotro.trunk.base.platform

enum class DownloadStatue(val value: Int) {
    Error(0),
    Success(1)
}
