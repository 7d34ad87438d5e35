package com.ralvotro.trunk.base.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.PopupWindow

import com.ralvotro.trunk.R

/**
 * Description: 悬浮提醒框
 */
class NotificationPopup(context: Context) : PopupWindow() {

    init {

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_failure, null)
        isOutsideTouchable = true
        // Clipping is off, so the popup may extend past the screen edges.
        isClippingEnabled = false

    }

    fun show() {

        // Centered in the window with no offset.
        showAtLocation(contentView,
                Gravity.CENTER, 0, 0)
    }
}
