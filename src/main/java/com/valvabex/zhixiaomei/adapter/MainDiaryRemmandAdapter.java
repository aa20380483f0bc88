/*
 * Binds each followed person in the header's nested grid: a name, a circular identity icon and a
 * circular avatar, each falling back to a default mipmap when its source is missing. Taps forward
 * only the position, with a null view and holder, to the listener set on this adapter.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.AttentionBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MainDiaryRemmandAdapter extends CommonAdapter<AttentionBean> {


    public MainDiaryRemmandAdapter(Context context, List<AttentionBean> mDatas) {
        super(context, R.layout.item_remmand_person, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, AttentionBean s, final int position) {

        ImageView ivDes = holder.getView(R.id.tv_des);
        holder.setText(R.id.tv_name, s.getNickname());

        // The icon loads only when the identity object exists and has a non-empty icon; otherwise
        // the default is set directly, which also replaces an icon left on a recycled view.
        if (s.getIdentityVO()!=null&&!TextUtils.isEmpty(s.getIdentityVO().getIcon())){
            ImageManager.getInstance().loadCircleImage(mContext, s.getIdentityVO().getIcon(), R.mipmap.icon_dr_def,ivDes);
        }else{
            ivDes.setImageResource(R.mipmap.icon_dr_def);
        }

        ImageView headView  = holder.getView(R.id.iv_photo);
        if (!TextUtils.isEmpty(s.getHeadImage())){
            ImageManager.getInstance().loadCircleImage(mContext, s.getHeadImage(),R.mipmap.icon_header, headView);
        }else{
            headView.setImageResource(R.mipmap.icon_header);
        }


        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    // Receivers must use only the position; the view and holder arguments are
                    // null.
                    mOnItemClickListener.onItemClick(null,null,position);
                }
            }
        });



    }
}
