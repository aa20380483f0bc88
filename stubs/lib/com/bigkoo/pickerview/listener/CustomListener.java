/* Stand-in for Android-PickerView's CustomListener (not served by any registry): hands a picker's
   custom layout to the app so it can wire its own buttons. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Wires the views of a picker's custom layout.
 */
public interface CustomListener {

    /**
     * Called once with the inflated custom layout.
     */
    void customLayout(View v);
}
