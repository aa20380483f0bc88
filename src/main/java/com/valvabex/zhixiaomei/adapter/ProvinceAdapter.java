/*
 * Binds province entries from a CityAddress list into item_province_rv rows. Each bean's select
 * flag decides the styling: 18sp bold text with a visible red marker, or 16sp normal text with the
 * marker hidden. A tap on a row is passed to the adapter's item-click listener.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.CityAddress;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ProvinceAdapter extends CommonAdapter<CityAddress> {
    public ProvinceAdapter(Context context, List<CityAddress> beans) {
        super(context, R.layout.item_province_rv, beans);
    }

    @Override
    protected void convert(ViewHolder holder, CityAddress data, final int position) {
        TextView textView = holder.getView(R.id.tv_name);
        View view = holder.getView(R.id.red_view);
        textView.setText(data.getName());
        // Both branches set size, typeface and marker visibility, so a recycled row never keeps
        // the selected styling of an earlier bean. The marker is INVISIBLE rather than GONE, so it
        // keeps its space and the row does not shift.
        if (data.isSelect()){
            textView.setTextSize(18);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            view.setVisibility(View.VISIBLE);
        }else {
            textView.setTextSize(16);
            textView.setTypeface(Typeface.DEFAULT);
            view.setVisibility(View.INVISIBLE);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    // Passes null for both the view and the holder, so a listener can only act on
                    // the position.
                    mOnItemClickListener.onItemClick(null,null,position);
                }
            }
        });
    }
}
