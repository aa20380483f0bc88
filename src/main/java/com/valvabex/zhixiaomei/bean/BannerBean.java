package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of banners for a module ("card", "find", "man", "shop").
 */
public class BannerBean implements Serializable {
    private static String EMPTY = "";

    private List<RecordsBean> records;

    /** The banners in display order; a new empty list when absent. */
    public List<RecordsBean> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }

    /**
     * One banner: its picture, the module it belongs to and the page a tap opens.
     */
    public static class RecordsBean implements Serializable {
        private String url;
        private String module;
        private String linkUrl;

        /** Picture URL. */
        public String getUrl() {
            return url == null ? EMPTY : url;
        }

        /** Module name, one of the {@link com.valvabex.zhixiaomei.enums.BannerMipsEnum} names or "man". */
        public String getModule() {
            return module == null ? EMPTY : module;
        }

        /** Page opened on tap; empty for none. */
        public String getLinkUrl() {
            return linkUrl == null ? EMPTY : linkUrl;
        }
    }
}
