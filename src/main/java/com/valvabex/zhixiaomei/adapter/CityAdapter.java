package com.valvabex.zhixiaomei.adapter;

import android.content.Context;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.CityAddress;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Cities of the selected province, each cell showing the city name. A tap reports only the
 * position: view and holder are passed as null.
 */
public class CityAdapter extends CommonAdapter<CityAddress.CityListBean> {

    public CityAdapter(Context context, List<CityAddress.CityListBean> datas) {
        super(context, R.layout.item_city_rv, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CityAddress.CityListBean city, final int position) {
        holder.setText(R.id.tv_name, city.getName());
        holder.getConvertView().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, null, position);
            }
        });
    }
}
