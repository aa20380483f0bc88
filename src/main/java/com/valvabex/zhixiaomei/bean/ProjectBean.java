package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * A (second-level) project, e.g. a kind of treatment, that posts, diaries, questions and
 * appointments are filed under; also shown as a hot project with its icon.
 */
public class ProjectBean implements Serializable {
    private static String EMPTY = "";

    private int id;
    private String name;
    private String icon;
    /**
     * Selection state in a multiple-choice grid; kept on the client only.
     */
    private boolean isSelect;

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

    /** Whether the project is ticked in a multiple-choice grid. */
    public boolean isSelect() {
        return isSelect;
    }

    /** Ticks or unticks the project. */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
