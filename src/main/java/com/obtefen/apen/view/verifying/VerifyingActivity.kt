/*
 * Shows the waiting-for-review screen and sends the user on according to their review status.
 * route picks the outcome. In popup mode it closes once the stored profile is complete. Otherwise,
 * inreview shows a three-day countdown from signup, rejected shows the rejection text and may open
 * profile editing, and passed opens MainActivity. onResume reloads the user and routes, and the
 * observer routes again when a different status arrives. A local broadcast receiver, registered
 * between onStart and onStop, handles pushed pass and reject events.
 */
package com.obtefen.apen.view.verifying

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivityVerifyingBinding
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.get
import com.obtefen.apen.helper.extens.navigateToActivity
import com.obtefen.apen.helper.extens.navigateToEditProfileInfoActivity
import com.obtefen.apen.helper.extens.navigateToWebPage
import com.obtefen.apen.helper.extens.toast
import com.obtefen.apen.utils.TimeUtils
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.main.MainActivity
import com.obtefen.apen.view.verifying.data.VerifyingEditProfileData
import com.obtefen.apen.view.verifying.viewmodel.VerifyingViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class VerifyingActivity : BaseActivity<ActivityVerifyingBinding>() {
    private var mCountDownTimer: CountDownTimer? = null

    enum class Type {
        NORMAL,
        POPUP
    }

    /**
     * This is read lazily from the launching intent; any value other than POPUP takes the
     * status-based branch of route.
     */
    val mType: Type? by lazy {
        this@VerifyingActivity.autoWired<Type>("serializable")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verifying
    }

    val mViewModel by viewModel<VerifyingViewModel>()

    override fun initView() {
        mBinding.txtPolicy.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
        }

        mBinding.vm = mViewModel
        mBinding.txtIdentity.text = PreferenceLogic.getInstance().identityId
        // GET me's user routes the resumed screen again when its review status differs from the one last routed on.
        mViewModel.user.observe(this, Observer {
            if (it?.review_status != mRoutedStatus && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) route()
        })
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()

        mViewModel.loadData()
        route()
    }

    /** The review status this screen last routed on. */
    private var mRoutedStatus: String? = null

    @SuppressLint("SetTextI18n")
    private fun route() {
        // This is recorded before branching so the observer skips updates that carry the same
        // status and reroutes only on a change.
        mRoutedStatus = mViewModel.user.get()?.review_status
        if (mType == Type.POPUP) {
            // Popup mode ignores review status and closes only when the stored user has school,
            // facility, department and position all non-empty.
            if (PreferenceLogic.getInstance().user != null
                    && !PreferenceLogic.getInstance().user.almaMater.isNullOrEmpty()
                    && !PreferenceLogic.getInstance().user.facility.isNullOrEmpty()
                    && !PreferenceLogic.getInstance().user.department.isNullOrEmpty()
                    && !PreferenceLogic.getInstance().user.position.isNullOrEmpty()) {
                finish()
            }
        } else {
            // Any other status, including null before the user has loaded, leaves the screen
            // unchanged.
            when (mViewModel.user.get()?.review_status) {
                "inreview" -> {
                    // When reInreview is set, signupTime is reset to now, which restarts the
                    // countdown below from the full three days; only once per re-review.
                    if (mViewModel.reInreview.get()!!) {
                        PreferenceLogic.getInstance().signupTime = System.currentTimeMillis()
                        mViewModel.reInreview.value = false
                    }
                    mBinding.txtReject.visibility = View.GONE
                    mBinding.txtTime.visibility = View.VISIBLE
                    mBinding.txtVerifying.visibility = View.VISIBLE
                    setupCountDownTimer()
                }
                "rejected" -> {
                    rejectUI()
                    val isSend = PreferenceLogic.getInstance().reSendIdentityVerification
                    // Only an explicit false opens the editor in resend mode and shows a toast
                    // asking the user to re-enter the ID number or upload the physician
                    // certificate photo.
                    if (isSend == false) {
                        goToEditProfilePage(true)
                        toast("請重新填寫身份證字號或上傳醫師證書照片再送出")
                    }
                }
                "passed" -> {
                    // Finishing here keeps the back button from returning to the waiting screen.
                    navigateToActivity(MainActivity::class.java)
                    finish()
                }
            }
        }
    }

    private fun goToEditProfilePage(reSend: Boolean) {
        val data = VerifyingEditProfileData()
        // isReSend is true when coming from a rejection and false from the edit button.
        data.isInProgress = false
        data.isReSend = reSend
        // Profile data travels as a JSON string, which is Serializable.
        val json = Gson().toJson(data)
        navigateToActivity(VerifyingEditProfileActivity::class.java, json)
    }

    /**
     * This stays empty because the user is reloaded through the view model in onResume.
     */
    override fun loadData(isRefresh: Boolean) {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txt_edit -> {
                goToEditProfilePage(false)
            }

            R.id.layout_school -> {
                // Each profile row opens the shared field editor with a field key and the current
                // value from the loaded user.
                navigateToEditProfileInfoActivity(this, "school", mViewModel.user.value!!.almaMater)
            }
            R.id.layout_work -> {
                navigateToEditProfileInfoActivity(this, "work", mViewModel.user.value!!.facility)
            }
            R.id.layout_department -> {
                navigateToEditProfileInfoActivity(this, "department", mViewModel.user.value!!.department)
            }
            R.id.layout_level -> {
                navigateToEditProfileInfoActivity(this, "level", mViewModel.user.value!!.position)
            }
            R.id.txt_policy -> {
                navigateToWebPage(this, "http://eula.example/?page_id=3370")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling here stops onTick from writing to the binding after the activity is gone.
        stopCountDownTimer()
    }

    @SuppressLint("SetTextI18n")
    private fun setupCountDownTimer() {
        // A resume replaces the running timer rather than adding another.
        stopCountDownTimer()
        // For example, a signup 10 hours ago gives 259,200,000 − 36,000,000 = 223,200,000 ms, or
        // 62 hours left. The three-day product is 259,200,000, which fits in Int before it is
        // added to the Long.
        val remainTimeMillis = (PreferenceLogic.getInstance().signupTime + (3 * 24 * 60 * 60 * 1000)) - System.currentTimeMillis()

        // Once three days have passed, no timer starts and txtTime keeps its previous text.
        if (remainTimeMillis <= 0) return

        // The timer ticks every second, and onTick hands whole seconds to TimeUtils.toHourString
        // for display.
        mCountDownTimer = object : CountDownTimer(remainTimeMillis, 1000) {
            override fun onFinish() {
                mBinding.txtTime.text = "00:00:00"
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                mBinding.txtTime.text = TimeUtils.toHourString(millisUntilFinished / 1000)
            }
        }

        mCountDownTimer?.start()
    }

    private fun stopCountDownTimer() {
        mCountDownTimer?.cancel()
    }

    private fun rejectUI() {
        mBinding.txtReject.visibility = View.VISIBLE
        mBinding.txtTime.visibility = View.GONE
        mBinding.txtVerifying.visibility = View.GONE
    }

    // Our handler for received Intents. This will be called whenever an Intent
    // with an action named "verifying" is broadcasted.
    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Get extra data included in the Intent
            try {
                // If the extras are missing, the !! throws and the empty catch swallows it, so
                // such a broadcast is ignored.
                if (intent.extras!!.getString("KEY_EVENT") == "pass_user") {
                    // The stored user is marked passed before navigating, so later reads from
                    // PreferenceLogic already see the new status.
                    val user = PreferenceLogic.getInstance().user
                    user.reviewStatus = "passed"
                    PreferenceLogic.getInstance().user = user
                    navigateToActivity(MainActivity::class.java)
                    finish()
                } else if (intent.extras!!.getString("KEY_EVENT") == "reject_user") {
                    // A reject event only changes visibility; unlike route, it neither updates
                    // stored state nor opens the editor.
                    rejectUI()
                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * The receiver listens only while the activity is started, so pushes that arrive while it is
     * stopped are not received here.
     */
    override fun onStart() {
        super.onStart()
        // Register to receive messages.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                IntentFilter("verifying"))
    }

    override fun onStop() {
        super.onStop()
        // Unregister since the activity is not visible
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
    }
}
