/*
 * Adds to BaseIntent an optional callback that takes a T and an S.
 */
package com.ralvotro.trunk.base.platform

open class BaseCompleteIntents<T, S> : BaseIntent() {
    var complete: ((T,S) -> Unit)? = null
}
