/*
 * Shows a short message as a top-aligned, undimmed, non-focusable dialog that closes itself after
 * three seconds or when tapped. The layout is inflated in onCreate, which the Dialog runs on the
 * first show(). After that, show() copies mTitle and mContent into the text views and starts a
 * CountDownTimer. Set mTitle and mContent before each show(), because later changes aren't copied.
 * A tap also runs complete, but the timer's close doesn't.
 */
package com.ralvotro.trunk.base.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.setCorners
import com.ralvotro.trunk.base.utils.DisplayUtils

class MessageDialog(context: Context): Dialog(context) {
    private val ONE_SECOND: Long = 1000
    private var countDownTimer: CountDownTimer? = null
    var mTitle: String? = null
    var mContent: String? = null
    var mView: View? = null
    var titleView: TextView? = null
    var contentView: TextView? = null
    var complete: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val contentView = View.inflate(context, R.layout.view_message_toast, null)
        setContentView(contentView)

        resizeDialog()

        mView = contentView.findViewById(R.id.cl_notification)
        titleView = contentView.findViewById(R.id.tv_title)
        this.contentView =  contentView.findViewById(R.id.tv_content)
        mView?.setOnClickListener {
            this.callDismiss()
            complete?.invoke()
        }

        mView?.setCorners(10f)
        mView?.elevation = 20f
    }

    private fun resizeDialog() {
        val lp = window?.attributes
        lp?.let {
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.attributes = lp
        window?.setGravity(Gravity.TOP)
        window?.setDimAmount(0f)
        // The width is computed as 80% of the screen width; for example, 1080 px gives 864.
        lp?.width = (DisplayUtils.getScreenSize(context).x * 0.8).toInt()
        // Not focusable, so key input and focus stay with the window behind.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        // Showing again while visible first cancels the running countdown and closes, so the new
        // message gets a fresh three seconds.
        if (isShowing) {
            this.callDismiss()
        }
        super.show()
        titleView?.text = mTitle
        contentView?.text = mContent

        this.startTimeWithSecond(3)
    }

    fun callDismiss() {
            // The timer is cancelled first, so a tap-close leaves no countdown pending.
            countDownTimer?.cancel()
            super.dismiss()
    }

    fun startTimeWithSecond(sec: Long) {
        // Runs sec * 1000 ms in all, with one-second ticks that do nothing; only onFinish acts.
        // For example, 3 gives 3000 ms.
        countDownTimer = object : CountDownTimer(sec*ONE_SECOND, ONE_SECOND) {
            override fun onTick(l: Long) {}

            override fun onFinish() {
                this@MessageDialog.callDismiss()
            }
        }
        countDownTimer?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 释放计时器引用; a plain dismiss() also ends up here, so its countdown can't close a later
        // message.
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
