/*
 * Shows departments as a three-column grid of selectable items, keeps the user's picks, and
 * returns them as JSON when the toolbar's right text is clicked. mSelecteds holds the chosen keys
 * and runs alongside the selected flags in EditProfileInfoViewModel. DEFAULT_DEPARTMENT is the
 * "nothing specific chosen" entry and never appears alongside other selections. If isForCategory
 * is non-null, only one department can be picked and the result code is
 * CategoryArticleActivity.REQUEST_MEDICAL_DEPARTMENT. Otherwise up to mLimit can be picked and the
 * code is PostArticleDialogFragment.REQUEST_DEPARTMENT.
 */
package com.obtefen.apen.view.article

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivityMedicalExtraBinding
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter
import com.obtefen.apen.helper.adapter.recyclerview.SingleTypeAdapter
import com.obtefen.apen.view.article.data.MedicalExtras
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.category.CategoryArticleActivity
import com.obtefen.apen.view.profile.viewmodel.EditProfileInfoViewModel
import com.obtefen.apen.view.profile.viewmodel.KeyValueItemViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MedicalExtraActivity : BaseActivity<ActivityMedicalExtraBinding>(),
    ItemClickPresenter<KeyValueItemViewModel> {

    val LAYOUT_SPAN_SIZE = 3
    /**
     * Key of the fallback item; it is never added to mSelecteds, so returning it means an empty
     * departments list.
     */
    val DEFAULT_DEPARTMENT = "General_medicine"

    /**
     * Cap that applies only to multi-select mode (isForCategory null).
     */
    var mLimit = 3
    /**
     * Keys in the order they were picked; category mode relies on index 0 being the single pick.
     */
    var mSelecteds = ArrayList<String>()

    /**
     * Only null versus non-null matters here: even a false value switches on single-choice
     * category mode.
     */
    val isForCategory: Boolean? by lazy { autoWired<Boolean>("serializable") }

    val mViewModel: EditProfileInfoViewModel by viewModel { parametersOf("department") }

    /**
     * Lazy, so the view model's list is first read when initView attaches the adapter; item clicks
     * come back through onItemClick.
     */
    private val mAdapter: SingleTypeAdapter<KeyValueItemViewModel> by lazy {
        val adapter = SingleTypeAdapter<KeyValueItemViewModel>(
            mContext,
            R.layout.item_edit_profile_info,
            mViewModel.list
        )
        adapter.setItemPresenter(this)
        return@lazy adapter
    }

    override fun getLayoutId(): Int = R.layout.activity_medical_extra

    override fun initView() {
        initToolbar()

        mBinding.recyclerview.adapter = mAdapter
        val layoutManager = GridLayoutManager(this@MedicalExtraActivity, LAYOUT_SPAN_SIZE)
        // Every position takes one span, so each item fills exactly one of the three columns.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = 1
        }
        mBinding.recyclerview.layoutManager = layoutManager
    }

    /**
     * isRefresh is ignored; every load asks the view model for the default department's data.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.loadData(DEFAULT_DEPARTMENT)
    }


    private fun initToolbar() {
        mBinding.toolbar.toolbarTxtTitle.visibility = View.GONE
        mBinding.toolbar.toolbarTxtRight.text = "完成"
        mBinding.toolbar.toolbarTxtRight.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_txt_right -> {
                val resultIntent = Intent()

                val bundle = Bundle()
                // mSelecteds is serialized right away, so the JSON holds the picks as they are at
                // the moment of the click.
                val extraInfo = MedicalExtras().apply {
                    this.departments = mSelecteds
                }
                bundle.putString("DEPARTMENTS", Gson().toJson(extraInfo))
                resultIntent.putExtras(bundle)

                if (isForCategory != null) {
                    setResult(
                        CategoryArticleActivity.REQUEST_MEDICAL_DEPARTMENT,
                        resultIntent
                    )
                } else {
                    setResult(
                        PostArticleDialogFragment.REQUEST_DEPARTMENT,
                        resultIntent
                    )
                }
                finish()
            }
            else -> {
            }
        }
    }

    override fun onItemClick(v: View?, item: KeyValueItemViewModel) {

        // Tapping the fallback item clears any picks and reloads the view model before marking the
        // fallback item as selected.
        if (item.key == DEFAULT_DEPARTMENT) {
            if (mSelecteds.size > 0) {
                mSelecteds.clear()
                mViewModel.reload(DEFAULT_DEPARTMENT)
            }
            mViewModel.selectStatus(DEFAULT_DEPARTMENT)
        } else {
            // Any real department tap deselects the fallback item first.
            mViewModel.resetSelectedStatus(DEFAULT_DEPARTMENT)
            if (mSelecteds.contains(item.key)) {
                mViewModel.resetSelectedStatus(item.key)
                mSelecteds.remove(item.key)
                // Removing the last pick restores the fallback item: with [A] picked, tapping A
                // leaves [] and the fallback item is selected again.
                if (mSelecteds.size == 0) {
                    mSelecteds.clear()
                    mViewModel.selectStatus(DEFAULT_DEPARTMENT)
                }
            } else {
                if (isForCategory != null) {
                    // Replaces the single pick: with [A] picked, tapping B deselects A and leaves
                    // [B].
                    if (mSelecteds.size > 0) {
                        // Only one department may be selected for a category
                        mViewModel.resetSelectedStatus(mSelecteds[0])
                        mSelecteds.clear()
                    }
                    mViewModel.selectStatus(item.key)
                    mSelecteds.add(item.key)
                } else {
                    // With mLimit 3 and [A, B, C] picked, a tap on D returns before D is selected
                    // or added.
                    if (mSelecteds.size >= mLimit)
                        return
                    mViewModel.selectStatus(item.key)
                    mSelecteds.add(item.key)
                }
            }
        }
    }
}
