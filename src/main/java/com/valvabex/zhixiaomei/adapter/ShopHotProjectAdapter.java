/*
 * Shows hot search words as item_shop_hot_project_card chips. A tap forwards the tapped view and
 * the position to the item-click listener, and the listener can look up the word from the
 * adapter's data list.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.view.View;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.ShopHotSearchBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopHotProjectAdapter extends CommonAdapter<ShopHotSearchBean> {
    public ShopHotProjectAdapter(Context context, List<ShopHotSearchBean> beans) {
        super(context, R.layout.item_shop_hot_project_card, beans);
    }

    @Override
    protected void convert(ViewHolder holder, ShopHotSearchBean data, final int position) {
        holder.setText(R.id.tv_project,data.getSearchWord());
        // A new listener is attached on each bind, replacing the previous one. This keeps the
        // captured position in step with the bound item.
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
