package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A topic posts can be filed under; id 0 stands for the "查看更多" (see all topics) entry.
 */
public class TopicSubjectBean implements Serializable {
    private static String EMPTY = "";

    private int id;
    private String title;
    private Integer cardNum;
    private List<IconBean> icon;

    /** Topic id; 0 for the "see all" entry. */
    public int getId() {
        return id;
    }

    /** Topic title. */
    public String getTitle() {
        return title == null ? EMPTY : title;
    }

    /** Posts under the topic; 0 when absent. */
    public Integer getCardNum() {
        return cardNum == null ? 0 : cardNum;
    }

    /** Topic icons (the first is shown); a new empty list when absent. */
    public List<IconBean> getIcon() {
        return icon == null ? new ArrayList<>() : icon;
    }

    /**
     * An icon picture.
     */
    public static class IconBean implements Serializable {
        private String url;

        /** Icon URL. */
        public String getUrl() {
            return url == null ? EMPTY : url;
        }
    }
}
