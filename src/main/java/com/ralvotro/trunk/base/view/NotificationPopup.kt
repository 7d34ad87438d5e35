package com.ralvotro.trunk.base.view

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import com.ralvotro.trunk.R

/**
 * Description: 悬浮提醒框
 */
class NotificationPopup(context: Context) : PopupWindow() {

    init {

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_failure, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        // Clipping is off, so the popup may extend past the screen edges.
        isClippingEnabled = false

    }

    fun show() {

        // Centered in the activity's window with no offset; the window's decor view gives the token.
        showAtLocation((contentView.context as Activity).window.decorView,
                Gravity.CENTER, 0, 0)
    }
}
