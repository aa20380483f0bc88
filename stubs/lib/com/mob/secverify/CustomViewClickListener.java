/* Stand-in for Mob SecVerify's CustomViewClickListener (not served by any registry): clicks on
   the app's own views placed on the one-key login page. */
package com.mob.secverify;

import android.view.View;

/**
 * Hears clicks on custom views of the login page.
 */
public interface CustomViewClickListener {

    /**
     * view was clicked.
     */
    void onClick(View view);
}
