/*
 * Binds coupon records to cards showing the amount formatted by StringUtils.getYuan, the title,
 * the content and a validity line.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.CouponBean;
import com.valvabex.zhixiaomei.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CouponListAdapter  extends CommonAdapter<CouponBean> {

    public CouponListAdapter(Context context, List<CouponBean> datas) {
        super(context, R.layout.item_coupon_card, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CouponBean dataBean, final int position) {
        holder.setText(R.id.tv_mount, StringUtils.getYuan(dataBean.getAmount()));
        holder.setText(R.id.title, dataBean.getTitle());
        holder.setText(R.id.content, dataBean.getContent());
        // A time period of 0 means the coupon never expires. Otherwise the first ten characters of
        // the start and end strings are shown, so both strings must be at least that long or
        // substring throws.
        if(dataBean.getTimePeriod()==0){
            holder.setText(R.id.time, "· 有效期：永久有效");
        }else {
            holder.setText(R.id.time, "· 有效期：" + dataBean.getStartTime().substring(0, 10) + " - " + dataBean.getEndTime().substring(0, 10));
        }

    }


}
