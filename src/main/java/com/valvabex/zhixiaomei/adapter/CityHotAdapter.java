/*
 * Shows each HotCity name in an item_city_rv row. A tap on the row passes its position to the base
 * adapter's item-click listener, with null for the view and the holder.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.view.View;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.HotCity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 描述：city item
 */
public class CityHotAdapter extends CommonAdapter<HotCity> {

    public CityHotAdapter(Context context, List<HotCity> datas) {
        super(context, R.layout.item_city_rv, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final HotCity mHotCity, final int position) {

        holder.setText(R.id.tv_name, mHotCity.getName());

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener has been set on the adapter.
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(null, null, position);
                }
            }
        });
    }

}
