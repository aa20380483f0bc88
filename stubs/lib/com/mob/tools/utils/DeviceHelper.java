/* Stand-in for Mob's DeviceHelper (not served by any registry): facts about the app on this
   device. */
package com.mob.tools.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Device and app information.
 */
public final class DeviceHelper {

    private final Context mContext;

    private DeviceHelper(Context context) {
        mContext = context;
    }

    /**
     * Helper for the app of context.
     */
    public static DeviceHelper getInstance(Context context) {
        return new DeviceHelper(context.getApplicationContext());
    }

    /**
     * Lower-case hex MD5 of the app's signing certificate.
     */
    public String getSignMD5() {
        try {
            byte[] cert = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),
                    PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(cert)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
