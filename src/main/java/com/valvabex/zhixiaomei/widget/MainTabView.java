package com.valvabex.zhixiaomei.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valvabex.zhixiaomei.utils.DisplayUtils;

/**
 * One tab of the main screen's bottom bar: an icon over a label, tied to the page it shows. Its
 * selected state picks the icon's selected state and the label's color.
 */
public class MainTabView extends LinearLayout {
    private final ImageView icon;
    private final TextView label;
    private Fragment fragment;

    /**
     * Told when a tab is tapped.
     */
    public interface TabClickListener {
        /**
         * The tab that was tapped.
         */
        void tabClick(MainTabView mainTabView);
    }

    /**
     * Built from a layout.
     */
    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        int iconSize = DisplayUtils.dip2px(context, 24);
        addView(icon, new LayoutParams(iconSize, iconSize));
        label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#FF2072"), Color.parseColor("#999999")}));
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = DisplayUtils.dip2px(context, 2);
        addView(label, labelParams);
    }

    /**
     * Sets the tab's icon (a selector with a selected state), label and page, whether it starts
     * selected, who is told of taps, and the arguments handed to the page (none when null).
     */
    public void bindData(int iconRes, String text, Fragment fragment, boolean selected,
                         TabClickListener listener, Bundle arguments) {
        icon.setImageResource(iconRes);
        label.setText(text);
        this.fragment = fragment;
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        setSelected(selected);
        setOnClickListener(v -> listener.tabClick(this));
    }

    /**
     * The page this tab shows.
     */
    public Fragment getFragment() {
        return fragment;
    }
}
