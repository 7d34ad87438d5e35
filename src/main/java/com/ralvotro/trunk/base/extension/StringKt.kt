package com.ralvotro.trunk.base.extension

/**
 * Hides the middle of a phone number: 13812345678 gives 138****5678. Shorter text is kept.
 */
fun String.encyPhone(): String {
    if (length < 7) return this
    return substring(0, 3) + "****" + substring(length - 4)
}
