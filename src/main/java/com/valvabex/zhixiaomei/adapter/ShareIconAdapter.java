/*
 * Binds share targets, each a text label plus an icon resource id, into item_share_icon rows. A
 * tap is sent to the item-click listener together with the tapped view and its position.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.ShareIconBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShareIconAdapter extends CommonAdapter<ShareIconBean> {
    public ShareIconAdapter(Context context, List<ShareIconBean> beans) {
        super(context, R.layout.item_share_icon, beans);
    }

    @Override
    protected void convert(ViewHolder holder, ShareIconBean data, final int position) {
        holder.setText(R.id.name,data.getTxt());
        ImageView imageView = holder.getView(R.id.iv_pic);
        // getIcon() is used directly as a drawable resource id, so it must name an existing
        // resource.
        imageView.setImageResource(data.getIcon());
        // The listener is set again on every bind. Its closure holds the position from that bind,
        // so a recycled row reports its current item.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v,null,position);
                }
            }
        });
    }
}
