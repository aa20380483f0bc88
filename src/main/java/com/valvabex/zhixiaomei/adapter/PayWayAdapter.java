/*
 * Lists payment methods for a transaction. Each row shows a check icon when its PayWay is marked
 * selected, and taps are reported with the row's position.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.view.View;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.PayWay;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 交易支付方式
 */
public class PayWayAdapter extends CommonAdapter<PayWay> {
    private PayWay selectPayWay;

    public PayWayAdapter(Context context, List<PayWay> arrays) {
        super(context, R.layout.item_pay_way, arrays);
    }

    @Override
    protected void convert(ViewHolder holder, PayWay payWay, int p) {
        holder.setText(R.id.tv_payway, payWay.getPayway());
        // The selection comes from the PayWay item itself. To move the check, the caller changes
        // the flags and refreshes the adapter.
        if (payWay.isSelect()) {
            holder.getView(R.id.icon).setVisibility(View.VISIBLE);
        } else
            holder.getView(R.id.icon).setVisibility(View.GONE);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The view and holder are passed as null, so the receiver identifies the
                    // tapped method by position p alone.
                    mOnItemClickListener.onItemClick(null, null, p);
                }
            }
        });
    }
}
