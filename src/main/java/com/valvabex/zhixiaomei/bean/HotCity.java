/*
 * Holds one city entry with names, a code, an untyped parent reference and coordinates. String
 * getters return an empty string for null. The coordinate getters unwrap to a primitive double,
 * with 0 standing in for a missing value.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class HotCity implements Serializable {
    private static String EMPTY = "";

    private String name;
    private int id;
    private Double latitude;
    private Double longitude;
    private String citycode;
    private String sname;
    /**
     * Typed as Object with no default, so getPid can return null or any runtime type.
     */
    private Object pid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        if (name == null) return EMPTY;
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSname() {
        if (sname == null) return EMPTY;
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public Object getPid() {
        return pid;
    }

    public void setPid(Object pid) {
        this.pid = pid;
    }

    public String getCitycode() {
        if (citycode == null) return EMPTY;
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    /**
     * Return type is primitive double, so the null check is required: without it, unboxing a null
     * longitude would throw a NullPointerException. getLatitude relies on the same guard.
     */
    public double getLongitude() {
        if (longitude == null) return 0D;
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        if (latitude == null) return 0D;
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
}
