/*
 * Hosts the main screen with a five-tab bottom bar. initView fetches and activates remote config
 * and reads the version popout. If the installed versionCode is at or below android_version_le, it
 * shows an update dialog. Otherwise, or on any failure, it calls initHandling, which builds the
 * fragments and the tab bar. The tab listener swaps the active fragment, except at index 2, which
 * opens the post-article dialog instead. After the tabs are built, getNormalPopout fetches config
 * again, picks one weighted popout and shows it only if its repeat interval has passed since its
 * stored show time.
 */
package com.obtefen.apen.view.main

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Color

import androidx.fragment.app.Fragment

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtefen.apen.R
import com.obtefen.apen.databinding.FragmentMainBinding
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.switchFragment
import com.obtefen.apen.helper.view.bottomtab.SpecialTab
import com.obtefen.apen.helper.view.bottomtab.SpecialTabRound
import com.obtefen.apen.utils.ApenUtils
import com.obtefen.apen.utils.WeightedRandom
import com.obtefen.apen.view.base.BaseFragment
import com.obtefen.apen.view.category.CategoryListFragment
import com.obtefen.apen.view.dialog.BaseNormalConfirmDialogFragment
import com.obtefen.apen.view.home.HomeFragment
import com.obtefen.apen.view.noti.NotiListFragment
import com.obtefen.apen.view.profile.ProfileFragment

import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

/**
 * Remote config key whose value getNormalPopout parses as a JSON list of PopoutNormalModel.
 */
const val POPOUT_NORMAL = "launch_popouts"
/**
 * Remote config key whose value initView parses as a single PopoutVersionModel.
 */
const val POPOUT_VERSION = "launch_popout_with_version"

class MainFragment : BaseFragment<FragmentMainBinding>() {

    /**
     * Null until initHandling builds the tab bar; clearNotiBadge dereferences it with !!, so it
     * throws if called before then.
     */
    private var navigationController: NavigationController? = null

    /**
     * Holds one entry per tab position, in tab order. Slot 2 is never switched to, because
     * selecting tab 2 opens a dialog instead.
     */
    private var mFragments = ArrayList<Fragment>()

    /**
     * Time of the last repeat tap on tab 2 that opened the post dialog; used to ignore repeat taps
     * within 2000 ms.
     */
    private var mClickTime: Long = 0
    /**
     * Null until the first switch in initMainFragments, which therefore passes null as the
     * fragment being left.
     */
    private var activeFragment: Fragment? = null


    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun loadData(isRefresh: Boolean) {
    }

    override fun initView() {

        // Requires the host activity to be a MainActivity, since the cast fails otherwise.
        val remoteConfig = (activity as MainActivity).remoteConfig
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(object : OnCompleteListener<Boolean?> {
                override fun onComplete(task: Task<Boolean?>) {
                    // A failed fetch, a thrown exception or a version that needs no update all
                    // lead to initHandling, so the tabs are built unless the update dialog is
                    // shown.
                    if (task.isSuccessful) {
                        try {
                            val gson = Gson()
                            val config =
                                gson.fromJson<PopoutVersionModel?>(
                                    (activity as MainActivity).remoteConfig.getString(
                                        POPOUT_VERSION
                                    ), PopoutVersionModel::class.java
                                )

                            val pInfo: PackageInfo =
                                mContext.packageManager.getPackageInfo(mContext.packageName, 0)

                            // For example, versionCode 40 with android_version_le "42" gives 40 <=
                            // 42, so the dialog is shown and initHandling never runs. With
                            // versionCode 43 the tabs are built. A non-numeric value makes toInt
                            // throw, which the catch turns into initHandling.
                            if (config != null && pInfo.versionCode <= config.android_version_le.toInt()) {
                                DialogLogic.showNormalConfirmDialog(
                                    activity,
                                    false,
                                    config.title,
                                    config.message,
                                    "確定",
                                    object : BaseNormalConfirmDialogFragment.NormalConfirmListener {
                                        override fun onClickRightBtn() {
                                        }

                                        override fun onClickLeftBtn() {
                                        }

                                        // Only this button acts: it calls goToGooglePlayUpdate and
                                        // finishes the host activity, so the dialog never leads on
                                        // to the tabs.
                                        override fun onClickBottomBtn() {
                                            ApenUtils.goToGooglePlayUpdate(activity)
                                            activity?.finish()
                                        }
                                    })
                            } else {
                                initHandling()
                            }
                        } catch (e: java.lang.Exception) {
                            initHandling()
                        }
                    } else {
                        initHandling()
                    }
                }
            })


    }

    fun initHandling() {

        // Runs from an asynchronous config callback; if the fragment is no longer added, touching
        // the binding and the activity is skipped.
        if (!isAdded) {
            return
        }

        // Must fill mFragments before the listener is attached, because onSelected indexes it by
        // tab position.
        initMainFragments()

        // Tab items in order: home, sort, the round post button, notifications and profile.
        // Positions 0 to 4 match the mFragments indices.
        navigationController = mBinding.tab.custom()
            .addItem(newItem(R.drawable.home, R.drawable.home_active))
            .addItem(newItem(R.drawable.sort, R.drawable.sort_active))
            .addItem(newRoundItem(R.drawable.notification_apen, R.drawable.notification_apen))
            .addItem(newItem(R.drawable.notification, R.drawable.notification_active))
            .addItem(newItem(R.drawable.profile, R.drawable.profile_active))
            .build()

        //儀表板的标签条通知红点
        if (PreferenceLogic.getInstance().user != null) {
            // The badge goes on index 3, the notifications tab, only when the stored user has a
            // positive notifBadge count.
            if (PreferenceLogic.getInstance().user.notifBadge > 0) {
                navigationController!!.setHasMessage(3, true)
            }

        }

        navigationController?.addTabItemSelectedListener(object : OnTabItemSelectedListener {
            override fun onRepeat(index: Int) {
                // Repeat taps on the already selected post tab reopen the dialog at most once per
                // 2000 ms. For example, taps at 0 ms and 1500 ms open it only once.
                if (index == 2) {
                    if (System.currentTimeMillis() - mClickTime > 2000) {
                        DialogLogic.showPostArticleDialogFragment(activity)
                        mClickTime = System.currentTimeMillis()
                    }
                }
            }

            override fun onSelected(index: Int, old: Int) {
                // Tab 2 never switches fragments, so activeFragment keeps the previous page.
                if (index == 2) {
                    DialogLogic.showPostArticleDialogFragment(activity)
                } else {
                    switchFragment(activeFragment, mFragments[index])
                    activeFragment = mFragments.get(index)
                }
            }
        })


        // Called only from initHandling, so the normal popout appears only after the version check
        // has let the tabs be built.
        getNormalPopout()
    }

    private fun getNormalPopout() {
        val remoteConfig = (activity as MainActivity).remoteConfig
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(object : OnCompleteListener<Boolean?> {
                override fun onComplete(task: Task<Boolean?>) {
                    // If the fetch fails or parsing throws, the callback ends without showing any
                    // popout.
                    if (task.isSuccessful) {
                        try {
                            // The TypeToken keeps the generic List<PopoutNormalModel> type so Gson
                            // can build the list elements.
                            val type = object : TypeToken<List<PopoutNormalModel>>() {}.type
                            val gson = Gson()
                            val json: List<PopoutNormalModel>? =
                                gson.fromJson((activity as MainActivity).remoteConfig.getString(
                                    POPOUT_NORMAL), type)


                            json?.let {
                                val randomList = WeightedRandom<PopoutNormalModel>()
                                for (item: PopoutNormalModel in json) {
                                    // Each popout's integer weight becomes its entry weight for
                                    // the draw; getRandom may yield null, and the let below skips
                                    // that case.
                                    randomList.addEntry(item, item.weight.toDouble())
                                }
                                val model: PopoutNormalModel? = randomList.getRandom()

                                model?.let {
                                    // For example, with repeat_sec 3600 the popout shows only if
                                    // more than 3,600,000 ms have passed since the time stored for
                                    // its id.
                                    if (System.currentTimeMillis() -
                                        PreferenceLogic.getInstance()
                                            .getPopoutTime(model.id) > model.repeat_sec * 1000) {
                                        // The time is stored before the dialog is shown, so a
                                        // dismissed popout still waits its full interval.
                                        PreferenceLogic.getInstance().setPopoutTime(model.id, System.currentTimeMillis())
                                        DialogLogic.showNormalConfirmDialog(
                                            activity,
                                            false,
                                            model.title,
                                            model.message,
                                            "確定",
                                            object : BaseNormalConfirmDialogFragment.NormalConfirmListener {
                                                override fun onClickRightBtn() {
                                                }

                                                override fun onClickLeftBtn() {
                                                }

                                                override fun onClickBottomBtn() {
                                                }
                                            })
                                    }
                                }

                            }

                        } catch (e: Exception) {
                        }
                    }
                }
            })
    }


    /**
     * Hides the badge on the notifications tab (index 3); requires initHandling to have run first.
     */
    fun clearNotiBadge() {
        navigationController!!.setHasMessage(3, false)
    }

    private fun initMainFragments() {


        mFragments.add(HomeFragment.newInstance())
        mFragments.add(CategoryListFragment.newInstance())
        mFragments.add(Fragment()) // dummy for Push post popout
        mFragments.add(NotiListFragment.newInstance())
        mFragments.add(ProfileFragment.newInstance())

        // Shows the home page as the initial tab.
        switchFragment(activeFragment, mFragments.get(0))
        activeFragment = mFragments.get(0)


    }


    /**
     * Builds a standard tab with its normal and checked icons and an empty title; the checked text
     * colour is the ARGB literal.
     */
    private fun newItem(drawable: Int, checkedDrawable: Int): BaseTabItem? {
        val normalItemView = SpecialTab(activity as Context)
        normalItemView.initialize(drawable, checkedDrawable, "")
        normalItemView.setTextDefaultColor(Color.GRAY)
        normalItemView.setTextCheckedColor(0xff009688.toInt())
        return normalItemView
    }

    /**
     * Same as newItem but builds a SpecialTabRound; used only for the middle post tab.
     */
    private fun newRoundItem(drawable: Int, checkedDrawable: Int): BaseTabItem? {
        val normalItemView = SpecialTabRound(activity as Context)
        normalItemView.initialize(drawable, checkedDrawable, "")
        normalItemView.setTextDefaultColor(Color.GRAY)
        normalItemView.setTextCheckedColor(0xff009688.toInt())
        return normalItemView
    }

    companion object {
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

}
