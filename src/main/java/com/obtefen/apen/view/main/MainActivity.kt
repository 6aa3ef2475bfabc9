/*
 * Hosts the app's main screen: on first creation it adds MainFragment, opens an article or comment
 * screen when launched with notification extras, and sets the remote config fetch interval.
 * initView fetches the Firebase instance ID token, saves it in PreferenceLogic and sends it to the
 * server through ApenRepository. The back key needs two presses within two seconds to close the
 * activity. Between onStart and onStop, a local broadcast receiver listens on the "verifying"
 * action, and a "reject_user" event marks the stored user rejected and switches to
 * VerifyingActivity.
 */
package com.obtefen.apen.view.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivityMainBinding
import com.obtefen.apen.helper.annotation.ToastType
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.helper.extens.navigateToActivity
import com.obtefen.apen.helper.extens.switchFragment
import com.obtefen.apen.helper.extens.toast
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.api.data.UpdateUserRequest
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.view.article.ArticleDetailActivity
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.comment.CommentActivity
import com.obtefen.apen.view.verifying.VerifyingActivity

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import org.koin.android.ext.android.inject

class MainActivity: BaseActivity<ActivityMainBinding>() {

    /**
     * Time of the last back press in milliseconds; starting at 0 makes the first press always fall
     * outside the two-second window.
     */
    private var mExitTime: Long = 0
    lateinit var remoteConfig: FirebaseRemoteConfig
    private val mRepo: ApenRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores its fragments itself, so adding
        // MainFragment again would stack a second copy.
        if( savedInstanceState == null ){
            switchFragment(null, MainFragment.newInstance())
        }
        checkToPageFromFCM()
        checkUserDataFinished()

        remoteConfig = FirebaseRemoteConfig.getInstance()
        // 60*60 gives 3600 seconds, so remote config values are fetched at most once an hour.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60*60)
                .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
       }

    fun checkUserDataFinished() {
    }

    private fun checkToPageFromFCM() {
        try {
            val bundle = intent.extras
            bundle?.let {
                // Missing keys default to an empty string, which matches no branch below, so no
                // navigation happens; "new_post" and "super_like" both open the article detail
                // screen with postId.
                val event = it.getString("KEY_EVENT", "")
                val postId = it.getString("KEY_POST", "")
                when(event){
                    "new_post" -> navigateToActivity(ArticleDetailActivity::class.java, postId)
                    "post_reply" -> navigateToActivity(CommentActivity::class.java, postId)
                    "super_like" -> navigateToActivity(ArticleDetailActivity::class.java, postId)
                }
            }
        }catch (error: Exception) {}
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun loadData(isRefresh: Boolean) {}

    override fun initView() {
        // The token arrives asynchronously; a failed task returns without saving or sending
        // anything.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
            override fun onComplete(task: Task<InstanceIdResult>) {
                if (!task.isSuccessful) {
                    return
                }
                // Get new Instance ID token
                val token = task.result?.token
                try {
                    // The token is saved locally before the server update, and it can be null when
                    // the task result is null.
                    PreferenceLogic.getInstance().fcmToken = token
                    val request = UpdateUserRequest()
                    val updater = UpdateUserRequest.Updater()
                    updater.pushToken = token
                    request.updater = updater
                    mRepo.updateMyInfo(request).async()
                            .subscribe(object : SingleObserver<SuccessResponse>{
                                override fun onSubscribe(d: Disposable) {
                                }

                                override fun onSuccess(t: SuccessResponse) {

                                }

                                override fun onError(e: Throwable) {

                                }
                            })
                }catch (error: Exception){

                }

            }
        })
    }

    fun clearNotiBadge(){
        try{
            // Forwards to every attached MainFragment; if none is attached, nothing happens.
            for (fragment in supportFragmentManager.fragments){
                if( fragment is MainFragment ){
                    fragment.clearNotiBadge()
                }
            }
        }catch (error: Exception){

        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        if ( keyCode == KeyEvent.KEYCODE_BACK ){
            // Example: a press at 10000 ms then 11500 ms gives 1500, not over 2000, so the
            // activity finishes; a press at 13000 ms after 10000 ms gives 3000, so the prompt
            // shows again and the timer resets.
            if( System.currentTimeMillis()-mExitTime>2000 ){
                toast("再按一次退出程式", Toast.LENGTH_SHORT, ToastType.NORMAL)
                mExitTime  = System.currentTimeMillis()
            }else{
                finish()
            }
            // The back key is consumed in both branches, so the default back handling never runs.
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // An intent without extras throws on the non-null assertion, and the catch below
                // ignores that broadcast.
                when(intent.extras!!.getString("KEY_EVENT")){
                    "reject_user" -> {
                        val data = PreferenceLogic.getInstance().user
                        data.reviewStatus = "rejected"
                        // Assigning the user back hands the modified object to PreferenceLogic
                        // after its review status changes.
                        PreferenceLogic.getInstance().user = data
                        navigateToActivity(VerifyingActivity::class.java)
                        // Finishing keeps the main screen out of the back stack once the user is
                        // sent to verification.
                        finish()
                    }
                }
            }catch (error: Exception){

            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Broadcasts sent while the activity is stopped reach no receiver here, because onStop
        // unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                IntentFilter("verifying"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
    }
}
