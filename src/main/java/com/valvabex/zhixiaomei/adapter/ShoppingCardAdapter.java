/*
 * Fills item_shopping_card rows with a goods name, a price formatted by StringUtils.getYuan, a
 * sold count and a cover picture. A tap forwards the view and position to the item-click listener.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.Goods;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShoppingCardAdapter extends CommonAdapter<Goods> {
    public ShoppingCardAdapter(Context context, List<Goods> beans) {
        super(context, R.layout.item_shopping_card, beans);
    }

    @Override
    protected void convert(ViewHolder holder, Goods goods, final int position) {
        holder.setText(R.id.tv_content,goods.getName());
        holder.setText(R.id.now_price, StringUtils.getYuan(goods.getPrice()));
        // The sold count adds the real and extra sales volumes. For example, 120 and 30 show as
        // 150 between the two text pieces.
        holder.setText(R.id.sold_num,"已售" + (goods.getSalesVolume() + goods.getSalesVolumeExt())+"份");
        ImageView imageView = holder.getView(R.id.iv_pic);
        // Falls back to a random bundled image when there is no picture list, or when the first
        // picture reports a zero width or height. The check short-circuits in order, so get(0) is
        // reached only on a non-empty list. The first element itself must not be null.
        if (goods.getPic() == null || goods.getPic().size() ==0 || goods.getPic().get(0).getWidth() == 0 || goods.getPic().get(0).getHeight() == 0) {
            imageView.setImageResource(FileUtils.getRandomImage());
        } else {
            // In this branch the URL is loaded through the ImageManager singleton with no
            // placeholder argument.
            ImageManager.getInstance().loadImage(mContext, goods.getPic().get(0).getUrl(), imageView);
        }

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
