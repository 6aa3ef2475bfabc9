/*
 * Lets one list mix row layouts. The typer maps each item to a view type, and the table filled by
 * addViewTypeToLayoutMap picks the layout that SingleTypeAdapter inflates for that type. Every
 * type the typer can return needs an entry before rows are created.
 */
package com.obtefen.apen.helper.adapter.recyclerview;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;
import androidx.databinding.ObservableList;

/**
 * A SingleTypeAdapter whose rows take their layout from their view type, which the typer gives per item.
 */
public class MultiTypeAdapter extends SingleTypeAdapter<Object> {

    public interface MultiViewTyper {
        int getViewType(Object item);
    }

    private final MultiViewTyper mViewTyper;
    private final SparseIntArray mItemTypeToLayoutMap = new SparseIntArray();

    public MultiTypeAdapter(Context context, ObservableList<Object> list, MultiViewTyper viewTyper) {
        super(context, 0, list);
        mViewTyper = viewTyper;
    }

    public void addViewTypeToLayoutMap(int viewType, @LayoutRes int layoutRes) {
        mItemTypeToLayoutMap.put(viewType, layoutRes);
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTyper.getViewType(mCollection.get(position));
    }

    @Override
    protected int getLayoutRes(int viewType) {
        // An unregistered type gives SparseIntArray's default of 0, which is not a layout id, so
        // inflating that row fails.
        return mItemTypeToLayoutMap.get(viewType);
    }
}
