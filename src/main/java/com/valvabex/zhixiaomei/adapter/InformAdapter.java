/*
 * Lists notices from InformBean items as one text row each and forwards a tap on any row to the
 * item click listener with that row's position.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.view.View;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.InformBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class InformAdapter extends CommonAdapter<InformBean> {
    public InformAdapter(Context context, List<InformBean> list) {
        super(context, R.layout.item_inform, list);

    }

    @Override
    protected void convert(ViewHolder holder, InformBean informBean, int position) {
        holder.setText(R.id.name, informBean.getContent());
        // The listener is read at click time, so one set after binding still receives taps; the
        // view passed is the tapped row and the holder is null.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, null, position);
                }
            }
        });
    }

}
