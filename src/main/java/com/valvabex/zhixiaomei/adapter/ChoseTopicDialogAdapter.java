/*
 * Lists TopicSubjectBean titles with checkboxes, each checked when its id appears in the
 * selectTopic list that the caller shares. Tapping either the row or the checkbox runs checkDate.
 * checkDate toggles the topic's membership, with a limit of three, and sets the checkbox directly
 * rather than rebinding the row.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.TopicSubjectBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChoseTopicDialogAdapter extends CommonAdapter<TopicSubjectBean> {

    private List<TopicSubjectBean> selectTopic;

    public ChoseTopicDialogAdapter(Context context, List<TopicSubjectBean> datas, List<TopicSubjectBean> selectTopic) {
        super(context, R.layout.item_chose_tpoic_dialog, datas);
        this.selectTopic = selectTopic;
    }

    @Override
    protected void convert(ViewHolder holder,  TopicSubjectBean topicSubjectBean, final int position) {
        holder.setText(R.id.tv_text,topicSubjectBean.getTitle());
        RelativeLayout  layout_item = holder.getView(R.id.layout_item);
        CheckBox  checkbox = holder.getView(R.id.checkbox);
        // The loop stops at the first id match so the box stays checked. Each non-matching entry
        // before that match unchecks it on the way.
        for (int i = 0; i < selectTopic.size(); i++) {
            if (topicSubjectBean.getId()==selectTopic.get(i).getId()){
                checkbox.setChecked(true);
                break;
            }else {
                checkbox.setChecked(false);
            }
        }
        layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDate(topicSubjectBean,checkbox);
            }
        });
        // The checkbox toggles itself before this listener runs. checkDate then sets its state
        // explicitly, so the final state follows the list and not the tap.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDate(topicSubjectBean,checkbox);
            }
        });
    }

    /**
     * Removes the topic if its id is already in the list. Otherwise it adds the topic only while
     * fewer than three are chosen, and keeps the checkbox in step with the result.
     */
    private void checkDate(TopicSubjectBean topicSubjectBean, CheckBox checkbox){
        boolean isCheck=false;
        for (int i = 0; i < selectTopic.size(); i++) {
            if (topicSubjectBean.getId()==selectTopic.get(i).getId()){
                selectTopic.remove(i);
                checkbox.setChecked(false);
                isCheck=true;
            }
        }
        // isCheck is true only when a matching entry was removed, so a removing tap never adds the
        // topic back.
        if (!isCheck){
            if (selectTopic.size()<3){
                selectTopic.add(topicSubjectBean);
                checkbox.setChecked(true);
            }else {
                ToastUtils.s(mContext, "最多选择3项");
                checkbox.setChecked(false);
            }
        }
    }
}
