package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * A share target of the share sheet: its icon, label and the key the sheet switches on.
 */
public class ShareIconBean implements Serializable {
    private int icon;
    private String txt;
    private String type;

    /**
     * @param icon drawable id of the icon
     * @param txt  label under the icon
     * @param type key of the target: "wechat", "friends", "qq", "wb" or "inform"
     */
    public ShareIconBean(int icon, String txt, String type) {
        this.icon = icon;
        this.txt = txt;
        this.type = type;
    }

    /** Drawable id of the icon. */
    public int getIcon() {
        return icon;
    }

    /** Label under the icon. */
    public String getTxt() {
        return txt;
    }

    /** Key of the target. */
    public String getType() {
        return type;
    }
}
