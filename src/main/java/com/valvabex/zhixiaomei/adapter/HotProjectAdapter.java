/*
 * Binds hot projects to a single-layout grid, showing each name and, when a URL is present, a
 * circular icon. Row taps go to the item listener with only the position; in the discovery header,
 * that position indexes the same list passed in here.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HotProjectAdapter extends CommonAdapter<ProjectBean> {
    public HotProjectAdapter(Context context, List<ProjectBean> datas) {
        super(context, R.layout.item_main_find_subject, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ProjectBean projectBean, int position) {

        holder.setText(R.id.tv_name, projectBean.getName());
        ImageView icon = holder.getView(R.id.iv_icon);
        // An empty icon URL starts no load.
        if (!TextUtils.isEmpty(projectBean.getIcon())) {
            ImageManager.getInstance().loadCircleImage(mContext, projectBean.getIcon(), icon);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // View and holder are passed as null, so a listener must rely on the position
                    // alone.
                    mOnItemClickListener.onItemClick(null, null, position);
                }
            }
        });
    }
}
