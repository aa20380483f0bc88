package com.valvabex.zhixiaomei.adapter;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Row click listener for the app's adapters: the same callbacks as MultiItemTypeAdapter's
 * (onItemClick, onItemLongClick), so one can be handed to any adapter's setOnItemClickListener.
 */
public interface OnItemClickListener extends MultiItemTypeAdapter.OnItemClickListener {
}
