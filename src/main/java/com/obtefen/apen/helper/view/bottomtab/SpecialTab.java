/*
 * Builds a bottom tab in code: a vertical column with a 24 dp icon over a 12 sp title, and an 8 dp
 * red dot laid on top. refresh picks the icon and title colour from the checked flag. Each setter
 * that changes one of those inputs calls refresh, so the look follows the last values set. Until
 * initialize runs, both icon resources are 0.
 */
package com.obtefen.apen.helper.view.bottomtab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab: an icon over a title, each in its checked or default look, and a red dot for
 * unread messages.
 */
public class SpecialTab extends BaseTabItem {

    protected final ImageView mIcon;
    private final TextView mTitle;
    private final View mMessage;
    private int mDefaultDrawable;
    private int mCheckedDrawable;
    /**
     * Both colours start gray, so checking a tab changes its title colour only once one of them is
     * set.
     */
    private int mDefaultTextColor = Color.GRAY;
    private int mCheckedTextColor = Color.GRAY;
    private boolean mChecked;

    public SpecialTab(Context context) {
        super(context, null, 0);
        // density converts dp to pixels: at a density of 2.0, the 24 dp icon is 48 px and the dot
        // 16 px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        column.addView(mIcon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        mTitle = new TextView(context);
        mTitle.setTextSize(12);
        column.addView(mTitle);
        // The column fills the tab, so its centring places the icon and title in the middle.
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mMessage = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        mMessage.setBackground(dot);
        // Placed at the top centre, then moved 16 dp right by the left margin and 6 dp down by the
        // top margin.
        LayoutParams dotParams = new LayoutParams((int) (8 * density), (int) (8 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        dotParams.leftMargin = (int) (16 * density);
        dotParams.topMargin = (int) (6 * density);
        addView(mMessage, dotParams);
        // Hidden until setHasMessage(true).
        mMessage.setVisibility(GONE);
    }

    public void initialize(@DrawableRes int drawableRes, @DrawableRes int checkedDrawableRes, String title) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
        // A null or empty title hides the text view, leaving the icon alone in the centred column.
        mTitle.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
        refresh();
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        refresh();
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        mMessage.setVisibility(hasMessage ? VISIBLE : GONE);
    }

    private void refresh() {
        // A resource id of 0 leaves the icon without an image, which is what shows before
        // initialize.
        mIcon.setImageResource(mChecked ? mCheckedDrawable : mDefaultDrawable);
        mTitle.setTextColor(mChecked ? mCheckedTextColor : mDefaultTextColor);
    }
}
