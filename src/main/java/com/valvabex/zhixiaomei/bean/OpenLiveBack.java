/*
 * Holds a push address and an event id; both getters return an empty string in place of null.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class OpenLiveBack implements Serializable {

    private String pushUrl;
    private String eventId;

    private static String EMPTY = "";

    public String getPushUrl() {
        return pushUrl == null ? EMPTY : pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getEventId() {
        return eventId == null ? EMPTY : eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
