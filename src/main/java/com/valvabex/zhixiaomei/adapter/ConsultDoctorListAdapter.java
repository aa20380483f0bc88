/*
 * Binds each doctor record to a card layout showing name, years of practice, hospital address, a
 * round head photo and a badge image. Each card also holds a horizontal nested list of the
 * doctor's projects, built with ConsultDoctorProjectAdapter. A tap on a card goes to the item
 * click listener inherited from the base adapter, along with the bound position.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ConsultDoctorListAdapter extends CommonAdapter<DoctorBean> {

    /**
     * Overwritten on every bind, so this holds only the most recently bound row's layout manager.
     */
    private LinearLayoutManager mLLManager;
    /**
     * Like the field above, this refers only to the last bound card's nested list.
     */
    private RecyclerView subject_rv;

    public ConsultDoctorListAdapter(Context context, List<DoctorBean> datas) {
        super(context, R.layout.item_consult_doctor_card, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DoctorBean dataBean, final int position) {
        ImageView tv_des = holder.getView(R.id.tv_des);
        subject_rv = holder.getView(R.id.subject_rv);
        // A new layout manager and nested adapter are built on every bind, so a recycled card
        // always shows the current doctor's projects instead of an earlier one's.
        mLLManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        subject_rv.setLayoutManager(mLLManager);
        ConsultDoctorProjectAdapter consultDoctorProjectAdapter = new ConsultDoctorProjectAdapter(mContext, dataBean.getProjectList());
        subject_rv.setAdapter(consultDoctorProjectAdapter);

        holder.setText(R.id.tv_position, "医师");
        holder.setText(R.id.tv_name, dataBean.getName());
        if (!TextUtils.isEmpty(dataBean.getWorkYear())) {
            holder.setText(R.id.tv_year, "从业"+dataBean.getWorkYear());
        } else {
            // Clearing the text stops a recycled card from keeping another doctor's years.
            holder.setText(R.id.tv_year, "");
        }
        holder.setText(R.id.tv_address, dataBean.getHospital().getAddress());
        ImageView iv_photo = holder.getView(R.id.iv_photo);
        if (TextUtils.isEmpty(dataBean.getHeadImage())) {
            ImageManager.getInstance().loadCircleImage(mContext, R.mipmap.icon_header, iv_photo);
        } else {
            ImageManager.getInstance().loadCircleImage(mContext, dataBean.getHeadImage(), iv_photo);
        }

        // Only the exact text 资深专家 gets the icon_zszj badge, and any other non-empty text gets
        // icon_xrys. Empty text clears the image so a recycled card drops its old badge.
        if(!TextUtils.isEmpty(dataBean.getAutheninfo())) {
            if ("资深专家".equals(dataBean.getAutheninfo())) {
                tv_des.setImageResource(R.mipmap.icon_zszj);
            } else {
                tv_des.setImageResource(R.mipmap.icon_xrys);
            }
        } else {
            tv_des.setImageDrawable(null);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The item argument is passed as null, so listeners must look up the doctor by
                    // position.
                    mOnItemClickListener.onItemClick(v, null, position);
                }

            }
        });
    }


}
