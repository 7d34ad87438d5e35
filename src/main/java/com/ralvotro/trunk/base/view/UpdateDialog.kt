/*
 * Shows a non-cancelable two-button dialog whose title, body, button labels and click listeners
 * are stored by chainable setters and copied into the inflated layout once, in onCreate. Because
 * of that, setter calls made after the dialog is first shown do not change what is displayed. When
 * animation is enabled, onStart plays the in-animation on the window's content frame. dismiss
 * instead plays the out-animation, whose end listener posts callDismiss to really close the
 * window.
 */
package com.ralvotro.trunk.base.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.TextView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.utils.AnimationUtils
import com.ralvotro.trunk.base.utils.DisplayUtils

/**
 * 公用的对话框
 */

class UpdateDialog @JvmOverloads
/**
 * A theme of 0 falls back to R.style.color_dialog, so the single-argument constructor always gets
 * that style.
 */
constructor(context: Context, theme: Int = 0) : Dialog(context, if (theme != 0) theme else R.style.color_dialog) {

    // Content frame of the window, set in initView and null until onCreate runs; both animations
    // target it, and dismiss checks it for null.
    internal var mDialogView: View? = null
    private var mAnimIn: AnimationSet? = null
    private var mAnimOut: AnimationSet? = null
    // False by default, so dismiss closes at once and onStart plays nothing unless
    // setAnimationEnable(true) is called.
    private var mIsShowAnim: Boolean = false

    private var mTitle: CharSequence? = null
    private var mContent: CharSequence? = null
    var titleTextView: TextView? = null
        private set
    var contentTextView: TextView? = null
        private set

    var positiveTextView: TextView? = null
        private set
    var negativeTextView: TextView? = null
        private set

    private var mPositiveText: CharSequence? = null
    private var mNegativeText: CharSequence? = null

    private var mOnPositiveListener: OnPositiveListener? = null
    private var mOnNegativeListener: OnNegativeListener? = null

    // One-shot guards: after a button's first handled click its flag turns false, so repeated taps
    // during the out-animation do not call the listener again.
    private var positive = true
    private var negative = true

    init {
        init()
    }

    private fun init() {
        // Default animations; setAnimationIn and setAnimationOut can replace them before the
        // dialog is shown.
        mAnimIn = AnimationUtils.getInAnimation(context)
        mAnimOut = AnimationUtils.getOutAnimation(context)
    }

    interface OnPositiveListener {
        fun onClick(dialog: UpdateDialog)
    }

    interface OnNegativeListener {
        fun onClick(dialog: UpdateDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        val view = View.inflate(context, R.layout.dialog_update, null)
        setContentView(view)
        resizeDialog()

        // The window exists once setContentView has run; android.R.id.content is the frame that
        // holds the inflated layout.
        mDialogView = window!!.decorView.findViewById(android.R.id.content)
        titleTextView = view.findViewById<View>(R.id.tv_title) as TextView
        contentTextView = view.findViewById<View>(R.id.tv_content) as TextView

        positiveTextView = view.findViewById<View>(R.id.tv_positive) as TextView
        negativeTextView = view.findViewById<View>(R.id.tv_negative) as TextView

        // The negative view is only ever switched to VISIBLE here, so the listener must be set
        // before the first show.
        if (mOnNegativeListener != null) {
            negativeTextView!!.visibility = View.VISIBLE
        }

        titleTextView!!.text = mTitle
        contentTextView!!.text = mContent

        positiveTextView!!.text = mPositiveText
        negativeTextView!!.text = mNegativeText
    }


    private fun resizeDialog() {
        val params = window!!.attributes
        // Width is 80% of the screen width, for example 1080 px gives 864 px.
        params.width = (DisplayUtils.getScreenSize(context).x * 0.8).toInt()
        window!!.attributes = params
        // Back presses and outside taps do not close the dialog; only the button handlers or
        // dismiss calls do.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }


    override fun onStart() {
        super.onStart()
        // onStart runs on every show, so the in-animation replays each time when enabled.
        startWithAnimation(mIsShowAnim)
    }

    private fun startWithAnimation(showInAnimation: Boolean) {
        if (showInAnimation) {
            mDialogView!!.startAnimation(mAnimIn)
        }
    }


    private fun initAnimListener() {
        // Attached here and again in setAnimationOut, so whichever out-animation is current ends
        // by closing the dialog.
        mAnimOut!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Posted rather than called inline, so the window is removed after the animation
                // callback has returned.
                mDialogView!!.post { this@UpdateDialog.callDismiss() }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    private fun initListener() {
        // With no positive listener set, clicking this view does nothing.
        positiveTextView!!.setOnClickListener {
            if (mOnPositiveListener != null && positive) {
                mOnPositiveListener!!.onClick(this@UpdateDialog)
                // The listener runs before dismiss, so it can still read the dialog's views.
                dismiss()
                positive = false
            }
        }

        negativeTextView!!.setOnClickListener {
            if (mOnNegativeListener != null && negative) {
                mOnNegativeListener!!.onClick(this@UpdateDialog)
                dismiss()
                negative = false
            }
        }
        // Runs after onCreate, giving the default out-animation its closing listener.
        initAnimListener()
    }

    /**
     * With animation enabled, a shown dialog only starts its out-animation here; the animation's end
     * listener then closes it.
     */
    override fun dismiss() {
        if (mIsShowAnim && mDialogView != null) mDialogView!!.startAnimation(mAnimOut) else super.dismiss()
    }

    // Calls Dialog.dismiss directly, skipping the animated override.
    internal fun callDismiss() {
        super.dismiss()
    }


    // Must be called before show for the in-animation to play.
    fun setAnimationEnable(enable: Boolean): UpdateDialog {
        mIsShowAnim = enable
        return this
    }

    fun setTitleText(content: CharSequence?): UpdateDialog {
        mTitle = content
        return this
    }

    // The resource is resolved immediately through the dialog's context.
    fun setTitleText(resId: Int): UpdateDialog {
        return setTitleText(context.getString(resId))
    }

    fun setContentText(content: CharSequence?): UpdateDialog {
        mContent = content
        return this
    }

    fun setContentText(resId: Int): UpdateDialog {
        return setContentText(context.getString(resId))
    }


    fun setPositiveText(content: CharSequence?): UpdateDialog {
        mPositiveText = content
        return this
    }

    fun setPositiveText(resId: Int): UpdateDialog {
        return setPositiveText(context.getString(resId))
    }


    fun setNegativeText(content: CharSequence?): UpdateDialog {
        mNegativeText = content
        return this
    }

    fun setNegativeText(resId: Int): UpdateDialog {
        return setNegativeText(context.getString(resId))
    }


    /*************************************** 设置监听接口  */


    fun setPositiveListener(btnText: CharSequence?, listener: OnPositiveListener?): UpdateDialog {
        // Replaces any label set earlier with setPositiveText.
        mPositiveText = btnText
        return setPositiveListener(listener)
    }

    fun setPositiveListener(stringResId: Int, listener: OnPositiveListener?): UpdateDialog {
        return setPositiveListener(context.getString(stringResId), listener)
    }


    // Passing null clears the listener, which makes the positive button inert.
    fun setPositiveListener(listener: OnPositiveListener?): UpdateDialog {
        mOnPositiveListener = listener
        return this
    }

    fun setNegativeListener(stringResId: Int, listener: OnNegativeListener?): UpdateDialog {
        return setNegativeListener(context.getString(stringResId), listener)
    }

    fun setNegativeListener(btnText: CharSequence?, listener: OnNegativeListener?): UpdateDialog {
        mNegativeText = btnText
        return setNegativeListener(listener)
    }


    fun setNegativeListener(listener: OnNegativeListener?): UpdateDialog {
        mOnNegativeListener = listener
        return this
    }


    fun setAnimationIn(animIn: AnimationSet?): UpdateDialog {
        mAnimIn = animIn
        return this
    }

    // The listener is re-registered because it belongs to the AnimationSet object, not to the
    // dialog.
    fun setAnimationOut(animOut: AnimationSet?): UpdateDialog {
        mAnimOut = animOut
        initAnimListener()
        return this
    }


    companion object {
        private val DEFAULT_RADIUS = 8
    }


}
