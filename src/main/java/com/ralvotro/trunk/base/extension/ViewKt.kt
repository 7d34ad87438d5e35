/*
 * Extension helpers for Android views cover visibility and background shortcuts, EditText input
 * filters, a phone-number separator formatter driven by onTextChanged arguments, Glide image
 * loading into ImageView, and SmartRefreshLayout finish shortcuts. The functions keep no state of
 * their own, and textColor alone depends on App holding a current activity.
 */
package com.ralvotro.trunk.base.extension

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.provider.MediaStore
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.ralvotro.trunk.modules.App
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.regex.Pattern
import unnamed.p2dp
import unnamed.toBitmap

/**
 * The color argument is a resource id resolved through ContextCompat, and nothing happens while
 * App.app or its activity is null.
 */
fun TextView.textColor(color: Int) {
    App.app?.activity?.let {
        this.setTextColor(ContextCompat.getColor(it, color))
    }
}


fun View.backGround(resource: Int) {
    this.setBackgroundResource(resource)
}

fun View.cancelTransition() {
    this.transitionName = null
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.GONE
}

/**
 * Passing attachToRoot as false returns the inflated root itself, sized with this parent's layout
 * params but not added to it, which is the form adapters expect.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)


fun EditText.isEmpty() = TextUtils.isEmpty(this.text)

fun EditText.text() = this.text.toString()

/**
 * start, before and count are those of onTextChanged: count - before > 0 means text was added.
 * With firstSplit = 3 and secondSplit = 7, separator is appended when the caret reaches 3 or 8,
 * and deleting at 4 or 9 removes the single character before it.
 */
fun EditText.spanPhone(start: Int, before: Int, count: Int, firstSplit: Int, secondSplit: Int, separator: String) {
    var phoneNumber = this.text.toString()
    val second = secondSplit + 1
    this.selectionStart
    // A positive net change means characters were added, and a zero or negative one is treated as
    // a deletion.
    val isInput = if (count - before > 0) {
        // 输入中
        true
    } else {
        // 删除操作
        false
    }
    if (isInput) {
        // 输入中的逻辑
        when (start) {
            firstSplit -> {
                // 第一个分隔位置追加分隔符
                this.setText("$phoneNumber$separator")
            }
            second -> {
                // 第二个分隔位置追加分隔符
                this.setText("$phoneNumber$separator")
            }
        }


        val diffLength = separator.length

    } else {
        // 删除时去掉分隔符
        val index = start - 1
        // The character just before the deleted position is checked, so the separator only goes
        // away when the caret lands right after a split point.
        when (index) {
            firstSplit -> {
                // 删除第一个分隔符
                this.setText(phoneNumber.removeRange(index, index + 1).toString())
            }
            second -> {
                // 删除第二个分隔符
                this.setText(phoneNumber.removeRange(index, index + 1).toString())

            }
        }


        val diffLength = separator.length

    }

    // setText puts the caret back at the start, so it is moved to the end to let typing continue
    // in place.
    this.setSelection(this.text.length)
}

fun EditText.varyCode(
    e1: EditText,
    e2: EditText,
    e3: EditText,
    e4: EditText,
    before: Int,
    after: Int,
    current: Int
): String {
    // Focus only moves forward on growth, so current 4 and any deletion leave focus where it is.
    if (after > before) { // 输入时焦点移到下一个输入框
        when (current) {
            1 -> e2.requestFocus()
            2 -> e3.requestFocus()
            3 -> e4.requestFocus()

        }

    }
    // The code is the four boxes joined in order, for example "1", "2", "", "4" gives "124".
    return e1.text() + e2.text() + e3.text() + e4.text()
}

fun EditText.filterName() {
    // Returning "" drops the whole inserted text, while null keeps it as typed. Text is kept when
    // it holds at least one digit or lowercase ASCII letter anywhere, so "A" is rejected but "Ab"
    // passes. A deletion has an empty source, which gives "" and changes nothing.
    this.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        val pattern =
            Pattern.compile("[0123456789qwertyuioplkjhgfdsazxcvbnm]") // 避免输入表情

        val matcher = pattern.matcher(source.toString())
        if (!matcher.find()) "" else null
    }

    )
}

fun EditText.filterPwd() {
    this.filters = arrayOf(
        InputFilter { source, start, end, dest, dstart, dend ->
            val pattern = Pattern.compile("[0123456789qwertyuioplkjhgfdsazxcvbnm]")
            val matcher = pattern.matcher(source.toString())
            if (!matcher.find()) "" else null
        })
}


fun EditText.filterNumber(length: Int = 13) {
    // Assigning the array replaces any filters set earlier, and the length cap defaults to 13
    // characters.
    this.filters = arrayOf(
        InputFilter { source, start, end, dest, dstart, dend ->
            val pattern = Pattern.compile("[0123456789]")
            val matcher = pattern.matcher(source.toString())
            if (!matcher.find()) "" else null
        }, InputFilter.LengthFilter(length)
    )
}

fun ImageView.loadFromUrl(url: String, complete: ((width: Int, height: Int) -> Unit)? = null) {
    val requestOptions = RequestOptions()
    RequestOptions.circleCropTransform()
    requestOptions.transforms(RoundedCorners(30))

    Glide.with(this.context.applicationContext)
        .load(url)
        .apply(requestOptions)
        .transition(DrawableTransitionOptions.withCrossFade())
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // complete receives the target's measured size, not the image's own pixel size,
                // and is only called once that size is known.
                target?.getSize(object : SizeReadyCallback {
                    override fun onSizeReady(width: Int, height: Int) {
                        complete?.let { it1 -> it1(width, height) }
                    }

                })
                return false
            }

        })
        .into(this)
}

fun ImageView.loadFromUrl(
    url: String,
    options: RequestOptions
) {

    // Loading through the application context ties the request to the application's lifecycle
    // rather than the hosting activity's.
    Glide.with(this.context.applicationContext)
        .load(url)
        .apply(options)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

fun ImageView.loadFromUrl(url: String, width: Int, height: Int) {
    val requestOptions = RequestOptions()
    RequestOptions.circleCropTransform()
    requestOptions.transforms(RoundedCorners(30))
    // The image is decoded at exactly width by height instead of the view's measured size.
    requestOptions.override(width, height)

    Glide.with(this.context.applicationContext)
        .load(url)
        .apply(requestOptions)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * Every call inserts a new image into MediaStore under a random name and returns its location
 * string, or null when the insert fails (e.g. without the storage permission).
 */
fun ImageView.getUrl(): String? {
    val stream = ByteArrayOutputStream()
    val bitmap = this.drawable.toBitmap()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    return MediaStore.Images.Media.insertImage(
        this.context.contentResolver,
        bitmap,
        UUID.randomUUID().toString() + ".png",
        "drawing"
    )
}


/**
 * 使用 centerCrop 并加圆角加载图片
 * @param radius 圆角
 */
fun ImageView.loadFromUrlWithCenterCrop(url: String?, radius: Int = 0) {
    // CenterCrop runs before RoundedCorners so corners are cut on the cropped image; a radius of 0
    // (no corners) crops only, as RoundedCorners takes positive radii alone.
    Glide.with(this.context.applicationContext)
        .load(url)
        .dontAnimate()
        .let {
            // With radius 12, the image is center-cropped and then its corners are cut to 12
            // pixels.
            if (radius > 0) it.transform(CenterCrop(), RoundedCorners(radius)) else it.transform(CenterCrop())
        }
        .into(this)
}


fun View.bitmapFromView(): Bitmap? {
    //清空绘图缓存
    this.destroyDrawingCache()
    //自动测量一个大小
    this.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.UNSPECIFIED)

    //配置View的大小各个参数
    this.layout(0, 0, this.measuredWidth, this.measuredHeight);
    //开启View绘图缓存
    this.isDrawingCacheEnabled = true;

    // The returned bitmap is the view's drawing cache and is cleared by the next
    // destroyDrawingCache call.
    return this.drawingCache;

}

fun SmartRefreshLayout.finishLoadMore() {
    // Inside the extension, this call resolves to SmartRefreshLayout's own member function,
    // because Kotlin always prefers a member over an extension with the same signature.
    this.finishLoadMore()
    this.finishRefresh(true)
}

fun SmartRefreshLayout.finishRefresh() {
    this.finishRefresh(true)
    this.finishLoadMoreWithNoMoreData()
}


fun View.setCorners(corners: Float) {

    // The outer radius array needs eight values, an x and y radius for each corner going clockwise
    // from top-left, so all four corners get the same rounding.
    val radius = corners.p2dp
    // 四个角各两个半径值
    val outerRadius = floatArrayOf(
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
    )

    val shape = RoundRectShape(outerRadius, null, null)
    val drawable = ShapeDrawable(shape)
    drawable.paint.color = Color.WHITE
    drawable.paint.style = Paint.Style.FILL

    // A white filled round rectangle replaces whatever background the view had before.
    this.setBackgroundDrawable(drawable)
}
