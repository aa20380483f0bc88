/*
 * Binds each MainImageCard to one item_main_living_card row in a RecyclerView. The card's text and
 * remote image come from the bean, while the author name and like count are fixed literals.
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

public class MainLivingCardAdapter extends CommonAdapter<MainImageCard> {

    public MainLivingCardAdapter(Context context, List<MainImageCard> datas) {
        super(context, R.layout.item_main_living_card, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MainImageCard mainImageCard, int position) {
        holder.setText(R.id.tv_content, mainImageCard.getText());
        // These two values are fixed literals, so every card shows the same name and like count
        // whatever its data.
        holder.setText(R.id.tv_name, "温柔的风");
        holder.setText(R.id.tv_like_num, "10万");
        ImageView imageView = holder.getView(R.id.iv_pic);
        ImageManager.getInstance().loadImage(mContext,mainImageCard.getImageurl(),imageView);
    }
}
