package com.valvabex.zhixiaomei.utils;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Enter and leave animations of the gift rows in the live room.
 */
public class AnimUtils {

    /**
     * A gift row (or its gift image) slides in from the left edge of its own width in 500 ms.
     */
    public static Animation getInAnimation(Context context) {
        TranslateAnimation in = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        in.setDuration(500);
        in.setInterpolator(new DecelerateInterpolator());
        return in;
    }

    /**
     * A finished gift row rises 40 dp and fades out in 500 ms.
     */
    public static AnimationSet getOutAnimation(Context context) {
        AnimationSet out = new AnimationSet(true);
        out.addAnimation(new TranslateAnimation(0, 0, 0, -DisplayUtils.dip2px(context, 40)));
        out.addAnimation(new AlphaAnimation(1f, 0f));
        out.setDuration(500);
        out.setFillAfter(true);
        return out;
    }
}
