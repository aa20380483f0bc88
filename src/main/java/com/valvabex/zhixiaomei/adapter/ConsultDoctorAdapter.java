/*
 * Lays out DoctorBean items through three delegates picked by isForViewType. Position 0 is always
 * a header whose two buttons open DoctorListActivity with a category label. Position 1 holding
 * null is an empty placeholder. Any other position holding a non-null bean is a doctor card. So
 * the caller puts a placeholder first, and uses null at index 1 to show the empty view. The two
 * header buttons share the outer intent field.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.valvabex.zhixiaomei.mvp.activity.DoctorListActivity;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ConsultDoctorAdapter extends MultiItemTypeAdapter<DoctorBean> {


    public ConsultDoctorAdapter(Context context, List<DoctorBean> datas) {
        super(context, datas);
        // For positions 0 and 1 and for non-null items, the three conditions never overlap.
        // Registration order sets each delegate's view type.
        addItemViewDelegate(new HeadAdapter());
        addItemViewDelegate(new EmptyAdapter());
        addItemViewDelegate(new DoctorAdapter());
    }

    class HeadAdapter implements ItemViewDelegate<DoctorBean> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.head_doctor;
        }

        @Override
        public boolean isForViewType(DoctorBean item, int position) {
            // The header is chosen by position alone, so element 0 of the list is never shown as a
            // doctor, even when it is non-null.
            return position == 0;
        }

        @Override
        public void convert(ViewHolder holder, final DoctorBean DoctorBean, int position) {
            ImageButton old_doctor = holder.getView(R.id.old_doctor);
            ImageButton new_doctor = holder.getView(R.id.new_doctor);
            old_doctor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The category label travels as the "String1" extra. The same "资深专家" literal
                    // is what DoctorAdapter compares to choose its badge.
                    intent = new Intent(mContext, DoctorListActivity.class);
                    intent.putExtra("String1","资深专家");
                    mContext.startActivity(intent);
                }
            });
            new_doctor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, DoctorListActivity.class);
                    intent.putExtra("String1","新锐医师");
                    mContext.startActivity(intent);
                }
            });
            // Replaces the row's click listener with one that does nothing, so taps on the header
            // background have no effect.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    class EmptyAdapter implements ItemViewDelegate<DoctorBean> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.view_empty_head;
        }

        @Override
        public boolean isForViewType(DoctorBean item, int position) {
            // Only index 1 holding null shows the empty view; a non-null item at index 1 becomes a
            // doctor card.
            return 1 == position && item == null;
        }

        @Override
        public void convert(ViewHolder holder, final DoctorBean DoctorBean, int position) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }




    class DoctorAdapter implements ItemViewDelegate<DoctorBean> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_consult_doctor_card;
        }

        @Override
        public boolean isForViewType(DoctorBean item, int position) {
            return 0 != position && item != null;
        }

        /**
         * These fields are shared by every bind of this delegate and overwritten each time; they
         * are only used inside the current convert call.
         */
        private RecyclerView subject_rv;
        private LinearLayoutManager mLLManager;
        @Override
        public void convert(ViewHolder holder, final DoctorBean tabBean, final int position) {
            ImageView tv_des = holder.getView(R.id.tv_des);
            /**
             * 设置项目
             */
            subject_rv = holder.getView(R.id.subject_rv);
            // Each bind builds a new horizontal layout manager and a ConsultDoctorProjectAdapter
            // for this doctor's project list, so a recycled row never shows another doctor's
            // projects.
            mLLManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            subject_rv.setLayoutManager(mLLManager);
            ConsultDoctorProjectAdapter adapter = new ConsultDoctorProjectAdapter(mContext,tabBean.getProjectList());
            subject_rv.setAdapter(adapter);
            holder.setText(R.id.tv_position, "医师");
            holder.setText(R.id.tv_name, tabBean.getName());
            if (!TextUtils.isEmpty(tabBean.getWorkYear())){
                holder.setText(R.id.tv_year, "从业"+tabBean.getWorkYear());
            } else {
                holder.setText(R.id.tv_year, "");
            }

            // getHospital() is dereferenced with no check, so every doctor bean shown here needs a
            // hospital.
            holder.setText(R.id.tv_address, tabBean.getHospital().getAddress());
            ImageView ivPhoto = holder.getView(R.id.iv_photo);
            // An empty head image loads the bundled icon through the same circular loader, so
            // every avatar has the same shape.
            if (TextUtils.isEmpty(tabBean.getHeadImage())) {
                ImageManager.getInstance().loadCircleImage(mContext, R.mipmap.icon_header, ivPhoto);
            } else {
                ImageManager.getInstance().loadCircleImage(mContext, tabBean.getHeadImage(), ivPhoto);
            }
            // The "资深专家" label gets icon_zszj and any other non-empty label gets icon_xrys. An
            // empty label clears the badge, so a recycled row drops a stale one.
            if (!TextUtils.isEmpty(tabBean.getAutheninfo())){
                if ("资深专家".equals(tabBean.getAutheninfo())){
                    tv_des.setImageResource(R.mipmap.icon_zszj);
                }else {
                    tv_des.setImageResource(R.mipmap.icon_xrys);
                }
            } else {
                tv_des.setImageDrawable(null);
            }
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Unlike the header and empty rows, this passes the tapped row view to the
                        // listener.
                        mOnItemClickListener.onItemClick(v, null, position);
                    }
                }
            });
        }
    }

    /**
     * Shared by both header buttons and given a new Intent on every tap.
     */
    private Intent intent;
}
