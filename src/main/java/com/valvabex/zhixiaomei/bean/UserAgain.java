/*
 * Plain data holder for a set of token fields and three account fields, filled and read through
 * getters and setters. Every String getter turns null into this class's own EMPTY, while
 * expires_in and xUserBind are primitives that default to 0 and false.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * 内部登录用户数据
 */
public class UserAgain implements Serializable {
    private static String EMPTY = "";
    private String access_token;
    private String token_type;
    private String refresh_token;
    /**
     * Primitive long: a missing value reads as 0, not null, so callers cannot tell an unset value
     * from zero.
     */
    private long expires_in;
    private String scope;
    private String jti;
    private String license;
    private String xUserName;
    private String xUserId;
    private boolean xUserBind;

    public String getAccess_token() {
        return access_token==null?EMPTY:access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type==null?EMPTY:token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getRefresh_token() {
        return refresh_token==null?EMPTY:refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public String getScope() {
        return scope==null?EMPTY:scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getJti() {
        return jti==null?EMPTY:jti;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public String getLicense() {
        return license==null?EMPTY:license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    /**
     * The accessors spell the x prefix in lowercase after get and set to match the field name
     * xUserName.
     */
    public String getxUserName() {
        return xUserName==null?EMPTY:xUserName;
    }

    public void setxUserName(String xUserName) {
        this.xUserName = xUserName;
    }

    public String getxUserId() {
        return xUserId==null?EMPTY:xUserId;
    }

    public void setxUserId(String xUserId) {
        this.xUserId = xUserId;
    }

    /**
     * Returns false until set, including when the value is absent from parsed data.
     */
    public boolean isxUserBind() {
        return xUserBind;
    }

    public void setxUserBind(boolean xUserBind) {
        this.xUserBind = xUserBind;
    }
}
