/*
 * Binds one task row: title, description, reward amount, a button whose background, text and
 * colour depend on whether the task is complete, and an icon. Button taps are forwarded to the
 * adapter's item click listener with only the row position, which MyCapitalListAdapter uses to
 * pick where to send the user.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.RaskRulesBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyCapitalAdapter extends CommonAdapter<RaskRulesBean.ListBean> {
    public MyCapitalAdapter(Context context, List<RaskRulesBean.ListBean> mDatas) {
        super(context, R.layout.item_my_capital,mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, RaskRulesBean.ListBean t, int position) {
        holder.setText(R.id.title,t.getTitle());
        holder.setText(R.id.desc,t.getContent());
        // The amount gets a leading plus sign and the unit, e.g. an amount of 5 becomes "+5 PUL".
        holder.setText(R.id.pul,"+"+t.getAmount()+" PUL");
        Button btn = holder.getView(R.id.btn_complete);
        // Both branches set background, text and colour, so a recycled row never keeps the other
        // state's look.
        if(t.isComplete()){
            //已完成
            btn.setBackgroundResource(R.drawable.shape_ff2072_20_line);
            btn.setText("已完成");
            btn.setTextColor(mContext.getResources().getColor(R.color.radical_red));
        }else {
            //未完成
            btn.setBackgroundResource(R.drawable.shape_ff2072_20);
            btn.setText("去完成");
            btn.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // View and holder are passed as null, so a listener can rely only on the position.
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(null,null, position);
                }
            }
        });
        ImageView imgView = holder.getView(R.id.pic);
        // Uses the bundled icon when the icon object is null or its URL is empty; the same icon is
        // also passed to the image loader.
        if(t.getIcon()!=null && !TextUtils.isEmpty(t.getIcon().getUrl())){
            ImageManager.getInstance().loadImage(mContext,t.getIcon().getUrl(),R.mipmap.icon,imgView);
        }else {
            imgView.setImageResource(R.mipmap.icon);
        }
    }
}
