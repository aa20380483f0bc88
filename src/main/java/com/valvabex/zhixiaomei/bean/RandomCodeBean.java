package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * The server's whole reply to the third-party login preparation, read without unwrapping: its
 * "data" is the one-time random code that signs the following token request.
 */
public class RandomCodeBean implements Serializable {
    private static String EMPTY = "";

    private String data;

    /** The random code; empty when the server gave none. */
    public String getData() {
        return data == null ? EMPTY : data;
    }
}
