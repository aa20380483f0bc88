package com.valvabex.zhixiaomei.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;

/**
 * Shown where a page has nothing to show yet: the empty picture over "暂无数据，点击重试" (the
 * text has the id reload, for a tap that loads again). It stays until the page's content arrives
 * and hides it.
 */
public class EmptyView extends LinearLayout {

    /**
     * Built from a layout.
     */
    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        image.setImageResource(R.mipmap.icon_empty);
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setId(R.id.reload);
        text.setText("暂无数据，点击重试");
        text.setTextColor(Color.parseColor("#999999"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Hides the empty state once there is content.
     */
    public void hide() {
        setVisibility(GONE);
    }
}
