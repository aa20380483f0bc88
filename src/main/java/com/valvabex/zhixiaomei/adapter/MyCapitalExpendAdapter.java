/*
 * Binds rows in the item_mycapital_income layout; every row gets the same fixed title, time and
 * "-20 PUL" amount, and the MainResource item is not read.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.MainResource;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyCapitalExpendAdapter extends CommonAdapter<MainResource> {
    public MyCapitalExpendAdapter(Context context, List<MainResource> mDatas) {
        super(context, R.layout.item_mycapital_income,mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, MainResource t, int position) {
        holder.setText(R.id.title,"购买商品");
        holder.setText(R.id.time,"2020-08-20 10:20");
        holder.setText(R.id.change_txt,"-20"+" PUL");
    }
}
