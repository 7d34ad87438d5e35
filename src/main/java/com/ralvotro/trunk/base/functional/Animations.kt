/*
 * Loads the entry and exit animations from the app's animation resources. The center and top
 * variants accept an optional context that goes unused and load through App.context's application
 * context, so callers may omit it. The left and right variants load through the context passed in,
 * so they need one.
 */
package com.ralvotro.trunk.base.functional

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.ralvotro.trunk.R
import com.ralvotro.trunk.modules.App

// The context argument is ignored; the application context is always used
fun animateCenterIn(context: Context? = null): Animation =
    AnimationUtils.loadAnimation(App.context?.applicationContext, R.anim.animate_center_in)

/**
 * Like animateCenterIn, this ignores its argument and loads through the application context.
 */
fun animateCenterOut(context: Context? = null): Animation =
    AnimationUtils.loadAnimation(App.context?.applicationContext, R.anim.animate_center_out)

// 左边到中间的动效
fun animateLeftIn(context: Context): Animation =
    AnimationUtils.loadAnimation(context, R.anim.animate_left_in)

/**
 * Unlike the center and top helpers, this loads through the caller's context.
 */
fun animateRightOut(context: Context): Animation =
    AnimationUtils.loadAnimation(context, R.anim.animate_right_out)

// 从右边进来的动画
fun animateRightIn(context: Context): Animation =
    AnimationUtils.loadAnimation(context, R.anim.animate_right_in)

fun animateLeftOut(context: Context): Animation =
    AnimationUtils.loadAnimation(context, R.anim.animate_left_out)

// 从顶部下来的动画
fun animateTopIn(context: Context? = null): Animation =
    AnimationUtils.loadAnimation(App.context?.applicationContext, R.anim.animate_top_in)

/**
 * The context argument goes unused here too.
 */
fun animateTopOut(context: Context? = null): Animation =
    AnimationUtils.loadAnimation(App.context?.applicationContext, R.anim.animate_top_out)
