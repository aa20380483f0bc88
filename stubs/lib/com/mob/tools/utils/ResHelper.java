/* Stand-in for Mob's ResHelper (not served by any registry): unit conversion. */
package com.mob.tools.utils;

import android.content.Context;

/**
 * Resource helpers.
 */
public final class ResHelper {

    private ResHelper() {
    }

    /**
     * dp to px, rounded.
     */
    public static int dipToPx(Context context, int dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }
}
