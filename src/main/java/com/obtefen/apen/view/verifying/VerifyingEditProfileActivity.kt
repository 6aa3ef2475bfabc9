/*
 * Collects a gender plus either an identity number or an uploaded license picture, then either
 * completes a signup or updates the existing profile. Starting data arrives as JSON in the
 * "serializable" extra and is parsed in initView; its isInProgress flag picks the toolbar's
 * right-hand label and, when that label is tapped, whether signup or update runs. An upload runs
 * in four steps: a permission request, a picker whose result comes back in onActivityResult, then
 * a multipart upload whose success sets isUploaded and mFileName for the later request. The
 * identity field, isUploaded and mGender together decide in isValidToFinish whether the toolbar
 * action may run, and mViewModel.loading stays on from the upload tap until the upload flow ends.
 */
package com.obtefen.apen.view.verifying

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.gson.Gson
import com.matisse.Matisse
import com.tbruyelle.rxpermissions2.RxPermissions
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivityVerifyingEditProfileBinding
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.helper.extens.navigateToActivity
import com.obtefen.apen.helper.extens.toast
import com.obtefen.apen.model.api.data.LoginUser
import com.obtefen.apen.model.api.data.SignupRequest
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.api.data.UpdateUserRequest
import com.obtefen.apen.model.api.data.UploadResponse
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.ApenUtils
import com.obtefen.apen.utils.PictureSelectorUtils
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.verifying.data.VerifyingEditProfileData
import com.obtefen.apen.view.verifying.viewmodel.VerifyingEditProfileViewModel

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import retrofit2.HttpException

class VerifyingEditProfileActivity : BaseActivity<ActivityVerifyingEditProfileBinding>() {

    companion object {

        fun newInstance(): VerifyingEditProfileActivity = VerifyingEditProfileActivity()
    }

    /**
     * Both are resolved through Koin on first use; viewModel ties the view model to this
     * activity's lifecycle.
     */
    val mRepo by inject<ApenRepository>()
    val mViewModel by viewModel<VerifyingEditProfileViewModel>()
    /**
     * Stays null until a gender is tapped and afterwards only holds "Male" or "Female";
     * isValidToFinish refuses while it is null.
     */
    private var mGender: String? = null
    /**
     * Only a successful upload sets this to true, and nothing in this class sets it back, so a
     * later failed upload keeps the earlier true and the earlier mFileName.
     */
    private var isUploaded: Boolean = false
    /**
     * Used only in the counter text; the input length itself is not limited here.
     */
    private val MAX_EDIT_LENGTH = 10

    /**
     * Data
     */
    private var mData: VerifyingEditProfileData? = null

    /**
     * 處理圖片上傳
     */
    var mFileName: String? = null

    /**
     * Built during field initialization with this activity, so it is ready before any click
     * arrives.
     */
    private val rxPermission = RxPermissions(this@VerifyingEditProfileActivity)

    override fun initView() {
        // Binds the view model to the layout, which lets the layout react to mViewModel.loading.
        mBinding.vm = mViewModel

        // Gson returns null for a null string, so a missing extra leaves mData null, which later
        // counts as not in progress and leads to update.
        mData = Gson().fromJson(
            autoWired<String>("serializable"),
            VerifyingEditProfileData::class.java
        )

        // 初始化 Toolbar
        initToolbar()

        // 身分證長度更新通知
        mBinding.edtIdentity.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // The counter follows every edit, so typing "A123" shows "4 / 10".
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                mBinding.txtLengthLimit.text = "${s.length} / $MAX_EDIT_LENGTH"
            }
        })
    }

    /**
     * 初始化 Toolbar
     */
    private fun initToolbar() {

        mBinding.toolbar.toolbarTxtTitle.text = "註冊資料"
        // "下一步" is shown when the signup is in progress and "完成" otherwise, matching the signup or
        // update branch in onClick.
        mBinding.toolbar.toolbarTxtRight.text = if (mData?.isInProgress() == true) "下一步" else "完成"
        mBinding.toolbar.toolbarTxtRight.visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int = R.layout.activity_verifying_edit_profile

    override fun loadData(isRefresh: Boolean) {
    }

    /**
     * resultCode is not checked, so only the presence of a returned path decides whether an upload
     * starts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 100 are handled; all others are ignored. A cancelled
        // picker returns no picture, so the loading that the upload tap turned on ends here.
        if (requestCode == 100 && (data == null || Matisse.obtainPathResult(data).isNullOrEmpty())) mViewModel.loading.set(false)
        if (requestCode == 100 && data != null) {
            try {
                if (!Matisse.obtainPathResult(data).isNullOrEmpty()) {
                    // Only the first selected path is uploaded.
                    Matisse.obtainPathResult(data)[0].let {
                        val file = File(it)
                        // The stored name is a fresh UUID plus the picked file name's extension,
                        // taken from the last dot, so "/sdcard/DCIM/a.b.jpg" becomes "<uuid>.jpg"
                        // and a name without a dot adds none.
                        val fileName = ApenUtils.getUUIDString() + file.name.substring(file.nameWithoutExtension.length)
                        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                        val body = MultipartBody.Part.createFormData("file", fileName, requestBody)
                        // The same generated name is sent as the file part's name and as a
                        // separate "fileName" field; once the upload succeeds it is kept in
                        // mFileName, which signup and update send as licenseUrl.
                        val requestFileName = MultipartBody.Part.createFormData("fileName", fileName)
                        // Work runs on the io scheduler and callbacks return on the main thread,
                        // where they may touch views and loading.
                        async(mRepo.upload(body, requestFileName))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : SingleObserver<UploadResponse> {
                                // The Disposable is not kept, so the upload is not cancelled when
                                // the activity closes.
                                override fun onSubscribe(d: Disposable) {
                                }

                                override fun onSuccess(t: UploadResponse) {

                                    isUploaded = true
                                    mFileName = fileName
                                    mViewModel.loading.set(false)
                                    mBinding.imgUploadSuccess.visibility = View.VISIBLE
                                }

                                // A failed upload leaves isUploaded and mFileName as they were and
                                // hides nothing further, because the success image was already
                                // hidden on the tap.
                                override fun onError(e: Throwable) {
                                    mViewModel.loading.set(false)
                                    toast(
                                        this@VerifyingEditProfileActivity,
                                        getString(R.string.network_unstable_error)
                                    )
                                }
                            })
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onClick(v: View?) {
        // The two gender buttons only record the choice and restyle; nothing is sent until the
        // toolbar action.
        when (v?.id) {
            R.id.txt_male -> {
                mGender = "Male"
                changeGenderUI()
            }
            R.id.txt_female -> {
                mGender = "Female"
                changeGenderUI()
            }
            R.id.txt_upload_identity -> {

                // Loading turns on before the permission prompt; a denial, a cancelled picker or the
                // upload's reply turns it off.
                mViewModel.loading.set(true)
                mBinding.imgUploadSuccess.visibility = View.GONE

                // requestEachCombined emits a single combined result, and granted is true only
                // when all three permissions are granted.
                rxPermission
                    .requestEachCombined(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .subscribe {
                        if (it.granted) {
                            // The picker's result returns through onActivityResult with request
                            // code 100.
                            PictureSelectorUtils.pictureForVerifying(this@VerifyingEditProfileActivity)
                        } else {
                            mViewModel.loading.set(false)
                        }
                    }
            }
            R.id.toolbar_txt_right -> {
                if (isValidToFinish()) {

                    // The identity number is saved to preferences before the request is sent, and
                    // an empty field leaves the saved value unchanged.
                    if (mBinding.edtIdentity.text.toString().isNotEmpty()) PreferenceLogic.getInstance()
                        .identityId = mBinding.edtIdentity.text.toString()

                    // A null mData counts as not in progress, so update runs.
                    if (mData?.isInProgress() == true) {
                        signup()
                    } else {
                        update()
                    }
                } else {
                    toast(
                        this@VerifyingEditProfileActivity,
                        "請填寫身份證字號或上傳證照以及選擇性別"
                    )
                }
            }
        }
    }

    /**
     * 註冊
     */
    private fun signup() {

        // fbToken falls back to an empty string when mData or its token is missing, realId is sent
        // even when empty, and licenseUrl is set only after a successful upload.
        val request = SignupRequest()
        request.fbToken = mData?.fbToken ?: ""
        request.gender = mGender
        request.realId = mBinding.edtIdentity.text.toString()
        if (!mFileName.isNullOrEmpty()) {
            request.licenseUrl = mFileName
        }

        async(mRepo.signup(request)).subscribe(object : SingleObserver<LoginUser> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(t: LoginUser) {
                // The returned token, user and signup time are stored before anything else, so
                // later requests can use the new session.
                PreferenceLogic.getInstance().accessToken = t.data.token
                PreferenceLogic.getInstance().user = t.data
                PreferenceLogic.getInstance().signupTime = System.currentTimeMillis()

                // The push token is fetched asynchronously and the navigation below does not wait
                // for it; a failed task, and any error from the follow-up update, ends without a
                // message.
                FirebaseInstanceId.getInstance()
                    .instanceId.addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                        override fun onComplete(task: Task<InstanceIdResult>) {
                            if (!task.isSuccessful) {
                                return
                            }
                            // Get new Instance ID token
                            val token = task.result?.token
                            try {
                                PreferenceLogic.getInstance().setFCMToken(token)

                                val request = UpdateUserRequest()
                                val updater = UpdateUserRequest.Updater()
                                updater.pushToken = token
                                request.updater = updater

                                async(mRepo.updateMyInfo(request))
                                    .subscribe(object : SingleObserver<SuccessResponse> {
                                        override fun onSuccess(t: SuccessResponse) {
                                        }

                                        override fun onSubscribe(d: Disposable) {
                                        }

                                        override fun onError(e: Throwable) {
                                        }
                                    })

                            } catch (e: Exception) {
                            }
                        }
                    })

                // finish follows the navigation, so Back does not return to this screen after
                // signup.
                navigateToActivity(
                    this@VerifyingEditProfileActivity,
                    VerifyingEditProfileInfoActivity::class.java,
                    "school"
                )
                finish()
            }

            // An HTTP error whose body is JSON with "code" and "request_id" shows the text built
            // from those two fields and returns; a body that cannot be parsed, or any other kind
            // of error, falls through to the generic network toast.
            override fun onError(e: Throwable) {
                if (e is HttpException) {
                    try {
                        val jsonObject = JSONObject(e.response()!!.errorBody()!!.string())
                        toast(
                            this@VerifyingEditProfileActivity,
                            ApenUtils.getCustomErrorDisplayText(
                                jsonObject.getString("code"),
                                jsonObject.getString("request_id")
                            )
                        )
                        return
                    } catch (exception: JSONException) {
                        exception.printStackTrace()
                    } catch (exception: IOException) {
                        exception.printStackTrace()
                    }
                }
                toast(
                    this@VerifyingEditProfileActivity,
                    getString(R.string.network_unstable_error)
                )
            }
        })
    }

    /**
     * 更新
     */
    private fun update() {
        // Gender is written to the stored user object right away, but setUser saves it only after
        // the server accepts the update.
        val user = PreferenceLogic.getInstance().user

        val request = UpdateUserRequest()
        val updater = UpdateUserRequest.Updater()
        // An empty identity field sends no realId, and licenseUrl is added only when an upload
        // succeeded in this screen.
        if (mBinding.edtIdentity.text.toString().isNotEmpty()) updater.realId = mBinding.edtIdentity.text.toString()
        updater.gender = mGender
        user.gender = mGender
        request.updater = updater
        if (!mFileName.isNullOrEmpty()) {
            updater.licenseUrl = mFileName
        }

        async(mRepo.updateMyInfo(request)).subscribe(object : SingleObserver<SuccessResponse> {

            override fun onSubscribe(d: Disposable) {
            }

            // On success the user is saved, the re-send flag is set only when mData asks for it,
            // and the screen closes.
            override fun onSuccess(t: SuccessResponse) {
                PreferenceLogic.getInstance().setUser(user)

                if (mData?.isReSend == true) {
                    PreferenceLogic.getInstance().setReSendIdentityVerification(true)
                }

                finish()
            }

            override fun onError(e: Throwable) {
                toast(this@VerifyingEditProfileActivity, getString(R.string.network_unstable_error))
            }
        })
    }

    /**
     * 是否可完成註冊領頭
     */
    private fun isValidToFinish(): Boolean {
        // An identity number or a successful upload is required, and a gender as well: text "A1"
        // with no gender gives false, while an empty field with an upload and "Female" gives true.
        return if (mBinding.edtIdentity.text.isNotEmpty() || isUploaded) {
            !mGender.isNullOrEmpty()
        } else {
            false
        }
    }

    /**
     * 改變性別 UI
     */
    private fun changeGenderUI() {

        // The chosen button gets a filled background with white text and the other gets an
        // outlined background with grey text; a null mGender leaves both unchanged.
        if (mGender == "Male") {
            mBinding.txtMale.setBackgroundResource(R.drawable.rect_solid_2b909c_r15_bg)
            mBinding.txtMale.setTextColor(Color.parseColor("#ffffff"))

            mBinding.txtFemale.setBackgroundResource(R.drawable.rect_solid_transparent_stroke1_9b9b9b_r15_bg)
            mBinding.txtFemale.setTextColor(ContextCompat.getColor(this@VerifyingEditProfileActivity, R.color.grey))
        } else if (mGender == "Female") {
            mBinding.txtFemale.setBackgroundResource(R.drawable.rect_solid_ff00ff_r15_bg)
            mBinding.txtFemale.setTextColor(Color.parseColor("#ffffff"))

            mBinding.txtMale.setBackgroundResource(R.drawable.rect_solid_transparent_stroke1_9b9b9b_r15_bg)
            mBinding.txtMale.setTextColor(ContextCompat.getColor(this@VerifyingEditProfileActivity, R.color.grey))
        }
    }
}
