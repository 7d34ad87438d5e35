/*
 * Wraps a plain platform Toast built from the text and duration. Unlike FailureToast it sets no
 * gravity, so show() uses the default position.
 */
package com.ralvotro.trunk.base.view

import android.content.Context
import android.widget.Toast

/**
 * 普通提示: a text toast for information and success messages.
 */
class MDToast private constructor(private val toast: Toast) {

    companion object {
        const val LENGTH_SHORT = Toast.LENGTH_SHORT

        fun makeText(context: Context, text: String, duration: Int): MDToast {
            return MDToast(Toast.makeText(context, text, duration))
        }
    }

    fun show() {
        toast.show()
    }
}
