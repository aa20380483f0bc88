/*
 * Renders goods-subject tabs using the item_main_diary_subject layout. The bean's select flag
 * makes the name bold and shows the underline view; otherwise the name is normal weight and the
 * line is hidden. Tapping a tab notifies the item-click listener with only the position.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.GoodsSubject;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopSubjectAdapter extends CommonAdapter<GoodsSubject> {
    public ShopSubjectAdapter(Context context, List<GoodsSubject> beans) {
        super(context, R.layout.item_main_diary_subject, beans);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsSubject data, final int position) {
        TextView textView = holder.getView(R.id.tv_name);
        textView.setText(data.getName());
        View view = holder.getView(R.id.v_line);
        // Both branches reset the typeface and the line visibility, which stops recycled rows from
        // keeping an old selection. Hiding with INVISIBLE keeps the tab height fixed.
        if (data.isSelect()){
            view.setVisibility(View.VISIBLE);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            view.setVisibility(View.INVISIBLE);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    // The view and holder arguments are null, so a listener must use the position
                    // alone.
                    mOnItemClickListener.onItemClick(null,null,position);
                }
            }
        });
    }
}
