/*
 * Binds like and collect notifications to item_message_collect rows. Each row shows the sender's
 * nickname, a time converted by TimeHelp.strToDate, a label chosen from the behavior type and the
 * sender's avatar. When there is no avatar URL, a default header icon is shown.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.ZanCollectBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.TimeHelp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ZanCollectListAdapter extends CommonAdapter<ZanCollectBean> {
    public ZanCollectListAdapter(Context context, List<ZanCollectBean> beans) {
        super(context, R.layout.item_message_collect, beans);
    }

    @Override
    protected void convert(ViewHolder holder, ZanCollectBean data, int position) {
        ImageView imageView = holder.getView(R.id.iv_photo);
        holder.setText(R.id.tv_name,data.getFromNickname());
        holder.setText(R.id.tv_time,TimeHelp.strToDate(data.getGmtModified()));
        // Only "collect" and "like" set a label. Any other type leaves tv_statue with the text
        // from the recycled row.
        if ("collect".equals(data.getBehaviorType())){
            holder.setText(R.id.tv_statue,"收藏了你");
        }else if ("like".equals(data.getBehaviorType())){
            holder.setText(R.id.tv_statue,"赞了你");
        }
        // An empty or null avatar URL shows R.mipmap.icon_header. Setting it explicitly replaces
        // any avatar that a recycled row still shows.
        if (!TextUtils.isEmpty(data.getFromHeadImage())){
            ImageManager.getInstance().loadCircleImage(mContext,data.getFromHeadImage(),imageView);
        }else {
            imageView.setImageResource(R.mipmap.icon_header);
        }
    }
}
