/* Stand-in for Mob SecVerify's CustomUIRegister (not served by any registry): the app's own views
   for the one-key login page. That page never opens here, so the views are only kept. */
package com.mob.secverify;

import android.view.View;

import java.util.List;

/**
 * Registry of custom views for the login page.
 */
public final class CustomUIRegister {

    static List<View> sCustomViews;
    static CustomViewClickListener sClickListener;

    private CustomUIRegister() {
    }

    /**
     * Keeps views to add to the login page, and who hears their clicks.
     */
    public static void addCustomizedUi(List<View> views, CustomViewClickListener listener) {
        sCustomViews = views;
        sClickListener = listener;
    }
}
