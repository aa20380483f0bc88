/*
 * Binds the list of users who follow the current user, reading each record's from-side fields into
 * the same row layout as the following list. The button shows 相互关注 in grey when the follow is
 * mutual. Otherwise it shows 关注 in a red style. A tap on the button goes to the item click
 * listener with only the position.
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

public class CareMeListAdapter extends CommonAdapter<FollowBean.RecordsBean> {
    public CareMeListAdapter(Context context, List<FollowBean.RecordsBean> datas) {
        super(context, R.layout.item_care_form_me, datas);
    }

    protected void convert(ViewHolder holder, final FollowBean.RecordsBean bean, final int position) {
        TextView btn_care = holder.getView(R.id.btn_care);
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        holder.setText(R.id.tv_name, bean.getFromNickname());
        holder.setText(R.id.tv_care, StringUtils.getW(bean.getFromFollow()));
        holder.setText(R.id.tv_fans, StringUtils.getW(bean.getFromFans()));
        if (!TextUtils.isEmpty(bean.getFromHeadImage())) {
            ImageManager.getInstance().loadCircleImage(mContext, bean.getFromHeadImage(), ivPhoto);
        } else {
            ivPhoto.setImageResource(R.mipmap.icon_header);
        }
        // Each branch sets background, text colour and label together, so a recycled row never
        // keeps the other state's styling.
        if (bean.isIsMutual()) {
            btn_care.setBackgroundResource(R.drawable.shape_99_20);
            btn_care.setTextColor(mContext.getResources().getColor(R.color.martini));
            btn_care.setText("相互关注");
        } else {
            btn_care.setBackgroundResource(R.drawable.shape_red_20);
            btn_care.setTextColor(mContext.getResources().getColor(R.color.persimmon));
            btn_care.setText("关注");
        }
        btn_care.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null view and holder are passed, so a listener must rely on the position, which
                // is the value captured when this row was last bound.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(null, null, position);
                }
            }
        });
        // Replaces the row's click handler with one that does nothing, leaving the button as the
        // only tap target.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
