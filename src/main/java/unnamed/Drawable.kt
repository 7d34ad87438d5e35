/*
 * Renders a drawable at its intrinsic size into a new bitmap, using RGB_565 only when the drawable
 * reports itself opaque.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * 将drawable转换为bitmap
 */
fun Drawable.toBitmap(): Bitmap {
    val width = intrinsicWidth
    val height = intrinsicHeight
    val bitmap = Bitmap.createBitmap(
        width,
        height,
        if (opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
    )
    val canvas = Canvas(bitmap)
    // Bounds must be set before draw, or the drawable paints at its previous bounds.
    setBounds(0, 0, width, height)
    draw(canvas)
    return bitmap
}
