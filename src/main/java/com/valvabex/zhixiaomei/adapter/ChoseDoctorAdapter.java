/*
 * Binds a list of doctors to pick from, showing each name and a rounded head image and colouring
 * the name of the currently selected doctor.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChoseDoctorAdapter extends CommonAdapter<DoctorBean> {
    /**
     * The doctor whose row is highlighted, matched to rows by id rather than by object; null
     * highlights none. Setting it does not redraw anything, so the new highlight appears only when
     * rows are rebound.
     */
    private DoctorBean selectItem;

    public DoctorBean getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(DoctorBean selectItem) {
        this.selectItem = selectItem;
    }

    public ChoseDoctorAdapter(Context context, List<DoctorBean> datas) {
        super(context, R.layout.item_chosedoctor, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final DoctorBean bean, final int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(bean.getName());
        // Every path sets a colour, so a recycled row never keeps the highlight: persimmon for the
        // selected id, black otherwise.
        if (selectItem != null) {
            if (selectItem.getId() == bean.getId()) {
                tv_name.setTextColor(mContext.getResources().getColor(R.color.persimmon));
            } else {
                tv_name.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        ImageView iv_photo = holder.getView(R.id.iv_photo);
        // Without a head image, a random placeholder resource is shown, and it is picked anew on
        // each bind.
        if (TextUtils.isEmpty(bean.getHeadImage())) {
            iv_photo.setImageResource(FileUtils.getRandomImage());
        } else {
            ImageManager.getInstance().loadRoundedCornersImage(mContext, bean.getHeadImage(), iv_photo);
        }

    }
}
