/*
 * Holds one shop entry: id, parent id, name, sort order, an icon, a child list of GoodsSubject, a
 * delete flag and a selection flag. Getters fill nulls with "", a new empty list or a blank
 * IconBean, and setters store values as given.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 更多商店
 */
public class MoreShop implements Serializable {

    private String gmtCreate;
    private String gmtModified;
    private int id;
    private String name;
    private int parentId;
    private IconBean icon;
    private int sort;
    private List<GoodsSubject> child;
    private boolean isDelete;
    /**
     * Starts false; only setSelect changes it, independently of every other field.
     */
    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private static String EMPTY = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name == null ? EMPTY : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A missing icon gives a new IconBean whose width and height read 0 and whose url reads "".
     * That instance is not stored, so edits to it are lost.
     */
    public IconBean getIcon() {
        return icon == null ? new IconBean() : icon;
    }

    public void setIcon(IconBean icon) {
        this.icon = icon;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public String getGmtCreate() {
        return gmtCreate == null ? EMPTY : gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified == null ? EMPTY : gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * Returns the stored list itself when present, so changes to it affect this bean. When the
     * field is null, a throwaway empty list is returned.
     */
    public List<GoodsSubject> getChild() {
        return child == null ? new ArrayList<>() : child;
    }

    public void setChild(List<GoodsSubject> child) {
        this.child = child;
    }

    /**
     * Icon size and address; missing numbers read 0 and a missing url reads the outer class's
     * EMPTY.
     */
    public static class IconBean implements Serializable {
        private Integer width;
        private Integer height;
        private String url;

        public Integer getWidth() {
            return width == null ? 0 : width;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }

        public String getUrl() {
            return url == null ? EMPTY : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Integer getHeight() {
            return height == null ? 0 : height;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }
    }
}
