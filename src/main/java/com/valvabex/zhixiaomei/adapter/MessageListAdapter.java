/*
 * Binds each message row with its content and its send time, converted for display by
 * TimeHelp.strToDate.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.MessageListBean;
import com.valvabex.zhixiaomei.utils.TimeHelp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MessageListAdapter extends CommonAdapter<MessageListBean> {
    public MessageListAdapter(Context context, List<MessageListBean> datas) {
        super(context, R.layout.item_message_list, datas);
    }

    /**
     * 适配对象
     */
    @Override
    protected void convert(ViewHolder holder, final MessageListBean bean, int position) {
        holder.setText(R.id.tv_message, bean.getContent());

        // The raw send-time string goes through TimeHelp.strToDate, so the displayed format is
        // decided there.
        holder.setText(R.id.tv_time, TimeHelp.strToDate(bean.getSendTime()));
    }
}
