/*
 * Serializable paged result: the paging counters total, size, current and pages, a searchCount
 * flag, the records of one page and an untyped orders list. Each RecordsBean describes one link
 * between a "from" user and a "to" user, with head images, nicknames, and follow and fan counts
 * for both sides, plus mutual, cancel and read flags and timestamps. Boxed counters read 0 and
 * lists read as a new empty list when null, but the mutual flag is passed through unchanged and
 * can be null.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*粉丝列表*/
public class FollowBean implements Serializable {

    private static String EMPTY = "";
    /**
     * The boxed counts are kept nullable, but their getters return 0 instead; for example, a page
     * with no total given reports 0, the same as an empty result.
     */
    private Integer total;
    private Integer size;
    /**
     * Reads as 0 when absent, so a caller paging from current cannot tell "no page given" apart
     * from page 0.
     */
    private Integer current;
    private boolean searchCount;
    private Integer pages;
    private List<RecordsBean> records;
    /**
     * The element type is unknown (List<?>), so callers can read elements only as Object, and
     * serializing this object needs those elements to be Serializable too.
     */
    private List<?> orders;

    public Integer getTotal() {
        return total == null ? 0 : total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getSize() {
        return size == null ? 0 : size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getCurrent() {
        return current == null ? 0 : current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public Integer getPages() {
        return pages == null ? 0 : pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    /**
     * Null records give a new empty list on each call, so adding to it has no effect on the stored
     * page; use setRecords.
     */
    public List<RecordsBean> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public List<?> getOrders() {
        return orders == null ? new ArrayList<>() : orders;
    }

    public void setOrders(List<?> orders) {
        this.orders = orders;
    }

    /**
     * Nested static class, so it reaches the outer EMPTY directly and needs no FollowBean
     * instance.
     */
    public static class RecordsBean implements Serializable {

        private int id;
        private String fromUser;
        private String fromHeadImage;
        private String fromNickname;
        /**
         * All four follow and fan counts are boxed; their getters map null to 0 for either side of
         * the link.
         */
        private Integer fromFollow;
        private Integer fromFans;
        private String toUser;
        private String toHeadImage;
        private String toNickname;
        private Integer toFollow;
        private Integer toFans;
        /**
         * Boxed, unlike isCancel and isRead, and isIsMutual returns it with no default; unboxing a
         * null result into a boolean throws NullPointerException, so check for null first.
         */
        private Boolean isMutual;
        private boolean isCancel;
        private boolean isRead;
        private String gmtCreate;
        private String gmtModified;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFromUser() {
            return fromUser == null ? EMPTY : fromUser;
        }

        public void setFromUser(String fromUser) {
            this.fromUser = fromUser;
        }

        public String getFromHeadImage() {
            return fromHeadImage == null ? EMPTY : fromHeadImage;
        }

        public void setFromHeadImage(String fromHeadImage) {
            this.fromHeadImage = fromHeadImage;
        }

        public String getFromNickname() {
            return fromNickname == null ? EMPTY : fromNickname;
        }

        public void setFromNickname(String fromNickname) {
            this.fromNickname = fromNickname;
        }

        public Integer getFromFollow() {
            return fromFollow == null ? 0 : fromFollow;
        }

        public void setFromFollow(Integer fromFollow) {
            this.fromFollow = fromFollow;
        }

        public Integer getFromFans() {
            return fromFans == null ? 0 : fromFans;
        }

        public void setFromFans(Integer fromFans) {
            this.fromFans = fromFans;
        }

        public String getToUser() {
            return toUser == null ? EMPTY : toUser;
        }

        public void setToUser(String toUser) {
            this.toUser = toUser;
        }

        public String getToHeadImage() {
            return toHeadImage == null ? EMPTY : toHeadImage;
        }

        public void setToHeadImage(String toHeadImage) {
            this.toHeadImage = toHeadImage;
        }

        public String getToNickname() {
            return toNickname == null ? EMPTY : toNickname;
        }

        public void setToNickname(String toNickname) {
            this.toNickname = toNickname;
        }

        public Integer getToFollow() {
            return toFollow == null ? 0 : toFollow;
        }

        public void setToFollow(Integer toFollow) {
            this.toFollow = toFollow;
        }

        public Integer getToFans() {
            return toFans == null ? 0 : toFans;
        }

        public void setToFans(Integer toFans) {
            this.toFans = toFans;
        }

        public Boolean isIsMutual() {
            return isMutual;
        }

        public void setIsMutual(Boolean isMutual) {
            this.isMutual = isMutual;
        }

        /**
         * isCancel and isRead are primitives and read false when never set.
         */
        public boolean isIsCancel() {
            return isCancel;
        }

        public void setIsCancel(boolean isCancel) {
            this.isCancel = isCancel;
        }

        public boolean isIsRead() {
            return isRead;
        }

        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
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
