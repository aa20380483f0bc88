/*
 * Binds a ranked audience list to rows that show a rank number, nickname, pul value and round face
 * picture, giving the top three ranks their own colours.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.AudienceListBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AudienceListDialogAdapter extends CommonAdapter<AudienceListBean> {
    public AudienceListDialogAdapter(Context context, List<AudienceListBean> datas) {
        super(context, R.layout.item_audience_list_dialog, datas);
    }

    protected void convert(ViewHolder holder, final AudienceListBean bean, final int position) {
        // The rank comes from the adapter position, so the list must already be in rank order.
        // Every branch sets a colour, so a recycled row never keeps a top-three colour.
        TextView tv_ranking = holder.getView(R.id.ranking);
        if (position == 0) {
            tv_ranking.setTextColor(Color.parseColor("#FF1E1E"));
        } else if (position == 1) {
            tv_ranking.setTextColor(Color.parseColor("#FF5B5B"));
        } else if (position == 2) {
            tv_ranking.setTextColor(Color.parseColor("#FFA800"));
        } else {
            tv_ranking.setTextColor(mContext.getResources().getColor(R.color.martini));
        }
        // Ranks are one-based: position 0 shows 1 in the #FF1E1E red.
        tv_ranking.setText(String.valueOf(position + 1));
        holder.setText(R.id.tv_name, bean.getNickName());

        holder.setText(R.id.tv_pul, String.valueOf(bean.getPul()));
        ImageView ivPhoto = holder.getView(R.id.iv_pic);
        // Rows without a face url fall back to the default header icon.
        if (!TextUtils.isEmpty(bean.getFaceUrl())) {
            ImageManager.getInstance().loadCircleImage(mContext, bean.getFaceUrl(), ivPhoto);
        } else {
            ivPhoto.setImageResource(R.mipmap.icon_header);
        }
    }
}
