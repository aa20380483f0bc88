/*
 * Uses the same three-row layout as the invite list: a header at index 0 showing the income value
 * from inviteFriendBean, an empty-state row at index 1 for a null item, and one row per other
 * non-null item showing phone, time and amount. Unlike the invite list it has no tab listener. The
 * header and empty rows get do-nothing click listeners, and item rows set none.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.InviteFriendBean;
import com.valvabex.zhixiaomei.bean.InviteListBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class InvitePulListAdapter extends MultiItemTypeAdapter<InviteListBean> {

    private InviteFriendBean inviteFriendBean;

    /**
     * Does not notify the adapter; the new income appears once row 0 is bound again.
     */
    public void setInviteFriendBean(InviteFriendBean inviteFriendBean) {
        this.inviteFriendBean = inviteFriendBean;
    }

    public InvitePulListAdapter(Context context, List<InviteListBean> datas, InviteFriendBean inviteFriendBean) {
        super(context, datas);
        addItemViewDelegate(new HeadAdapter());
        addItemViewDelegate(new EmptyAdapter());
        addItemViewDelegate(new InviteAdapter());
        this.inviteFriendBean=inviteFriendBean;
    }

    class HeadAdapter implements ItemViewDelegate<InviteListBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.head_pul_invite;
        }

        @Override
        public boolean isForViewType(InviteListBean item, int position) {
            return position == 0;
        }

        @Override
        public void convert(ViewHolder holder, final InviteListBean inviteListBean, final int position) {
            TextView tvNum= holder.getView(R.id.tv_num);
            if(inviteFriendBean!=null){
                // String.valueOf prints the value in its default form, with no rounding or unit
                // added.
                String str=String.valueOf(inviteFriendBean.getIncome());
                tvNum.setText(str);
            }
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
        }

    class EmptyAdapter implements ItemViewDelegate<InviteListBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.view_empty_head;
        }

        @Override
        public boolean isForViewType(InviteListBean item, int position) {
            // The empty state needs a null entry at index 1, right after the header's placeholder
            // at index 0.
            return 1 == position && item == null;
        }

        @Override
        public void convert(ViewHolder holder, final InviteListBean inviteListBean, int position) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }

    class InviteAdapter implements ItemViewDelegate<InviteListBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_invite_pul_list;
        }

        @Override
        public boolean isForViewType(InviteListBean item, int position) {
            // Any non-null item after the header is an item row, so the data at index 0 is never
            // shown as one.
            return position != 0 && item != null;
        }

        @Override
        public void convert(ViewHolder holder, final InviteListBean inviteListBean, final int position) {
            // Phone and amount get fixed text around them; an amount of 12 shows as "+ 12 PUL".
            holder.setText(R.id.tv_phone,"成功邀请 "+inviteListBean.getPhone());
            holder.setText(R.id.tv_time, inviteListBean.getGmtCreate());
            holder.setText(R.id.tv_amount,"+ "+inviteListBean.getAmount()+" PUL");

        }

    }
}
