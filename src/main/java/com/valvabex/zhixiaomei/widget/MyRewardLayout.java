package com.valvabex.zhixiaomei.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift rows of a live room, at most two at a time. A gift that matches a shown row (by the
 * adapter's checkUnique) adds to that row's combo and keeps it up longer; a new gift gets a row of
 * its own, pushing out the oldest when both are taken. A row leaves when its time runs out.
 * The row views hold the ids riv_gift_my_avatar, tv_user_name, tv_gift_name, iv_gift_img and
 * tv_gift_amount for the adapter to fill. Call onResume and onDestroy from the activity's.
 */
public class MyRewardLayout extends LinearLayout {
    private static final int MAX_ROWS = 2;
    /**
     * How long a row stays after its last gift unless updateRefreshTime says otherwise.
     */
    private static final long DEFAULT_STAY = 3000L;
    private static final long CHECK_INTERVAL = 200L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Row> rows = new ArrayList<>();
    private GiftAdapter<Object> adapter;
    private final Runnable expiryCheck = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            for (Row row : new ArrayList<>(rows)) {
                if (row.endTime <= now) {
                    removeRow(row, true);
                    adapter.onComboEnd(row.bean);
                }
            }
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    /**
     * Fills and animates the gift rows, and decides which gifts are one combo.
     */
    public interface GiftAdapter<T> {
        /**
         * Fills a new row for the gift; returns the row view.
         */
        View onInit(View view, T bean);

        /**
         * Another send joined a shown row: bean is the row's own kept bean (holding the running
         * count), newBean the send that just arrived. Returns the row view.
         */
        View onUpdate(View view, T bean, T newBean);

        /**
         * Starts the entry animation of a new row.
         */
        void addAnim(View view);

        /**
         * The animation a row leaves with.
         */
        AnimationSet outAnim();

        /**
         * Whether two sends belong to the same combo row.
         */
        boolean checkUnique(T bean, T oldBean);

        /**
         * A row was pushed out by a newer gift before its time ran out.
         */
        void onKickEnd(T bean);

        /**
         * A row's time ran out and it left.
         */
        void onComboEnd(T bean);

        /**
         * The copy of a send that a new row keeps (so later counting does not touch the caller's
         * bean); null keeps the send itself.
         */
        T generateBean(T bean);
    }

    private static class Row {
        View view;
        Object bean;
        long endTime;
    }

    /**
     * Built from a layout.
     */
    public MyRewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Sets the adapter that fills and animates the rows.
     */
    @SuppressWarnings("unchecked")
    public <T> void setGiftAdapter(GiftAdapter<T> adapter) {
        this.adapter = (GiftAdapter<Object>) adapter;
    }

    /**
     * Shows a gift send: adds to its combo row when one is shown, else opens a new row.
     */
    public void put(Object bean) {
        Row row = find(bean);
        if (row != null) {
            adapter.onUpdate(row.view, row.bean, bean);
            row.endTime = SystemClock.uptimeMillis() + DEFAULT_STAY;
            return;
        }
        if (rows.size() >= MAX_ROWS) {
            Row oldest = rows.get(0);
            removeRow(oldest, false);
            adapter.onKickEnd(oldest.bean);
        }
        row = new Row();
        Object kept = adapter.generateBean(bean);
        row.bean = kept != null ? kept : bean;
        row.view = adapter.onInit(buildRowView(), row.bean);
        row.endTime = SystemClock.uptimeMillis() + DEFAULT_STAY;
        rows.add(row);
        addView(row.view);
        adapter.addAnim(row.view);
    }

    /**
     * Keeps the gift's combo row up for millis from now.
     */
    public void updateRefreshTime(Object bean, long millis) {
        Row row = find(bean);
        if (row != null) {
            row.endTime = SystemClock.uptimeMillis() + millis;
        }
    }

    /**
     * Starts (or restarts) the timing of the rows.
     */
    public void onResume() {
        handler.removeCallbacks(expiryCheck);
        handler.post(expiryCheck);
    }

    /**
     * Stops the timing and clears the rows.
     */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        rows.clear();
        removeAllViews();
    }

    private Row find(Object bean) {
        for (Row row : rows) {
            if (adapter.checkUnique(bean, row.bean)) {
                return row;
            }
        }
        return null;
    }

    private void removeRow(Row row, boolean animate) {
        rows.remove(row);
        if (!animate) {
            removeView(row.view);
            return;
        }
        AnimationSet out = adapter.outAnim();
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                handler.post(() -> removeView(row.view));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        row.view.startAnimation(out);
    }

    private View buildRowView() {
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#66000000"));
        background.setCornerRadius(dp(22));
        row.setBackground(background);
        row.setPadding(dp(4), dp(4), dp(12), dp(4));
        LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = dp(6);
        row.setLayoutParams(rowParams);

        ImageView avatar = new ImageView(context);
        avatar.setId(R.id.riv_gift_my_avatar);
        row.addView(avatar, new LayoutParams(dp(36), dp(36)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(dp(6), 0, dp(6), 0);
        texts.addView(text(R.id.tv_user_name, Color.WHITE, 13));
        texts.addView(text(R.id.tv_gift_name, Color.parseColor("#FFD700"), 11));
        row.addView(texts);

        ImageView gift = new ImageView(context);
        gift.setId(R.id.iv_gift_img);
        row.addView(gift, new LayoutParams(dp(40), dp(40)));

        TextView amount = text(R.id.tv_gift_amount, Color.parseColor("#FFD700"), 22);
        amount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        amount.setPadding(dp(6), 0, 0, 0);
        row.addView(amount);
        return row;
    }

    private TextView text(int id, int color, int sizeSp) {
        TextView text = new TextView(getContext());
        text.setId(id);
        text.setTextColor(color);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setSingleLine();
        return text;
    }

    private int dp(float value) {
        return DisplayUtils.dip2px(getContext(), value);
    }
}
