/*
 * Holds one goods subject record with a nested icon record, as plain fields behind getters and
 * setters. Getters for strings, wrapped numbers, the Boolean flag and the icon never return null:
 * a missing value reads as an empty string, zero, false or a new empty icon. Primitive fields read
 * as their Java defaults unless set, except categoryId, which starts at -1. Both classes are
 * Serializable and hold no other state or logic.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class GoodsSubject implements Serializable {
    /**
     * Shared fallback returned by every string getter here and in IconBean when its field is null,
     * so callers never need a null check.
     */
    private static String EMPTY = "";
    private Boolean isHot;
    private String child;
    private boolean isDelete;
    private String gmtModified;
    /**
     * Starts false on each new instance and is changed only through setSelect.
     */
    private boolean isSelect = false;
    private int parentId;
    private int id;
    /**
     * Starts at -1 rather than 0, so a subject whose category was never set can be told apart from
     * one set to id 0.
     */
    private int categoryId = -1;
    private int sort;
    private String name;
    private IconBean icon;
    private String gmtCreate;

    /**
     * A null field and an explicit false both come back as false, so callers cannot tell an unset
     * flag from a false one.
     */
    public Boolean getHot() {
        if (isHot == null) return false;
        return isHot;
    }

    public void setHot(Boolean hot) {
        isHot = hot;
    }

    public String getChild() {
        if (child == null) return EMPTY;
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public String getGmtModified() {
        if (gmtModified == null) return EMPTY;
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getName() {
        if (name == null) return EMPTY;
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * When icon is null, each call builds a fresh IconBean that is not stored, so changes made to
     * it are lost. Call setIcon first if the icon must be edited in place.
     */
    public IconBean getIcon() {
        if (icon == null) return new IconBean();
        return icon;
    }

    public void setIcon(IconBean icon) {
        this.icon = icon;
    }

    public String getGmtCreate() {
        if (gmtCreate == null) return EMPTY;
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * Nested icon record. Its string getters use the outer class's EMPTY, and its wrapped size,
     * width and height read as 0 when null.
     */
    public static class IconBean implements Serializable {
        private Integer size;
        private Integer width;
        private int id;
        private String source;
        private String type;
        private String url;
        private Integer height;

        /**
         * Returns 0 for a null size, so an unset size and a real size of 0 look the same.
         */
        public Integer getSize() {
            if (size == null) return 0;
            return size;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public Integer getWidth() {
            if (width == null) return 0;
            return width;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }

        /**
         * Primitive id, so it reads 0 until setId is called.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSource() {
            if (source == null) return EMPTY;
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getType() {
            if (type == null) return EMPTY;
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            if (url == null) return EMPTY;
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Integer getHeight() {
            if (height == null) return 0;
            return height;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }
    }
}
