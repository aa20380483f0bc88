package com.valvabex.zhixiaomei.Living.audience;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Clears the screen by swipe: a swipe to the right slides the control layer out to the right, a
 * swipe to the left slides it back.
 */
public class TCSwipeAnimationController {
    private final int mTouchSlop;
    private View mAnimationView;
    private float mDownX;

    /** A controller using context's touch slop. */
    public TCSwipeAnimationController(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Sets the layer that slides. */
    public void setAnimationView(View view) {
        mAnimationView = view;
    }

    /** Follows a touch on the screen; true to keep receiving the gesture. */
    public boolean processEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                if (dx > mTouchSlop * 3) {
                    mAnimationView.animate().translationX(mAnimationView.getWidth()).setDuration(300);
                } else if (dx < -mTouchSlop * 3) {
                    mAnimationView.animate().translationX(0).setDuration(300);
                }
                break;
        }
        return true;
    }
}
