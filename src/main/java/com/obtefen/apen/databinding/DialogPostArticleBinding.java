/*
 * Binding class for the dialog_post_article layout, which has an edit text, image views, three
 * recycler views, a switch, text views, layout containers and an included toolbar. It keeps final
 * references to those views, a nested ToolbarBinding for the toolbar, and two bindable variables:
 * a PostArticleViewModel and a Presenter. Static inflate and bind factories pass the layout
 * resource to the data binding runtime, which builds the generated subclass that implements setVm
 * and setPresenter.
 */
package com.obtefen.apen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.apen.view.article.viewmodel.PostArticleViewModel;
import com.obtefen.apen.view.base.Presenter;

public abstract class DialogPostArticleBinding extends ViewDataBinding {

    /**
     * getVm returns this reference, which is null until the subclass's setVm stores one.
     */
    @Bindable
    protected PostArticleViewModel mVm;
    /**
     * This is set separately from mVm, so either variable can be replaced without touching the
     * other.
     */
    @Bindable
    protected Presenter mPresenter;

    public final EditText edtPost;
    public final ImageView imgPicture;
    public final ImageView imgProfile;
    public final ImageView imgVote;
    public final ImageView imgVoteClose;
    public final ConstraintLayout layoutBottom;
    public final ConstraintLayout layoutProfile;
    public final LinearLayout layoutTag;
    public final LinearLayout layoutVote;
    public final RecyclerView list;
    public final RecyclerView listVote;
    public final RecyclerView recyclerview;
    public final Switch switchAnonymous;
    /**
     * This is the binding of an included layout, not a view; its views are reached through it, and
     * its root is toolbar.getRoot().
     */
    public final ToolbarBinding toolbar;
    public final TextView tvTime;
    public final TextView tvTimeTitle;
    public final TextView txtAnonymous;
    public final TextView txtCategory;
    public final TextView txtLevel;
    public final TextView txtName;

    /**
     * Views are already resolved by the runtime. _localFieldCount sizes the observer slots for
     * observable fields that the subclass watches.
     */
    protected DialogPostArticleBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtPost, ImageView imgPicture, ImageView imgProfile, ImageView imgVote, ImageView imgVoteClose, ConstraintLayout layoutBottom, ConstraintLayout layoutProfile, LinearLayout layoutTag, LinearLayout layoutVote, RecyclerView list, RecyclerView listVote, RecyclerView recyclerview, Switch switchAnonymous, ToolbarBinding toolbar, TextView tvTime, TextView tvTimeTitle, TextView txtAnonymous, TextView txtCategory, TextView txtLevel, TextView txtName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtPost = edtPost;
        this.imgPicture = imgPicture;
        this.imgProfile = imgProfile;
        this.imgVote = imgVote;
        this.imgVoteClose = imgVoteClose;
        this.layoutBottom = layoutBottom;
        this.layoutProfile = layoutProfile;
        this.layoutTag = layoutTag;
        this.layoutVote = layoutVote;
        this.list = list;
        this.listVote = listVote;
        this.recyclerview = recyclerview;
        this.switchAnonymous = switchAnonymous;
        this.toolbar = toolbar;
        // Marks the toolbar binding as contained in this one, so rebind requests from the toolbar
        // are forwarded to this binding and handled in its pass.
        setContainedBinding(this.toolbar);
        this.tvTime = tvTime;
        this.tvTimeTitle = tvTimeTitle;
        this.txtAnonymous = txtAnonymous;
        this.txtCategory = txtCategory;
        this.txtLevel = txtLevel;
        this.txtName = txtName;
    }

    /**
     * The subclass stores the view model and schedules a rebind of the expressions that use it.
     */
    public abstract void setVm(@Nullable PostArticleViewModel vm);

    @Nullable
    public PostArticleViewModel getVm() {
        return mVm;
    }

    /**
     * The subclass stores the presenter and requests a rebind.
     */
    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static DialogPostArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the root and attachToRoot arguments follow
        // LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPostArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_post_article and builds the generated subclass,
        // including the nested toolbar binding.
        return ViewDataBinding.<DialogPostArticleBinding>inflateInternal(inflater, com.obtefen.apen.R.layout.dialog_post_article, root, attachToRoot, component);
    }
    @NonNull
    public static DialogPostArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPostArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root is detached; the caller must place it in a container.
        return ViewDataBinding.<DialogPostArticleBinding>inflateInternal(inflater, com.obtefen.apen.R.layout.dialog_post_article, null, false, component);
    }
    @NonNull
    public static DialogPostArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPostArticleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dialog_post_article layout for the cast to hold.
        return (DialogPostArticleBinding)bind(component, view, com.obtefen.apen.R.layout.dialog_post_article);
    }
}
