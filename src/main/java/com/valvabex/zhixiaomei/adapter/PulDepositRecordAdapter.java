/*
 * Binds withdrawal records to item_pul_deposit_record rows. Each row shows the amount with a
 * leading minus sign, the creation time and a colored status label. The label and color are chosen
 * from the numeric status code.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.DepositRecordBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PulDepositRecordAdapter extends CommonAdapter<DepositRecordBean> {
    public PulDepositRecordAdapter(Context context, List<DepositRecordBean> beans) {
        super(context, R.layout.item_pul_deposit_record, beans);
    }

    @Override
    protected void convert(ViewHolder holder, DepositRecordBean data, int position) {
        TextView view = holder.getView(R.id.tv_state);
        // The minus is joined to getAmount() as a string with no formatting. An amount of 50 shows
        // as "-50".
        holder.setText(R.id.tv_price,"-"+data.getAmount());
        holder.setText(R.id.tv_time,data.getGmtCreate());
        // Status 2 and 3 give the same label and color, and 4 uses the bittersweet color. Any
        // other code sets an empty label and leaves the text color from the view's previous
        // binding.
        String status = "";
        if (data.getStatus() == 1){
            view.setTextColor(mContext.getResources().getColor(R.color.dodger_blue));
            status = "审核中";
        }else if (data.getStatus() == 2){
            view.setTextColor(mContext.getResources().getColor(R.color.martini));
            status = "提现成功";
        }else if (data.getStatus() == 3){
            view.setTextColor(mContext.getResources().getColor(R.color.martini));
            status = "提现成功";
        }else if (data.getStatus() == 4){
            status = "已驳回";
            view.setTextColor(mContext.getResources().getColor(R.color.bittersweet));
        }
        view.setText(status);
    }
}
