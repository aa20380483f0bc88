/* Stand-in for Android-PickerView's OnTimeSelectListener (not served by any registry): told of
   the confirmed date of a TimePickerView. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the confirmed date of a time picker.
 */
public interface OnTimeSelectListener {

    /**
     * The user confirmed this date.
     */
    void onTimeSelect(Date date, View v);
}
