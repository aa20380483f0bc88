/*
 * View contract for list screens, adding item-level changes, refresh and load-more outcomes, and
 * empty-list reporting on top of IView.
 */
package com.valvabex.zhixiaomei.base.mvp;

public interface IListView extends IView {
    void changeItem(int position);

    void changeItem(int position, String cells);

    void refreshError();

    void updateList();

    void noData();

    void finishRefresh();

    void finishLoadMore(boolean noMore);

    void loadMoreError();

    void insert(int position, int itemCount);

    void removeItem(int position);
}
