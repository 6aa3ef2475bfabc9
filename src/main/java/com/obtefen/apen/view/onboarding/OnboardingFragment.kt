/*
 * Shows onboarding pages in a ViewPager whose background changes with the selected page, and
 * routes clicks to login or to an external policy page. initView installs the pager adapter and
 * the page listener on the bound layout. Login is handed to the host activity when it is an
 * OnboardingActivity, and the policy text opens its address through an ACTION_VIEW intent.
 * AuthViewModel comes from Koin.
 */
package com.obtefen.apen.view.onboarding

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.obtefen.apen.R
import com.obtefen.apen.databinding.FragmentOnboardingBinding
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter
import com.obtefen.apen.view.base.BaseFragment
import com.obtefen.apen.view.onboarding.viewmodel.AuthViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @description 引導page
 */
class OnboardingFragment : BaseFragment<FragmentOnboardingBinding>(), ItemClickPresenter<Any> {
    private val mViewModel by viewModel<AuthViewModel>()

    override fun getLayoutId() = R.layout.fragment_onboarding

    override fun initView() {
        mBinding.viewpager.adapter = OnboardingPagerAdapter()
        mBinding.viewpager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    // Only positions 0 to 2 have a background; any other position keeps the
                    // current one.
                    0 -> mBinding.viewpager.setBackgroundResource(R.drawable.nav1)
                    1 -> mBinding.viewpager.setBackgroundResource(R.drawable.nav2)
                    2 -> mBinding.viewpager.setBackgroundResource(R.drawable.nav3)
                }
            }

        })
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btn_login -> {
                (activity as? OnboardingActivity)?.login()
            }

            R.id.txt_policy -> {
                with(Intent(Intent.ACTION_VIEW)) {
                     data = Uri.parse("http://eula.example/?page_id=3370")
                    // this is the intent built in the with block, now carrying the policy Uri.
                    startActivity(this)
                }
            }
        }
    }

    /**
     * No data is loaded for this screen.
     */
    override fun loadData(isRefresh: Boolean) {
    }

    override fun onItemClick(v: View?, item: Any) {
        TODO("not implemented")
    }

    companion object {
        /**
         * Returns a new fragment with no arguments.
         */
        fun newInstance(): OnboardingFragment {
            return OnboardingFragment()
        }
    }

}
