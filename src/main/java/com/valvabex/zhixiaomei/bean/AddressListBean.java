/*
 * Holds one address entry as a serializable value object with plain getters and setters. String
 * getters hand back a shared empty string in place of null, so callers can format or compare
 * fields without null checks. The id and the default flag are primitives, so when never set they
 * read as Java's 0 and false.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class AddressListBean implements Serializable {

    private int id;
    private String userUuid;
    private String country;
    private String province;
    private String city;
    private String district;
    private String address;
    private String name;
    private String phone;
    private boolean isDefault;
    private String gmtCreate;

    /**
     * Shared empty string returned by each String getter below when its field is null; being
     * static, it is not part of the serialized state.
     */
    private static String EMPTY = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserUuid() {
        return userUuid == null ? EMPTY : userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getCountry() {
        return country == null ? EMPTY : country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province == null ? EMPTY : province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city == null ? EMPTY : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district == null ? EMPTY : district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address == null ? EMPTY : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name == null ? EMPTY : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone == null ? EMPTY : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The getter is named isIsDefault and pairs with setIsDefault, so accessor-based JavaBeans
     * introspection sees a property called isDefault on both sides; renaming only one of them
     * splits that property.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getGmtCreate() {
        return gmtCreate == null ? EMPTY : gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
