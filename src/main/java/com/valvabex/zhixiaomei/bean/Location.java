package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * A geographic point, sent with posts and with the user's profile and kept in the user info.
 */
public class Location implements Serializable {
    private double lat;
    private double lon;

    /**
     * @param lat latitude in degrees
     * @param lon longitude in degrees
     */
    public Location(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
