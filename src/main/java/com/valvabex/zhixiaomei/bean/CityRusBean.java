/*
 * Carries a chosen city name plus a flag for whether the city is being chosen again; getCityName
 * returns the empty string instead of null.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class CityRusBean implements Serializable {
    private static String EMPTY = "";
    private boolean isResetCity = false;//重选城市
    private String cityName;//城市名称

    public boolean isResetCity() {
        return isResetCity;
    }

    public void setResetCity(boolean resetCity) {
        isResetCity = resetCity;
    }

    public String getCityName() {
        return cityName == null ? EMPTY : cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
