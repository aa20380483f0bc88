package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * A top-level project category, shown as a selectable tab.
 */
public class MainDiarySubjectBean implements Serializable {
    private static String EMPTY = "";

    private int id;
    private String name;
    /**
     * Selection state of the tab; kept on the client only.
     */
    private boolean isSelect;

    /** Category id. */
    public int getId() {
        return id;
    }

    /** Category name. */
    public String getName() {
        return name == null ? EMPTY : name;
    }

    /** Whether this tab is selected. */
    public boolean isSelect() {
        return isSelect;
    }

    /** Marks this tab selected or not. */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
