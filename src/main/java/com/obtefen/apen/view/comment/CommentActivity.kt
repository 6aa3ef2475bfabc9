/*
 * Shows the comments of one article as a list and lets the user post a comment, optionally
 * anonymous and with one picture. Each time the screen resumes it asks CommentViewModel for the
 * article by the id in its extras. Each Article that arrives loads the first comment page, and
 * scrolling to the oldest end loads more. A picked picture is uploaded at once through
 * ApenRepository, and sending is held back until that upload succeeds. article, mFileName,
 * filePath, isUploaded and isAnonymous are the state that the click handlers, the result handler
 * and the upload callback share.
 */
package com.obtefen.apen.view.comment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.matisse.Matisse
import com.tbruyelle.rxpermissions2.RxPermissions
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivityCommentBinding
import com.obtefen.apen.helper.adapter.MultiMediaAdapter
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter
import com.obtefen.apen.helper.adapter.recyclerview.ItemLongClickPresenter
import com.obtefen.apen.helper.adapter.recyclerview.SingleTypeAdapter
import com.obtefen.apen.helper.binds.bindUrl
import com.obtefen.apen.helper.annotation.ToastType
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.helper.extens.bindLifeCycle
import com.obtefen.apen.helper.extens.dispatchFailure
import com.obtefen.apen.helper.extens.navigateToActivity
import com.obtefen.apen.helper.extens.observe
import com.obtefen.apen.helper.extens.toast
import com.obtefen.apen.helper.layoutmanager.FullyGridLayoutManager
import com.obtefen.apen.helper.view.mediaslider.MediaViewerActivity
import com.obtefen.apen.model.api.data.UploadResponse
import com.obtefen.apen.model.api.data.Article
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.ApenUtils
import com.obtefen.apen.utils.PictureSelectorUtils
import com.obtefen.apen.view.article.ArticleDetailActivity
import com.obtefen.apen.view.article.data.MediaEntity
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.comment.viewmodel.CommentItemViewModel
import com.obtefen.apen.view.comment.viewmodel.CommentViewModel
import com.obtefen.apen.view.dialog.BaseNormalConfirmDialogFragment
import com.obtefen.apen.view.profile.UserProfileActivity
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CommentActivity : BaseActivity<ActivityCommentBinding>(), ItemClickPresenter<CommentItemViewModel>, ItemLongClickPresenter<CommentItemViewModel>, MultiMediaAdapter.OnAddMediaListener {
    /**
     * Used in the shown code only for the picture upload in onActivityResult; posting, loading,
     * upvoting and deleting comments all go through mViewModel.
     */
    val mRepo: ApenRepository by inject()

    /**
     * If this is null, onResume never asks for the article, so article stays null and loading,
     * sending and upvoting do nothing.
     */
    private val articleId: String? by lazy { autoWired<String>("serializable") }

    /**
     * Parses the "serializable" extra as Article JSON. This screen reads that same key as a plain
     * id string (articleId).
     */
    private val articleFromExtra: Article by lazy {
        Gson().fromJson(autoWired<String>("serializable"), Article::class.java)
    }

    private val mViewModel: CommentViewModel by viewModel { parametersOf() }

    /**
     * Read once on first use and kept for the activity's life; only the anonymous avatar choice
     * uses it.
     */
    private val mUser by lazy { PreferenceLogic.getInstance().user }
    /**
     * Stays true until the first successful page load, so the list jumps to the newest comment
     * once and later pages keep the reader's scroll position.
     */
    private var isFirst = true
    private val rxPermission by lazy { RxPermissions(this) }

    /**
     * The adapter is built on mViewModel.list, so it shows the rows the view model adds or
     * removes; this activity handles both its item clicks and long clicks.
     */
    private val mAdapter: SingleTypeAdapter<CommentItemViewModel> by lazy {
        val adapter = SingleTypeAdapter<CommentItemViewModel>(mContext, R.layout.item_comment, mViewModel.list)
        adapter.setItemPresenter(this)
        adapter.setItemLongPresenter(this)
        adapter
    }
    /**
     * Null until the first Article arrives in onArticleLoaded; every action that needs it is
     * wrapped in article?.let and is skipped until then.
     */
    private var article: Article? = null
    /**
     * Local path of the picked picture, handed to the view model with the comment; it is set and
     * cleared together with mFileName.
     */
    var filePath: String? = null
    private var isAnonymous = false
    /**
     * True only after the server accepts the current picture; reset whenever a new picture is
     * picked or a comment is sent.
     */
    private var isUploaded = false
    private lateinit var mMediaAdapter: MultiMediaAdapter
    /**
     * Name the picture is uploaded under. A non-null value with isUploaded false means an upload
     * is still running, which blocks sending.
     */
    var mFileName: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_comment
    }

    override fun initView() {
        initToolbar()
        // The same call is repeated when the user switches back from anonymous mode, to restore
        // this avatar.
        mBinding.imgMyProfile.bindUrl(PreferenceLogic.getInstance().user.picture, true, PreferenceLogic.getInstance().user.gender, false)

        mBinding.vm = mViewModel

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        // With reverseLayout and stackFromEnd, item 0 is drawn at the bottom next to the input
        // box, and scrolling up moves toward the higher positions.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        mBinding.recyclerview.layoutManager = layoutManager
        mBinding.recyclerview.adapter = mAdapter

        // Loads the next page when the list cannot scroll further up, where the reversed list
        // shows its oldest comments. The loading check stops a second request from starting while
        // one is still running.
        mBinding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is false once the list shows its topmost row, which is
                // also the case when the rows do not fill the screen.
                if (recyclerView.layoutManager is LinearLayoutManager && !recyclerView.canScrollVertically(-1)) {
                    if (mViewModel.loadMore.get() && !mViewModel.loading.get()) {
                        loadData(false)
                    }
                }
            }
        })

        mBinding.list.layoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        mMediaAdapter = MultiMediaAdapter(this)
        mBinding.list.adapter = mMediaAdapter

        // The article is the trigger for the comment list: onArticleLoaded stores each new value
        // and reloads the list from its first page.
        observe(mViewModel.article, ::onArticleLoaded)
        observe(mViewModel.failure) { dispatchFailure(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the screen, so the article is asked for again and, once it
        // arrives, the list is refreshed from the start.
        articleId?.let { mViewModel.loadArticleData(it) }
    }

    private fun onArticleLoaded(article: Article) {
        this.article = article
        loadData(true)
    }

    override fun loadData(isRefresh: Boolean) {
        article?.let {
            // Errors are ignored here; failures reported through mViewModel.failure are shown by
            // the observer set up in initView.
            mViewModel.loadData(isRefresh, it).bindLifeCycle(this).subscribe({ 
            if (isFirst) {
                    // Position 0 is the item drawn at the bottom of the reversed list.
                    mBinding.recyclerview.scrollToPosition(0)
                }
                isFirst = false
            }, {})
        }
    }

    private fun initToolbar() {
        mBinding.toolbar.toolbarTxtTitle.text = "評論"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_content, R.id.txt_content -> {
                // Opens the article that these comments belong to, passing the same id this screen
                // was started with.
                navigateToActivity(this, ArticleDetailActivity::class.java, articleId)
            }
            R.id.btn_send -> {
                // Nothing is sent until the article has loaded, nor while the picked picture is
                // still uploading. The text box, picture and preview are cleared right after the
                // call, whether or not the post succeeds.
                article?.let {
                    if (mFileName != null && !isUploaded) {
                        toast("圖片上傳中，請稍候", type = ToastType.WARNING)
                        return
                    }
                    // Cleared before posting so that a later picture starts in the not-uploaded
                    // state.
                    isUploaded = false
                    mViewModel.comment(it, mBinding.edtComment.text.toString(), isAnonymous, mFileName, filePath)
                    mFileName = null
                    filePath = null
                    mBinding.edtComment.setText("")
                    mBinding.list.visibility = View.GONE
                }
                // Runs even when article is still null, so tapping send always closes the
                // keyboard.
                try {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val view = currentFocus
                    imm.hideSoftInputFromWindow(view?.windowToken, 0)
                } catch (e: Exception) {
                }
            }
            R.id.img_my_profile -> {
                // Each tap flips the mode. The first tap turns anonymous on, swaps in a generic
                // avatar and darkens the input bar. The next tap restores the user's picture and
                // the light colours.
                if (isAnonymous) {
                    isAnonymous = false
                    mBinding.imgMyProfile.bindUrl(PreferenceLogic.getInstance().user.picture, true, PreferenceLogic.getInstance().user.gender, false)
                    mBinding.layoutBottom.setBackgroundColor(resources.getColor(R.color.background))
                    mBinding.layoutEditingComment.setBackgroundResource(R.drawable.rect_solid_transparent_stroke1_9b9b9b_r20_bg)
                    mBinding.btnSend.setTextColor(Color.parseColor("#000000"))
                    mBinding.edtComment.setHintTextColor(resources.getColor(R.color.grey))
                    mBinding.edtComment.setTextColor(resources.getColor(R.color.black))
                } else {
                    isAnonymous = true
                    if (mUser != null)
                        // Any gender value other than exactly "Male" gets the female avatar.
                        if (mUser.gender == "Male") {
                            mBinding.imgMyProfile.setImageResource(R.drawable.male)
                        } else {
                            mBinding.imgMyProfile.setImageResource(R.drawable.female)
                        }
                    else mBinding.imgMyProfile.setImageResource(R.drawable.placeholder_s)
                    mBinding.layoutBottom.setBackgroundColor(Color.parseColor("#3c3c3c"))
                    mBinding.btnSend.setTextColor(Color.parseColor("#ffffff"))
                    mBinding.edtComment.setHintTextColor(resources.getColor(R.color.white))
                    mBinding.edtComment.setTextColor(resources.getColor(R.color.white))
                }
            }
            R.id.img_picture -> {
                // The picker opens only when camera permission is granted; a refusal leaves the
                // screen unchanged.
                rxPermission.requestEachCombined(Manifest.permission.CAMERA).subscribe {
                    if (it.granted) {
                        onAddMedia()
                    }
                }
            }
        }
    }

    override fun onItemClick(v: View?, item: CommentItemViewModel) {
        when (v?.id) {
            // 留言點讚
            R.id.txt_good -> {
                article?.let { mViewModel.commentUpvote(item, it) }
            }
            // 按留言左邊大頭貼→查看個人檔案
            R.id.img_profile -> {
                // Anonymous comments, and comments without an author, do not open a profile.
                if (!item.isAnonymous&& item.author != null)
                    navigateToActivity(this, UserProfileActivity::class.java, item.author.userId)
            }
            // 觀看留言圖片
            R.id.img_content -> {
                if (item.medias.isEmpty()) return
                try {
                    var intent= Intent()
                    // All of the comment's media are passed to the viewer as a JSON list under
                    // "serializable", and the viewer opens on the first one.
                    var data = item.medias.map { MediaEntity(it) }.toMutableList()
                    var json =  Gson().toJson(data)
                    intent.putExtra("serializable", json)
                    intent.putExtra("start_position", 0)
                    intent.setClass(this ,MediaViewerActivity::class.java)
                    startActivity(intent)

                } catch (e: java.lang.Exception) {

                }
            }
        }
    }

    override fun onItemLongClick(item: CommentItemViewModel) {
        // Only the user's own comments offer deletion, and the comment is removed only when the
        // right-hand confirm button is pressed.
        if (item.item.isSelf)
            DialogLogic.showNormalConfirmDialog(this, true, "是否刪除留言", "", resources.getString(R.string.cancel), resources.getString(R.string.confirm), object : BaseNormalConfirmDialogFragment.NormalConfirmListener {
                override fun onClickRightBtn() {
                    mViewModel.commentDelete(item)
                }

                override fun onClickLeftBtn() {}

                override fun onClickBottomBtn() {}
            })
    }

    override fun onAddMedia() {
        // The preview grid is shown before the picker opens; onActivityResult hides it again if
        // nothing is picked.
        mBinding.list.visibility = View.VISIBLE
        PictureSelectorUtils.pictureForComment(this)
    }

    override fun onDeletePicClick(media: MediaEntity) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every other result, including a cancelled picker, hides the preview, but it keeps any
        // picture that was picked before.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) try {
                val paths: List<String>? = Matisse.obtainPathResult(data)
                if (paths == null || paths.isEmpty()) {
                    return
                }
                // The preview shows every returned path, but only the first one is uploaded and
                // sent. With three picked files, three thumbnails appear and one picture is
                // posted.
                mMediaAdapter.setData(paths.map { MediaEntity(it) })
                filePath = paths[0]
                val file = File(paths[0])
                // The upload name is a UUID plus the file name's extension, if any, e.g.
                // ".../photo.jpg" becomes "<uuid>.jpg".
                mFileName = ApenUtils.getUUIDString() + file.name.substring(file.nameWithoutExtension.length)
                isUploaded = false
                val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                // The file goes in the "file" part and the same generated name in a separate
                // "fileName" part.
                val filePartBodyPart = MultipartBody.Part.createFormData("file", mFileName, requestBody)
                val fileName = MultipartBody.Part.createFormData("fileName", mFileName)
                // isUploaded becomes true only once the server accepts the file. A failed upload is
                // told and the picture dropped, so the comment is sent without it.
                mRepo.upload(filePartBodyPart, fileName).async().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<UploadResponse> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(uploadResponse: UploadResponse) {
                        isUploaded = true
                    }

                    override fun onError(e: Throwable) {
                        dispatchFailure(e)
                        // Clearing the name lets the send button post at once, and the comment
                        // then goes out without a picture.
                        mFileName = null
                        filePath = null
                        mBinding.list.visibility = View.GONE
                    }
                })
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            mBinding.list.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance(): CommentActivity {
            return CommentActivity()
        }
    }
}
