package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a paged list as the server sends it. The server's page also carries total, size,
 * current and pages; the app reads only the records and tells the last page by a short one.
 *
 * @param <T> type of the records
 */
public class BaseListBean<T> implements Serializable {
    private List<T> records;

    /** The records of this page; a new empty list when absent. */
    public List<T> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }
}
