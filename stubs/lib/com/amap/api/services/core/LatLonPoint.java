/* Stand-in for AMap's search coordinates (com.amap.api.services, the map service's search SDK:
   its service can't be reached here; see PoiSearch). */
package com.amap.api.services.core;

/**
 * A point by latitude and longitude, in degrees.
 */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
