/*
 * Ends a fling's nested scroll once the app bar reaches a limit, instead of letting it keep
 * flinging against the fully expanded or fully collapsed position. Both nested-scroll callbacks
 * first let the base AppBarLayout.Behavior move the bar, then pass the scroll delta to one shared
 * check. That check only acts on non-touch (fling) scrolls. It reads the offset this behavior
 * keeps for the bar.
 */
package com.obtefen.apen.helper.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class CustomAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public CustomAppBarLayoutBehavior() {
        super();
    }


    public CustomAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // The base class runs first so the offset read in the check already includes this step's
        // movement.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        stopNestedScrollIfNeeded(dyUnconsumed, child,target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Here the full requested dy is checked, not only what was consumed, because the
        // pre-scroll happens before the scrolling child takes its share.
        stopNestedScrollIfNeeded(dy, child,target, type);
    }

    private void stopNestedScrollIfNeeded(int dy, AppBarLayout child, View target, int type) {
        if(type == ViewCompat.TYPE_NON_TOUCH) {// call stopNestedScroll only during fling
            int currOffset = getTopAndBottomOffset();

            // Offset 0 is fully expanded and minus the total scroll range is fully collapsed. With
            // a range of 200 and an offset of -200, a positive dy stops the fling. With an offset
            // of 0, a negative dy stops it. Anywhere in between, the fling continues.
            if ((dy < 0 && currOffset == 0) || (dy > 0 && currOffset == -child.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }

        }
    }

}
