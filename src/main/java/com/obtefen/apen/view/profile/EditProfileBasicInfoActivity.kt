/*
 * Lets the user edit one profile field (name, intro or link), picked by an EDIT_TYPE read through
 * autoWired("serializable"). initView sets up the toolbar, fills the single edit box from the user
 * held by PreferenceLogic, keeps a "length / limit" counter up to date, and forces the soft
 * keyboard open. Tapping the toolbar's right text sends an UpdateUserRequest through
 * ApenRepository with the edited field set on its Updater. On success the changed user is written
 * back to PreferenceLogic and the screen closes. onPause hides the keyboard again.
 */
package com.obtefen.apen.view.profile

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivityEditProfileBasicInfoBinding
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.api.data.UpdateUserRequest
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.profile.viewmodel.EditProfileBasicInfoViewModel

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditProfileBasicInfoActivity : BaseActivity<ActivityEditProfileBasicInfoBinding>() {

    /**
     * These character limits feed the counter text and are also handed to setMaxLines. No input
     * filter is set in this file, so the counter can go past its limit, for example "13 / 12".
     */
    private val NAME_LENGTH_LIMIT = 12
    private val INTRO_LENGTH_LIMIT = 200
    private val LINK_LENGTH_LIMIT = 80

    /**
     * Picks which one of the user's fields the screen edits; every when block below branches on
     * it.
     */
    enum class EDIT_TYPE {
        NAME,
        INTRO,
        LINK
    }

    /**
     * Left empty because the screen is filled from the stored user in initSetupTypeUI, not from a
     * load.
     */
    override fun loadData(isRefresh : Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_profile_basic_info
    }

    val mViewModel: EditProfileBasicInfoViewModel by viewModel()
    val mRepo: ApenRepository by inject()

    /**
     * Read once, on first access. If it is null, every when block is skipped: the title and
     * counter are never set, and a tap on the right text sends an Updater with no field filled in.
     */
    val mEditType by lazy {
        autoWired("serializable") as EDIT_TYPE?
    }

    /**
     * The toolbar is set up first, then the fields. The keyboard is forced open here and hidden
     * again in onPause.
     */
    override fun initView() {
        initToolbar()
        initSetupTypeUI()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    override fun onPause() {
        super.onPause()
        // Any exception from hiding the keyboard is caught and ignored, so pausing carries on.
        try {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                window.decorView.windowToken,
                0
            )
        } catch (e: Exception) {

        }
    }

    private fun initToolbar() {
        mBinding.run {
            toolbar.run {
                toolbarTxtTitle.setText("更新資料")
                toolbarTxtRight.setText("完成")
                toolbarTxtRight.visibility = View.VISIBLE
            }
        }
    }

    private fun initSetupTypeUI() {
        val user = PreferenceLogic.getInstance().user
        mEditType?.let {type ->
            when (type) {
                EDIT_TYPE.NAME -> {
                    mBinding.run {
                        txtTitle.setText("使用者名稱")
                        // This "0 / N" is only a placeholder; the last block of initEditText
                        // replaces it with the real length of the prefilled text.
                        txtLengthLimit.setText("0 / ${NAME_LENGTH_LIMIT}")
                        edtContent.setText(user.username)
                    }
                }
                EDIT_TYPE.INTRO -> {
                    mBinding.run {
                        txtTitle.setText("介紹")
                        txtLengthLimit.setText("0 / ${INTRO_LENGTH_LIMIT}")
                        edtContent.setText(user.bio)
                    }
                }
                EDIT_TYPE.LINK -> {
                    mBinding.run {
                        txtTitle.setText("連結")
                        txtLengthLimit.setText("0 / ${LINK_LENGTH_LIMIT}")
                        edtContent.setText(user.link)
                    }
                }
            }
        }
        // Runs after setText so that the caret position and the counter refresh both see the
        // prefilled value.
        initEditText()
    }

    private fun initEditText() {
        mEditType?.let { type ->
            when (type) {
                EDIT_TYPE.NAME -> {
                    mBinding.edtContent.run {
                        // setLines just below sets both the minimum and the maximum line count.
                        // The box therefore ends at 1 line for name and link and 10 for intro,
                        // whatever value is passed here.
                        setMaxLines(NAME_LENGTH_LIMIT)
                    }
                    mBinding.edtContent.run {
                        setLines(1)
                    }

                }
                EDIT_TYPE.INTRO -> {
                    mBinding.edtContent.run {
                        setMaxLines(INTRO_LENGTH_LIMIT)
                    }
                    mBinding.edtContent.run {
                        setLines(10)
                    }
                }
                EDIT_TYPE.LINK -> {
                    mBinding.edtContent.run {
                        setMaxLines(LINK_LENGTH_LIMIT)
                    }
                    mBinding.edtContent.run {
                        setLines(1)
                    }
                }
            }
        }

        mBinding.edtContent.run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // Counts the UTF-16 length of the current text. Typing "abc" into a name shows "3
                // / 12".
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    mEditType?.let {type ->
                        when (type) {
                            EDIT_TYPE.NAME -> {
                                mBinding.txtLengthLimit.run {
                                    text = "${s.length} / ${NAME_LENGTH_LIMIT}"
                                }
                            }
                            EDIT_TYPE.INTRO -> {
                                mBinding.txtLengthLimit.run {
                                    text = "${s.length} / ${INTRO_LENGTH_LIMIT}"
                                }
                            }
                            EDIT_TYPE.LINK -> {
                                mBinding.txtLengthLimit.run {
                                    text = "${s.length} / ${LINK_LENGTH_LIMIT}"
                                }
                            }
                        }
                    }
                }
            })
        }

        // Puts the caret after the prefilled text; for "Amy" the selection is 3.
        mBinding.edtContent.run {
            setSelection(text.length)
        }

        // Needed because the watcher was added after setText and never fired for the prefilled
        // value. A 45-character bio shows "45 / 200".
        mEditType?.let { type ->
            when (type) {
                EDIT_TYPE.NAME -> {
                    mBinding.txtLengthLimit.run {
                        text = "${mBinding.edtContent.text.length} / ${NAME_LENGTH_LIMIT}"
                    }

                }
                EDIT_TYPE.INTRO -> {
                    mBinding.txtLengthLimit.run {
                        text = "${mBinding.edtContent.text.length} / ${INTRO_LENGTH_LIMIT}"
                    }
                }
                EDIT_TYPE.LINK -> {
                    mBinding.txtLengthLimit.run {
                        text = "${mBinding.edtContent.text.length} / ${LINK_LENGTH_LIMIT}"
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the toolbar's right text is handled; any other id, or a null view, does nothing.
        when (v?.id) {
            R.id.toolbar_txt_right -> {
                // The user's field is changed in memory here, but it is saved to PreferenceLogic
                // only in onSuccess.
                val user = PreferenceLogic.getInstance().user
                val request = UpdateUserRequest()
                val updater = UpdateUserRequest.Updater()
                mEditType?.let { type ->
                    when (type) {
                        EDIT_TYPE.NAME -> {
                            // The raw text is sent as typed, with no trim and no length check, so
                            // an empty box sends an empty string.
                            updater.username = mBinding.edtContent.text.toString()
                            user.username = mBinding.edtContent.text.toString()
                        }
                        EDIT_TYPE.INTRO -> {
                            updater.bio = mBinding.edtContent.text.toString()
                            user.bio = mBinding.edtContent.text.toString()
                        }
                        EDIT_TYPE.LINK -> {
                            updater.link = mBinding.edtContent.text.toString()
                            user.link = mBinding.edtContent.text.toString()
                        }
                    }
                }
                request.updater = updater
                // The Disposable from onSubscribe is not kept, so nothing here cancels the call if
                // the activity goes away first.
                mRepo.updateMyInfo(request).async().subscribe(object : SingleObserver<SuccessResponse> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(t: SuccessResponse) {
                        // Saves the user only after the server accepts the change, then closes the
                        // screen.
                        PreferenceLogic.getInstance().user = user
                        finish()
                    }

                    // On error the failure is shown, the activity stays open and preferences are not
                    // written, so the user can tap again.
                    override fun onError(e: Throwable) {
                        toastFailure(e)
                    }

                })
            }
        }
    }
}
