/* Stand-in for Android-PickerView's TimePickerView (not served by any registry): wheels for the
   chosen date fields within a date range. */
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Date/time picker; confirm (or returnData) reports the selected date.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] mWheels = new NumberPicker[6];
    /** Field value shown at index 0 of each wheel. */
    private final int[] mFirst = new int[6];
    private final Calendar mSelected = Calendar.getInstance();
    private final Calendar mStart;
    private final Calendar mEnd;

    /**
     * Creates the picker from the builder's settings; the range defaults to 1900 to 2100.
     */
    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = options.startDate != null ? options.startDate : day(1900, 0, 1);
        mEnd = options.endDate != null ? options.endDate : day(2100, 11, 31);
        LinearLayout row = new LinearLayout(options.context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            final int index = i;
            mWheels[i] = newWheel(row);
            mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                setField(FIELDS[index], mFirst[index] + newVal);
                refresh(index + 1);
            });
            if (options.isCenterLabel) {
                TextView label = new TextView(options.context);
                label.setText(options.labels[i]);
                row.addView(label);
            }
        }
        if (options.date != null) {
            mSelected.setTimeInMillis(options.date.getTimeInMillis());
        }
        refresh(0);
        init(row);
    }

    /**
     * Selects date, kept within the range.
     */
    public void setDate(Calendar date) {
        mSelected.setTimeInMillis(date.getTimeInMillis());
        refresh(0);
    }

    /**
     * Reports the selected date to the listener.
     */
    @Override
    public void returnData() {
        mOptions.timeSelectListener.onTimeSelect(mSelected.getTime(), null);
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        return calendar;
    }

    /** Sets one field, keeping the day of month valid when the year or month changes. */
    private void setField(int field, int value) {
        if (field == Calendar.DAY_OF_MONTH) {
            mSelected.set(field, value);
            return;
        }
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        mSelected.set(field, value);
        mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private boolean sameUpTo(Calendar bound, int index) {
        for (int i = 0; i < index; i++) {
            if (bound.get(FIELDS[i]) != mSelected.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    /** Clamps every field into the range and refills the wheels from index on. */
    private void refresh(int from) {
        if (mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            int low = i == 0 || (i < 3 && sameUpTo(mStart, i)) ? mStart.get(FIELDS[i]) : mSelected.getActualMinimum(FIELDS[i]);
            int high = i == 0 || (i < 3 && sameUpTo(mEnd, i)) ? mEnd.get(FIELDS[i]) : mSelected.getActualMaximum(FIELDS[i]);
            int value = Math.max(low, Math.min(high, mSelected.get(FIELDS[i])));
            if (value != mSelected.get(FIELDS[i])) {
                setField(FIELDS[i], value);
            }
            if (i < from || mWheels[i] == null) {
                continue;
            }
            mFirst[i] = low;
            String[] values = new String[high - low + 1];
            for (int j = 0; j < values.length; j++) {
                int shown = i == 1 ? low + j + 1 : low + j;
                values[j] = mOptions.isCenterLabel ? String.valueOf(shown) : shown + mOptions.labels[i];
            }
            fill(mWheels[i], values, value - low, mOptions.cyclic);
        }
    }
}
