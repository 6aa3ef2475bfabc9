/*
 * Fades an item view in by animating its alpha up to fully opaque, the same way for both scroll
 * directions, and builds a new ObjectAnimator on each call.
 */
package com.obtefen.apen.helper.adapter.recyclerview.animators

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.LinearInterpolator

import com.obtefen.apen.helper.adapter.recyclerview.ItemAnimator

/**
 * 透明度变化的动画
 */
class AlphaInItemAnimator constructor(private val from: Float = 0f,private val duration: Long=500L,private val interpolator: TimeInterpolator=LinearInterpolator()
):ItemAnimator {

    override fun scrollUpAnim(v: View) {
        // The view jumps to from when the animation starts, so the default 0f fades it in from
        // invisible over 500 ms.
        ObjectAnimator.ofFloat(v,"alpha",from, 1F).setDuration(duration).apply {
            interpolator = this@AlphaInItemAnimator.interpolator
        }.start()
    }



    override fun scrollDownAnim(v: View) {
        ObjectAnimator.ofFloat(v, "alpha", from, 1F).setDuration(duration).apply {
            interpolator = this@AlphaInItemAnimator.interpolator
        }.start()
    }


}
