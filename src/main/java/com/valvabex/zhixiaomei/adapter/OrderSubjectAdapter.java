/*
 * Shows each string from the list as the subject text of an item_main_order_subject row.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;

import com.valvabex.zhixiaomei.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 首页题目Banner
 */
public class OrderSubjectAdapter extends CommonAdapter<String> {
    public OrderSubjectAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_main_order_subject,datas);
    }

    @Override
    protected void convert(ViewHolder holder, String content,int p) {
        // The string is set as is, with no formatting and no click handling.
        holder.setText(R.id.subject,content);
    }
}
