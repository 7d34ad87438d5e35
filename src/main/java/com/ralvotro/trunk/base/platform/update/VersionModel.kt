/*
 * Carries the version-check result VersionManager uses to choose and fill its dialog.
 */
package com.ralvotro.trunk.base.platform.update

class VersionModel {
    var is_force_update = false
    var is_need_update = false
    var release_at: Int = 0
    var latest_version = ""
    var description = ""
    var download_url = ""
}
