/*
 * Binds the topic subject tiles in MainTopicsListAdapter's header grid: a "#"-prefixed title, a
 * post count or a "see more" label, and a rounded icon taken from the first icon URL.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.TopicSubjectBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MainTopicSubjectAdapter extends CommonAdapter<TopicSubjectBean> {
    public MainTopicSubjectAdapter(Context context, List<TopicSubjectBean> datas) {
        super(context, R.layout.item_main_topic_subject, datas);
    }

    /**
     * 适配对象
     */
    @Override
    protected void convert(ViewHolder holder, final TopicSubjectBean bean, int position) {
        holder.setText(R.id.tv_title, "#" + bean.getTitle());
        // An id of 0 marks the "see more" entry, which MainTopicsListAdapter's click handler also
        // treats specially, so it shows a label instead of a post count.
        if (bean.getId() == 0) {
            holder.setText(R.id.tv_dec, "查看更多");
        } else {
            holder.setText(R.id.tv_dec, bean.getCardNum() + "篇帖子");
        }

        ImageView iv_icon = holder.getView(R.id.iv_icon);
        // Only the first icon is used; a null or empty icon list, or a blank URL, falls back to
        // R.mipmap.icon, and 24 is passed as the corner argument.
        if (bean.getIcon() != null && !bean.getIcon().isEmpty()
                && !TextUtils.isEmpty(bean.getIcon().get(0).getUrl())) {
            ImageManager.getInstance().loadRoundedCornersImage(mContext, bean.getIcon().get(0).getUrl(),
                    R.mipmap.icon, iv_icon, 24);
        } else {
            iv_icon.setImageResource(R.mipmap.icon);
        }
    }
}
