package com.obtefen.apen.view.category

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ItemCategoryBinding
import com.obtefen.apen.databinding.ItemCategorySpecialBinding
import com.obtefen.apen.databinding.ItemCategoryTopBinding
import com.obtefen.apen.helper.annotation.CategoryViewType
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.model.api.data.ArticleCategory
import com.obtefen.apen.model.api.data.User
import com.obtefen.apen.view.base.Presenter

/**
 * The category grid: top categories, specialty/clinic categories and the others, each with its own
 * row layout. A dot marks a category with posts newer than the user last opened it; a restricted
 * category the user holds no specialty for shows a lock.
 */
class CategoryListAdapter(private val mUser: User) : BaseMultiItemQuickAdapter<ArticleCategory, BaseViewHolder>() {

    init {
        addItemType(CategoryViewType.ITEM_TOP, R.layout.item_category_top)
        addItemType(CategoryViewType.ITEM_SPECIAL, R.layout.item_category_special)
        addItemType(CategoryViewType.ITEM_NORMAL, R.layout.item_category)
    }

    // The row bindings send a click on their root to the presenter, in place of the adapter's own
    // listener, so the presenter hands it back to the item click listener.
    private val mPresenter = object : Presenter {
        override fun onClick(v: View?) {
            if (v == null) return
            val position = recyclerViewOrNull?.getChildAdapterPosition(v) ?: return
            if (position >= 0) setOnItemClick(v, position - headerLayoutCount)
        }

        override fun loadData(isRefresh: Boolean) {}
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)?.setVariable(3, mPresenter)
    }

    override fun convert(holder: BaseViewHolder, item: ArticleCategory) {
        val isNew = item.readTime > PreferenceLogic.getInstance().getCategoryReadTime(item.id)
        when (val binding = holder.getBinding<ViewDataBinding>()) {
            is ItemCategoryTopBinding -> with(binding) {
                if (item.bgImg != 0) layoutRoot.setBackgroundResource(item.bgImg)
                if (item.img != 0) imgTitle.setImageResource(item.img)
                txtTitle.text = item.title
                imgNew.visibility = if (isNew) View.VISIBLE else View.GONE
            }
            is ItemCategorySpecialBinding -> with(binding) {
                if (item.img != 0) imgTitle.setImageResource(item.img)
                txtTitle.text = item.title
                imgNew.visibility = if (isNew) View.VISIBLE else View.GONE
            }
            is ItemCategoryBinding -> with(binding) {
                txtTitle.text = item.title
                txtDesc.text = item.desc
                val locked = item.restricted && mUser.specialties.orEmpty().none { it.specialty == item.id }
                imgLocker.visibility = if (locked) View.VISIBLE else View.GONE
                imgNew.visibility = if (isNew) View.VISIBLE else View.GONE
            }
        }
    }
}
