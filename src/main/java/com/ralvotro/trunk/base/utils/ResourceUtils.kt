/*
 * Loads a drawable resource and applies a color filter with the given blend mode, returning null
 * if the lookup yields no drawable.
 */
package com.ralvotro.trunk.base.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object ResourceUtils {
    fun setDrawableColor(context: Context, drawable: Int, color: Int, mode: PorterDuff.Mode): Drawable? {
        val result = ContextCompat.getDrawable(context, drawable)
        result?.setColorFilter(color, mode)
        return result
    }
}
