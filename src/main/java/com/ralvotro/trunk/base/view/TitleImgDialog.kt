/*
 * A dialog that shows a title, an image and two text buttons. Chained setters only store values in
 * fields. onCreate inflates the layout, sizes the window and copies those values into the views,
 * so texts, the image and listeners set after the first show do not reach the views. When
 * animation is enabled, the content view plays an in animation on start and an out animation on
 * dismiss. The real dismissal then runs from the out animation's end listener through callDismiss.
 */
package com.ralvotro.trunk.base.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.ImageView
import android.widget.TextView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.utils.AnimationUtils
import com.ralvotro.trunk.base.utils.DisplayUtils

/**
 * A theme of 0 selects R.style.color_dialog. The context must be non-null, because the
 * force-unwrap throws before Dialog is built.
 */
class TitleImgDialog @JvmOverloads constructor(context: Context?, theme: Int = 0) : Dialog(context!!, if (theme != 0) theme else R.style.color_dialog) {
    private var mTitleTv: TextView? = null
    var contentImgView: ImageView? = null
        private set
    var positiveTextView: TextView? = null
        private set
    var negativeTextView: TextView? = null
        private set

    /**
     * This image resource is used unless setContentImg replaces it before onCreate.
     */
    private var mImage = R.drawable.intercepted

    /**
     * The window's content container, which wraps the inflated layout, so the whole dialog body
     * animates. It is null until initView runs, which is why start and dismiss animations need
     * onCreate to have happened.
     */
    internal var mDialogView: View? = null
    private var mAnimIn: AnimationSet? = null
    private var mAnimOut: AnimationSet? = null
    private var mIsShowAnim: Boolean = false
    /**
     * The click handlers clear these flags after the first notification, and this class never sets
     * them back to true.
     */
    private var positive = true
    private var negative = true

    private var mTitle: CharSequence? = null
    private var mPositiveText: CharSequence? = null
    private var mNegativeText: CharSequence? = null
    private var mOnPositiveListener: OnPositiveListener? = null
    private var mOnNegativeListener: OnNegativeListener? = null

    fun setPositiveText(content: CharSequence?): TitleImgDialog {
        mPositiveText = content
        return this
    }

    fun setPositiveListener(btnText: CharSequence?, l: OnPositiveListener?): TitleImgDialog {
        this.mPositiveText = btnText
        return setPositiveListener(l)
    }

    fun setPositiveListener(stringResId: Int, l: OnPositiveListener?): TitleImgDialog {
        return setPositiveListener(context.getString(stringResId), l)
    }

    fun setPositiveListener(l: OnPositiveListener?): TitleImgDialog {
        mOnPositiveListener = l
        return this
    }

    fun setNegativeListener(stringResId: Int, l: OnNegativeListener?): TitleImgDialog {
        return setNegativeListener(context.getString(stringResId), l)
    }

    fun setNegativeListener(btnText: CharSequence?, l: OnNegativeListener?): TitleImgDialog {
        this.mNegativeText = btnText
        return setNegativeListener(l)
    }

    fun setNegativeListener(l: OnNegativeListener?): TitleImgDialog {
        mOnNegativeListener = l
        return this
    }

    fun setAnimationIn(animIn: AnimationSet?): TitleImgDialog {
        this.mAnimIn = animIn
        return this
    }

    /**
     * The end listener lives on the AnimationSet object, so a new set needs it attached again;
     * without it, an animated dismiss would never call super.dismiss.
     */
    fun setAnimationOut(animOut: AnimationSet?): TitleImgDialog {
        this.mAnimOut = animOut
        initAnimListener()
        return this
    }

    init {
        init()
    }

    private fun init() {
        // These are the default in and out sets; initListener attaches the dismissal callback to
        // the out set.
        mAnimIn = AnimationUtils.getInAnimation(context)
        mAnimOut = AnimationUtils.getOutAnimation(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        val mView = View.inflate(context, R.layout.dialog_intercepted, null)
        setContentView(mView)
        // This runs after setContentView, so it edits the attributes of the window that now holds
        // the layout.
        resizeDialog()

        mDialogView = window!!.decorView.findViewById(android.R.id.content)

        mTitleTv = mView.findViewById<View>(R.id.tv_title_normal) as TextView
        contentImgView = mView.findViewById<View>(R.id.iv_content) as ImageView
        positiveTextView = mView.findViewById<View>(R.id.bn_ok) as TextView
        negativeTextView = mView.findViewById<View>(R.id.bn_cancel) as TextView

        // The negative button is forced visible only when a listener exists; otherwise it keeps
        // the visibility from the layout.
        if (mOnNegativeListener != null) {
            negativeTextView!!.visibility = View.VISIBLE
        }
        mTitleTv?.text = mTitle
        contentImgView?.setImageResource(mImage)
        positiveTextView?.text = mPositiveText
        negativeTextView?.text = mNegativeText
    }

    private fun resizeDialog() {
        val lp = window!!.attributes
        // The dialog is 80% of the screen width, e.g. 1080 px wide gives (1080 * 0.8).toInt() =
        // 864.
        lp.width = (DisplayUtils.getScreenSize(context).x * 0.8).toInt()
        window!!.attributes = lp
    }

    override fun onStart() {
        super.onStart()
        startWithAnimation(mIsShowAnim)
    }

    override fun dismiss() {
        // Every dismissal, including the ones from button clicks, goes through the animation
        // choice below.
        dismissWithAnimation(mIsShowAnim)
    }

    private fun startWithAnimation(showInAnimation: Boolean) {
        if (showInAnimation) {
            mDialogView!!.startAnimation(mAnimIn)
        }
    }

    private fun dismissWithAnimation(showOutAnimation: Boolean) {
        if (showOutAnimation) {
            // Here the dialog stays open until the out animation ends and its listener calls
            // callDismiss.
            mDialogView!!.startAnimation(mAnimOut)
        } else {
            super.dismiss()
        }
    }

    private fun initAnimListener() {
        mAnimOut!!.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // Posting runs the dismissal after the animation callback returns, not from inside
                // it.
                mDialogView!!.post { callDismiss() }
            }
        })
    }

    private fun initListener() {
        // Each button notifies its listener only once
        positiveTextView!!.setOnClickListener {
            if (mOnPositiveListener != null && positive) {
                mOnPositiveListener!!.onClick(this@TitleImgDialog)
                // The flag is cleared after dismiss starts, so taps during the out animation still
                // find it false and notify no one.
                dismiss()
                positive = false
            }
        }
        negativeTextView!!.setOnClickListener {
            if (mOnNegativeListener != null && negative) {
                mOnNegativeListener!!.onClick(this@TitleImgDialog)
                dismiss()
                negative = false
            }
        }
        initAnimListener()
    }

    /**
     * This lets the anonymous animation listener reach Dialog.dismiss and skip the animated
     * override.
     */
    internal fun callDismiss() {
        super.dismiss()
    }

    fun setPositiveText(resId: Int): TitleImgDialog {
        return setPositiveText(context.getString(resId))
    }

    fun setNegativeText(content: CharSequence?): TitleImgDialog {
        mNegativeText = content
        return this
    }

    fun setNegativeText(resId: Int): TitleImgDialog {
        return setNegativeText(context.getString(resId))
    }

    fun setAnimationEnable(enable: Boolean): TitleImgDialog {
        mIsShowAnim = enable
        return this
    }

    fun setContentImg(content: Int): TitleImgDialog {
        mImage = content
        return this
    }

    fun setTitleText(mNormalTitle: CharSequence?): TitleImgDialog {
        this.mTitle = mNormalTitle
        return this
    }

    /**
     * These getters return the same views as the properties above; each is null before onCreate.
     */
    fun getmTitleTv(): TextView? {
        return mTitleTv
    }

    fun getmContentImg(): ImageView? {
        return contentImgView
    }

    fun getmPositiveTv(): TextView? {
        return positiveTextView
    }

    fun getmNegativeTv(): TextView? {
        return negativeTextView
    }

    /**
     * Both callbacks receive the dialog; the click handler dismisses it after the callback
     * returns.
     */
    interface OnNegativeListener {
        fun onClick(dialog: TitleImgDialog)
    }

    interface OnPositiveListener {
        fun onClick(dialog: TitleImgDialog)
    }

    companion object {
        private const val DEFAULT_RADIUS = 8
    }
}
