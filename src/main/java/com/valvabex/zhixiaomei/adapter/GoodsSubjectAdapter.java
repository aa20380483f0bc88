/*
 * Binds goods subjects to a single-layout list, showing the name, a circular icon from the
 * subject's icon URL, and a hot badge only for subjects flagged hot. Row taps are forwarded to the
 * item listener with the tapped view and the bound position, with no holder.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.GoodsSubject;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GoodsSubjectAdapter extends CommonAdapter<GoodsSubject> {

    public GoodsSubjectAdapter(Context context, List<GoodsSubject> datas) {
        super(context, R.layout.item_main_subject_rv, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsSubject goodsSubject, int position) {
        holder.setText(R.id.tv_name, goodsSubject.getName());

        TextView tvHot = holder.getView(R.id.tv_hot);

        ImageView icon = holder.getView(R.id.iv_icon);
        // R.mipmap.icon is passed to the circle loader along with the URL.
        ImageManager.getInstance().loadCircleImage(mContext, goodsSubject.getIcon().getUrl(), R.mipmap.icon, icon);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, null, position);
                }
            }
        });

        // Set on both branches, so a recycled row never keeps the previous subject's badge state.
        if (goodsSubject.getHot()) {
            tvHot.setVisibility(View.VISIBLE);
        } else {
            tvHot.setVisibility(View.GONE);
        }
    }
}
