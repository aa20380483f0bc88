/*
 * Shows GoodsSubject names as grid chips and highlights the one whose id matches the single
 * remembered selection. A click stores that item as the new selection and passes its position to
 * the item-click listener. Chips are only repainted when the caller notifies the adapter.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.GoodsSubject;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChoseShopSubjectGridSingleAdapter extends CommonAdapter<GoodsSubject> {

    /**
     * The current choice, matched to rows by id. It may be null when the adapter is created.
     */
    private GoodsSubject selectItem;

    public ChoseShopSubjectGridSingleAdapter(Context context, List<GoodsSubject> datas, GoodsSubject selectItem) {
        super(context, R.layout.item_chose_subject_grid, datas);
        this.selectItem = selectItem;
    }

    @Override
    protected void convert(ViewHolder holder,  GoodsSubject projectBean, final int position) {
        final TextView subject_name = holder.getView(R.id.subject_name);
        subject_name.setText(projectBean.getName());
        // While nothing is chosen, no background or color is set, so chips keep their layout
        // defaults or their recycled look.
        if(selectItem != null){
            if(selectItem.getId() == projectBean.getId()){
                subject_name.setBackgroundResource(R.drawable.shape_red_16);
                subject_name.setTextColor(0xffffffff);
            }else{
                subject_name.setBackgroundResource(R.drawable.shape_white_e6_16);
                subject_name.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the field changes here; the old chip stays red until the list is rebound.
                selectItem = projectBean;
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(null, null, position);
                }
            }
        });
    }

}
