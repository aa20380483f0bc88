package com.valvabex.zhixiaomei.Living.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * The like area: each favour sends a heart of a random colour up from the bottom centre, drifting
 * sideways and fading out over 2.5 s.
 */
public class TCHeartLayout extends RelativeLayout {
    private final Random mRandom = new Random();

    /** Inflated from a layout. */
    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sends one heart up. */
    public void addFavor() {
        TextView heart = new TextView(getContext());
        heart.setText("\u2764");
        heart.setTextSize(24);
        heart.setTextColor(Color.rgb(155 + mRandom.nextInt(100), mRandom.nextInt(156), mRandom.nextInt(156)));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(heart, lp);
        heart.animate()
                .translationY(-getHeight() * 0.8f)
                .translationX((mRandom.nextFloat() - 0.5f) * getWidth() * 0.6f)
                .alpha(0f)
                .setDuration(2500)
                .withEndAction(() -> removeView(heart));
    }
}
