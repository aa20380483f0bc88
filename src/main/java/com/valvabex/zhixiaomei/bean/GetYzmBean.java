/*
 * Serializable response envelope with a code, a message, an untyped extMessage and a String data
 * payload. code reads 0 and message and data read empty when null; extMessage is returned as
 * stored, so it may be null.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/*获取验证码*/
public class GetYzmBean implements Serializable {
    private static String EMPTY = "";

    private Integer code;
    private String message;
    private Object extMessage;
    private String data;

    public Integer getCode() {
        return code == null ? 0 : code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message == null ? EMPTY : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getExtMessage() {
        return extMessage;
    }

    public void setExtMessage(Object extMessage) {
        this.extMessage = extMessage;
    }

    public String getData() {
        return data == null ? EMPTY : data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
