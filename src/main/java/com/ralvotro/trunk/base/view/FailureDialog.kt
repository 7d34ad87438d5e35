/*
 * Shows a full-width bar at the top of the screen with a failure message, playing an in-animation
 * on start and an out-animation before closing. The message and listener are set through chained
 * setters before show(), since onCreate copies text into the view only once. onCreate inflates the
 * layout, styles the window and keeps the content frame as the animation target. dismiss() starts
 * the out-animation when animations are enabled, and the listener from initAnimListener closes the
 * dialog once it ends. Taps on the message only notify the listener, and touches outside do not
 * cancel the dialog.
 */
package com.ralvotro.trunk.base.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import android.widget.TextView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.functional.animateTopIn
import com.ralvotro.trunk.base.functional.animateTopOut
import com.ralvotro.trunk.base.utils.DisplayUtils

/**
 * Unlike AdvertiseDialog, a theme of 0 is passed to Dialog as it is, so Dialog's default theme
 * applies.
 */
class FailureDialog @JvmOverloads constructor(context: Context, theme: Int = 0) : Dialog(context, theme) {

    var textView: TextView? = null
        private set

    private var flView: FrameLayout? = null

    var text: String? = null
        private set

    var onClickListener: OnClickListener? = null

    private var mDialogView: View? = null // for dismiss animation

    private var mAnimIn: Animation? = null
    private var mAnimOut: Animation? = null
    /**
     * Controls both animations: when false, onStart shows no animation and dismiss closes the
     * dialog at once.
     */
    private var mIsShowAnim = true

    init {
        init(context)
    }



    /**
     * Loads the default in and out animations.
     *
     * @param context
     */
    private fun init(context: Context) {
        mAnimIn = animateTopIn(context)
        mAnimOut = animateTopOut(context)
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
        val mDialogViewMain = View.inflate(context, R.layout.dialog_failure, null)
        setContentView(mDialogViewMain)
        resizeDialog()
        // The content frame is the animation target. It stays null until this point, so animations
        // started before onCreate have nothing to move.
        mDialogView = window?.decorView?.findViewById(android.R.id.content)
        textView = mDialogViewMain.findViewById<View>(R.id.tv_failure) as TextView
        flView = mDialogViewMain.findViewById<View>(R.id.fl_failure) as FrameLayout
        // Copies whatever setText stored before onCreate; later setText calls do not update the
        // shown text.
        textView?.text = text
        textView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The dialog stays open after a tap, so closing it is left to the listener or the
                // caller.
                onClickListener?.onClick(view)
            }
        })

    }

    interface OnClickListener {
        fun onClick(view : View)
    }

    /**
     * Resize the Dialog.
     */
    private fun resizeDialog() {
        var mWLayoutParams = window?.attributes

        // A factor of 1.0 keeps the full screen width (a 1080 px screen gives 1080 px), while the
        // height wraps the content.
        mWLayoutParams?.width = (DisplayUtils.getScreenSize(context).x * 1.0).toInt()
        mWLayoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(R.color.colorFailure)
        window?.attributes = mWLayoutParams
        // Pins the window to the top edge, with the failure colour filling its background.
        window?.setGravity(Gravity.TOP)
            // Touches outside the bar do not close it.
            setCanceledOnTouchOutside(false)
    }
    //end of resize dialog

    /****************************************************************
     * Special the Animation *
     */
    override fun onStart() {
        super.onStart()
        startWithAnimation(mIsShowAnim)
    }

    override fun dismiss() {
        dismissWithAnimation(mIsShowAnim)
    }

    private fun startWithAnimation(showInAnimation: Boolean) {
        if (showInAnimation && mDialogView != null) {
            mDialogView?.startAnimation(mAnimIn)
        }
    }

    private fun dismissWithAnimation(showOutAnimation: Boolean) {
        if (showOutAnimation) {
            // This does not close the dialog by itself; the end listener set in initAnimListener
            // calls callDismiss once the animation finishes.
            mDialogView?.startAnimation(mAnimOut)
        } else {
            super.dismiss()
        }
    }

    /**
     * Dismisses the dialog once the out animation has ended.
     */
    private fun initAnimListener() {
        mAnimOut?.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Posting moves the real close out of the animation callback and onto the view's
                // message queue.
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
        // Calls Dialog.dismiss directly, because the override would only start the out-animation
        // again.
        super.dismiss()
    }

    // ==================================================
    // ================= Getter&&Setter =================
    // ==================================================


    fun setTextView(textView: TextView?): FailureDialog {
        this.textView = textView
        return this
    }

    /**
     * flView is assigned from the layout only in initView; setFlView replaces the reference but
     * not the view that is shown.
     */
    fun getFlView(): FrameLayout? {
        return flView
    }

    fun setFlView(flView: FrameLayout?) {
        this.flView = flView
    }

    fun setText(text: String?): FailureDialog {
        this.text = text
        return this
    }

    fun setOnClickListener(onClickListener: OnClickListener) : FailureDialog{
        this.onClickListener = onClickListener
        return this
    }


    fun setAnimationEnable(enable: Boolean): FailureDialog {
        this.mIsShowAnim = enable
        return this
    }

    fun setAnimationIn(animIn: AnimationSet?): FailureDialog {
        this.mAnimIn = animIn
        initAnimListener()
        return this
    }

    fun setAnimationOut(animOut: AnimationSet?): FailureDialog {
        this.mAnimOut = animOut
        // The close-on-end listener belongs to mAnimOut, so it must be attached again to any
        // replacement animation.
        initAnimListener()
        return this
    }

}
