/*
 * Shows ProjectBean chips and lets the user choose up to three, keeping the choices in the
 * selectItem list given by the caller and returned by getSelectItem. convert paints a chip red
 * when its id appears in that list. A click checks the limit, flips the bean's select flag, adds
 * or removes the bean by id, and then passes the position on so the caller can refresh.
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

public class ChoseSubjectGridMultipleAdapter extends CommonAdapter<ProjectBean> {

    /**
     * This list is changed in place by clicks, so the caller's own reference sees every add and
     * remove. onClick calls size() on it, so it must not be null once chips can be tapped.
     */
    private List<ProjectBean> selectItem;

    public List<ProjectBean> getSelectItem() {
        return selectItem;
    }

    public ChoseSubjectGridMultipleAdapter(Context context, List<ProjectBean> datas, List<ProjectBean> selectItem) {
        super(context, R.layout.item_chose_subject_grid, datas);
        this.selectItem = selectItem;
    }

    @Override
    protected void convert(ViewHolder holder,  final ProjectBean mainImageCard, final int position) {
        final TextView subject_name = holder.getView(R.id.subject_name);
        subject_name.setText(mainImageCard.getName());
        // Paints the chip unselected first and turns it red only on an id match, so a recycled
        // chip is always reset.
        if(selectItem != null && selectItem.size() > 0){
            subject_name.setBackgroundResource(R.drawable.shape_white_e6_16);
            subject_name.setTextColor(mContext.getResources().getColor(R.color.black));
            for(int i = 0; i < selectItem.size(); i ++){
                if(selectItem.get(i).getId() == mainImageCard.getId()){
                    subject_name.setBackgroundResource(R.drawable.shape_red_16);
                    subject_name.setTextColor(0xffffffff);
                }
            }
        }else{
            subject_name.setBackgroundResource(R.drawable.shape_white_e6_16);
            subject_name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most three items. Once three are chosen, only a click on a chosen item changes
                // the selection.
                if(selectItem.size() < 3 || isChosen(mainImageCard)){
                    // The bean's flag is toggled on its own; the list change below does not depend
                    // on it.
                    mainImageCard.setSelect(!mainImageCard.isSelect());
                    if(selectItem.size() > 0){
                        // index ends up at the last entry whose id matches. For example, with the
                        // list [A, B], clicking B gives index 1 and B is removed.
                        int index = -1;
                        for(int i = 0; i < selectItem.size(); i ++){
                            if(mainImageCard.getId() == selectItem.get(i).getId()){
                                index = i;
                            }
                        }
                        // No match means this click selects the chip; a match means it deselects
                        // it.
                        if(index == -1){
                            selectItem.add(mainImageCard);
                        }else{
                            selectItem.remove(index);
                        }
                    }else{
                        // With an empty list there is nothing to search, so the bean is simply
                        // added.
                        selectItem.add(mainImageCard);
                    }

                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(null, null, position);
                    }
                }
            }
        });
    }

    /**
     * Scans the list for a matching id. With three chosen, a tap on an unchosen chip fails both
     * tests in onClick and does nothing, not even calling the listener, while a chosen chip can
     * still be removed.
     */
    private boolean isChosen(ProjectBean bean) {
        for (ProjectBean item : selectItem) {
            if (item.getId() == bean.getId()) {
                return true;
            }
        }
        return false;
    }

}
