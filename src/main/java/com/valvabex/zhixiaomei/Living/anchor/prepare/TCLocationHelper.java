package com.valvabex.zhixiaomei.Living.anchor.prepare;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * One-shot location through AMap for the live room's place.
 */
public class TCLocationHelper {

    /** Receives the location. */
    public interface OnLocationListener {
        /** code 0 with the place, or AMap's error code with its text as addr and 0 coordinates. */
        void onLocationChanged(int code, double longitude, double latitude, String addr);
    }

    /** Locates the device once and reports to listener. */
    public static void getMyLocation(Context context, OnLocationListener listener) {
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            if (location.getErrorCode() == 0) {
                listener.onLocationChanged(0, location.getLongitude(), location.getLatitude(), location.getAddress());
            } else {
                listener.onLocationChanged(location.getErrorCode(), 0, 0, location.getErrorInfo());
            }
            client.onDestroy();
        });
        client.startLocation();
    }
}
