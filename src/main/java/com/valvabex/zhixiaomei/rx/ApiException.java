package com.valvabex.zhixiaomei.rx;

/**
 * Thrown by RetrofitUtils' converter for a reply that carries no payload: either an error code
 * (the message is the envelope's msg) or a success with null data. RxSubscriber tells the two
 * apart by the code.
 */
public class ApiException extends RuntimeException {
    private final String code;

    public ApiException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    /**
     * The envelope's code, e.g. "200" for a success without data.
     */
    public String getCode() {
        return code;
    }
}
