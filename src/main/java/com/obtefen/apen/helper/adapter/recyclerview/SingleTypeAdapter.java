/*
 * Binds an ObservableList to a RecyclerView, inflating rows through getLayoutRes, which subclasses
 * may override per view type. The list-change callback is registered only between
 * onAttachedToRecyclerView and onDetachedFromRecyclerView, so changes made while detached reach no
 * callback. Binding a row sets its variables, applies them at once, then adds the optional
 * long-click handler and runs the optional decorator.
 */
package com.obtefen.apen.helper.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ditclear.paonet.helper.adapter.recyclerview.BindingViewHolder;
import com.obtefen.apen.BR;

/**
 * Shows an observable list with one data-binding layout per row. Each row gets the item as "item" and the
 * item presenter as "presenter"; the decorator then adjusts the bound row. Rows follow the list's changes
 * while the adapter is attached to a RecyclerView.
 */
public class SingleTypeAdapter<T> extends RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>> {

    protected final LayoutInflater mLayoutInflater;
    protected final ObservableList<T> mCollection;
    private final int mLayoutRes;
    /**
     * The ? super T bound lets a presenter written for a supertype, such as Object, serve a list
     * of a narrower type.
     */
    private ItemClickPresenter<? super T> mItemPresenter;
    private ItemLongClickPresenter<? super T> mItemLongPresenter;
    private ItemDecorator mItemDecorator;

    /**
     * Inserts, removes and range changes map to the matching range notification. A range move
     * becomes a full refresh, because notifyItemMoved moves only one item; a move of 3 items has
     * no single matching call.
     */
    private final ObservableList.OnListChangedCallback<ObservableList<T>> mListChangedCallback =
            new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> sender) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            };

    public SingleTypeAdapter(Context context, @LayoutRes int layoutRes, ObservableList<T> list) {
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutRes = layoutRes;
        mCollection = list;
    }

    public ItemClickPresenter<? super T> getItemPresenter() {
        return mItemPresenter;
    }

    public void setItemPresenter(ItemClickPresenter<? super T> itemPresenter) {
        mItemPresenter = itemPresenter;
    }

    public void setItemLongPresenter(ItemLongClickPresenter<? super T> itemLongPresenter) {
        mItemLongPresenter = itemLongPresenter;
    }

    public ItemDecorator getItemDecorator() {
        return mItemDecorator;
    }

    public void setItemDecorator(ItemDecorator itemDecorator) {
        mItemDecorator = itemDecorator;
    }

    @LayoutRes
    protected int getLayoutRes(int viewType) {
        return mLayoutRes;
    }

    @Override
    public int getItemCount() {
        return mCollection.size();
    }

    @NonNull
    @Override
    public BindingViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself. The layout comes from
        // getLayoutRes for this viewType.
        return new BindingViewHolder<>(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<ViewDataBinding> holder, int position) {
        final T item = mCollection.get(position);
        // These take effect only if the layout declares variables named item and presenter.
        // Otherwise setVariable returns false and sets nothing.
        holder.getBinding().setVariable(BR.item, item);
        holder.getBinding().setVariable(BR.presenter, mItemPresenter);
        // Binds now rather than on the next frame, so the row shows the new item before it is
        // measured and the decorator sees bound views.
        holder.getBinding().executePendingBindings();
        if (mItemLongPresenter != null) {
            // The lambda captures this position's item, so a long click reports the item the row
            // was last bound to.
            holder.itemView.setOnLongClickListener(v -> {
                mItemLongPresenter.onItemLongClick(item);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
        if (mItemDecorator != null) {
            // Runs after binding, with the adapter's view type for this position.
            mItemDecorator.decorator(holder, position, getItemViewType(position));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // From here on, every list change is turned into an adapter notification.
        mCollection.addOnListChangedCallback(mListChangedCallback);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mCollection.removeOnListChangedCallback(mListChangedCallback);
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
