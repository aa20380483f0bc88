/*
 * Binds recharge records to item_recharge_record rows. Each row shows a channel icon, the phone
 * number formatted by StringUtils.getPhoneX, the creation time, the amount and a state label. The
 * label is mapped from the trade-state string.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.RechargeBean;
import com.valvabex.zhixiaomei.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RechargeRecordAdapter extends CommonAdapter<RechargeBean> {
    public RechargeRecordAdapter(Context context, List<RechargeBean> beans) {
        super(context, R.layout.item_recharge_record, beans);
    }

    @Override
    protected void convert(ViewHolder holder, RechargeBean data, int position) {
        ImageView imageView = holder.getView(R.id.iv_icon);
        // Only an exact match on this literal channel name shows icon_wx. Any other value,
        // including null, shows icon_zfb.
        if ("微信".equals(data.getTradeChannel())){
            imageView.setImageResource(R.mipmap.icon_wx);
        }else {
            imageView.setImageResource(R.mipmap.icon_zfb);
        }
        holder.setText(R.id.tv_phone, StringUtils.getPhoneX(data.getPhone()));
        holder.setText(R.id.tv_time,data.getGmtCreate());
        // The amount is divided by 100 as a float. For example, 1234 becomes "12.34" and 1000
        // becomes "10.0".
        holder.setText(R.id.tv_price,String.valueOf(data.getAmount().intValue()/100f));
        // Each state is compared with a constant-first equals, so a null state matches no branch.
        // A state outside this list leaves tv_state with whatever text the recycled row already
        // held.
        if ("USERPAYING".equals(data.getTradeState())){
            holder.setText(R.id.tv_state,"待支付");
        }else if ("SUCCESS".equals(data.getTradeState())){
            holder.setText(R.id.tv_state,"充值成功");
        }else if ("REFUND".equals(data.getTradeState())){
            holder.setText(R.id.tv_state,"退款中");
        }else if ("NOTPAY".equals(data.getTradeState())){
            holder.setText(R.id.tv_state,"未支付");
        }else if ("CLOSED".equals(data.getTradeState())){
            holder.setText(R.id.tv_state,"已关闭");
        }else if ("PAYERROR".equals(data.getTradeState())){
            holder.setText(R.id.tv_state,"支付失败");
        }
    }
}
