/*
 * Fills this frame with a ViewPager2 and advances it one page per interval with a Runnable that
 * reposts itself on the view's queue. create installs the adapter and interval and attaches an
 * observer that starts the cycle on resume and stops it on pause or destroy. startAutoCycle clears
 * any pending post first, so at most one run is queued.
 */
package com.obtefen.apen.helper.view.imageslider

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2

/**
 * An image slider: the adapter's slides side by side, moving on to the next one every duration ms
 * while the lifecycle is resumed, from the last back to the first.
 */
class PlutoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val pager = ViewPager2(context)
    private var duration = DEFAULT_DURATION
    private var lifecycle: Lifecycle? = null
    private val cycle = object : Runnable {
        override fun run() {
            val count = pager.adapter?.itemCount ?: 0
            // Wraps around: with 3 pages, index 2 becomes (2+1)%3 = 0. With 0 or 1 page nothing
            // moves, but the timer keeps reposting.
            if (count > 1) pager.currentItem = (pager.currentItem + 1) % count
            postDelayed(this, duration)
        }
    }
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> startAutoCycle()
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> stopAutoCycle()
            else -> {}
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun create(adapter: PlutoAdapter<*, *>, duration: Long = DEFAULT_DURATION, lifecycle: Lifecycle) {
        this.duration = duration
        pager.adapter = adapter
        // Detaching from the previous lifecycle keeps a repeated create from leaving two observers
        // driving the cycle.
        this.lifecycle?.removeObserver(lifecycleObserver)
        this.lifecycle = lifecycle.also { it.addObserver(lifecycleObserver) }
        // Starting here as well as from the observer still leaves a single queued run, because
        // startAutoCycle removes the pending post first.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) startAutoCycle()
    }

    fun startAutoCycle() {
        stopAutoCycle()
        postDelayed(cycle, duration)
    }

    fun stopAutoCycle() {
        removeCallbacks(cycle)
    }

    companion object {
        const val DEFAULT_DURATION = 4000L
    }
}
