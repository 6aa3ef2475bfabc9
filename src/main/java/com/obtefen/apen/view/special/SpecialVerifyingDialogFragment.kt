/*
 * Runs a full-screen dialog in which the user uploads a certificate photo for clinic or specialty
 * verification, then submits a new application or updates one under review. Arguments pick one of
 * four display states, and the verify type picks whether clinic or specialty endpoints are called.
 * Picking a photo asks for camera permission and opens a picker. onActivityResult then uploads the
 * first chosen file under a generated name and records success in isUploaded, which gates the send
 * button. Only the upload's disposable is kept, so onDestroy can drop that one request with the
 * dialog.
 */
package com.obtefen.apen.view.special

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.matisse.Matisse
import com.tbruyelle.rxpermissions2.RxPermissions
import com.obtefen.apen.R
import com.obtefen.apen.databinding.DialogSpecialVerifyingBinding
import com.obtefen.apen.helper.annotation.CategoryType
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.helper.extens.loadImageFromUrl
import com.obtefen.apen.helper.extens.toast
import com.obtefen.apen.model.api.data.SubmitSpecialResp
import com.obtefen.apen.model.api.data.UpdateSpecialRequest
import com.obtefen.apen.model.api.data.UploadResponse
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.ApenUtils
import com.obtefen.apen.utils.PictureSelectorUtils
import com.obtefen.apen.view.base.BaseDialogFragment
import com.obtefen.apen.view.dialog.ProgressDialogFragment

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import org.koin.android.ext.android.inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Two separate inputs drive the behaviour: the int under "KEY_SPECIAL" sets texts, button label
 * and send logic, while mVerifyType only picks the toolbar title and which repository endpoints
 * are called.
 */
class SpecialVerifyingDialogFragment : BaseDialogFragment<DialogSpecialVerifyingBinding>() {

    /**
     * Supplied by Koin injection; used for the file upload and for the submit and update calls.
     */
    private val mRepo: ApenRepository by inject()
    /**
     * Built on first use, which is the first selectPhoto, so the fragment must be attached to an
     * activity by then.
     */
    private val rxPermission: RxPermissions by lazy {
        RxPermissions(activity!!)
    }

    private var mProgressDialog: ProgressDialogFragment? = null
    /**
     * Built before the upload starts, so being non-null does not mean the upload worked;
     * isUploaded tells that.
     */
    private var mFileToUpload: MultipartBody.Part? = null
    /**
     * Generated name sent with the upload and later in UpdateSpecialRequest, so both refer to the
     * same stored file.
     */
    private var mFileName: String? = null
    private var mUploadDisposable: Disposable? = null
    /**
     * True only from a successful upload until the next picker result with RESULT_OK.
     */
    private var isUploaded: Boolean = false
    private var isImageChanged: Boolean = false
    /**
     * Copy of the "KEY_SPECIAL" state; stays null only when the fragment has no arguments.
     */
    private var mType: Int? = null

    companion object {
        /**
         * The bundle becomes the arguments: initView reads an int under "KEY_SPECIAL" holding one
         * of the SPECIAL_TYPE values, the verifying state also reads KEY_SPECIAL_CERTIFICATE, and
         * updates read KEY_SPECIAL_ID.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle): SpecialVerifyingDialogFragment {
            val specialVerifyingDialogFragment = SpecialVerifyingDialogFragment()
            specialVerifyingDialogFragment.arguments = bundle
            return specialVerifyingDialogFragment
        }

        //診所醫師尚未認證
        const val SPECIAL_TYPE_CLINIC = 1
        //專科尚未認證
        const val SPECIAL_TYPE_DEPARTMENT = 2
        //申請認證中
        const val SPECIAL_TYPE_VERIFYING = 3
        //認證未通過
        const val SPECIAL_TYPE_VERIFIED_FAILED = 4
        //專科認證證書
        const val KEY_SPECIAL_CERTIFICATE = "KEY_SPECIAL_CERTIFICATE"

        /**
         * Id of the application under review, passed to the update endpoints in the verifying
         * state.
         */
        const val KEY_SPECIAL_ID = "KEY_SPECIAL_ID"

        /**
         * Holds a serialized CategoryType, written by setType and read back in onCreate.
         */
        const val KEY_VERIFY_TYPE = "KEY_VERIFY_TYPE"
    }

    /**
     * Defaults to SPECIALTY. setType must run before initView for the clinic toolbar title to
     * show; it also keeps the type in the arguments, so a recreated dialog reads it back in
     * onCreate. The endpoint is chosen from this value at click time.
     */
    private var mVerifyType : CategoryType = CategoryType.SPECIALTY

    override fun getLayoutId(): Int {
        return R.layout.dialog_special_verifying
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate, giving a frameless dialog with this theme.
        setStyle(STYLE_NO_FRAME, R.style.PostArticleDialog)
        (arguments?.getSerializable(KEY_VERIFY_TYPE) as? CategoryType)?.let { mVerifyType = it }
    }

    override fun onDestroy() {
        // A pending upload would call back into a destroyed dialog, so it is dropped with it.
        mUploadDisposable?.dispose()
        // A progress dialog left over from an upload is closed too; allowing state loss avoids an
        // exception if the host has already saved its state.
        mProgressDialog?.dismissAllowingStateLoss()
        super.onDestroy()
    }

    /**
     * Nothing is fetched here; the content comes from the arguments and from the upload flow.
     */
    override fun loadData(isRefresh: Boolean) {

    }

    override fun initView() {
        initToolbar()
        if (arguments == null) {
            activity?.toast("發生一些問題，請重試！", -2)
        }

        mType = arguments?.getInt("KEY_SPECIAL")

        // A missing "KEY_SPECIAL" int reads as 0, matches no branch, and leaves the layout's
        // default texts.
        when (arguments!!.getInt("KEY_SPECIAL")) {
            //診所醫師尚未認證
            SPECIAL_TYPE_CLINIC -> {
                mBinding.txtTitle.text = "進入診所醫師專區，需先進行執業地點認證\n請上傳執業執照正面"

                mBinding.txtTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                mBinding.txtDesc.visibility = View.GONE
            }
            //專科尚未認證
            SPECIAL_TYPE_DEPARTMENT -> {
                mBinding.txtTitle.text = "進入主治醫師專區，需先進行執業地點認證\n請上傳專科或次專科證書"

                mBinding.txtTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                mBinding.txtDesc.setTextColor(Color.parseColor("#4a4a4a"))
                mBinding.txtDesc.text = "(在個人頁面中編輯個人資料時新增你所擁有的專科證書，顯\n示的科別將會自動更新成通過認證的專科)"
                mBinding.txtDesc.visibility = View.VISIBLE
            }
            //申請認證中
            SPECIAL_TYPE_VERIFYING -> {
                mBinding.txtTitle.text = "全速審核中"
                mBinding.imgVerify.visibility = View.VISIBLE
                // The verifying state previews the certificate already on file; tapping this image
                // (img_verify) starts a new pick.
                mBinding.imgVerify.loadImageFromUrl(arguments?.getString(KEY_SPECIAL_CERTIFICATE, "")?: "")

                mBinding.txtTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                mBinding.txtDesc.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                mBinding.txtDesc.text = "上傳清晰的照片，會更加快速通過審核喔"
                mBinding.txtDesc.visibility = View.VISIBLE
            }
            //認證未通過
            SPECIAL_TYPE_VERIFIED_FAILED -> {
                mBinding.txtTitle.text = "未通過認證，請更換上傳照片再次送出審核"
                mBinding.txtTitle.setTextColor(Color.parseColor("#ea2222"))

                mBinding.txtDesc.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                mBinding.txtDesc.text = "想了解未通過原因或詢問相關問題，歡迎私訊小編"
                mBinding.txtDesc.visibility = View.VISIBLE
            }
        }

        // In the verifying state the button is styled active and labelled as a photo change, since
        // send re-opens the picker until a new image is uploaded. Every other state takes its
        // style from isUploaded, which is false on first display, so it starts inactive.
        when (mType) {
            SPECIAL_TYPE_VERIFYING -> {
                mBinding.btnSend.setBackgroundResource(R.drawable.rect_solid_01c0d7_r22_bg)
                mBinding.btnSend.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                mBinding.btnSend.text = "更換照片"
            }
            else -> {
                checkButtonEnabledWithUpload()
            }
        }
    }

    private fun initToolbar() {
        mBinding.toolbar.toolbarTxtTitle.text =
            if (mVerifyType == CategoryType.CLINIC) "診所醫師認證" else "專科認證"
        // The right-hand toolbar icon becomes a close button; onClick maps toolbar_img_right to
        // dismissing the dialog.
        mBinding.toolbar.toolbarImgRight.setImageResource(R.drawable.close)
        mBinding.toolbar.toolbarImgRight.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // All three upload controls, including the preview image, lead to the same
            // permission-then-picker flow.
            R.id.img_upload, R.id.txt_upload, R.id.img_verify -> selectPhoto()
            R.id.toolbar_img_right -> dismissAllowingStateLoss()
            R.id.btn_send -> {
                // A new application needs a finished upload outside the verifying state. When
                // nothing has uploaded outside that state, neither branch runs and the tap does
                // nothing.
                if (isUploaded && mFileToUpload != null && mFileName != null && mType != SPECIAL_TYPE_VERIFYING) {
                    //申請 API
                    val submitCall: Single<SubmitSpecialResp> = if (mVerifyType == CategoryType.CLINIC)
                        // Both endpoints take the same request of the uploaded file name and the
                        // stored user's id; mVerifyType alone decides between them.
                        mRepo.submitMyClinicApplication(
                            UpdateSpecialRequest(
                                mFileName!!,
                                PreferenceLogic.getInstance().user.userId
                            )
                        )
                    else
                        //專科認證
                        mRepo.submitMySpecialApplication(
                            UpdateSpecialRequest(
                                mFileName!!,
                                PreferenceLogic.getInstance().user.userId
                            )
                        )
                    // Success shows a toast and closes the dialog; failure shows a toast and keeps
                    // the dialog and its upload state, so send can be tapped again.
                    submitCall.async()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SingleObserver<SubmitSpecialResp> {
                            override fun onSuccess(t: SubmitSpecialResp) {
                                toastSuccess("申請已送出")
                                dismissAllowingStateLoss()
                            }

                            override fun onSubscribe(d: Disposable) {

                            }

                            override fun onError(e: Throwable) {
                                toastFailure(e)
                            }
                        })
                } else if (mType == SPECIAL_TYPE_VERIFYING) {
                    //更新審核資料
                    if (isImageChanged && isUploaded) {
                        //申請 API
                        val updateCall: Single<SubmitSpecialResp> = if (mVerifyType == CategoryType.CLINIC)
                            // mFileName is assigned before any upload starts, and isUploaded only
                            // becomes true when an upload succeeds, so it is set whenever this
                            // branch runs.
                            mRepo.updateMyClinicApplication(
                                arguments?.getString(KEY_SPECIAL_ID) ?: "",
                                UpdateSpecialRequest(
                                    mFileName!!,
                                    PreferenceLogic.getInstance().user.userId
                                )
                            )
                        else
                            //專科認證
                            mRepo.updateMySpecialApplication(
                                arguments?.getString(KEY_SPECIAL_ID) ?: "",
                                UpdateSpecialRequest(
                                    mFileName!!,
                                    PreferenceLogic.getInstance().user.userId
                                )
                            )
                        // Handled like the submit call: close on success, stay open with a failure
                        // toast on error.
                        updateCall.async()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : SingleObserver<SubmitSpecialResp> {
                                override fun onSuccess(t: SubmitSpecialResp) {
                                    toastSuccess("申請已送出")
                                    dismissAllowingStateLoss()
                                }

                                override fun onSubscribe(d: Disposable) {

                                }

                                override fun onError(e: Throwable) {
                                    toastFailure(e)
                                }
                            })
                    } else {
                        // No new image yet in the verifying state, so the send button (labelled as
                        // a photo change) opens the picker instead.
                        selectPhoto()
                    }
                }
            }
        }

    }

    private fun selectPhoto() {
        // requestEachCombined emits one combined result for the camera permission. A denial does
        // nothing, and a grant hides the previous upload message before launching the picker.
        rxPermission.requestEachCombined(Manifest.permission.CAMERA)
            .subscribe { permission ->
                if (permission.granted) {
                    if (activity != null) {
                        mBinding.txtResult.visibility = View.INVISIBLE
                        PictureSelectorUtils.pictureForVerifying(activity!!)
                    }
                }
            }
    }

    /**
     * Called when the view is set up, after an upload succeeds, and from showResult, so the button
     * always follows the current isUploaded value.
     */
    private fun checkButtonEnabledWithUpload() {
        if (isUploaded) {
            mBinding.btnSend.setBackgroundResource(R.drawable.rect_solid_01c0d7_r22_bg)
            mBinding.btnSend.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mBinding.btnSend.text = "送出申請"
        } else {
            mBinding.btnSend.setBackgroundResource(R.drawable.rect_solid_transparent_stroke1_c7c7c7_r22_bg)
            mBinding.btnSend.setTextColor(Color.parseColor("#c7c7cb"))
            mBinding.btnSend.text = "申請認證"
        }
    }

    /**
     * Shows the upload outcome under the photo, then refreshes the button so it matches
     * isUploaded.
     */
    private fun showResult(isSuccess: Boolean) {
        if (isSuccess) {
            mBinding.txtResult.text = "照片上傳成功！"
            mBinding.txtResult.setTextColor(Color.parseColor("#007aff"))
        } else {
            mBinding.txtResult.text = "照片上傳失敗，請再次上傳"
            mBinding.txtResult.setTextColor(Color.parseColor("#ea2222"))
        }
        mBinding.txtResult.visibility = View.VISIBLE
        checkButtonEnabledWithUpload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 100 is handled; results with any other code, or not RESULT_OK, are
        // ignored.
        when(requestCode){
            100 -> {
                if (resultCode == Activity.RESULT_OK){
                    // Any accepted result, even an empty one, blocks sending until a new upload
                    // succeeds, because every send path checks isUploaded.
                    isUploaded = false
                    if (data != null) {
                        try {
                            // An empty selection returns with isUploaded already false and nothing
                            // uploaded.
                            if (Matisse.obtainPathResult(data).isNullOrEmpty()) {
                                return
                            } else {
                                // Only the first chosen path is used, even if the picker returned
                                // several.
                                val filePath = Matisse.obtainPathResult(data)!![0]
                                val file = File(filePath)
                                // The stored name is a fresh UUID plus the picked file name's
                                // extension, if any, for example "/sdcard/DCIM/a.jpg" becomes
                                // "<uuid>.jpg". The same name later goes into
                                // UpdateSpecialRequest.
                                mFileName = ApenUtils.getUUIDString() + file.name.substring(
                                        file.nameWithoutExtension.length)
                                // The request carries two parts under the same generated name:
                                // "file" with the image bytes and "fileName" as a plain form
                                // field.
                                val fileBody = RequestBody.create(
                                    MediaType.parse("multipart/form-data"),
                                    file
                                )
                                mFileToUpload =
                                    MultipartBody.Part.createFormData("file", mFileName, fileBody)
                                val fileNamePart = MultipartBody.Part.createFormData("fileName", mFileName)
                                // The progress dialog opened here is closed in both onSuccess and
                                // onError, and in onDestroy if the dialog goes away first.
                                mProgressDialog = DialogLogic.showProgressDialogFragment(activity)
                                mRepo.upload(mFileToUpload!!, fileNamePart).async()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : SingleObserver<UploadResponse> {
                                        override fun onSuccess(t: UploadResponse) {
                                            // The preview loads the local file just uploaded
                                            // rather than a server copy, with Glide tied to this
                                            // fragment's lifecycle.
                                            Glide.with(this@SpecialVerifyingDialogFragment).load(file)
                                                .into(mBinding.imgVerify)
                                            mBinding.imgVerify.visibility = View.VISIBLE
                                            isUploaded = true
                                            checkButtonEnabledWithUpload()
                                            showResult(true)
                                            mProgressDialog?.dismissAllowingStateLoss()
                                            // Set only after a successful upload and never
                                            // cleared. In verifying mode, the update request is
                                            // sent only when this and isUploaded are both true.
                                            isImageChanged = true
                                        }

                                        override fun onSubscribe(d: Disposable) {
                                            // Kept so onDestroy can dispose an upload still in
                                            // flight.
                                            mUploadDisposable = d
                                        }

                                        override fun onError(e: Throwable) {
                                            // A failed upload hides the preview and leaves isUploaded
                                            // false, so showResult resets the button to its
                                            // inactive style.
                                            mBinding.imgVerify.visibility = View.GONE
                                            isUploaded = false
                                            showResult(false)
                                            mProgressDialog?.dismissAllowingStateLoss()
                                        }
                                    })
                            }
                        } catch (e: IOException) {
                            // An IOException here ends the handling quietly, with no result
                            // message and the button left as it was.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, once the dialog exists, and stretches its window to the full
        // screen, centered; it assumes the dialog has a window.
        dialog?.apply{
            window!!.setGravity(Gravity.CENTER)
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * If the fragment has no arguments, only the field changes, so a recreated dialog falls back
     * to SPECIALTY.
     */
    fun setType(type : CategoryType){
        mVerifyType = type
        arguments?.putSerializable(KEY_VERIFY_TYPE, type)
    }

}
