/* Stand-in for Android-PickerView's OptionsPickerBuilder (not served by any registry): collects
   the settings of an OptionsPickerView. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Builder of an options picker whose confirm reports the chosen positions to the listener.
 */
public class OptionsPickerBuilder {

    private final PickerOptions mOptions;

    /**
     * Starts a picker shown in context that reports to listener.
     */
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mOptions = new PickerOptions(context);
        mOptions.optionsSelectListener = listener;
    }

    /**
     * Initially selected position of the first column.
     */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        mOptions.option1 = option1;
        return this;
    }

    /**
     * Initially selected positions of the three columns.
     */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        mOptions.option1 = option1;
        mOptions.option2 = option2;
        mOptions.option3 = option3;
        return this;
    }

    /**
     * Whether a touch outside the picker closes it.
     */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        mOptions.cancelable = cancelable;
        return this;
    }

    /**
     * Whether each column wraps around.
     */
    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        mOptions.cyclic1 = cyclic1;
        mOptions.cyclic2 = cyclic2;
        mOptions.cyclic3 = cyclic3;
        return this;
    }

    /**
     * Title shown between the cancel and confirm buttons.
     */
    public OptionsPickerBuilder setTitleText(String title) {
        mOptions.textContentTitle = title;
        return this;
    }

    /**
     * Creates the picker; its columns are filled with setPicker or setNPicker.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mOptions);
    }
}
