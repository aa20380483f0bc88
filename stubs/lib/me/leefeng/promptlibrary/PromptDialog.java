/* Stand-in for promptlibrary's PromptDialog (not served by any registry): a loading or warning
   prompt drawn over the activity's content. */
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Prompt box centered over the activity's content. A loading prompt stays and blocks touches
 * until dismissed; a warning goes away by itself after a short while.
 */
public class PromptDialog {

    /** How long a warning stays before it goes away, in ms. */
    private static final long WARN_SHOW_TIME = 1500;

    private final Activity mActivity;
    private final FrameLayout mLayer;
    private final ProgressBar mProgress;
    private final TextView mText;
    private long mAnimDuration = 300;
    private final Runnable mHide = this::dismiss;

    /**
     * A prompt shown over activity's content.
     */
    public PromptDialog(Activity activity) {
        mActivity = activity;
        mLayer = new FrameLayout(activity);
        mLayer.setClickable(true);

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = dp(16);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(dp(100));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(8));
        box.setBackground(background);

        mProgress = new ProgressBar(activity);
        mText = new TextView(activity);
        mText.setTextColor(Color.WHITE);
        mText.setGravity(Gravity.CENTER);
        box.addView(mProgress);
        box.addView(mText);
        mLayer.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Duration of the prompt's fade-in, in ms.
     */
    public void setViewAnimDuration(long duration) {
        mAnimDuration = duration;
    }

    /**
     * Shows a spinner with text until dismiss() is called; touches on the screen are blocked.
     */
    public void showLoading(String text) {
        show(text, true);
    }

    /**
     * Shows a warning text that goes away by itself.
     */
    public void showWarn(String text) {
        show(text, false);
        mLayer.postDelayed(mHide, mAnimDuration + WARN_SHOW_TIME);
    }

    private void show(String text, boolean loading) {
        mLayer.removeCallbacks(mHide);
        mProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        mText.setText(text);
        mLayer.setClickable(loading);
        if (mLayer.getParent() == null) {
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            content.addView(mLayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mLayer.setAlpha(0f);
            mLayer.animate().alpha(1f).setDuration(mAnimDuration);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mActivity.getResources().getDisplayMetrics());
    }

    /**
     * Removes the prompt.
     */
    public void dismiss() {
        mLayer.removeCallbacks(mHide);
        mLayer.animate().cancel();
        if (mLayer.getParent() != null) {
            ((ViewGroup) mLayer.getParent()).removeView(mLayer);
        }
    }
}
