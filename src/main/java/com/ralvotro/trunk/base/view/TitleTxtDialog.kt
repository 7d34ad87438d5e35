/*
 * Shows a confirm dialog with a title, content text and positive/negative buttons, set up through
 * chained setters that store text, listeners and animations in fields until the dialog is created.
 * onCreate copies the stored values onto the views once, so setters called after creation don't
 * change what is displayed. When animation is enabled, onStart plays the in-animation on the
 * window's content view. dismiss either plays the out-animation, whose end listener then calls
 * callDismiss, or dismisses at once. Each button fires its listener at most once per instance,
 * guarded by a boolean flag.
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

class TitleTxtDialog : Dialog {
    private var mAnimIn: AnimationSet? = null
    private var mAnimOut: AnimationSet? = null
    private var mDialogView: View? = null
    private var mOnPositiveListener: OnPositiveListener? = null
    private var mOnNegativeListener: OnNegativeListener? = null
    private var mPositiveText: CharSequence? = null
    private var mNegativeText: CharSequence? = null
    private var mTitle: CharSequence? = null
    private var mContent: CharSequence? = null
    private var mIsShowAnim = false
    private var mTitleTv: TextView? = null
    var contentTextView: TextView? = null
        private set
    var positiveTextView: TextView? = null
        private set
    var negativeTextView: TextView? = null
        private set

    /**
     * Click guards start true in the constructor and are cleared on the first handled click, so a
     * quick double tap can't call a listener twice; nothing sets them back to true.
     */
    private var positive: Boolean = false
    private var negative: Boolean = false


    // A theme of 0 takes R.style.color_dialog; any other theme is used as given.
    constructor(context: Context?, theme: Int) : super(context!!, if (theme != 0) theme else R.style.color_dialog) {
        positive = true
        negative = true
        init()
    }

    constructor(context: Context?) : this(context, 0) {}

    private fun init() {
        // Default animations come from AnimationUtils; setAnimationIn and setAnimationOut replace
        // them.
        mAnimIn = AnimationUtils.getInAnimation(context)
        mAnimOut = AnimationUtils.getOutAnimation(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    /**
     * Needs the setters to have run first, since the stored texts are bound here only once.
     */
    private fun initView() {
        val view = View.inflate(context, R.layout.dialog_title_content, null)
        setContentView(view)
        resizeDialog()
        // Animations run on the window's content frame rather than the inflated view, so the whole
        // dialog body moves.
        mDialogView = window!!.decorView.findViewById(android.R.id.content)

        mTitleTv = view.findViewById(R.id.tv_title_normal) as TextView
        contentTextView = view.findViewById(R.id.tv_content) as TextView
        positiveTextView = view.findViewById(R.id.bn_ok) as TextView
        negativeTextView = view.findViewById(R.id.btn_cancel) as TextView

        // Without a negative listener set before creation, the cancel button keeps whatever
        // visibility the layout gives it.
        if (mOnNegativeListener != null) {
            negativeTextView!!.visibility = View.VISIBLE
        }

        mTitleTv!!.text = mTitle
        contentTextView!!.text = mContent
        positiveTextView!!.text = mPositiveText
        negativeTextView!!.text = mNegativeText
    }

    private fun resizeDialog() {
        val layoutParams = window!!.attributes
        // Width is 90% of the screen width, e.g. a screen width of 1080 gives (1080 *
        // 0.90).toInt() = 972.
        layoutParams.width = (DisplayUtils.getScreenSize(context).x * 0.90).toInt()
        window!!.attributes = layoutParams
    }

    override fun onStart() {
        super.onStart()
        startWithAnimation(mIsShowAnim)
    }

    /**
     * Routes every dismissal, including the negative button's, through the animation check;
     * callDismiss reaches the platform dismiss directly.
     */
    override fun dismiss() {
        dismissWithAnimation(mIsShowAnim)
    }

    private fun startWithAnimation(showInAnimation: Boolean) {
        if (showInAnimation) {
            mDialogView!!.startAnimation(mAnimIn)
        }
    }

    /**
     * With animation on, this only starts the out-animation; the dialog stays open until the end
     * listener from initAnimListener posts callDismiss.
     */
    private fun dismissWithAnimation(showOutAnimation: Boolean) {
        if (showOutAnimation) {
            mDialogView!!.startAnimation(mAnimOut)
        } else {
            super.dismiss()
        }
    }

    private fun initAnimListener() {
        mAnimOut!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // Posting defers the real dismiss to the view's message queue instead of running
                // it inside the animation callback.
                mDialogView!!.post { callDismiss() }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    private fun initListener() {
        positiveTextView!!.setOnClickListener(View.OnClickListener {
            if (mOnPositiveListener != null && positive) {
                positive = false
                // The positive path uses callDismiss, so it never plays the out-animation, then
                // notifies the listener.
                callDismiss()
                mOnPositiveListener!!.onClick(this@TitleTxtDialog)
            }
        })

        negativeTextView!!.setOnClickListener(View.OnClickListener {
            if (mOnNegativeListener != null && negative) {
                negative = false
                // The negative path goes through dismiss, so it can animate out; its listener is
                // called right away, before any animation ends.
                dismiss()
                mOnNegativeListener!!.onClick(this@TitleTxtDialog)
            }
        })

        // Attaches the end listener to the current out-animation set.
        initAnimListener()
    }

    internal fun callDismiss() {
        super.dismiss()
    }

    fun setPositiveText(content: CharSequence?): TitleTxtDialog {
        mPositiveText = content
        return this
    }

    /**
     * The Int overload resolves the string resource and delegates here.
     */
    fun setPositiveListener(btnText: CharSequence?, l: OnPositiveListener?): TitleTxtDialog {
        mPositiveText = btnText
        return setPositiveListener(l)
    }


    fun setPositiveListener(stringResId: Int, l: OnPositiveListener?): TitleTxtDialog {
        return setPositiveListener(context.getString(stringResId), l)
    }

    fun setPositiveListener(l: OnPositiveListener?): TitleTxtDialog {
        mOnPositiveListener = l
        return this
    }

    fun setNegativeListener(stringResId: Int, l: OnNegativeListener?): TitleTxtDialog {
        return setNegativeListener(context.getString(stringResId), l)
    }

    fun setNegativeListener(btnText: CharSequence?, l: OnNegativeListener?): TitleTxtDialog {
        mNegativeText = btnText
        return setNegativeListener(l)
    }

    fun setNegativeListener(l: OnNegativeListener?): TitleTxtDialog {
        mOnNegativeListener = l
        return this
    }

    fun setAnimationIn(animIn: AnimationSet?): TitleTxtDialog {
        mAnimIn = animIn
        return this
    }

    fun setAnimationOut(animOut: AnimationSet?): TitleTxtDialog {
        mAnimOut = animOut
        // The end listener belongs to the set object, so a replacement set needs its own; without
        // it an animated dismiss would never finish.
        initAnimListener()
        return this
    }

    fun setPositiveText(resId: Int): TitleTxtDialog {
        return setPositiveText(context.getString(resId))
    }

    fun setNegativeText(content: CharSequence?): TitleTxtDialog {
        mNegativeText = content
        return this
    }


    fun setNegativeText(resId: Int): TitleTxtDialog {
        return setNegativeText(context.getString(resId))
    }

    /**
     * Off by default; read by both onStart and dismiss.
     */
    fun setAnimationEnable(enable: Boolean): TitleTxtDialog {
        mIsShowAnim = enable
        return this
    }

    fun setContentText(content: CharSequence?): TitleTxtDialog {
        mContent = content
        return this
    }

    fun setTitleText(mNormalTitle: CharSequence?): TitleTxtDialog {
        mTitle = mNormalTitle
        return this
    }

    /**
     * These getters return null until onCreate has run.
     */
    fun getmTitleTv(): TextView? {
        return mTitleTv
    }

    fun getmContentTv(): TextView? {
        return contentTextView
    }

    fun getmPositiveTv(): TextView? {
        return positiveTextView
    }

    fun getmNegativeTv(): TextView? {
        return negativeTextView

    }

    /**
     * Declared as fun interfaces so callers can pass lambdas.
     */
    fun interface OnPositiveListener {
        fun onClick(dialog: TitleTxtDialog?)
    }

    fun interface OnNegativeListener {
        fun onClick(dialog: TitleTxtDialog?)
    }

    companion object {
        private val DEFAULT_RADIUS = 8
    }
}
