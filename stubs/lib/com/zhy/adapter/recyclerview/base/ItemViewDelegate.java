/* Stand-in for base-rvadapter's ItemViewDelegate (not served by any registry): one row type of a
   MultiItemTypeAdapter, written from the adapters in this app. */
package com.zhy.adapter.recyclerview.base;

/**
 * One kind of row: the layout it inflates, which items it takes and how it binds them.
 */
public interface ItemViewDelegate<T> {

    /**
     * Layout resource inflated for rows of this kind.
     */
    int getItemViewLayoutId();

    /**
     * Whether this delegate shows the given item at the given adapter position.
     */
    boolean isForViewType(T item, int position);

    /**
     * Binds the item into the row's views.
     */
    void convert(ViewHolder holder, T t, int position);
}
