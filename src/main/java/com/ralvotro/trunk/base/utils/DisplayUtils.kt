/*
 * Screen helpers: the screen size in pixels comes from the window manager's default display, and
 * dp values are converted to pixels by the display density.
 */
package com.ralvotro.trunk.base.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

object DisplayUtils {

    /**
     * 屏幕尺寸 (px)
     */
    @JvmStatic
    fun getScreenSize(context: Context): Point {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val out = Point()
        wm.defaultDisplay.getSize(out)
        return out
    }

    /**
     * dp 转 px, 四舍五入
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28 px.
        return (dp * scale + 0.5f).toInt()
    }
}
