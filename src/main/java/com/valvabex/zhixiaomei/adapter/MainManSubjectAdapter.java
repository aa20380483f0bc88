/*
 * Binds each subject to an item_main_man_subject cell showing its name and icon; MainManAdapter
 * uses it for its header grid.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.MainManSubjectBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MainManSubjectAdapter extends CommonAdapter<MainManSubjectBean> {

    public MainManSubjectAdapter(Context context, List<MainManSubjectBean> mainManSubjectBeans) {
        super(context, R.layout.item_main_man_subject, mainManSubjectBeans);
    }

    @Override
    protected void convert(ViewHolder viewHolder, MainManSubjectBean item, int position) {
        viewHolder.setText(R.id.tv_title, item.getName());
        ImageView imageView = viewHolder.getView(R.id.iv_icon);
        // A null or empty icon shows the R.mipmap.icon resource directly. Otherwise the icon is
        // loaded with that same resource as placeholder and 24 as the final argument.
        if (!TextUtils.isEmpty(item.getIcon()))
            ImageManager.getInstance().loadRoundedCornersImage(mContext, item.getIcon(), R.mipmap.icon, imageView,24);
        else
            imageView.setImageResource(R.mipmap.icon);
    }
}
