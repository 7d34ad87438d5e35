package com.ralvotro.trunk.base.utils

import android.content.Context
import android.view.animation.AnimationSet
import com.ralvotro.trunk.R

/**
 * 对话框的进出动画
 */
object AnimationUtils {

    /**
     * Grows from 80 % to full size about the centre while fading in (res/anim/animate_center_in).
     */
    fun getInAnimation(context: Context): AnimationSet =
        android.view.animation.AnimationUtils.loadAnimation(context, R.anim.animate_center_in) as AnimationSet

    /**
     * Shrinks to 80 % about the centre while fading out; stays hidden at the end (res/anim/animate_center_out).
     */
    fun getOutAnimation(context: Context): AnimationSet =
        android.view.animation.AnimationUtils.loadAnimation(context, R.anim.animate_center_out) as AnimationSet
}
