/*
 * Builds the invite-friends screen as one list with three row kinds chosen per position: a summary
 * header at index 0, an empty-state row at index 1 when that item is null, and an invitee row for
 * every other non-null item. The header reads its counts from the shared inviteFriendBean rather
 * than from the list, so the item at index 0 serves only as a placeholder. Two tabs in the header
 * swap highlight colours and report the choice through OnInviteTypeListener.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.InviteFriendBean;
import com.valvabex.zhixiaomei.bean.InviteListBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class InviteListAdapter extends MultiItemTypeAdapter<InviteListBean> {


    /**
     * Summary totals for the header; replacing them through the setter does not rebind, so the
     * header shows new values only once row 0 is bound again.
     */
    private InviteFriendBean inviteFriendBean;

    public void setInviteFriendBean(InviteFriendBean inviteFriendBean) {
        this.inviteFriendBean = inviteFriendBean;
    }

    /**
     * Receives header tab choices; if it stays null, a tab tap only changes colours.
     */
    protected OnInviteTypeListener onInviteTypeListener;

    public void setOnInviteTypeListener(OnInviteTypeListener onInviteTypeListener) {
        this.onInviteTypeListener = onInviteTypeListener;
    }

    public InviteListAdapter(Context context, List<InviteListBean> datas, InviteFriendBean inviteFriendBean) {
        super(context, datas);
        // The three delegate conditions do not overlap: position 0 is always the header, and
        // positions above 0 split on whether the item is null.
        addItemViewDelegate(new HeadAdapter());
        addItemViewDelegate(new EmptyAdapter());
        addItemViewDelegate(new InviteAdapter());
        this.inviteFriendBean=inviteFriendBean;

    }

    class HeadAdapter implements ItemViewDelegate<InviteListBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.head_invite;
        }

        @Override
        public boolean isForViewType(InviteListBean item, int position) {
            return position == 0;
        }

        @Override
        public void convert(ViewHolder holder, final InviteListBean inviteListBean, final int position) {
            LinearLayout layout_one = holder.getView(R.id.layout_one);
            LinearLayout layout_two = holder.getView(R.id.layout_two);


            TextView tv_onelayout = holder.getView(R.id.tv_onelayout);
            TextView tv_onenum = holder.getView(R.id.tv_onenum);
            TextView tv_twolayout = holder.getView(R.id.tv_twolayout);
            TextView tv_twonum = holder.getView(R.id.tv_twonum);
            TextView tvNum= holder.getView(R.id.tv_num);
            TextView tvMyInvite= holder.getView(R.id.tv_myinviti);
            // With no summary set, the counts keep whatever text the layout or an earlier bind
            // left in them.
            if(inviteFriendBean!=null){
                tvNum.setText(String.valueOf(inviteFriendBean.getCount()));
                tvMyInvite.setText("我的邀请人："+inviteFriendBean.getMyInviteNickname());
                tv_onenum.setText(String.valueOf(inviteFriendBean.getChildCount()));
                tv_twonum.setText(String.valueOf(inviteFriendBean.getGrandsonCount()));
            }


            // Selecting the first tab gives it the coloured background and black text and turns
            // the second tab white with martini text; the second tab's handler mirrors this. The
            // selection lives only in these views, not in the adapter.
            layout_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layout_one.setBackgroundResource(R.drawable.shape_colorchange_invite_16);
                    layout_two.setBackgroundResource(R.drawable.shape_white_16);
                    tv_onenum.setTextColor(mContext.getResources().getColor(R.color.black));
                    tv_onelayout.setTextColor(mContext.getResources().getColor(R.color.black));
                    tv_twonum.setTextColor(mContext.getResources().getColor(R.color.martini));
                    tv_twolayout.setTextColor(mContext.getResources().getColor(R.color.martini));
                    // The view and holder arguments are always null here, and position is the
                    // header's, 0.
                    if (onInviteTypeListener != null) {
                        onInviteTypeListener.onOneClick(null,null, position);
                    }

                }
            });

            layout_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layout_one.setBackgroundResource(R.drawable.shape_white_16);
                    layout_two.setBackgroundResource(R.drawable.shape_colorchange_invite_16);
                    tv_onenum.setTextColor(mContext.getResources().getColor(R.color.martini));
                    tv_onelayout.setTextColor(mContext.getResources().getColor(R.color.martini));
                    tv_twonum.setTextColor(mContext.getResources().getColor(R.color.black));
                    tv_twolayout.setTextColor(mContext.getResources().getColor(R.color.black));

                    if (onInviteTypeListener != null) {
                        onInviteTypeListener.onTwoClick(null,null, position);
                    }
                }
            });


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
            // Only a null item at index 1 produces the empty-state view, so an empty list is shown
            // as the header placeholder followed by a null entry.
            return 1 == position && item == null;
        }

        @Override
        public void convert(ViewHolder holder, InviteListBean inviteListBean, int position) {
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
            return R.layout.item_invite_list;
        }

        @Override
        public boolean isForViewType(InviteListBean item, int position) {
            return position != 0 && item != null;
        }

        @Override
        public void convert(ViewHolder holder, final InviteListBean inviteListBean, final int position) {
            // Phone and creation time are shown exactly as the item gives them, with no
            // formatting.
            holder.setText(R.id.tv_phone, inviteListBean.getPhone());
            holder.setText(R.id.tv_time, inviteListBean.getGmtCreate());
            ImageView view= holder.getView(R.id.iv_pic);
            // An empty or null head image falls back to the default header icon, set directly so a
            // recycled row does not keep a picture from a previous item.
            if (!TextUtils.isEmpty(inviteListBean.getHeadImage())) {
                ImageManager.getInstance().loadCircleImage(mContext, inviteListBean.getHeadImage(), R.mipmap.icon_header, view);

            } else {
                view.setImageResource(R.mipmap.icon_header);

            }

            // The binding label is set on both branches so a recycled row never keeps the other
            // state's text.
            if (inviteListBean.isBinding()) {
                holder.setText(R.id.tv_bind,"已绑定");
            }else {
                holder.setText(R.id.tv_bind,"未绑定");
            }


        }



    }


    /**
     * Callbacks for the header's two tabs; both are called with a null view and holder, so only
     * position carries data.
     */
    public interface OnInviteTypeListener {
        void onOneClick(View view,RecyclerView.ViewHolder holder, int position);

        void onTwoClick(View view,RecyclerView.ViewHolder holder, int position);

    }
}
