package com.ralvotro.trunk.base.utils

import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

/**
 * 对话框的进出动画
 */
object AnimationUtils {
    private const val DURATION: Long = 200

    /**
     * Grows from 80 % to full size about the centre while fading in.
     */
    fun getInAnimation(context: Context): AnimationSet {
        val set = AnimationSet(true)
        val scale = ScaleAnimation(
            0.8f, 1.0f, 0.8f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        val alpha = AlphaAnimation(0.0f, 1.0f)
        set.addAnimation(scale)
        set.addAnimation(alpha)
        set.duration = DURATION
        return set
    }

    /**
     * Shrinks to 80 % about the centre while fading out; stays hidden at the end.
     */
    fun getOutAnimation(context: Context): AnimationSet {
        val set = AnimationSet(true)
        val scale = ScaleAnimation(
            1.0f, 0.8f, 1.0f, 0.8f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        val alpha = AlphaAnimation(1.0f, 0.0f)
        set.addAnimation(scale)
        set.addAnimation(alpha)
        set.duration = DURATION
        set.fillAfter = true
        return set
    }
}
