/*
 * Binds income and expense records into rows with the purpose, creation time and a PUL amount
 * whose sign depends on the record type. A bold DIN font is loaded from the app assets once per
 * adapter and applied to the amount text of each row.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.IncomeListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyCapitalIncomeAdapter extends CommonAdapter<IncomeListBean> {
    Typeface typeFace = null ;
    public MyCapitalIncomeAdapter(Context context,List<IncomeListBean> mDatas) {
        super(context, R.layout.item_mycapital_income,mDatas);
        // Must come after super, because mContext is set by the base adapter's constructor.
        typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/dinbold.otf");
    }

    @Override
    protected void convert(ViewHolder holder, IncomeListBean t, int position) {
        TextView txt = (TextView)(holder.getView(R.id.change_txt));
        // Set on every bind, so each row's amount uses the font, recycled rows included.
        txt.setTypeface(typeFace);
        holder.setText(R.id.title,t.getPurpose());
        holder.setText(R.id.time,t.getGmtCreate());
        // Only these two type strings get a sign. Any other type shows the amount with no sign.
        if("收入".equals(t.getType())){
            holder.setText(R.id.change_txt,"+"+t.getAmount()+" PUL");
        }else if("支出".equals(t.getType())){
            holder.setText(R.id.change_txt,"-"+t.getAmount()+" PUL");
        }else{
            holder.setText(R.id.change_txt,t.getAmount()+" PUL");
        }
    }
}
