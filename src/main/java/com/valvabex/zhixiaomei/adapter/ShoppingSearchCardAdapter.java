/*
 * Binds goods into item_shop_top_card search-result cards: name, sold count, current price, an
 * optional struck-through original price and a rounded-corner cover. Unlike the shopping card, the
 * sold count uses only getSalesVolume(). This adapter sets no click listener.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.Goods;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShoppingSearchCardAdapter extends CommonAdapter<Goods> {
    public ShoppingSearchCardAdapter(Context context, List<Goods> beans) {
        super(context, R.layout.item_shop_top_card, beans);
    }

    @Override
    protected void convert(ViewHolder holder, Goods goods, final int position) {
        holder.setText(R.id.tv_content,goods.getName());
        holder.setText(R.id.sold_num,"已售" + goods.getSalesVolume() +"份");
        TextView textView = holder.getView(R.id.old_price);
        // An original price of 0 hides the view with GONE, so it takes no space. Any other value
        // makes the view visible again, which is needed because the row may be recycled from a
        // hidden state.
        if (goods.getOriginalPrice() == 0){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
            // The strike span covers the whole string, from 0 to its length, prefix included.
            // SPAN_EXCLUSIVE_EXCLUSIVE only matters if text were inserted at the edges, and this
            // text is never edited.
            String price = "原价：¥"+StringUtils.getYuan(goods.getOriginalPrice());
            SpannableString spannableString = new SpannableString(price);
            StrikethroughSpan ss = new StrikethroughSpan();
            spannableString.setSpan(ss, 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
        holder.setText(R.id.now_price, StringUtils.getYuan(goods.getPrice()));
        ImageView imageView = holder.getView(R.id.iv_pic);
        // This uses the same fallback rule as the shopping card: a missing or empty list, or a
        // zero dimension on the first picture, selects a random local image.
        if (goods.getPic() == null || goods.getPic().size() == 0 || goods.getPic().get(0).getWidth() == 0 || goods.getPic().get(0).getHeight() == 0) {
            imageView.setImageResource(FileUtils.getRandomImage());
        } else {
            // R.mipmap.icon is passed as the placeholder used while the rounded image loads.
            ImageManager.getInstance().loadRoundedCornersImage(mContext, goods.getPic().get(0).getUrl(), R.mipmap.icon, imageView);
        }
    }
}
