package com.valvabex.zhixiaomei.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.utils.DisplayUtils;

/**
 * A form row chosen by tapping: a label on the left (android:text) and the chosen value on the
 * right, with android:hint shown until something is chosen and a "›" pointing on.
 */
public class MyTextViewGroup extends LinearLayout {
    private final TextView value;

    /**
     * Built from a layout.
     */
    public MyTextViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTextViewGroup);
        TextView label = new TextView(context);
        label.setText(a.getText(R.styleable.MyTextViewGroup_android_text));
        label.setTextColor(Color.parseColor("#333333"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        value = new TextView(context);
        value.setHint(a.getText(R.styleable.MyTextViewGroup_android_hint));
        a.recycle();
        value.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        value.setSingleLine();
        value.setTextColor(Color.parseColor("#333333"));
        value.setHintTextColor(Color.parseColor("#BBBBBB"));
        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(value, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = new TextView(context);
        arrow.setText("›");
        arrow.setTextColor(Color.parseColor("#BBBBBB"));
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        arrow.setPadding(DisplayUtils.dip2px(context, 8), 0, 0, 0);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The chosen value's text ("" when nothing is chosen).
     */
    public String getTextRight() {
        return value.getText().toString();
    }

    /**
     * Shows a chosen value; "" brings the hint back.
     */
    public void setTextRight(String text) {
        value.setText(text);
    }
}
