/* Stand-in for TUIKit's TitleBarLayout (TUIKit is not available here): a title bar built in code
 * with a back text on the left, the title in the middle and an empty right group. */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar of the chat and conversation layouts.
 */
public class TitleBarLayout extends LinearLayout {
    private final TextView mLeft;
    private final TextView mTitle;
    private final LinearLayout mRightGroup;

    /** Builds the bar. */
    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        mLeft = new TextView(context);
        mLeft.setText("返回");
        addView(mLeft);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(17);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightGroup = new LinearLayout(context);
        addView(mRightGroup);
    }

    /** Sets the click on the left (back) text. */
    public void setOnLeftClickListener(OnClickListener listener) {
        mLeft.setOnClickListener(listener);
    }

    /** The group on the right of the title. */
    public LinearLayout getRightGroup() {
        return mRightGroup;
    }

    /** Shows title in the middle. */
    public void setTitle(String title) {
        mTitle.setText(title);
    }
}
