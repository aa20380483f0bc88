/*
 * Binds withdrawal records to list rows showing the amount formatted by StringUtils.getYuan, the
 * account, the creation time and a status label.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.DepositRecordBean;
import com.valvabex.zhixiaomei.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DepositRecordAdapter extends CommonAdapter<DepositRecordBean> {

    public DepositRecordAdapter(Context context, List<DepositRecordBean> datas) {
        super(context, R.layout.item_deposit_record, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DepositRecordBean dataBean, final int position) {
        holder.setText(R.id.tv_price, StringUtils.getYuan(dataBean.getAmount()));
        holder.setText(R.id.tv_phone, dataBean.getAccount());
        holder.setText(R.id.tv_time, dataBean.getGmtCreate());
        // The status code maps 1 to 审核中 (reviewing), 2 to 已转账 (transferred), 3 to 已完成 (completed)
        // and 4 to 已驳回 (rejected); any other value gives an empty label.
        holder.setText(R.id.tv_state, dataBean.getStatus() == 1 ? "审核中" : dataBean.getStatus() == 2 ? "已转账" : dataBean.getStatus() == 3 ? "已完成" : dataBean.getStatus() == 4 ? "已驳回" : "");
        ImageView iv_photo = holder.getView(R.id.iv_photo);

    }


}
