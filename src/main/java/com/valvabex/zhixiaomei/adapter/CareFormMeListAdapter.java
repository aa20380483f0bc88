/*
 * Binds the list of users the current user follows, reading the to-side fields of each follow
 * record: name, following and fan counts, avatar and a status button. A tap on the button is
 * forwarded to the adapter's item click listener with only the position. A tap on the rest of the
 * row does nothing.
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
import com.valvabex.zhixiaomei.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CareFormMeListAdapter extends CommonAdapter<FollowBean.RecordsBean> {
    public CareFormMeListAdapter(Context context, List<FollowBean.RecordsBean> datas) {
        super(context, R.layout.item_care_form_me, datas);
    }

    protected void convert(ViewHolder holder, final FollowBean.RecordsBean bean, final int position) {
        TextView btn_care = holder.getView(R.id.btn_care);
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        holder.setText(R.id.tv_name, bean.getToNickname());
        // Both counts pass through StringUtils.getW before display.
        holder.setText(R.id.tv_care, StringUtils.getW(bean.getToFollow()));
        holder.setText(R.id.tv_fans, StringUtils.getW(bean.getToFans()));
        if (!TextUtils.isEmpty(bean.getToHeadImage())) {
            ImageManager.getInstance().loadCircleImage(mContext, bean.getToHeadImage(), ivPhoto);
        } else {
            ivPhoto.setImageResource(R.mipmap.icon_header);
        }
        // Both branches set the same grey style; only the label differs between mutual and one-way
        // following.
        if (bean.isIsMutual()) {
            btn_care.setBackgroundResource(R.drawable.shape_99_20);
            btn_care.setTextColor(mContext.getResources().getColor(R.color.martini));
            btn_care.setText("相互关注");
        } else {
            btn_care.setBackgroundResource(R.drawable.shape_99_20);
            btn_care.setTextColor(mContext.getResources().getColor(R.color.martini));
            btn_care.setText("已关注");
        }
        btn_care.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view and holder arguments are null, so a listener has to work from the
                // position alone.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(null, null, position);
                }
            }
        });
        // This empty listener replaces any click handler already on the row, so tapping the row
        // body triggers no callback.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}
