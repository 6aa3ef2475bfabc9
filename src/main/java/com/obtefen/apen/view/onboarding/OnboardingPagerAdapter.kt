package com.obtefen.apen.view.onboarding

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * The three onboarding pages. They are blank: OnboardingFragment shows each page by switching the
 * pager's background to nav1..nav3.
 */
class OnboardingPagerAdapter : PagerAdapter() {
    override fun getCount() = 3

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        View(container.context).also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
}
