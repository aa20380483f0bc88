/*
 * Binds a list of hospitals to pick from, showing each name, an address line and a rounded
 * picture, and colouring the selected hospital's name.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.HospitalBean;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChoseHospitalAdapter extends CommonAdapter<HospitalBean> {
    /**
     * The highlighted hospital, matched by id; null highlights none. A change takes effect only
     * when rows are rebound.
     */
    private HospitalBean selectItem;

    public HospitalBean getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(HospitalBean selectItem) {
        this.selectItem = selectItem;
    }

    public ChoseHospitalAdapter(Context context, List<HospitalBean> datas) {
        super(context, R.layout.item_chosehospital, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final HospitalBean bean, final int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(bean.getName());
        // Persimmon for the matching id and black in every other case, so recycled rows lose an
        // old highlight.
        if (selectItem != null) {
            if (selectItem.getId() == bean.getId()) {
                tv_name.setTextColor(mContext.getResources().getColor(R.color.persimmon));
            } else {
                tv_name.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // The address is the same fixed string on every row and is not read from the bean.
        holder.setText(R.id.tv_address, "示例省示例市示例区示例路1号");


        ImageView riv = holder.getView(R.id.iv_photo);

        // Falls back to a random placeholder when the picture list is null or empty, its first
        // entry is null, or that entry's url is empty. The placeholder is picked again on every
        // bind, so it can change when the row scrolls back into view.
        if (bean.getPic() != null && bean.getPic().size() != 0) {
            if (bean.getPic().get(0) != null && !TextUtils.isEmpty(bean.getPic().get(0).getUrl())) {
                ImageManager.getInstance().loadRoundedCornersImage(mContext, bean.getPic().get(0).getUrl(), riv);
            } else {
                riv.setImageResource(FileUtils.getRandomImage());
            }
        } else {
            riv.setImageResource(FileUtils.getRandomImage());
        }

    }
}
