/* Stand-in for AMap's location listener (com.amap.api.location, the location SDK: the device's
   location, which isn't here). */
package com.amap.api.location;

/**
 * Receives the fixes of an AMapLocationClient.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
