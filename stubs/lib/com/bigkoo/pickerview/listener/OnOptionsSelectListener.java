/* Stand-in for Android-PickerView's OnOptionsSelectListener (not served by any registry): told of
   the confirmed selection of an OptionsPickerView. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the confirmed options of an options picker.
 */
public interface OnOptionsSelectListener {

    /**
     * The user confirmed these positions (one per column; 0 for a column not shown).
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
