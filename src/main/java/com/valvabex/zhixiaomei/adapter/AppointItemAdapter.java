/*
 * Binds each string of the list into the txt view of an item_appoint_item row, one row per string,
 * with no other fields or click handling.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;

import com.valvabex.zhixiaomei.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 预约项目Adapter
 *
 */
public class AppointItemAdapter extends CommonAdapter<String> {
	public AppointItemAdapter(Context context,  List<String> datas) {
		super(context, R.layout.item_appoint_item, datas);
	}
	
	@Override
	protected void convert(ViewHolder holder, String item, int position) {
		holder.setText(R.id.txt, item);
	}
}
