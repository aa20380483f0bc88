/*
 * Fills each image card with the item's text and picture. The name and like-count labels always
 * receive the same fixed strings whatever the item holds.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.MainImageCard;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MainImageCardAdapter extends CommonAdapter<MainImageCard> {


    public MainImageCardAdapter(Context context, List<MainImageCard> mDatas) {
        super(context, R.layout.item_main_image_card, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, MainImageCard s, int position) {
        holder.setText(R.id.tv_content,s.getText());
        holder.setText(R.id.tv_name,"温柔的风");
        holder.setText(R.id.tv_like_num,"10万");
        ImageView ivPic = holder.getView(R.id.iv_pic);
        ImageManager.getInstance().loadImage(mContext,s.getImageurl(),ivPic);

    }
}
