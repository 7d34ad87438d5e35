package com.ralvotro.trunk.base.view

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * 失败提示: a short text toast near the top of the screen, where failures are shown.
 */
class FailureToast private constructor(private val toast: Toast) {

    companion object {
        const val LENGTH_SHORT = Toast.LENGTH_SHORT

        fun makeText(context: Context, text: String, duration: Int): FailureToast {
            val toast = Toast.makeText(context, text, duration)
            toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 120)
            return FailureToast(toast)
        }
    }

    fun show() {
        toast.show()
    }
}
