/*
 * Shows a full-width, undimmed notification pinned to the top of the screen. It slides in with an
 * animation and dismisses itself 3000 ms after the slide-in ends. Callers chain the setters to
 * store the user, time and message text and the animations, then call show(). The first show runs
 * onCreate, which inflates the layout, copies the stored text into the views and attaches the
 * animation listeners. Every onStart then replays the in-animation on the content view, and the
 * out-animation's listener ends in callDismiss.
 */
package com.ralvotro.trunk.base.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.TextView

import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.functional.animateTopIn
import com.ralvotro.trunk.base.functional.animateTopOut
import com.ralvotro.trunk.base.utils.DisplayUtils

/**
 * Description: floating notification dialog shown at the top of the screen
 */
class NotificationDialog @JvmOverloads constructor(
        context: Context,
        theme: Int = 0
) : Dialog(context, if (theme != 0) theme else R.style.color_dialog) {

    /**
     * These three values are read only when initView builds the views, so text stored by the
     * setters after the first show is not copied to the views.
     */
    var mUser: CharSequence? = null
    var mTime: CharSequence? = null
    var mMessage: CharSequence? = null

    var userTextView: TextView? = null
    var timeTextView: TextView? = null
    var messageTextView: TextView? = null


    var mDialogView: View? = null
    private var mIsShowAnim: Boolean = false
    private var mAnimIn: Animation? = null
    private var mAnimOut: Animation? = null
    private var gestureDetector: GestureDetector? = null
    // Posted when the in-animation ends; a new show() takes it back, so it can't close the new one.
    private val autoDismiss = Runnable { dismiss() }
    init {
        init()
    }

    private fun init() {
        mAnimIn = animateTopIn(context)
        mAnimOut = animateTopOut(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        setContentView(View.inflate(context, R.layout.dialog_notification, null))
        resizeDialog()
        initAnimListener()
        // The content frame is both the view the animations run on and the root searched for the
        // three text views.
        mDialogView = window!!.decorView.findViewById(android.R.id.content)
        userTextView = mDialogView?.findViewById(R.id.tv_guard)
        timeTextView = mDialogView?.findViewById(R.id.tv_time)
        messageTextView = mDialogView?.findViewById(R.id.tv_message)
        userTextView?.text = mUser
        timeTextView?.text = mTime
        messageTextView?.text = mMessage
    }

    /**
     * Description: resizes the dialog
     *
     *
     * Stretches it to the screen width and pins it to the top
     *
     */
    private fun resizeDialog() {
        val params = window!!.attributes
        // Full screen width in pixels, for example 1080 on a 1080-pixel-wide screen.
        params.width = DisplayUtils.getScreenSize(context).x * 1
        window!!.attributes = params
        window!!.setGravity(Gravity.TOP)
        // A dim amount of zero keeps the background from darkening
        window?.setDimAmount(0f)
        // Lets touches outside the dialog reach the windows behind it
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        // Together with the not-touch-modal flag, a touch outside the dialog neither cancels it
        // nor is blocked by it.
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every show, so showing again replays the slide-in from the top.
        mDialogView?.startAnimation(mAnimIn)
    }

    private fun initAnimListener() {
        mAnimIn?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Auto-dismiss waits 3000 ms counted from the end of the slide-in, not from the
                // call to show().
                mDialogView?.postDelayed(autoDismiss, 3000)
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mAnimOut?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Posting defers the dismiss until after this animation callback has returned.
                mDialogView?.post { callDismiss() }
            }
        })
    }


    /**
     * Goes straight to Dialog.dismiss through super; the out-animation's end listener is what
     * calls it.
     */
    internal fun callDismiss() {
        super.dismiss()
    }

    fun setAnimationEnable(enable: Boolean): NotificationDialog {
        mIsShowAnim = enable
        return this
    }
    fun setUserText(content: CharSequence?): NotificationDialog {
        mUser = content
        return this
    }

    fun setUserText(resId: Int): NotificationDialog {
        return setUserText(context.getString(resId))
    }

    fun setTimeText(content: CharSequence?): NotificationDialog {
        mTime = content
        return this
    }

    fun setTimeText(resId: Int): NotificationDialog {
        return setTimeText(context.getString(resId))
    }
    fun setMessageText(content: CharSequence?): NotificationDialog {
        mMessage = content
        return this
    }

    fun setMessageText(resId: Int): NotificationDialog {
        return setMessageText(context.getString(resId))
    }

    /**
     * A replacement in-animation gets its end listener, and with it the auto-dismiss, only once
     * initView or setAnimationOut runs initAnimListener after this call.
     */
    fun setAnimationIn(animIn: AnimationSet): NotificationDialog {
        mAnimIn = animIn
        return this
    }

    fun setAnimationOut(animOut: AnimationSet): NotificationDialog {
        mAnimOut = animOut
        // Listeners are attached again so the replacement out-animation still ends by closing the
        // dialog.
        initAnimListener()
        return this
    }

    override fun show() {
        mDialogView?.removeCallbacks(autoDismiss)
        // Closing any visible copy first makes super.show reopen it, which runs onStart and the
        // slide-in again.
        dismiss()
        super.show()

    }

}
