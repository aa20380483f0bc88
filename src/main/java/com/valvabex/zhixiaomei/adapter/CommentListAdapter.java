/*
 * Fills comment rows with the nickname, the creation time formatted by TimeHelp.strToDate, the
 * comment text and a circular avatar. No click handling is added.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.CommentListBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.TimeHelp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CommentListAdapter extends CommonAdapter<CommentListBean> {

    public CommentListAdapter(Context context, List<CommentListBean> mList) {
        super(context, R.layout.item_message_comment, mList);
    }

    @Override
    protected void convert(ViewHolder holder, final CommentListBean bean, final int position) {
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        holder.setText(R.id.tv_name, bean.getNickname());
        holder.setText(R.id.tv_time, TimeHelp.strToDate(bean.getGmtCreate()));
        holder.setText(R.id.tv_desc, bean.getContent());


        // A null or empty avatar URL falls back to the bundled header icon. Setting it explicitly
        // also replaces an image left over on a recycled row.
        if (!TextUtils.isEmpty(bean.getHeadImage())) {
            ImageManager.getInstance().loadCircleImage(mContext, bean.getHeadImage(), ivPhoto);
        } else {
            ivPhoto.setImageResource(R.mipmap.icon_header);
        }
    }
}
