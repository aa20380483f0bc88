/*
 * Shows toasts through one static Toast that is created on first use and afterwards updated with
 * new text and duration, so rapid calls replace the visible message instead of queuing new ones.
 * showShort and showLong pick the duration; the int overloads take a string resource id.
 */
package com.valvabex.zhixiaomei.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast统一管理类
 *
 */
public class T {

    /**
     * When false, both show methods do nothing.
     */
    private static boolean isShow = true;
    private static Toast toast;

    /**
     * 短时间显示Toast
     */
    public static void showShort(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 短时间显示Toast
     *
     */
    public static void showShort(Context context, int text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 长时间显示Toast
     */
    public static void showLong(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    /**
     * 长时间显示Toast
     */
    public static void showLong(Context context, int text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    /**
     * 自定义显示Toast时间
     */
    private static void show(Context context, CharSequence text, int duration) {
        if (isShow) {
            if (toast == null) {
                // The application context is used because the toast outlives any one Activity in a
                // static field.
                toast = Toast.makeText(context.getApplicationContext(), text, duration);
            } else {
                toast.setText(text);
                toast.setDuration(duration);
            }
            toast.show();
        }
    }

    /**
     * 自定义显示Toast时间
     */
    private static void show(Context context, int text, int duration) {
        if (isShow) {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), text, duration);
            } else {
                toast.setText(text);
                toast.setDuration(duration);
            }
            toast.show();

        }
    }

}
