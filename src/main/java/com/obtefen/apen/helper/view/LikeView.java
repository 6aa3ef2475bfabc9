/*
 * Places a short-lived image on this layout at the latest touch-down point and animates it upward
 * while it fades. onTouchEvent stores that point. Callers then pass events to showLikeAnimation
 * (acts on ACTION_UP) or showClickLikeAnimation (acts on ACTION_DOWN), which both lead to
 * showLike, and may forward events to handleScaleEvent for an optional pinch detector. Each image
 * is removed shortly after its animation set ends, and all children are cleared when the layout
 * leaves the window.
 */
package com.obtefen.apen.helper.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obtefen.apen.R;

/**
 * Layout that shows a floating, fading thumb image at the last touch point.
 */

public class LikeView extends RelativeLayout {

    /**
     * touchLikeEnd is called right after an image is added, not when its animation finishes.
     * touchLikeDetached is called after the children are cleared on detach.
     */
    public interface LikeViewListener {
        void touchLikeEnd(LikeView likeView);
        void touchLikeDetached(LikeView likeView);
    }

    private LikeViewListener mListener;
    private int[] thumb = {R.drawable.thumb};
    private int[] bthumb = {R.drawable.thumb_max};
    private float mX, mY;
    private float x, y;
    /**
     * Null until setScaleGestureListener receives a listener, and handleScaleEvent does nothing
     * while it is null.
     */
    private ScaleGestureDetector gDetector;

    /**
     * Created on the thread that builds the view, so the delayed removals posted in showLike run
     * on that thread's looper.
     */
    private Handler mHandler = new Handler();


    public LikeView(Context context) {
        super(context);
        init();
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr,
                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
    }

    public void setOnLikeListener(LikeViewListener listener) {
        mListener = listener;
    }

    public void setScaleGestureListener(ScaleGestureDetector.SimpleOnScaleGestureListener listener) {
        if (listener == null) {
            gDetector = null;
        } else {
            gDetector = new ScaleGestureDetector(getContext(), listener);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event records coordinates, so later moves and the up event keep the point
        // where the finger first landed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mX = event.getX();
            mY = event.getY();
            x = event.getX();
            y = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops images still mid-animation, along with any other children, before the listener is
        // told.
        removeAllViews();
        if (mListener != null) {
            mListener.touchLikeDetached(this);
        }
    }

    public void showLikeAnimation(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showLike();
        }
    }

    public void showClickLikeAnimation(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            showLike();
        }
    }

    /**
     * Lets the caller route the same touch events into the pinch detector.
     */
    public void handleScaleEvent(MotionEvent event) {
        if (gDetector != null) {
            gDetector.onTouchEvent(event);
        }
    }

    private void showLike() {
        final double range = 30;
        double distance = Math.sqrt(Math.pow(Math.abs(mX - x), 2) + Math.pow(Math.abs(mY - y), 2));
        if (distance < range) {
            Math.random();
            // (int)(random * length) gives an index from 0 to length - 1, so with one entry it is
            // always 0.
            int resId = thumb[(int) (Math.random() * thumb.length)];

            // After truncation, degree runs from -30 to 29, sway from -100 to 99 pixels, and
            // ddistance from 500 to 1699 pixels of upward travel.
            int degree = (int) (Math.random() * 60) - 30; //rotation
            int sway = (int) (Math.random() * 200) - 100; //left-right
            int ddistance = (int) (Math.random() * 1200) + 500;  //distance

            final ImageView cat = new ImageView(getContext());
            cat.setImageResource(resId);
            cat.setVisibility(View.INVISIBLE);
            // A spec of 0 is UNSPECIFIED, so the image measures to its drawable's own size, which
            // the margins below need before layout.
            cat.measure(0, 0);
            int width = cat.getMeasuredWidth();
            int height = cat.getMeasuredHeight();

            final LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Centres the image horizontally on the touch. For example, width 80 at x 300 gives a
            // left margin of 260.
            params.leftMargin = (int) (x - width / 2);

            // near the bottom edge, place the image fully above the touch point
            if (height + y > getHeight()) {
                // Dividing by 1 puts the bottom edge on the touch point. For example, height 100
                // at y 900 in a 950-pixel-tall view gives top 800, against 850 when centred.
                params.topMargin = (int) (y - height / 1);
            } else {
                params.topMargin = (int) (y - height / 2);
            }
            cat.setLayoutParams(params);

            // Passing true makes the children share the set's interpolator. The set lasts as long
            // as its longest child, the 3000 ms fade.
            AnimationSet animatorset = new AnimationSet(true);


            int largeScale = 1;
            // Grows from zero to full size around the image's centre.
            ScaleAnimation large = new ScaleAnimation(0, largeScale,
                    0, largeScale,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);

            large.setDuration(500);


            AlphaAnimation alpha = new AlphaAnimation(1, 0);
            alpha.setDuration(3000);

            // Without pivot arguments, this turns about the image's top-left corner.
            RotateAnimation rotate = new RotateAnimation(0, +degree);
            rotate.setDuration(750);

            // A negative y moves the image up by ddistance while it drifts sideways by sway.
            TranslateAnimation trans = new TranslateAnimation(0, sway, 0,
                    -ddistance);
            trans.setDuration(2000);

            animatorset.addAnimation(large);
            animatorset.addAnimation(rotate);
            animatorset.addAnimation(trans);
            animatorset.addAnimation(alpha);

            animatorset.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The image is removed 150 ms after the set ends, not inside the callback
                    // itself.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeView(cat);
                        }
                    }, 150);
                }
            });
            cat.startAnimation(animatorset);
            addView(cat);

            // Fires as soon as the image is added, while its animation is only starting.
            if (mListener != null) {
                mListener.touchLikeEnd(this);
            }
        }
    }

}
