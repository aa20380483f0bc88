/*
 * Holds share content (title, text, image, link) plus a report flag and a nested Report record.
 * Getters turn a null string into an empty string and a null report into a new empty Report. The
 * flag and the nested record are set separately through two overloads of setReport, one taking a
 * boolean and one taking a Report.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class JSShareBean implements Serializable {
    private static String EMPTY = "";
    private String title;
    private String content;
    private String img;
    /**
     * Set by setReport(boolean) and read by isReport; it is separate from the report field, so
     * setting one does not change the other.
     */
    private boolean isReport = false;
    private String url;
    private Report report;

    /**
     * Builds a new Report on each call while the field is null and does not store it, so edits to
     * that object are lost until setReport(Report) is called.
     */
    public Report getReport() {
        if (report == null) return new Report();
        return report;
    }

    public void setReport(Report report) {
        this.report = report;
    }

    public String getUrl() {
        if (url == null) return EMPTY;
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isReport() {
        return isReport;
    }

    /**
     * Overload of setReport: a boolean argument sets the flag, while a Report argument sets the
     * nested record, and Java picks the one to call from the argument's type.
     */
    public void setReport(boolean report) {
        isReport = report;
    }

    public String getTitle() {
        if (title == null) return EMPTY;
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        if (content == null) return EMPTY;
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        if (img == null) return EMPTY;
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Nested record whose fields have package access, so code in this package can read them
     * directly and see null where the getters would return an empty string.
     */
    public static class Report implements Serializable {
        String toUuid;
        String infType;
        int infId;

        public String getToUuid() {
            if (toUuid == null) return EMPTY;
            return toUuid;
        }

        public void setToUuid(String toUuid) {
            this.toUuid = toUuid;
        }

        public String getInfType() {
            if (infType == null) return EMPTY;
            return infType;
        }

        public void setInfType(String infType) {
            this.infType = infType;
        }

        /**
         * Primitive, so it reads 0 when never set.
         */
        public int getInfId() {
            return infId;
        }

        public void setInfId(int infId) {
            this.infId = infId;
        }
    }
}
