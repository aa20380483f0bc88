/*
 * Plays a pop on a view, scaling both axes from 1.6x back to normal over 400 ms with overshoot;
 * each instance remembers its last set so a new start stops it first.
 */
package com.valvabex.zhixiaomei.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * 数字缩放弹跳动画
 */
public class NumAnim {
    private Animator lastAnimator = null;
    public void start(final View view) {
        // Listeners are removed first so end(), which snaps the view to final scale, fires no
        // callbacks.
        if (lastAnimator != null) {
            lastAnimator.removeAllListeners();
            lastAnimator.end();
            lastAnimator.cancel();
        }
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "scaleX", 1.6f, 1.0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "scaleY", 1.6f, 1.0f);
        AnimatorSet animSet = new AnimatorSet();
        lastAnimator = animSet;
        animSet.setDuration(400);
        animSet.setInterpolator(new OvershootInterpolator());
        animSet.playTogether(anim1, anim2);
        animSet.start();
    }
}
