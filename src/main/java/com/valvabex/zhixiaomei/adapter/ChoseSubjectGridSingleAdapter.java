/*
 * Shows ProjectBean names as grid chips and highlights the one whose id matches the single
 * remembered selection. A click stores that item as the new selection and passes its position to
 * the item-click listener. The highlight only moves when the caller notifies the adapter.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChoseSubjectGridSingleAdapter extends CommonAdapter<ProjectBean> {

    /**
     * The current choice, compared by id. It may be null at construction.
     */
    private ProjectBean selectItem;

    public ChoseSubjectGridSingleAdapter(Context context, List<ProjectBean> datas, ProjectBean selectItem) {
        super(context, R.layout.item_chose_subject_grid, datas);
        this.selectItem = selectItem;
    }

    @Override
    protected void convert(ViewHolder holder,  ProjectBean mainImageCard, final int position) {
        final TextView subject_name = holder.getView(R.id.subject_name);
        subject_name.setText(mainImageCard.getName());
        // With no choice yet, no styling is applied, so chips keep their layout look or their
        // recycled one.
        if(selectItem != null){
            if(selectItem.getId() == mainImageCard.getId()){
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
                // Only the field is updated; the previously chosen chip stays highlighted until
                // the list is rebound.
                selectItem = mainImageCard;
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(null, null, position);
                }
            }
        });
    }

}
