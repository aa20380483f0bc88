package com.valvabex.zhixiaomei.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view (nesting lists and refresh layouts) that tells a listener when scrolling starts,
 * every position change, and when it has stopped (no movement for 100 ms).
 */
public class MyScrollView extends NestedScrollView {
    private static final long STOP_DELAY = 100L;
    private ScrollStateListener listener;
    private boolean scrolling;
    private final Runnable stopCheck = () -> {
        scrolling = false;
        listener.scrollEnd();
    };

    /**
     * Told of the scroll's start, changes and end.
     */
    public interface ScrollStateListener {
        /**
         * The view began to move.
         */
        void scrollStart();

        /**
         * The view has stopped moving.
         */
        void scrollEnd();

        /**
         * The view moved to this position.
         */
        void scrollChanged(int scrollX, int scrollY);
    }

    /**
     * Built from a layout.
     */
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets who is told of scrolling.
     */
    public void setScrollStateListener(ScrollStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        if (!scrolling) {
            scrolling = true;
            listener.scrollStart();
        }
        listener.scrollChanged(l, t);
        removeCallbacks(stopCheck);
        postDelayed(stopCheck, STOP_DELAY);
    }
}
