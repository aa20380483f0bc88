/*
 * Binds follow records into message rows that show who followed, when, their avatar, and a follow
 * button styled by whether the follow is mutual. Taps on the button go to the adapter's item click
 * listener together with the row position.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.FollowBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 新的列表
 */
public class NewCareMeListAdapter extends CommonAdapter<FollowBean.RecordsBean> {
    public NewCareMeListAdapter(Context context, List<FollowBean.RecordsBean> arrays) {
        // Every row uses the single item_message_care layout.
        super(context, R.layout.item_message_care, arrays);
    }

    @Override
    protected void convert(ViewHolder holder, FollowBean.RecordsBean r, int p) {
        TextView btn_care = holder.getView(R.id.btn_care);
        ImageView iv_photo = holder.getView(R.id.iv_photo);
        holder.setText(R.id.tv_name, r.getFromNickname());
        // Shows the modified time when there is one, and otherwise falls back to the creation
        // time.
        holder.setText(R.id.tv_time, r.getGmtModified() == null ? r.getGmtCreate() : r.getGmtModified());
        // With no head image URL, the bundled icon_header is set. This also replaces any avatar
        // left over from a recycled row.
        if (!TextUtils.isEmpty(r.getFromHeadImage()))
            ImageManager.getInstance().loadCircleImage(mContext, r.getFromHeadImage(), iv_photo);
        else
            iv_photo.setImageResource(R.mipmap.icon_header);
        // Both branches set the background, colour and text, so a reused button never keeps the
        // other state's look.
        if (r.isIsMutual()) {
            btn_care.setBackgroundResource(R.drawable.shape_99_20);
            btn_care.setTextColor(mContext.getResources().getColor(R.color.martini));
            btn_care.setText("已关注");
        } else {
            btn_care.setBackgroundResource(R.drawable.shape_red_20);
            btn_care.setTextColor(mContext.getResources().getColor(R.color.persimmon));
            btn_care.setText("关注");
        }
        btn_care.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view and holder are both passed as null, so the receiver tells rows apart
                // only by position p.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(null, null, p);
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
