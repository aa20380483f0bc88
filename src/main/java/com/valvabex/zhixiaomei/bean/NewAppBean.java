/*
 * Holds one app release record: id, version code and name, update text, update address, timestamps
 * and a boolean type flag. Every string getter returns "" instead of null.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class NewAppBean implements Serializable {

    private int id;
    /**
     * Kept as a String, so a missing code reads as "". Any numeric comparison must parse it and
     * handle that empty case.
     */
    private String versionCode;
    private String versionName;
    private String updateContent;
    private String updateUrl;
    private String gmtCreate;
    private String gmtModified;

    /**
     * Starts false and changes only through setType; no other field affects it.
     */
    private boolean type = false;

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    private static String EMPTY = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVersionCode() {
        return versionCode == null ? EMPTY : versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName == null ? EMPTY : versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateContent() {
        return updateContent == null ? EMPTY : updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    /**
     * Returns "" when unset, so an empty result means no address was stored.
     */
    public String getUpdateUrl() {
        return updateUrl == null ? EMPTY : updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getGmtCreate() {
        return gmtCreate == null ? EMPTY : gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified == null ? EMPTY : gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }
}
