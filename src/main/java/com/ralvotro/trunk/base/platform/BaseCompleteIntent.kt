/*
 * Adds to BaseIntent an optional callback that takes one T value.
 */
package com.ralvotro.trunk.base.platform

open class BaseCompleteIntent<T> : BaseIntent() {
    var complete: ((T) -> Unit)? = null

}
