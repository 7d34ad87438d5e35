package com.ralvotro.trunk.base.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

object StatusBarUtil {

    /**
     * 沉浸式状态栏: the layout runs under a transparent status bar.
     */
    fun setStatusBarNoTitle(activity: Activity) {
        val window = activity.window
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * 浅色状态栏: a white status bar with dark icons.
     */
    fun setStatusBarLight(activity: Activity) {
        val window = activity.window
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.WHITE
    }
}
