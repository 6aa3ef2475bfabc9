// Stand-in for BannerViewPager (com.zhpan.bannerview): pages items through a ViewPager2, with page marks and auto play.
package com.zhpan.bannerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager<T, VH : BaseViewHolder<T>>(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    fun interface OnPageClickListener {
        fun onPageClick(position: Int)
    }

    private val pager = ViewPager2(context)
    private var adapter: BaseBannerAdapter<T, VH>? = null
    private var clickListener: OnPageClickListener? = null
    private var autoPlay = false
    private var indicatorStyle = 0
    private var slideMode = 0
    private var position = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Auto play wraps from the last page back to the first by scrolling back across every page,
     * whereas BannerViewPager by default loops on without end.
     */
    private val next = Runnable { count().let { if (it > 1) pager.currentItem = (pager.currentItem + 1) % it } }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(page: Int, offset: Float, offsetPixels: Int) {
                position = if (slideMode == 0) pager.currentItem.toFloat() else page + offset
                invalidate()
            }

            override fun onPageSelected(page: Int) {
                if (slideMode == 0) position = page.toFloat()
                invalidate()
                schedule()
            }
        })
    }

    private fun count() = adapter?.itemCount ?: 0

    private fun schedule() {
        removeCallbacks(next)
        if (autoPlay && isAttachedToWindow) postDelayed(next, INTERVAL)
    }

    fun setAdapter(adapter: BaseBannerAdapter<T, VH>) {
        this.adapter = adapter
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        schedule()
    }

    /** 0 draws round dots, any other style draws rounded bars. */
    fun setIndicatorStyle(style: Int) {
        indicatorStyle = style
        invalidate()
    }

    /** 0 moves the current mark when a page settles, any other mode slides it along with the swipe. */
    fun setIndicatorSlideMode(mode: Int) {
        slideMode = mode
        invalidate()
    }

    fun setOnPageClickListener(listener: OnPageClickListener) {
        clickListener = listener
    }

    fun create() {
        val adapter = checkNotNull(adapter) { "setAdapter before create" }
        adapter.onPageClick = { clickListener?.onPageClick(it) }
        pager.adapter = adapter
        schedule()
    }

    fun refreshData(list: List<T>) {
        adapter?.run {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
        pager.setCurrentItem(0, false)
        position = 0f
        invalidate()
        schedule()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        schedule()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val n = count()
        if (n < 2) return
        val d = resources.displayMetrics.density
        // Every non-zero style draws the same rounded bar, whereas BannerViewPager draws its dash
        // and round-rect styles differently.
        val w = if (indicatorStyle == 0) 6 * d else 12 * d
        val h = 6 * d
        val gap = 6 * d
        val left = (width - n * w - (n - 1) * gap) / 2
        val top = height - h - 8 * d
        fun mark(x: Float, color: Int) {
            paint.color = color
            canvas.drawRoundRect(x, top, x + w, top + h, h / 2, h / 2, paint)
        }
        for (i in 0 until n) mark(left + i * (w + gap), 0x80FFFFFF.toInt())
        mark(left + position * (w + gap), 0xFFFFFFFF.toInt())
    }

    private companion object {
        const val INTERVAL = 3000L
    }
}
