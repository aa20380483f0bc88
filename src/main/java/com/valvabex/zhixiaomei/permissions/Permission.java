package com.valvabex.zhixiaomei.permissions;

/**
 * The outcome of one runtime permission request.
 */
public class Permission {
    /**
     * The permission's name, e.g. android.permission.READ_EXTERNAL_STORAGE.
     */
    public final String name;
    /**
     * Whether it is granted.
     */
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
