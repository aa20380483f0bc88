/*
 * Binds MainDiarySubjectBean items into item_chose_subject rows and styles each row from the
 * item's own isSelect flag. A selected row gets 18sp text, a visible red_force marker and the
 * mercury background. Other rows get 16sp text, a hidden marker and the concrete background. A
 * click only passes the position on, so the caller must flip isSelect and refresh.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.MainDiarySubjectBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChoseSubjectAdapter extends CommonAdapter<MainDiarySubjectBean> {


    private Context mContext;

    public ChoseSubjectAdapter(Context mContext, List<MainDiarySubjectBean> datas) {
        super(mContext, R.layout.item_chose_subject, datas);
        this.mContext = mContext;
    }

    @Override
    protected void convert(ViewHolder holder,  MainDiarySubjectBean mainDiarySubjectBean, final int position) {
        TextView subject_name = holder.getView(R.id.subject_name);
        View red_force = holder.getView(R.id.red_force);
        RelativeLayout subject_layout = holder.getView(R.id.subject_layout);
        subject_name.setText(mainDiarySubjectBean.getName());
        // Every styled property is set in both branches, so recycled rows do not carry over
        // another item's look. Unlike the shop adapter, the typeface is left alone.
        if(mainDiarySubjectBean.isSelect()){
            subject_name.setTextSize(18);
            red_force.setVisibility(View.VISIBLE);
            subject_layout.setBackgroundColor(mContext.getResources().getColor(R.color.mercury));
        }else{
            subject_name.setTextSize(16);
            red_force.setVisibility(View.GONE);
            subject_layout.setBackgroundColor(mContext.getResources().getColor(R.color.concrete));
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    // Only the position is useful to the listener, because the view and the holder
                    // are passed as null.
                    mOnItemClickListener.onItemClick(null, null, position);
                }
            }
        });
    }

}
