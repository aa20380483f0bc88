package com.valvabex.zhixiaomei.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.utils.DisplayUtils;

/**
 * The screens' title bar, 48 dp high: a back button on the left, the title in the middle and, on
 * the right, a text menu or an icon menu (each hidden until set or shown). It can grow by the
 * status bar's height when the screen draws under a see-through status bar.
 */
public class ToolbarLayout extends FrameLayout {
    private final ImageView back;
    private final TextView title;
    private final TextView textMenu;
    private final ImageView iconMenu;

    /**
     * Built from a layout.
     */
    public ToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int barHeight = dp(48);
        RelativeLayout bar = new RelativeLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));

        back = new ImageView(context);
        back.setImageResource(R.mipmap.back_black);
        back.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        back.setPadding(dp(12), dp(12), dp(12), dp(12));
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(barHeight, barHeight);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        bar.addView(back, backParams);

        title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setSingleLine();
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, titleParams);

        textMenu = new TextView(context);
        textMenu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textMenu.setGravity(Gravity.CENTER);
        textMenu.setPadding(dp(16), 0, dp(16), 0);
        textMenu.setVisibility(GONE);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(textMenu, textParams);

        iconMenu = new ImageView(context);
        iconMenu.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconMenu.setVisibility(GONE);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(barHeight, barHeight);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(iconMenu, iconParams);
    }

    /**
     * Sets what a tap on the back button and on either menu does.
     */
    public void setOnClickListener(OnClickListener backListener, OnClickListener menuListener) {
        back.setOnClickListener(backListener);
        textMenu.setOnClickListener(menuListener);
        iconMenu.setOnClickListener(menuListener);
    }

    /**
     * Sets the title.
     */
    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Sets the title and its color.
     */
    public void setTitle(String text, int color) {
        title.setText(text);
        title.setTextColor(color);
    }

    /**
     * Sets the back button's picture.
     */
    public void setBackImage(int resId) {
        back.setImageResource(resId);
    }

    /**
     * Shows the back button.
     */
    public void showBack() {
        back.setVisibility(VISIBLE);
    }

    /**
     * Hides the back button.
     */
    public void hideBack() {
        back.setVisibility(GONE);
    }

    /**
     * Makes room for a status bar of this height above the bar.
     */
    public void setActionBarHigh(int statusBarHeight) {
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    /**
     * Shows the text menu.
     */
    public void showTextMenu() {
        textMenu.setVisibility(VISIBLE);
    }

    /**
     * Hides the text menu.
     */
    public void hideTextMenu() {
        textMenu.setVisibility(GONE);
    }

    /**
     * Sets and shows the text menu in this color.
     */
    public void setMenuText(String text, int color) {
        textMenu.setText(text);
        textMenu.setTextColor(color);
        textMenu.setVisibility(VISIBLE);
    }

    /**
     * Shows the icon menu.
     */
    public void showIconMenu() {
        iconMenu.setVisibility(VISIBLE);
    }

    /**
     * Hides the icon menu.
     */
    public void hideIconMenu() {
        iconMenu.setVisibility(GONE);
    }

    /**
     * Sets and shows the icon menu, its picture inset by paddingDp on every side (a larger
     * padding draws a smaller icon).
     */
    public void setMenuIcon(int resId, int paddingDp) {
        iconMenu.setImageResource(resId);
        int padding = dp(paddingDp);
        iconMenu.setPadding(padding, padding, padding, padding);
        iconMenu.setVisibility(VISIBLE);
    }

    private int dp(float value) {
        return DisplayUtils.dip2px(getContext(), value);
    }
}
