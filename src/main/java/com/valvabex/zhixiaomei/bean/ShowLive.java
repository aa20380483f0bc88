package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * The server setting LIVE_MODULE_DISPLAY: whether the live module is shown.
 */
public class ShowLive implements Serializable {
    private boolean value;

    /** True when the live module is shown. */
    public boolean getValue() {
        return value;
    }
}
