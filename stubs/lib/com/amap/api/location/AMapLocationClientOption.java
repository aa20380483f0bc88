/* Stand-in for AMap's location options (com.amap.api.location, the location SDK: the device's
   location, which isn't here): the interval is kept for the app to read back; the client's
   stand-in reports one fix per start whatever the options say. */
package com.amap.api.location;

/**
 * How a location client locates.
 */
public class AMapLocationClientOption {
    private long interval = 2000;

    /** Which sources a client uses. */
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    public void setLocationMode(AMapLocationMode locationMode) {
    }

    /** Milliseconds between fixes of a continuous location. */
    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setNeedAddress(boolean needAddress) {
    }

    public void setOnceLocation(boolean onceLocation) {
    }
}
