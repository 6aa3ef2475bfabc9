/*
 * Top-level data-binding adapters that turn layout attributes into view setup: image loading
 * through Glide or Picasso, visibility, list layout and paging, icons and sizes driven by counts
 * and flags, tag chips and gradient backgrounds. Each adapter works only on the view it is given
 * and keeps no state of its own, except that bindTransitionArgs stores values as view tags under
 * resource ids. The paging and refresh adapters call Presenter.loadData, passing true for
 * pull-to-refresh and false for loading more at the end of the list. Attributes marked requireAll
 * = false may be bound alone, so several adapters treat zero, null or empty input as a cue to fall
 * back to a default.
 */
package com.obtefen.apen.helper.binds

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.ditclear.paonet.viewmodel.PagedViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.obtefen.apen.R
import com.obtefen.apen.helper.view.ExpandableTextView
import com.obtefen.apen.helper.view.imageslider.PlutoView
import com.obtefen.apen.helper.view.imageslider.listeners.OnItemClickListener
import com.obtefen.apen.model.api.data.User
import com.obtefen.apen.utils.ApenPicasso
import com.obtefen.apen.utils.ApenUtils
import com.obtefen.apen.utils.DataUtils
import com.obtefen.apen.utils.RoundedTransform
import com.obtefen.apen.utils.ScrimUtil
import com.obtefen.apen.view.article.data.MediaEntity
import com.obtefen.apen.view.base.Presenter
import com.obtefen.apen.view.home.HomePostImagesAdapter

/**
 *  放置一些分散零碎的数据绑定
 */
@BindingAdapter(value = ["url", "avatar","gender","isAnonymous",], requireAll = false)
fun ImageView.bindUrl(url: String?, isAvatar: Boolean = false,gender: String? = "Male",isAnonymous: Boolean? = false) {
    val imageView = this
    if(imageView.context == null)
    {
        return
    }
    // Plain images go through Glide with a placeholder, while avatars go through ApenPicasso so
    // they can be rounded or replaced by a gender image.
    if (!isAvatar) {
        Glide.with(imageView.context)
            .load(url)
            .placeholder(R.drawable.placeholder_s)
            .into(imageView)
    }
    else {
        // In avatar mode a null isAnonymous throws a NullPointerException instead of being read as
        // false.
        if (isAnonymous == null) {
            throw NullPointerException()
        } else {
            // A real avatar is shown only for a non-anonymous user with a non-empty url, and
            // RoundedTransform rounds it with a radius of 50 dp converted to pixels.
            if (!isAnonymous && !url.isNullOrEmpty() ) {
                ApenPicasso.getInstance()
                        .load(url)
                        .fit()
                        .transform(RoundedTransform(ApenUtils.getInstance().dpToPixel(50),0))
                        .placeholder(R.drawable.placeholder_s)
                        .error(R.drawable.placeholder_s)
                        .into(imageView)
            } else {
                // Anonymous users and missing urls get a stock male or female picture. Any other
                // gender string, including null, loads nothing and leaves the view showing
                // whatever it had before.
                if (gender == "Male") {
                    ApenPicasso.getInstance()
                            .load(R.drawable.male)
                            .fit()
                            .placeholder(R.drawable.placeholder_s)
                            .error(R.drawable.placeholder_s)
                            .into(imageView)
                } else if (gender == "Female") {
                    ApenPicasso.getInstance()
                            .load(R.drawable.female)
                            .fit()
                            .placeholder(R.drawable.placeholder_s)
                            .error(R.drawable.placeholder_s)
                            .into(imageView)
                }
            }

        }
    }

}



@BindingAdapter(value = ["commentUrl"], requireAll = false)
fun bindCommentImageUrl(imageView: ImageView, url: String?) {
    if(imageView.context == null)
    {
        return
    }
    Glide.with(imageView.context).load(url)
        .placeholder(R.drawable.placeholder)
        .into(imageView)
}

@BindingAdapter(value = ["bannerUrl"], requireAll = false)
fun bindBannerImageUrl(imageView: ImageView, url: String?) {
    if(imageView.context == null)
        {
            return
        }
    // This works like the comment image adapter, except that the image is scaled with fitCenter.
    Glide.with(imageView.context).load(url)
        .placeholder(R.drawable.placeholder)
        .fitCenter()
        .into(imageView)
}

@BindingAdapter(value = ["medias"], requireAll = false)
fun bindPlutoView(view: PlutoView,medias: List<MediaEntity>) {
    // An empty list hides the slider with GONE. A non-empty list shows it and builds a new adapter
    // from a mutable copy of the media list.
    if(medias.isNotEmpty()) {
        view.visibility = View.VISIBLE
        val adapter = HomePostImagesAdapter(medias.toMutableList(), object : OnItemClickListener<MediaEntity> {
            override fun onItemClicked(item: MediaEntity, position: Int) {

            }
        }
        )
        view.stopAutoCycle()
        // The view's context must be an AppCompatActivity, because its lifecycle is handed to the
        // slider; any other context throws ClassCastException.
        view.create(adapter,
                lifecycle = (view.context as AppCompatActivity).lifecycle)
    }else {
        view.visibility = View.GONE
    }
}

@BindingAdapter(value = ["start_color","icon"], requireAll = false)
fun bindTransitionArgs(v: View, color: Int,icon: Int?) {
    // The color tag is always set, but the icon tag is set only on a FloatingActionButton and only
    // when an icon is given.
    v.setTag(R.integer.start_color, color)
    if(v is FloatingActionButton && icon != null)
        v.setTag(R.integer.fab_icon, icon)
}

@BindingAdapter("visible")
fun bindVisibility(v: View, visible: Boolean) {
    v.visibility = if (visible) View.VISIBLE else View.GONE
}


@BindingAdapter("loadMore", "loadMorePresenter", requireAll = true)
fun bindLoadMore(v: RecyclerView, vm: PagedViewModel?, presenter: Presenter) {
    // Binding replaces any layout manager with a vertical LinearLayoutManager, and the scroll
    // check below depends on that type.
    v.layoutManager = LinearLayoutManager(v.context)
    v.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // canScrollVertically(1) turns false once the list cannot move further down. More data
            // is requested only if the view model still reports loadMore and is not already
            // loading. A null view model never triggers a request.
            if (recyclerView.layoutManager is LinearLayoutManager && !recyclerView.canScrollVertically(1)) {
                vm?.apply {
                    if (loadMore.get() && !loading.get())
                        presenter.loadData(false)
                }
            }
        }
    })

}

@BindingAdapter("onRefresh")
fun bindOnRefresh(v: SwipeRefreshLayout, presenter: Presenter) {
    v.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            presenter.loadData(true)
        }
    })
}

@BindingAdapter("isCollect")
fun bindCollectStatus(v: ImageButton, isCollect: Boolean) {
    v.setImageResource(when (isCollect) {
        true -> R.drawable.star_active_red
        false -> R.drawable.star
    }
    )
}
@BindingAdapter("superlike")
fun bindSuperlikeStatus(v: ImageButton, currentCount: Int) {
   var params = v.layoutParams
    // The size grows with the count. Ten or more gives 50 dp. From 1 to 9 it gives 2*count+30 dp,
    // so 5 gives 40 dp and 9 gives 48 dp. Zero or a negative count gives 25 dp. Positive counts
    // cast the params to MarginLayoutParams, which throws if the parent uses another type, and
    // they zero both vertical margins.
    when(currentCount) {
        in 10..Int.MAX_VALUE -> {
            params.height = ApenUtils.getInstance().dpToPixel(50)
            params.width = ApenUtils.getInstance().dpToPixel(50)
            (params as ViewGroup.MarginLayoutParams).topMargin = 0
            params.bottomMargin = 0
        }
        in 1..9 -> {
            params.height = ApenUtils.getInstance().dpToPixel(2*currentCount+30)
            params.width = ApenUtils.getInstance().dpToPixel(2*currentCount+30)
            (params as ViewGroup.MarginLayoutParams).topMargin = 0
            params.bottomMargin = 0

        }
        else -> {
            params.height = ApenUtils.getInstance().dpToPixel(25)
            params.width = ApenUtils.getInstance().dpToPixel(25)
        }
    }
    // The icon follows the same three count ranges as the size.
    v.setImageResource(when (currentCount) {
        in 10..Int.MAX_VALUE -> R.drawable.thumb_max
        in 1..9 -> R.drawable.thumb_active
        else -> R.drawable.thumb
    })
    // Assigning the params back makes the view request a new layout, so the size changes take
    // effect.
    v.layoutParams = params
}

@BindingAdapter("upvote")
fun bindCommentSuperlikeStatus(v: TextView, isUpvote: Boolean) {
    // An upvoted comment shows in the upvote_active color; otherwise the text is grey.
    when (isUpvote) {
        true -> v.setTextColor(ContextCompat.getColor(v.context, R.color.upvote_active))
        false -> v.setTextColor(ContextCompat.getColor(v.context, R.color.grey))
    }
}


@BindingAdapter("tgCategoryBg")
fun bindPostArticleCategories(v: ToggleButton, key: String) {
    v.setBackgroundResource(R.drawable.category_selector)
}

@BindingAdapter("departmentTags")
fun LinearLayout.bindDepartmentTags(tags: List<String>?) {
    val v = this
    // A null or empty list returns before removeAllViews, so any tag views added earlier stay in
    // place.
    if(tags.isNullOrEmpty()) {
        return
    }
    v.removeAllViews()
    if(tags.size < 1) {
        return
    }
    // At most the first three tags are shown; subList gives a view of the original list, not a
    // copy.
    val rearrangedTags = if(tags.size > 3) {
        tags.subList(0,3)
    } else {
        tags
    }

    rearrangedTags.forEach {tag ->
        val text = TextView(v.context)
        text.setBackgroundResource(R.drawable.department_tag_bg)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Each chip gets a 6 dp right margin as spacing, white text, 3 dp padding on every side,
        // and its text is looked up in DataUtils.departments with the tag as key.
        params.setMargins(0, 0, ApenUtils.getInstance().dpToPixel(6), 0)
        text.setTextColor(Color.parseColor("#ffffff"))
        val padding = ApenUtils.getInstance().dpToPixel(3)
        text.setPadding(padding,padding,padding,padding)
        text.layoutParams = params
        text.text = DataUtils.departments[tag]
        v.addView(text)
    }
}

@BindingAdapter(value = ["vertical"], requireAll = false)
fun bindSlider(v: RecyclerView, vertical: Boolean = true) {
    // Vertical lists get a plain layout manager, while horizontal lists also snap one item per
    // fling through PagerSnapHelper.
    if (vertical) {
        v.layoutManager = LinearLayoutManager(v.context, LinearLayoutManager.VERTICAL, false)
    } else {
        // attachToRecyclerView throws IllegalStateException when another fling listener is already
        // set, so a helper is attached only when none is present, which also covers rebinding the
        // same view.
        if (v.onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView(v)
        }
        v.layoutManager = LinearLayoutManager(v.context, LinearLayoutManager.HORIZONTAL, false)
    }
}

@BindingAdapter(value = ["shadow_color", "num_step", "gravity"], requireAll = false)
fun setShadow(view: View, mColor: Int, mNumSteps: Int, mGravity: Int) {
    // Zero counts as unset for every argument. A color of 0 becomes R.color.shadow, a step count
    // of 0 becomes 6, and a gravity of 0 becomes Gravity.TOP, so a fully transparent color or a
    // gravity of 0 cannot be requested.
    view.background = ScrimUtil.makeCubicGradientScrimDrawable(
        when (mColor) {
            0 -> ContextCompat.getColor(view.context, R.color.shadow)
            else -> mColor
        },
        when (mNumSteps) {
            0 -> 6
            else -> mNumSteps
        }, when (mGravity) {
            0 -> Gravity.TOP
            else -> mGravity
        }
    )
}

@BindingAdapter("expandContent")
fun bindPostContentExpand(view: ExpandableTextView, expandContent: String) {
    // This runs whenever expandContent changes; the string itself is not read and only triggers
    // resetState(true).
    view.resetState(true)
}

@BindingAdapter("profileBg")
fun bindProfileBg(view: View, user: User?) {
    // A null user, or a gender other than Female or Male, leaves the background unchanged.
    user?.let {
        when (it.gender) {
            "Female" -> view.setBackgroundResource(R.drawable.profile_female_bg)
            "Male" -> view.setBackgroundResource(R.drawable.profile_bg)
        }
    }
}
