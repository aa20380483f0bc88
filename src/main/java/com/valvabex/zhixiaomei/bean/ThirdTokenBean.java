package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * Reply to a third-party (WeChat, QQ, Weibo) login: the access token, whether the third-party
 * account is bound to an app user yet and, if so, that user's uuid.
 */
public class ThirdTokenBean implements Serializable {
    private static String EMPTY = "";

    private String access_token;
    private boolean xUserBind;
    private String xUserId;

    /** Access token for later requests. */
    public String getAccess_token() {
        return access_token == null ? EMPTY : access_token;
    }

    /** Whether the third-party account is bound to an app user. */
    public boolean isxUserBind() {
        return xUserBind;
    }

    /** Uuid of the bound user; empty when unbound. */
    public String getxUserId() {
        return xUserId == null ? EMPTY : xUserId;
    }
}
