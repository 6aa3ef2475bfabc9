/*
 * Switches the text between a five-line cap with a trailing ellipsis and no cap at all. The
 * constructor starts shrunk and installs both handlers. resetState is where the state and the line
 * limit change together, so outside code should call it rather than setMaxLines.
 */
package com.obtefen.apen.helper.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows its first lines when shrunk and all of it when expanded; a tap switches between
 * the two and tells the state listener, a long press goes to the long-click listener.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int SHRINK_LINES = 5;

    private boolean mShrink = true;
    private OnStateChangeListener mOnStateChangeListener;
    private OnLongClickListener mLongClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        // Defaults to the platform text view style, so the view looks like a plain TextView when
        // no style is given.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With the cap at 5 lines, the fifth line ends in an ellipsis when more text follows.
        setEllipsize(TextUtils.TruncateAt.END);
        resetState(true);
        setOnClickListener(v -> {
            resetState(!mShrink);
            if (mOnStateChangeListener != null) {
                // Reports the state after the change: true means the text is now shrunk.
                mOnStateChangeListener.onStateChange(mShrink);
            }
        });
        setOnLongClickListener(v -> {
            // With no listener, returning false leaves the long press unconsumed.
            if (mLongClickListener == null) {
                return false;
            }
            mLongClickListener.onLongClick(v);
            return true;
        });
    }

    public void resetState(boolean isShrink) {
        mShrink = isShrink;
        // Integer.MAX_VALUE lifts the cap so every line shows.
        setMaxLines(isShrink ? SHRINK_LINES : Integer.MAX_VALUE);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListener = listener;
    }

    public void setLongClickListener(OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    public interface OnStateChangeListener {
        void onStateChange(boolean isShrink);
    }

    public interface OnLongClickListener {
        void onLongClick(View view);
    }
}
