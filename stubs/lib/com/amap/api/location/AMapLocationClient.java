/* Stand-in for AMap's location client (com.amap.api.location, the location SDK: a device, which
   isn't here). The device's place is a setting, the Java system property zhixiaomei.location:
   "latitude,longitude,province,city,district". A second after each startLocation the client
   reports one fix on the main thread: that place, or, with the setting unset, a failed fix (error
   code 12) as a phone with location off reports. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Locates the device and hands each fix to its listener on the main thread.
 */
public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** Starts locating: the fix follows a second later on the main thread. */
    public void startLocation() {
        main.removeCallbacks(report);
        main.postDelayed(report, 1000);
    }

    /** Stops locating: a fix not yet reported is dropped. */
    public void stopLocation() {
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (listener != null) {
            listener.onLocationChanged(locate(System.getProperty("zhixiaomei.location")));
        }
    }

    /** The fix that the setting describes, or a failed fix when it is unset. */
    private static AMapLocation locate(String setting) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setTime(System.currentTimeMillis());
        if (setting == null || setting.trim().isEmpty()) {
            fix.setErrorCode(12);
            fix.setErrorInfo("定位服务未开启");
            return fix;
        }
        String[] parts = setting.split(",", -1);
        fix.setLatitude(Double.parseDouble(parts[0].trim()));
        fix.setLongitude(Double.parseDouble(parts[1].trim()));
        fix.setProvince(parts.length > 2 ? parts[2].trim() : "");
        fix.setCity(parts.length > 3 ? parts[3].trim() : "");
        fix.setDistrict(parts.length > 4 ? parts[4].trim() : "");
        fix.setAccuracy(10);
        fix.setLocationType(1);
        return fix;
    }
}
