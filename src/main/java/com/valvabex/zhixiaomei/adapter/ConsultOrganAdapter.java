/*
 * Binds hospital records to cards showing name, address, score with star rating, a cover picture
 * and a distance label. The label depends on mGpsOpen, which callers set through setmGpsOpen and
 * which is read only at bind time, so rows already on screen change only when they are bound
 * again. Card taps go to the inherited item click listener with the position.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.HospitalBean;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import per.wsj.library.AndRatingBar;

public class ConsultOrganAdapter extends CommonAdapter<HospitalBean> {

    boolean mGpsOpen=false;

    public void setmGpsOpen(boolean mGpsOpen) {
        this.mGpsOpen = mGpsOpen;
    }

    public ConsultOrganAdapter(Context context, List<HospitalBean> datas) {
        super(context, R.layout.item_consult_organ_card, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HospitalBean dataBean, final int position) {
        TextView tv_distance=holder.getView(R.id.tv_distance);

        // With the flag on, the distance is formatted by StringUtils.getKm in one colour. With it
        // off, a prompt asking how far away the hospital is appears in another colour.
        if(mGpsOpen) {
            tv_distance.setText(StringUtils.getKm(dataBean.getDistance()));
            tv_distance.setTextColor(mContext.getResources().getColor(R.color.martini));
        }else {
            tv_distance.setText("看距您多远？");
            tv_distance.setTextColor(mContext.getResources().getColor(R.color.dodger_blue));
        }
        holder.setText(R.id.tv_title, dataBean.getName());
        // Equal province and city are shown once, e.g. province "A", city "A", address "B" gives
        // "AB" rather than "AAB".
        if(dataBean.getProvince().equals(dataBean.getCity())){
            holder.setText(R.id.tv_address, dataBean.getCity() + dataBean.getAddress());
        }else {
            holder.setText(R.id.tv_address, dataBean.getProvince() + dataBean.getCity() + dataBean.getAddress());
        }

        // A score of 0 is shown as 无 (none), while the stars still receive 0 and stay empty.
        if(dataBean.getScore()==0){
            holder.setText(R.id.tv_score, "无");
        }else {
            holder.setText(R.id.tv_score, String.valueOf(dataBean.getScore()));
        }
        AndRatingBar view_star = holder.getView(R.id.view_star);
        view_star.setRating((float) dataBean.getScore());
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        // A random local image is used when the picture list is null or empty, when its first
        // entry is null, or when that entry's URL is empty; only the first picture is ever shown.
        if (dataBean.getPic() == null || dataBean.getPic().size() == 0 || dataBean.getPic().get(0) == null ||
                TextUtils.isEmpty(dataBean.getPic().get(0).getUrl())) {
            iv_pic.setImageResource(FileUtils.getRandomImage());
        } else {
            ImageManager.getInstance().loadRoundedCornersImage(mContext, dataBean.getPic().get(0).getUrl(), iv_pic);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item argument is passed as null, so listeners must find the hospital by
                // position.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, null, position);
                }

            }
        });

    }
}
