package com.obtefen.apen.view.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Fixed pages of a tab strip + ViewPager screen (home, profile, user profile); the first of each
 * pair is the tab title.
 */
@Suppress("DEPRECATION")
class TabPagerAdapter(fm: FragmentManager, private val pages: List<Pair<String, Fragment>>) : FragmentPagerAdapter(fm) {
    override fun getCount() = pages.size

    override fun getItem(position: Int) = pages[position].second

    override fun getPageTitle(position: Int) = pages[position].first
}
