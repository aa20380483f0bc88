/*
 * Binds saved delivery addresses into rows that show name, phone, full address and a default
 * label. Tapping the row and tapping the edit button are reported through two different listener
 * callbacks.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.AddressListBean;
import com.valvabex.zhixiaomei.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Each AddressListBean is drawn with item_order_address.
 */
public class OrderAddressAdapter extends CommonAdapter<AddressListBean> {

    public OrderAddressAdapter(Context context, List<AddressListBean> arrays) {
        super(context, R.layout.item_order_address, arrays);
    }

    @Override
    protected void convert(ViewHolder holder, AddressListBean addressListBean, int p) {
        holder.setText(R.id.tv_name, addressListBean.getName());
        TextView tv_def = holder.getView(R.id.tv_def);
        // A null or empty phone clears tv_phone, so a reused row never keeps an older number.
        if (!TextUtils.isEmpty(addressListBean.getPhone()))
            holder.setText(R.id.tv_phone, StringUtils.separateString(addressListBean.getPhone(), 3, 4, ' '));
        else
            holder.setText(R.id.tv_phone, "");
        // When province and city hold the same text, the city is left out so the name is not shown
        // twice. getProvince must not be null, because equals is called on it.
        if (addressListBean.getProvince().equals(addressListBean.getCity()))
            holder.setText(R.id.tv_address, addressListBean.getProvince() + addressListBean.getDistrict() + addressListBean.getAddress());
        else
            holder.setText(R.id.tv_address, addressListBean.getProvince() + addressListBean.getCity() + addressListBean.getDistrict() + addressListBean.getAddress());
        if (addressListBean.isIsDefault())//默认地址
            tv_def.setVisibility(View.VISIBLE);
        else
            tv_def.setVisibility(View.GONE);
        // A row tap is reported as onItemClick with a null view and holder and the position.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(null, null, p);
                }
            }
        });
        // The edit button reuses onItemLongClick. The receiver tells edit apart from select by
        // which callback fires, not by a real long press.
        holder.getView(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(null, null, p);
                }
            }
        });
    }
}
