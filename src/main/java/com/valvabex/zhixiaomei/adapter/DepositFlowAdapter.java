/*
 * Shows a withdrawal's three-step timeline: request submitted, manual review, and final result.
 * Each DepositFlow item's getPosition value (0, 1 or 2) selects one of three delegates. Every
 * delegate reads the one DepositRecordBean given to the constructor for creation time, status and
 * rejection reason. The colours, icons and titles of the middle and last steps follow that
 * record's status code.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.DepositFlow;
import com.valvabex.zhixiaomei.bean.DepositRecordBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;


public class DepositFlowAdapter extends MultiItemTypeAdapter<DepositFlow> {

    private List<DepositFlow> data;

    /**
     * Shared by all three delegates, and each of their convert methods dereferences it, so it must
     * not be null once rows bind.
     */
    private DepositRecordBean mDepositRecordBean;

    public DepositFlowAdapter(Context context, List<DepositFlow> datas, DepositRecordBean depositRecordBean) {
        super(context, datas);
        this.data = datas;
        // The delegates are registered before the record is stored, which works because they read
        // the field only when rows bind, after construction.
        addItemType();
        mDepositRecordBean = depositRecordBean;
    }


    /**
     * Each row gets the delegate whose isForViewType accepts it; an item whose getPosition is not
     * 0, 1 or 2 matches none of the three.
     */
    protected void addItemType() {
        addItemViewDelegate(new FirstItem());
        addItemViewDelegate(new LastItem());
        addItemViewDelegate(new NormelItem());

    }

    // 第一条流程
    class FirstItem implements ItemViewDelegate<DepositFlow> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_depositflow_first;
        }

        @Override
        public boolean isForViewType(DepositFlow advert, int position) {
            // Matches on the item's own getPosition, not the adapter position, so the step shown
            // depends on the data and not on list order.
            return advert.getPosition() == 0 ? true : false;
        }

        @Override
        public void convert(ViewHolder holder, DepositFlow advert, int position) {
            holder.setText(R.id.title, "提现申请已提交");
            // The submission step always shows the record's creation time, whatever its status.
            holder.setText(R.id.time, mDepositRecordBean.getGmtCreate());
        }
    }


    // 最后一条流程
    class LastItem implements ItemViewDelegate<DepositFlow> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_depositflow_last;
        }

        @Override
        public boolean isForViewType(DepositFlow advert, int position) {
            return advert.getPosition() == 2 ? true : false;
        }

        @Override
        public void convert(ViewHolder holder, DepositFlow advert, int position) {
            TextView titleTv = holder.getView(R.id.title);
            TextView timeTv = ((TextView) holder.getView(R.id.time));
            View line_up = holder.getView(R.id.line_up);
            ImageView iv_icon = holder.getView(R.id.iv_icon);
            // Statuses 2 and 3 draw the final step in blue with the done icon. Any other status,
            // including 1 (reviewing) and 4 (rejected), leaves it grey as not reached.
            if (mDepositRecordBean.getStatus() == 3 || mDepositRecordBean.getStatus() == 2) {
                line_up.setBackgroundColor(mContext.getResources().getColor(R.color.dodger_blue));
                titleTv.setTextColor(mContext.getResources().getColor(R.color.dodger_blue));
                iv_icon.setImageResource(R.mipmap.icon_flow_ok);
            } else {
                titleTv.setTextColor(mContext.getResources().getColor(R.color.martini));
                line_up.setBackgroundColor(mContext.getResources().getColor(R.color.martini));
                iv_icon.setImageResource(R.mipmap.icon_flow_ok_grey);
            }
        }
    }

    // 中间的审核流程
    class NormelItem implements ItemViewDelegate<DepositFlow> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_depositflow_normel;
        }

        @Override
        public boolean isForViewType(DepositFlow advert, int position) {
            return advert.getPosition() == 1 ? true : false;
        }

        @Override
        public void convert(ViewHolder holder, DepositFlow advert, int position) {
            TextView tv_title = holder.getView(R.id.title);
            TextView tv_time = ((TextView) holder.getView(R.id.time));
            View line_down = holder.getView(R.id.line_down);
            View line_up = holder.getView(R.id.line_up);
            ImageView iv_icon = holder.getView(R.id.iv_icon);

            // Status 1 marks the review as in progress, with blue lines above and below and the
            // in-progress icon.
            if (mDepositRecordBean.getStatus() == 1) {
                tv_title.setTextColor(mContext.getResources().getColor(R.color.dodger_blue));
                //底部分割线、左侧小圆点，右侧文字，左侧蓝色线
                line_up.setBackgroundColor(mContext.getResources().getColor(R.color.dodger_blue));
                line_down.setBackgroundColor(mContext.getResources().getColor(R.color.dodger_blue));
                tv_title.setText("人工审核中…");
                iv_icon.setImageResource(R.mipmap.icon_flow_ing);
            } else if (mDepositRecordBean.getStatus() == 4) {

                tv_title.setText(mDepositRecordBean.getReason());
                tv_title.setTextColor(mContext.getResources().getColor(R.color.persimmon));
                // Only the rejected case hides the time view.
                tv_time.setVisibility(View.GONE);
                line_down.setBackgroundColor(mContext.getResources().getColor(R.color.martini));
                // This replaces the title set just above: a null reason gives plain 人工审核驳回, else
                // the reason follows after a colon.
                tv_title.setText(mDepositRecordBean.getReason() == null ? "人工审核驳回"
                        : "人工审核驳回：" + mDepositRecordBean.getReason());
                iv_icon.setImageResource(R.mipmap.icon_flow_error);
            } else {

                // Any status other than 1 or 4, including 2 and 3, is shown as approved with blue
                // lines and the done icon.
                line_up.setBackgroundColor(mContext.getResources().getColor(R.color.dodger_blue));
                line_down.setBackgroundColor(mContext.getResources().getColor(R.color.dodger_blue));
                iv_icon.setImageResource(R.mipmap.icon_flow_ok);
                tv_title.setText("人工审核通过");
            }
        }
    }
}
