/*
 * Binds each project of a doctor to a small card by setting only its name; it serves as the nested
 * horizontal list inside each doctor card.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ConsultDoctorProjectAdapter extends CommonAdapter<DoctorBean.ProjectListBean> {

    public ConsultDoctorProjectAdapter(Context context, List<DoctorBean.ProjectListBean> datas) {
        super(context, R.layout.item_consult_doctor_project_card, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DoctorBean.ProjectListBean dataBean, final int position) {
        holder.setText(R.id.tv_project, dataBean.getName());
    }


}
