/*
 * Serializable list of items with a total count; each RecordsBean has an id, name, price, icon,
 * picture, timestamps and a selection flag. Getters return the empty string, 0 or a new empty list
 * for null fields.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*礼物列表*/
public class GiftListBean implements Serializable {
    private static String EMPTY = "";

    /**
     * A null total reads 0. It is stored separately and never derived from records.size(), so the
     * two can differ, for example total 20 with 10 records held.
     */
    private Integer total;
    private List<RecordsBean> records;

    public Integer getTotal() {
        return total == null ? 0 : total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<RecordsBean> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements Serializable {

        private int id;
        private String name;
        private Integer price;
        private String icon;
        private String picture;
        private String gmtCreate;
        private String gmtModified;
        /**
         * Starts false on every new record and changes only through setSelect; it is not
         * transient, so it is serialized along with the other fields.
         */
        private boolean isSelect = false;

        public String getPicture() {
            return picture == null ? EMPTY : picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? EMPTY : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * A missing price reads 0, the same as a price set to 0.
         */
        public Integer getPrice() {
            return price == null ? 0 : price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public String getIcon() {
            return icon == null ? EMPTY : icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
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
    }
}
