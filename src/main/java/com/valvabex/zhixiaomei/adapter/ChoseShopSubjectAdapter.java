/*
 * Binds MoreShop items into item_chose_subject rows and styles each row from the item's own
 * isSelect flag. A selected row gets 18sp bold text, a visible red_force marker and the mercury
 * background. Other rows get 16sp plain text, a hidden marker and the concrete background. A click
 * does not change the flag; it only passes the position on, so the caller must update isSelect and
 * refresh the list.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.MoreShop;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChoseShopSubjectAdapter extends CommonAdapter<MoreShop> {


    private Context mContext;

    public ChoseShopSubjectAdapter(Context mContext, List<MoreShop> datas) {
        super(mContext, R.layout.item_chose_subject, datas);
        this.mContext = mContext;
    }

    @Override
    protected void convert(ViewHolder holder,  MoreShop mView, int position) {
        TextView subject_name = holder.getView(R.id.subject_name);
        View red_force = holder.getView(R.id.red_force);
        RelativeLayout subject_layout = holder.getView(R.id.subject_layout);

        subject_name.setText(mView.getName());
        // Both branches set the size, typeface, marker and background, so a recycled row never
        // keeps the previous item's look.
        if(mView.isSelect()){
            subject_name.setTextSize(18);
            subject_name.setTypeface(Typeface.DEFAULT_BOLD);
            red_force.setVisibility(View.VISIBLE);
            subject_layout.setBackgroundColor(mContext.getResources().getColor(R.color.mercury));
        }else{
            subject_name.setTextSize(16);
            subject_name.setTypeface(Typeface.DEFAULT);
            red_force.setVisibility(View.GONE);
            subject_layout.setBackgroundColor(mContext.getResources().getColor(R.color.concrete));
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    // The listener gets null for the view and the holder, so only the position can
                    // be used.
                    mOnItemClickListener.onItemClick(null, null, position);
                }
            }
        });
    }

}
