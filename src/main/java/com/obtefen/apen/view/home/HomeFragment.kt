package com.obtefen.apen.view.home

import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.obtefen.apen.R
import com.obtefen.apen.databinding.FragmentHomeBinding
import com.obtefen.apen.helper.annotation.PagerFragmentType
import com.obtefen.apen.view.base.BaseFragment
import com.obtefen.apen.view.base.TabPagerAdapter
import com.ogaclejapan.smarttablayout.SmartTabLayout

/**
 * Home tab: the hot and the new feed, each a HomePagerFragment, under a tab strip.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initView() {
        // fragment_home's binding exposes no views, so the pager and its tabs are looked up.
        val viewpager = mBinding.root.findViewById<ViewPager>(R.id.viewpager)!!
        viewpager.adapter = TabPagerAdapter(childFragmentManager, listOf(
            "熱門" to newPage(PagerFragmentType.HOT),
            "最新" to newPage(PagerFragmentType.NEW)))
        mBinding.root.findViewById<SmartTabLayout>(R.id.tab)!!.setViewPager(viewpager)
    }

    override fun loadData(isRefresh: Boolean) {
    }

    // The home feeds take no value; an empty one keeps HomePagerViewModel's non-null value set.
    private fun newPage(type: String) = HomePagerFragment.newInstance().apply {
        arguments = bundleOf("KEY_HOME_PAGER_TYPE" to type, "KEY_HOME_PAGER_VALUE" to "")
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
