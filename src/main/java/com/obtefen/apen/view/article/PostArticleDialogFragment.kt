/*
 * Runs a full-screen dialog for writing a post, with a category, text, picked images, an optional
 * poll, an anonymous switch and, for the "Medical" category, department tags. The right toolbar
 * button checks the input, shows a progress dialog, sets isProcessingPost and calls uploadImages.
 * uploadImages sends one upload per image, and the last success calls uploadPost, which builds a
 * PostArticleRequest, hands it to the view model and dismisses the dialog. imageList and
 * imageNameList are parallel lists: onActivityResult fills them, onDeletePicClick shrinks them,
 * and the uploads pair them by index.
 */
package com.obtefen.apen.view.article

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.matisse.Matisse
import com.tbruyelle.rxpermissions2.RxPermissions
import com.obtefen.apen.R
import com.obtefen.apen.databinding.DialogPostArticleBinding
import com.obtefen.apen.helper.adapter.MultiMediaAdapter
import com.obtefen.apen.helper.adapter.PollAdapter
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter
import com.obtefen.apen.helper.adapter.recyclerview.SingleTypeAdapter
import com.obtefen.apen.helper.annotation.ToastType
import com.obtefen.apen.helper.binds.bindDepartmentTags
import com.obtefen.apen.helper.binds.bindUrl
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.helper.extens.dispatchFailure
import com.obtefen.apen.helper.extens.toast
import com.obtefen.apen.helper.layoutmanager.FullyGridLayoutManager
import com.obtefen.apen.model.api.data.PostArticleRequest
import com.obtefen.apen.model.api.data.UploadResponse
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.ApenUtils
import com.obtefen.apen.utils.DataUtils
import com.obtefen.apen.utils.PictureSelectorUtils
import com.obtefen.apen.view.article.data.MediaEntity
import com.obtefen.apen.view.article.data.MedicalExtras
import com.obtefen.apen.view.article.data.PollOption
import com.obtefen.apen.view.article.viewmodel.PostArticleItemViewModel
import com.obtefen.apen.view.article.viewmodel.PostArticleViewModel
import com.obtefen.apen.view.base.BaseDialogFragment
import com.obtefen.apen.view.dialog.BaseNormalConfirmDialogFragment
import com.obtefen.apen.view.dialog.PollDurationPicker
import com.obtefen.apen.view.dialog.ProgressDialogFragment
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Acts as the click presenter for the category list, the add-media listener for the image grid and
 * the option listener for the poll list.
 */
class PostArticleDialogFragment :
    BaseDialogFragment<DialogPostArticleBinding>(),
    ItemClickPresenter<PostArticleItemViewModel>,
    MultiMediaAdapter.OnAddMediaListener,
    PollAdapter.OnPollOptionListener {

    companion object {
        /**
         * Request code for MedicalExtraActivity, whose "DEPARTMENTS" JSON extra onActivityResult
         * parses. onActivityResult reads request code 100 as an image picker result.
         */
        val REQUEST_DEPARTMENT: Int = 99

        /**
         * Number of columns in the picked-image grid.
         */
        const val GRIDSPAN = 3
    }

    val mRepo: ApenRepository by inject()

    /**
     * The view model is created with an empty parameter list and holds the category items, the
     * user and the post call.
     */
    val mViewModel by viewModel<PostArticleViewModel> { parametersOf() }

    /**
     * Comes from setCategory before showing, or from onItemClick. A null or empty value blocks
     * posting, and "Medical" turns on the department tags.
     */
    private var mSelectedCategory: String? = null

    /**
     * Passed to the view model both when categories load and when one is selected.
     */
    private var isSpecial = false

    fun setCategory(category: String) {
        mSelectedCategory = category
    }

    fun setIsSpecial(isSpecial: Boolean) {
        this.isSpecial = isSpecial
    }

    /**
     * Replaced by each department result. uploadPost sends it only while the category is
     * "Medical".
     */
    var mDepartments: ArrayList<String> = arrayListOf()

    override fun getLayoutId(): Int = R.layout.dialog_post_article

    /**
     * Counts the successful uploads in the current round. uploadPost posts only when this count
     * reaches imageList.size.
     */
    private var imageResultedCount: Int = 0

    var isUploadImage: Boolean = false

    private lateinit var mMediaAdapter: MultiMediaAdapter

    /**
     * Null means no poll has been built. closePoll sets it back to null, so the next createPoll
     * starts over with two new options.
     */
    private var mPollOptionAdapter: PollAdapter? = null

    /**
     * True from a submit tap until the post is built or an upload fails. It blocks a second round
     * of uploads and lets only the first upload error react.
     */
    private var isProcessingPost = false

    private var mProgressDialog: ProgressDialogFragment? = null

    /**
     * Generated upload names, index-aligned with imageList: entry i names the file at
     * imageList[i].
     */
    private var imageNameList: ArrayList<String> = arrayListOf()

    private var imageList: ArrayList<String> = arrayListOf()

    /**
     * Poll length in seconds: 86400 * 3 + 3600 = 262800, shown as 3 days, 1 hour and 0 minutes.
     */
    private var mPollDuration: Long = 86400L * 3 + 3600L * 1

    var mFileName: String? = null

    /**
     * Read once from preferences, and used only to pick the anonymous avatar.
     */
    val mUser by lazy { PreferenceLogic.getInstance().user }

    /**
     * mMediaAdapter is created here, so image results in onActivityResult must arrive after
     * initView has run.
     */
    override fun initView() {
        mBinding.vm = mViewModel
        initToolbar()
        openKeyboard()
        initMyProfile()
        mBinding.tvTime.text = getTimeDisplay(mPollDuration)
        mBinding
            .switchAnonymous
            .setOnCheckedChangeListener { _, isChecked ->
                setAnonymousUI(isAnonymous = isChecked)
            }
        mBinding.recyclerview.adapter = mAdapter
        mBinding.recyclerview.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        )
        // activity!! throws if the fragment is not attached when the view is built.
        mBinding.list.layoutManager = FullyGridLayoutManager(activity!!, GRIDSPAN, GridLayoutManager.VERTICAL, false)
        mMediaAdapter = MultiMediaAdapter(this)
        mBinding.list.adapter = mMediaAdapter
    }

    /**
     * The adapter is built only once, so hiding and showing the poll again keeps any options
     * already typed.
     */
    private fun createPoll() {
        mBinding.layoutVote.visibility = View.VISIBLE
        if (mPollOptionAdapter == null) {
            mBinding.listVote.layoutManager = LinearLayoutManager(
                activity, LinearLayoutManager.VERTICAL, false
            )
            mPollOptionAdapter = PollAdapter(this)
            val pollOptions = arrayListOf(PollOption(), PollOption())

            mPollOptionAdapter?.setData(pollOptions)
            mBinding.listVote.adapter = mPollOptionAdapter
        }
    }

    /**
     * Only the right (delete) button drops the poll. The left and bottom buttons leave it as it
     * is.
     */
    private fun closePoll() {
        DialogLogic.showNormalConfirmDialog(
            activity,
            true,
            "刪除投票",
            "刪除投票將會捨棄已經輸入的選項內容\n確定要刪除投票嗎？",
            resources.getString(R.string.cancel),
            "刪除",
            object : BaseNormalConfirmDialogFragment.NormalConfirmListener {
                override fun onClickLeftBtn() {
                }

                override fun onClickBottomBtn() {
                }

                override fun onClickRightBtn() {
                    // Clearing the adapter and hiding the layout both make uploadPost leave the
                    // poll out of the request.
                    mPollOptionAdapter = null
                    mBinding.layoutVote.visibility = View.GONE
                }
            }
        )
    }

    /**
     * Built lazily from the view model's list. Clicks on a category go to onItemClick.
     */
    private val mAdapter: SingleTypeAdapter<PostArticleItemViewModel> by lazy {
        SingleTypeAdapter<PostArticleItemViewModel>(
            mContext, R.layout.item_post_article_category, mViewModel.list
        ).apply {
            setItemPresenter(this@PostArticleDialogFragment)
        }
    }

    private fun initMyProfile() {
        val user = mViewModel.user
        mBinding.imgProfile.bindUrl(user.picture, true, user.gender, false)
        mBinding.txtName.text = user.username
        // The level label is looked up in DataUtils.levelPositions by the user's position value.
        mBinding.txtLevel.text = DataUtils.levelPositions[user.position]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.PostArticleDialog)
    }

    /**
     * Hides the keyboard when the dialog goes. Any exception, such as activity!! on a detached
     * fragment, is swallowed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            val inputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity!!.currentFocus?.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // Loads categories for the preset category and isSpecial, then forces the soft keyboard
        // open.
        mViewModel.loadData(mSelectedCategory, isSpecial)

        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If data, the extra or the JSON is missing or bad, the exception is ignored and the
        // previous departments stay.
        if (requestCode == REQUEST_DEPARTMENT) {
            try {
                val gson = Gson()

                mDepartments = gson.fromJson(
                    data?.extras!!.getString("DEPARTMENTS"), MedicalExtras::class.java
                ).departments

                mBinding.layoutTag.bindDepartmentTags(mDepartments)
            } catch (e: Exception) {
            }
        } else if (requestCode == 100) {
            if (data != null) {
                try {
                    // A new pick replaces the whole selection. For example, two paths give
                    // imageList [p1, p2] and imageNameList [uuid1.png, uuid2.png]. Only
                    // IOException is caught here.
                    if (!Matisse.obtainPathResult(data).isNullOrEmpty()) {
                        // first clear to avoid duplicating
                        imageNameList = arrayListOf()
                        imageList = arrayListOf()

                        // show selected images
                        mMediaAdapter.setData(
                            Matisse
                                .obtainPathResult(data)!!
                                .map { MediaEntity(it) }
                        )
                        // pick images paths
                        for (path in Matisse.obtainPathResult(data)!!) {
                            // generate images file name
                            val fileName = ApenUtils.getUUIDString() + ".png"
                            // The name and the path are added in the same pass, which keeps the
                            // two lists index-aligned.
                            imageNameList.add(fileName)
                            imageList.add(path)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Uploads start together, one request per picked image. Each success counts as a result and
     * calls uploadPost. A failed upload stops the post: the progress closes, the failure is told
     * and the dialog stays open for another try.
     */
    private fun uploadImages() {
        // With no images, the post goes out at once. uploadPost skips its count check when
        // imageList is empty.
        if (imageList.size <= 0) {
            uploadPost()
            return
        }
        // Resetting the counter keeps successes from an earlier failed round from counting toward
        // this one.
        imageResultedCount = 0

        for (i in imageList.indices) {
            val imageBitmap = BitmapFactory.decodeFile(imageList[i])
            ApenUtils.compressImage(imageBitmap)
            val baos = ByteArrayOutputStream()
            // Each picture is decoded from its path and encoded again as PNG into memory for the
            // request body.
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)

            val imageByte = baos.toByteArray()

            val body = RequestBody.create(MediaType.parse("multipart/form-data"), imageByte)

            // The file part and the "fileName" field both carry the generated name. This is the
            // same name later sent in request.medias.
            val file = MultipartBody.Part.createFormData("file", imageNameList[i], body)

            val fileName = MultipartBody.Part.createFormData("fileName", imageNameList[i])

            // Results are observed on the main thread, so the counter and uploadPost are only
            // touched from there.
            mRepo.upload(file, fileName)
                .async()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<UploadResponse> {
                    override fun onSuccess(t: UploadResponse) {
                        // With three images, the first two successes return early from uploadPost,
                        // and the third reaches 3 and posts.
                        imageResultedCount += 1
                        uploadPost()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        // After the first failure clears the flag, later errors from the same
                        // round return here without another toast.
                        if (!isProcessingPost) return
                        isProcessingPost = false
                        mProgressDialog?.dismissAllowingStateLoss()
                        toastFailure(e)
                    }
                })
        }
    }

    /**
     * Runs after each upload success, but goes past the gate only once every image has uploaded,
     * or at once when there are none.
     */
    private fun uploadPost() {
        if (imageList.size != 0) {
            if (imageResultedCount < imageList.size) {
                return
            }
        }

        isProcessingPost = false
        mProgressDialog?.dismissAllowingStateLoss()

        val request = PostArticleRequest()
        request.text = mBinding.edtPost.text.toString()
        request.category = mSelectedCategory
        request.setIsAnonymous(mBinding.switchAnonymous.isChecked)

        // The media list is the generated names, matching the file names used in the uploads.
        request.medias = imageNameList

        if (mSelectedCategory == "Medical") {
            request.setDepartmentsTag(mDepartments)
        }

        // The poll is sent only while its layout is shown and every option has content.
        request.isContainsPoll = mBinding.layoutVote.visibility == View.VISIBLE && isPollReady()

        if (request.isContainsPoll && mPollOptionAdapter != null) {
            request.pollDuration = mPollDuration
            val polls = arrayListOf<String>()

            // Option texts are read from the EditText in each row view that the layout manager
            // finds by position, not from the adapter data. A position with no laid-out view adds
            // no entry.
            for ((i, _) in mPollOptionAdapter!!.getData().withIndex()) {
                val layoutManager = mBinding.listVote.layoutManager
                val itemView = layoutManager?.findViewByPosition(i)
                val editText = itemView?.findViewById<EditText>(R.id.edt)
                editText?.let {
                    polls.add(it.text.toString())
                }
            }

            request.pollOptions = polls
        }

        // The dialog closes at once; a failed post is told on the screen below.
        val host = activity
        // The activity is captured before the dismiss, so the failure callback can still reach it
        // after the fragment is gone.
        mViewModel.postArticle(request) { host?.dispatchFailure(it) }
        dismissAllowingStateLoss()
    }

    /**
     * Returns true only when no option has empty content. indexOfFirst gives -1 when none does,
     * and an empty list also passes.
     */
    private fun isPollReady(): Boolean {
        if (mPollOptionAdapter == null) return false
        if (mPollOptionAdapter!!.getData() == null) return false

        val index = mPollOptionAdapter!!.getData().indexOfFirst {
            it.content.isEmpty()
        }

        return index < 0
    }

    override fun onClick(v: View?) {
        mBinding.apply {
            when (v?.id) {
                // With any text typed, leaving needs confirmation. With no text, the dialog closes
                // at once.
                R.id.toolbar_txt_left -> {
                    if (edtPost.text.toString() != "") {
                        DialogLogic.showNormalConfirmDialog(
                            activity,
                            true,
                            "提醒：文章尚未發布",
                            "確定離開，未發布貼文將會遺失 ?",
                            resources.getString(R.string.cancel),
                            resources.getString(R.string.confirm),
                            object : BaseNormalConfirmDialogFragment.NormalConfirmListener {
                                override fun onClickLeftBtn() {
                                }

                                override fun onClickBottomBtn() {
                                }

                                override fun onClickRightBtn() {
                                    dismissAllowingStateLoss()
                                }
                            }
                        )
                    } else {
                        this@PostArticleDialogFragment.dismissAllowingStateLoss()
                    }
                }
                // Checks run in order: category, text length, then poll completeness. The first
                // one that fails shows its warning and stops.
                R.id.toolbar_txt_right -> {
                    if (mSelectedCategory.isNullOrEmpty()) {
                        activity?.toast("尚未選擇類別", Toast.LENGTH_SHORT, ToastType.WARNING)
                        return
                    }

                    // Counts every character, including spaces and line breaks, so 19 characters
                    // are rejected and 20 pass.
                    if (edtPost.text.toString().length < 20) {
                        activity?.toast("發文失敗，請至少輸入20字", Toast.LENGTH_SHORT, ToastType.WARNING)
                        return
                    }

                    if (mBinding.layoutVote.visibility == View.VISIBLE && !isPollReady()) {
                        activity?.toast("投票選項尚未完成", Toast.LENGTH_SHORT, ToastType.WARNING)
                        return
                    }

                    if (edtPost.text.toString().isNotEmpty()) {
                        // Repeated taps during processing do nothing, so only one progress dialog
                        // and one upload round exist at a time.
                        if (!isProcessingPost) {
                            mProgressDialog = DialogLogic.showProgressDialogFragment(activity)
                            isProcessingPost = true
                            uploadImages()
                        }
                    } else {
                        activity?.toast("尚未填寫內容", Toast.LENGTH_SHORT, ToastType.WARNING)
                    }
                }

                R.id.img_vote -> {
                    createPoll()
                }

                R.id.imgVoteClose -> {
                    closePoll()
                }

                R.id.img_picture -> {
                    onAddMedia()
                }

                R.id.tvTimeTitle, R.id.tvTime -> {
                    activity?.let {
                        PollDurationPicker(it).apply {
                            setInitDuration(mPollDuration)
                            // The picker is 75% of the screen width. Its callback stores the new
                            // duration and refreshes the label.
                            width = (mDisplayMetrics.widthPixels * 0.75).toInt()
                            setOnDurationListener(object : PollDurationPicker.DurationListener {
                                override fun onSetedUp(duration: Long) {
                                    mPollDuration = duration
                                    mBinding.tvTime.text = getTimeDisplay(duration)
                                }
                            })
                        }.show()
                    }
                }

                // Only the "Medical" category opens the department picker. Its result comes back
                // through REQUEST_DEPARTMENT.
                R.id.txt_category -> {
                    if (mSelectedCategory == "Medical") {
                        val intent = Intent(activity, MedicalExtraActivity::class.java)

                        val options = ActivityOptionsCompat.makeCustomAnimation(
                            mContext, R.anim.bottom_in, R.anim.abc_fade_out
                        )

                        val bundle = options.toBundle()

                        startActivityForResult(intent, REQUEST_DEPARTMENT, bundle)
                    }
                }
            }
        }
    }

    /**
     * Splits seconds into days, hours and minutes and drops the seconds. For example, 90061 gives
     * 1 day, 3661 / 3600 = 1 hour and 61 / 60 = 1 minute.
     */
    private fun getTimeDisplay(duration: Long): String {
        val days: Long = duration / 86400 // 24 * 60 * 60
        val hours: Long = duration % 86400 / 3600
        val minutes: Long = duration % 3600 / 60

        return "$days" + "天" + "$hours" + "小時" + "$minutes" + "分鐘"
    }

    private fun initToolbar() {
        // onClick handles taps on these toolbar labels by their view ids.
        mBinding.toolbar.toolbarTxtLeft.apply {
            text = "取消"
            visibility = View.VISIBLE
        }

        mBinding.toolbar.toolbarTxtTitle.apply {
            text = "發表"
            visibility = View.VISIBLE
        }

        mBinding.toolbar.toolbarTxtRight.apply {
            text = "完成"
            visibility = View.VISIBLE
        }
    }

    /**
     * Anonymous mode shows a gender avatar from the stored user: "Male" gets the male image, any
     * other value the female one, and no user a placeholder. Name and level are hidden. Turning it
     * off restores the view model user's picture and labels.
     */
    private fun setAnonymousUI(isAnonymous: Boolean) {
        if (isAnonymous) {
            if (mUser != null) {
                if (mUser!!.gender == "Male") {
                    mBinding.imgProfile.setImageResource(R.drawable.male)
                } else {
                    mBinding.imgProfile.setImageResource(R.drawable.female)
                }
            } else {
                mBinding.imgProfile.setImageResource(R.drawable.placeholder_s)
            }

            mBinding.txtAnonymous.visibility = View.VISIBLE
            mBinding.txtName.visibility = View.GONE
            mBinding.txtLevel.visibility = View.GONE
        } else {
            mBinding.imgProfile.bindUrl(
                mViewModel.user.picture, true, mViewModel.user.gender, false
            )

            mBinding.txtAnonymous.visibility = View.GONE
            mBinding.txtName.visibility = View.VISIBLE
            mBinding.txtLevel.visibility = View.VISIBLE
        }
    }

    private fun openKeyboard() {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        // Sized after super.onStart(), so the dialog window fills the screen.
        if (dialog != null) {
            dialog.window!!.setGravity(Gravity.CENTER)
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * requestEachCombined gives one combined result, so the picker opens only when both storage
     * permissions are granted. A denial does nothing.
     */
    override fun onAddMedia() {
        activity?.let {
            RxPermissions(it)
                .requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe({ permission ->
                    if (permission.granted) { // success
                        PictureSelectorUtils.pictureForPosting(it)
                    }
                })
        }
    }

    /**
     * The name is removed by the path's index before the path itself is removed. In the other
     * order indexOf would no longer find the path, and the lists would lose their alignment.
     */
    override fun onDeletePicClick(media: MediaEntity) {
        imageNameList.removeAt(
            imageList.indexOf(media.path)
        )

        imageList.remove(media.path)
    }

    override fun onAddOption() {
    }

    override fun onDeleteOption(media: PollOption) {
    }

    /**
     * Switching away from "Medical" only hides the tags and keeps mDepartments. uploadPost still
     * sends departments only for "Medical".
     */
    override fun onItemClick(v: View?, item: PostArticleItemViewModel) {
        mSelectedCategory = item.key

        mViewModel.selectCategory(item.key, isSpecial)

        if (item.key == "Medical") {
            mBinding.layoutTag.visibility = View.VISIBLE
        } else {
            mBinding.layoutTag.visibility = View.GONE
        }
    }
}
