/* Stand-in for Android-PickerView's OptionsPickerView (not served by any registry): up to three
   wheels of options, linked (each column depends on the ones before) or independent. */
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Options picker; confirm reports the selected position of each column.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] mWheels = new NumberPicker[3];
    private final int[] mSelected;
    private final boolean[] mCyclic;

    /** Linked data: column 2 depends on column 1, column 3 on both. */
    private List<T> mItems1;
    private List<List<T>> mItems2;
    private List<List<List<T>>> mItems3;
    /** Independent data for columns 2 and 3 (setNPicker). */
    private List<T> mNItems2;
    private List<T> mNItems3;
    private boolean mLinked;

    /**
     * Creates the picker from the builder's settings.
     */
    public OptionsPickerView(PickerOptions options) {
        super(options);
        mSelected = new int[]{options.option1, options.option2, options.option3};
        mCyclic = new boolean[]{options.cyclic1, options.cyclic2, options.cyclic3};
        LinearLayout row = new LinearLayout(options.context);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            mWheels[i] = newWheel(row);
            mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(column, newVal));
        }
        init(row);
    }

    /**
     * One column of options.
     */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    /**
     * Linked columns: options2Items.get(i) belongs to option i of the first column, and so on.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mLinked = true;
        mItems1 = options1Items;
        mItems2 = options2Items;
        mItems3 = options3Items;
        refresh(0);
    }

    /**
     * Independent columns; a null list leaves its column out.
     */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        mLinked = false;
        mItems1 = options1Items;
        mNItems2 = options2Items;
        mNItems3 = options3Items;
        refresh(0);
    }

    private List<T> column(int i) {
        if (i == 0) {
            return mItems1;
        }
        if (!mLinked) {
            return i == 1 ? mNItems2 : mNItems3;
        }
        if (i == 1) {
            return mItems2 == null ? null : mItems2.get(mSelected[0]);
        }
        return mItems3 == null ? null : mItems3.get(mSelected[0]).get(mSelected[1]);
    }

    private void refresh(int from) {
        for (int i = from; i < 3; i++) {
            List<T> items = column(i);
            if (items == null) {
                mWheels[i].setVisibility(NumberPicker.GONE);
                mSelected[i] = 0;
                continue;
            }
            String[] values = new String[items.size()];
            for (int j = 0; j < values.length; j++) {
                values[j] = String.valueOf(items.get(j));
            }
            mSelected[i] = Math.max(0, Math.min(mSelected[i], values.length - 1));
            fill(mWheels[i], values, mSelected[i], mCyclic[i]);
        }
    }

    private void onWheelChanged(int column, int value) {
        mSelected[column] = value;
        if (mLinked) {
            for (int i = column + 1; i < 3; i++) {
                mSelected[i] = 0;
            }
            refresh(column + 1);
        }
    }

    /**
     * Reports the selected positions to the listener.
     */
    @Override
    public void returnData() {
        mOptions.optionsSelectListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], null);
    }
}
