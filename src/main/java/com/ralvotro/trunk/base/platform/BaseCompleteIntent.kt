package com.ralvotro.trunk.base.platform

open class BaseCompleteIntent<T> : BaseIntent() {
    /**
     * Callback for one result; null means no listener is set.
     */
    @JvmField var complete: ((T) -> Unit)? = null
    fun setComplete(complete: (T) -> Unit) { this.complete = complete }

}
