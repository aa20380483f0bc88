/* Stand-in for AMap's location result (com.amap.api.location, the location SDK: the device's
   location, which isn't here): a fix as AMapLocationClient's stand-in reports it. */
package com.amap.api.location;

import android.location.Location;

/**
 * A location fix with its place names, or a failed fix with a non-zero error code.
 */
public class AMapLocation extends Location {
    private String province = "";
    private String city = "";
    private String district = "";
    private int errorCode;
    private String errorInfo = "success";
    private int locationType;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /** Province, city and district together. */
    public String getAddress() {
        return province + city + district;
    }

    /** 0 for a fix, non-zero when locating failed. */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /** How the fix was made (1: satellite). */
    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }
}
