package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of PUL tasks (e.g. daily or newcomer tasks) with its tasks.
 */
public class RaskRulesBean implements Serializable {
    private static String EMPTY = "";

    private String type;
    private List<ListBean> list;

    /** Group title. */
    public String getType() {
        return type == null ? EMPTY : type;
    }

    /** Tasks of the group; a new empty list when absent. */
    public List<ListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * One task: what to do, the PUL it pays, whether the user has done it and the route (server
     * path) of the action that completes it.
     */
    public static class ListBean implements Serializable {
        private String title;
        private String content;
        private Integer amount;
        private boolean complete;
        private String route;
        private IconBean icon;

        /** Task title. */
        public String getTitle() {
            return title == null ? EMPTY : title;
        }

        /** Task description. */
        public String getContent() {
            return content == null ? EMPTY : content;
        }

        /** PUL paid for the task; 0 when absent. */
        public Integer getAmount() {
            return amount == null ? 0 : amount;
        }

        /** Whether the user has completed the task. */
        public boolean isComplete() {
            return complete;
        }

        /** Route of the completing action, e.g. "card/add". */
        public String getRoute() {
            return route == null ? EMPTY : route;
        }

        /** Task icon, or null when none. */
        public IconBean getIcon() {
            return icon;
        }
    }

    /**
     * Icon of a task.
     */
    public static class IconBean implements Serializable {
        private String url;

        /** Icon URL. */
        public String getUrl() {
            return url == null ? EMPTY : url;
        }
    }
}
