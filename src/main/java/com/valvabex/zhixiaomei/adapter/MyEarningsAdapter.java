/*
 * Binds cash records into rows showing the purpose, a signed amount formatted by
 * StringUtils.getYuan, and the creation time. The amount uses a bold DIN font loaded once from
 * assets when the adapter is built. Tapping anywhere on a row forwards its position to the item
 * click listener.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.CashListBean;
import com.valvabex.zhixiaomei.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyEarningsAdapter extends CommonAdapter<CashListBean>{
    Typeface typeFace = null ;
    public MyEarningsAdapter(Context context,List<CashListBean> t) {
        super(context, R.layout.item_my_earnings,t);
        typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/dinbold.otf");
    }
    @Override
    protected void convert(ViewHolder holder, CashListBean t, int position) {
        holder.setText(R.id.name,t.getPurpose());
        TextView txt = (TextView)(holder.getView(R.id.change_txt));
        txt.setTypeface(typeFace);
        // Only the type "收入" gets a plus sign; every other type, not just expenses, is shown with
        // a minus sign.
        if(t.getType().equals("收入")){
            holder.setText(R.id.change_txt,"+"+ StringUtils.getYuan(t.getAmount()));
        }else {
            holder.setText(R.id.change_txt,"-"+StringUtils.getYuan(t.getAmount()));
        }
        holder.setText(R.id.time,t.getGmtCreate());
        // The listener is set on the whole row view, not on a single child.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // View and holder are passed as null, so listeners get only the position.
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(null,null,position);
                }
            }
        });
    }
}
