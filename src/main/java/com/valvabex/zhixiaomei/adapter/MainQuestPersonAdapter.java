/*
 * Binds one doctor per cell in the horizontal list inside MainQuestCardAdapter's header: the name,
 * a badge picked from the authentication text, and a circular avatar with a default header icon.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MainQuestPersonAdapter extends CommonAdapter<DoctorBean> {

    public MainQuestPersonAdapter(Context context, List<DoctorBean> datas) {
        super(context, R.layout.item_quest_person, datas);
    }

    /**
     * 适配对象
     */
    @Override
    protected void convert(ViewHolder holder, DoctorBean bean, int position) {
        ImageView report = holder.getView(R.id.tv_des);
        holder.setText(R.id.tv_name, bean.getName());
        // Only an exact match with this label shows icon_zszj; any other value, null included,
        // shows icon_xrys.
        if ("资深专家".equals(bean.getAutheninfo())) {
            report.setImageResource(R.mipmap.icon_zszj);
        } else {
            report.setImageResource(R.mipmap.icon_xrys);
        }
        ImageView imageView = holder.getView(R.id.iv_photo);
        ImageManager.getInstance().loadCircleImage(mContext, bean.getHeadImage(), R.mipmap.icon_header, imageView);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Passes null for both view and holder, so listeners may rely only on
                    // position, as the one in MainQuestCardAdapter does.
                    mOnItemClickListener.onItemClick(null, null, position);
                }
            }
        });
    }
}
