/*
 * Turns touches on a view into double-tap callbacks for a subclass. Each callback carries a flag
 * that alternates true, false, true on successive double taps. onTouch hands every event to a
 * GestureDetector, whose inner listener calls onDoubleTap and then flips the shared flag.
 */
package com.ralvotro.trunk.base.view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

abstract class OnGestureTouchListener(ctx: Context) : View.OnTouchListener {
    private val gestureDetector: GestureDetector
    private var odd = true

    init {
        gestureDetector = GestureDetector(ctx, GestureListener())
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The detector's result is returned, so the view consumes the events the detector handles.
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener(), GestureDetector.OnDoubleTapListener {

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            onDoubleTap(odd)
            odd = !odd
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            // Claiming the down event makes onTouch return true for it, so the view keeps
            // receiving the rest of the gesture and double taps can be detected.
            return true
        }

    }

    abstract fun onDoubleTap(odd: Boolean)


    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    companion object {

        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100
    }

}
