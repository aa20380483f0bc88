/*
 * Binds subject labels whose look follows each item's select flag, and forwards taps to this
 * adapter's listener as a position with a null view and holder. Selection only changes on screen
 * when the rows are bound again after the flags change.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.MainDiarySubjectBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MainDiarySubjectAdapter extends CommonAdapter<MainDiarySubjectBean> {


    public MainDiarySubjectAdapter(Context context, List<MainDiarySubjectBean> mDatas) {
        super(context, R.layout.item_main_diary_subject, mDatas);
    }


    @Override
    protected void convert(ViewHolder holder, MainDiarySubjectBean s, final int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(s.getName());
        View vLine = holder.getView(R.id.v_line);
        // Both branches set the underline visibility and the typeface, so a recycled row never
        // keeps another row's style. INVISIBLE keeps the underline's space reserved in the layout.
        if (s.isSelect()){
            vLine.setVisibility(View.VISIBLE);
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            vLine.setVisibility(View.INVISIBLE);

        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(null,null,position);
                }
            }
        });

    }
}
