package com.valvabex.zhixiaomei.utils;

import android.Manifest;

/**
 * Runtime permissions the app asks for.
 */
public class PermissionsUtils {
    /**
     * Asked for when the app starts: storage for pictures and downloads, location for nearby
     * shops, camera for photos and the skin test, phone state for the device id, microphone for
     * live rooms.
     */
    public static final String[] APP = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO
    };
}
