/*
 * Binds a selectable list of diary books. Each row shows a title, a rounded cover taken from the
 * first picture, and a check icon that follows the bean's select flag. A tap anywhere on the row
 * reports its position to the item click listener.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChoseDiaryBookAdapter extends CommonAdapter<AllTypeBean> {
    public ChoseDiaryBookAdapter(Context context, List<AllTypeBean> datas) {
        super(context, R.layout.item_chose_diary_book_dialog, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final AllTypeBean customer, final int position) {
        holder.setText(R.id.tv_text, customer.getTitle());
        ImageView riv = holder.getView(R.id.iv_icon);
        ImageView ivCheck = holder.getView(R.id.iv_check);
        // A cover is loaded only when the picture list exists, is non-empty and its first url is
        // non-empty. Otherwise the image is cleared, so a recycled row shows no stale cover.
        if (customer.getPic() != null && customer.getPic().size() > 0 && !TextUtils.isEmpty(customer.getPic().get(0).getUrl())) {
            ImageManager.getInstance().loadRoundedCornersImage(mContext, customer.getPic().get(0).getUrl(), riv);
        } else {
            riv.setImageDrawable(null);
        }
        // The icon follows only the bean's flag, so a change of selection shows only once the row
        // is rebound.
        if (customer.isSelect()) {
            ivCheck.setImageResource(R.mipmap.icon_diary_f);
        } else {
            ivCheck.setImageResource(R.mipmap.icon_diary_n);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view and holder arguments are null; only the position is meaningful.
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(null, null, position);
                }

            }
        });

    }
}
