/*
 * Gives each platform a fixed integer code stored in value.
 */
package com.ralvotro.trunk.base.platform.update

enum class VersionType(val value: Int) {
    ANDROID(0),
    IOS(1),
}
