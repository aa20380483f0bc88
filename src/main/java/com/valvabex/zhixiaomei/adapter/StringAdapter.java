/*
 * Shows each string of the list as the tv_name text of an item_main_subject_rv row, with no click
 * handling.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;

import com.valvabex.zhixiaomei.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StringAdapter extends CommonAdapter<String> {
    public StringAdapter(Context context, List<String> beans) {
        super(context, R.layout.item_main_subject_rv, beans);
    }

    @Override
    protected void convert(ViewHolder holder, String data, int position) {
        holder.setText(R.id.tv_name,data);
    }
}
