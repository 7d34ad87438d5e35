/*
 * Shows a dialog holding a single image loaded from a URL, playing an in-animation when started
 * and an out-animation before it closes. Callers set it up through the chained setters before
 * show(), because onCreate reads url only once, when it builds the view. onCreate inflates the
 * layout, sizes the window and keeps the content frame as the target of both animations. dismiss()
 * then only starts the out-animation, and the listener attached in initAnimListener does the real
 * close when that animation ends. A tap on the image notifies the caller's listener and then
 * dismisses.
 */
package com.ralvotro.trunk.base.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.ImageView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.loadFromUrl
import com.ralvotro.trunk.base.functional.animateCenterIn
import com.ralvotro.trunk.base.functional.animateCenterOut
import com.ralvotro.trunk.base.utils.DisplayUtils

/**
 * A theme of 0 selects R.style.color_dialog; any other value is passed to Dialog unchanged.
 */
class AdvertiseDialog @JvmOverloads constructor(context: Context, theme: Int = 0) : Dialog(context, if (theme != 0) theme else R.style.color_dialog) {

    var imageView: ImageView? = null
        private set

    var url: String? = null
        private set
    var onClickListener: OnClickListener? = null

    /**
     * Stays null until onCreate, which is how dismiss tells a built dialog from one that was never
     * shown.
     */
    private var mDialogView: View? = null // for dismiss animation
    private var mAnimIn: Animation? = null
    private var mAnimOut: Animation? = null
    /**
     * Here this flag controls only the in-animation; dismiss animates whenever mDialogView exists.
     */
    private var mIsShowAnim = true



    init {
        init(context)
    }

    interface OnClickListener {
        fun onClick(view : View)
    }

    /**
     * Loads the default in and out animations.
     *
     * @param context
     */
    private fun init(context: Context) {
        mAnimIn = animateCenterIn(context)
        mAnimOut = animateCenterOut(context)
    }

    /****************************************************************
     * Sets up user interface *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    /**
     * Intial the Dialog View.
     */
    private fun initView() {
        val mDialogViewMain = View.inflate(context, R.layout.dialog_advertise, null)
        setContentView(mDialogViewMain)
        resizeDialog()
        // The window's content frame, not the inflated layout, is what both animations move, so
        // the whole dialog body animates.
        mDialogView = this.window!!.decorView.findViewById(android.R.id.content)
        imageView = mDialogViewMain.findViewById<View>(R.id.iv_advertise) as ImageView
        // Only a URL set before onCreate is loaded; a later setUrl call does not reach the image.
        url?.let {
            imageView?.loadFromUrl(it)
        }
        imageView?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                onClickListener?.onClick(view)
                // Runs the overridden dismiss, so the out-animation plays before the dialog
                // actually closes.
                dismiss()
            }
        })
    }

    /**
     * Resize the Dialog.
     */
    private fun resizeDialog() {
        val mWindow = this.window!!
        val mWLayoutParams = mWindow.attributes
        // Width is 80% of the screen width: for example, a 1080 px screen gives (1080 *
        // 0.8).toInt() = 864 px.
        mWLayoutParams.width = (DisplayUtils.getScreenSize(context).x * 0.8).toInt()
        this.window!!.attributes = mWLayoutParams
        setCanceledOnTouchOutside(true)
    }

    /****************************************************************
     * Special the Animation *
     */
    override fun onStart() {
        super.onStart()
        startWithAnimation(mIsShowAnim)
    }

    /**
     * A shown dialog only starts its out-animation here; the animation's end listener closes it.
     */
    override fun dismiss() {
        if (mDialogView != null) {
            mDialogView!!.startAnimation(mAnimOut)
        } else {
            super.dismiss()
        }
    }

    private fun startWithAnimation(showInAnimation: Boolean) {
        if (showInAnimation && mDialogView != null) {
            mDialogView!!.startAnimation(mAnimIn)
        }
    }

    /**
     * Dismisses the dialog once the out animation has ended.
     */
    private fun initAnimListener() {
        mAnimOut!!.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Posting moves the real close onto the view's message queue instead of running it
                // inside the animation callback.
                mDialogView!!.post { callDismiss() }
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
    }

    /****************************************************************
     * Add listener for the animation *
     */
    private fun initListener() {
        initAnimListener()
    }

    private fun callDismiss() {
        // Goes straight to Dialog.dismiss and bypasses the override, which would otherwise just
        // start the out-animation again.
        super.dismiss()
    }

    // ==================================================
    // ================= Getter&&Setter =================
    // ==================================================
    fun setImageView(imageView: ImageView?): AdvertiseDialog {
        this.imageView = imageView
        return this
    }

    fun setUrl(url: String?): AdvertiseDialog {
        this.url = url
        return this
    }

    fun setOnClickListener(onClickListener :OnClickListener)  : AdvertiseDialog{
        this.onClickListener = onClickListener
        return this
    }

    fun setAnimationEnable(enable: Boolean): AdvertiseDialog {
        this.mIsShowAnim = enable
        return this
    }

    fun setAnimationIn(animIn: AnimationSet?): AdvertiseDialog {
        this.mAnimIn = animIn
        initAnimListener()
        return this
    }

    fun setAnimationOut(animOut: AnimationSet?): AdvertiseDialog {
        this.mAnimOut = animOut
        // The close-on-end listener lives on mAnimOut, so it has to be attached again whenever
        // that animation is replaced.
        initAnimListener()
        return this
    }
}
