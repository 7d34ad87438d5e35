/*
 * Extends RecyclerView so that, while its adapter reports zero items, a separate empty view is
 * measured, laid out and drawn in place of the list. The empty view comes from the emptyView XML
 * attribute or from setEmptyView and setEmptyString. It is never added as a child, so the
 * onMeasure, onLayout and onDraw overrides are what make it appear. With no adapter set, the
 * itemCount checks compare null to 0, which is false, so the list behaves normally.
 */
package com.ralvotro.trunk.base.view

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.trunk.R

/**
 * 显示空View的RecyclerView
 */
class EmptyRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var emptyView: View? = null


    init {

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.EmptyRecyclerView, 0, 0
        )

        // 0 means none was set, which setEmptyView(Int) ignores.
        val emptyViewResId = typedArray.getResourceId(R.styleable.EmptyRecyclerView_emptyView, 0)
        typedArray.recycle()

        setEmptyView(emptyViewResId)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        /**
         * 本来逻辑应该是如果emptyView可用，则
         * 在emptyView.getVisibility() == GONE && adapter.getItemCount() == 0
         * 的情况下直接使用super.onMeasure测量
         * 这里作为特殊处理，强制使用emptyView测量
         */
        if (emptyView != null && adapter?.itemCount == 0) {
            // Takes the empty view's size under the same specs, so a wrap_content list sizes
            // itself to the message rather than to the empty list.
            emptyView!!.measure(widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(emptyView!!.measuredWidth, emptyView!!.measuredHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        super.onLayout(changed, l, t, r, b)

        // Gives the empty view the same l, t, r, b bounds passed to this view. It is positioned on
        // every layout, even when items exist, but it is only drawn when the list is empty.
        emptyView?.layout(l, t, r, b)
    }

    override fun onDraw(c: Canvas) {
        if (adapter?.itemCount == 0) {
            // The empty view has no parent to draw it, so it is drawn by hand onto this view's
            // canvas.
            emptyView?.draw(c)
        } else {
            super.onDraw(c)
        }
    }

    /**
     * 设置没有元素时显示的View，传入null取消显示View
     */
    fun setEmptyView(view: View?) {
        emptyView = view
        // Requests a redraw so that onDraw shows the new view, or stops showing the old one.
        invalidate()
    }

    /**
     * 设置没有元素时显示的View
     * @param layoutId 显示的View布局Id
     */
    fun setEmptyView(layoutId: Int) {
        if (layoutId == 0) {
            // A zero id leaves the current empty view in place rather than clearing it.
            return
        }
        // Inflating with a null root means the layout_ attributes on the layout's root element are
        // not applied.
        setEmptyView(LayoutInflater.from(context).inflate(layoutId, null))
    }

    /**
     * 设置没有元素时显示的View为文本View
     */
    fun setEmptyString(
        emptyMessageResId: Int,
        gravity: Int = Gravity.CENTER,
        params: ViewGroup.LayoutParams? = null,
        textAppearanceResId: Int? = null
    ) {
        setEmptyString(context.getString(emptyMessageResId), gravity, params, textAppearanceResId)
    }

    fun setEmptyString(
        emptyMessage: String?,
        gravity: Int = Gravity.CENTER,
        params: ViewGroup.LayoutParams? = null,
        textAppearanceResId: Int? = null
    ) {
        // A null or empty message clears the empty view instead of showing a blank TextView.
        if (emptyMessage.isNullOrEmpty()) {
            setEmptyView(null)
            return
        }
        val tv = TextView(context)
        tv.text = emptyMessage
        tv.gravity = gravity
        tv.layoutParams = params ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (textAppearanceResId != null) {
            // Before API 23 (M) only the Context overload exists; later versions take just the
            // style id.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                tv.setTextAppearance(context, textAppearanceResId)
            } else {
                tv.setTextAppearance(textAppearanceResId)
            }
        }
        setEmptyView(tv)
    }
}
