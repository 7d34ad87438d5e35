package com.ralvotro.trunk.modules.common

/**
 * An uploaded image: its address and pixel size.
 */
class ImageModel {
    var url: String = ""
    var width: Int = 0
    var height: Int = 0
}
