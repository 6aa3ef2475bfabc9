/*
 * Makes the inherited mIcon a round badge: an oval of one fixed opaque colour behind it, equal
 * padding, and a fixed square size, all converted from dp by the screen density.
 */
package com.obtefen.apen.helper.view.bottomtab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/**
 * The centre bottom tab: its icon, larger, sits on a round badge.
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(0xff009688);
        mIcon.setBackground(round);
        // At density 2.0 this gives 12 px padding inside an 80 px square, leaving 56 px for the
        // icon.
        int padding = (int) (6 * density);
        mIcon.setPadding(padding, padding, padding, padding);
        mIcon.getLayoutParams().width = (int) (40 * density);
        mIcon.getLayoutParams().height = (int) (40 * density);
    }
}
