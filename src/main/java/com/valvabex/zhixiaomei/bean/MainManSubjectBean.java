package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * A project that expert posts are grouped under, shown with its icon.
 */
public class MainManSubjectBean implements Serializable {
    private static String EMPTY = "";

    private int id;
    private String name;
    private String icon;

    /** Project id. */
    public int getId() {
        return id;
    }

    /** Project name. */
    public String getName() {
        return name == null ? EMPTY : name;
    }

    /** Icon URL. */
    public String getIcon() {
        return icon == null ? EMPTY : icon;
    }
}
