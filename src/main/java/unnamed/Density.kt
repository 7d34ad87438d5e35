/*
 * Screen-size and unit helpers: the conversions scale a value by the system display density or
 * scaled density and add 0.5 for rounding, and getHeight measures text by laying it out with
 * StaticLayout.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.content.res.Resources
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.WindowManager
import com.ralvotro.trunk.modules.App

/**
 * 获取设备的分辨率
 */
fun getScreenSize(): Point {
    val wm = App.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val out = Point()
    // getSize fills out with the display size in pixels.
    wm.defaultDisplay.getSize(out)
    return out
}

/**
 * 点像素转换为设备独立像素
 */
val Float.p2dp: Float
    get() {
        val scale = Resources.getSystem().displayMetrics.density
        return this * scale + 0.5f
    }

/**
 * 设备独立像素转换为像素
 */
val Float.d2px: Float
    get() {
        val scale = Resources.getSystem().displayMetrics.density
        // The added 0.5 rounds to nearest once truncated to Int, e.g. 10 at density 2.75 gives
        // 28.0.
        return this * scale + 0.5f
    }

/**
 * 缩放后像素转换为像素
 */
val Float.s2px: Float
    get() {
        // scaledDensity includes the user's font-size setting.
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return this * fontScale + 0.5f
    }

/**
 * 计算字符串的高度
 * @param text 要计算的字符串
 * @param textSize 字体的大小
 * @param boundWidth 行宽
 * @return 字符串的高度
 */
fun getHeight(text: String, textSize: Float = 13f.s2px, boundWidth: Int = 800): Int {
    val paint = TextPaint().apply {
        this.textSize = textSize
    }
    // Text wraps at boundWidth pixels, so the height covers every wrapped line.
    val builder = StaticLayout.Builder.obtain(text, 0, text.length, paint, boundWidth)
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
    val staticLayout = builder.build()
    return staticLayout.height
}
