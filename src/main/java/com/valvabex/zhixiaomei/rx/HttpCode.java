package com.valvabex.zhixiaomei.rx;

/**
 * Reply codes the app tells apart. The code is the string the server sends in the envelope's
 * "code" (or that Api puts in a Throwable), the message is what the user is shown for it.
 */
public enum HttpCode {
    /**
     * Success: the envelope's data is the payload.
     */
    CODE_200("200", "成功"),
    /**
     * The request failed and no cached copy could stand in for it.
     */
    CODE_30001("30001", "网络连接失败，请检查网络");

    private final String code;
    private final String msg;

    HttpCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * The code as the server writes it, e.g. "200".
     */
    public String getCode() {
        return code;
    }

    /**
     * The text shown to the user for this code.
     */
    public String getMsg() {
        return msg;
    }
}
