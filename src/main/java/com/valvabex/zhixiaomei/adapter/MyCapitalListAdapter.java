/*
 * Shows task groups, each with a title and a nested list of its tasks drawn by MyCapitalAdapter.
 * When a task's button is tapped, an incomplete task is routed by substring matches on its route
 * string. The match opens a profile, upload or real-name screen, or an invitation page. For like
 * and comment tasks it sends an RxBus JumpToFind event and calls this adapter's own listener.
 * Completed tasks do nothing.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.RaskRulesBean;
import com.valvabex.zhixiaomei.event.JumpToFind;
import com.valvabex.zhixiaomei.mvp.activity.PersonInfoActivity;
import com.valvabex.zhixiaomei.mvp.activity.RealNameActivity;
import com.valvabex.zhixiaomei.mvp.activity.UploadDiaryActivity;
import com.valvabex.zhixiaomei.mvp.activity.UploadPostActivity;
import com.valvabex.zhixiaomei.mvp.activity.UploadQuestActivity;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyCapitalListAdapter extends CommonAdapter<RaskRulesBean> {
    /**
     * Holds the route of the most recently tapped task; it is shared by all groups and overwritten
     * on each tap.
     */
    private String route = "";

    public MyCapitalListAdapter(Context context, List<RaskRulesBean> mDatas) {
        super(context, R.layout.item_my_capital_list,mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, RaskRulesBean raskRulesBean, int position) {
        holder.setText(R.id.tv_title,raskRulesBean.getType());
        RecyclerView rv = holder.getView(R.id.rv);
        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // shows another group's tasks.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        MyCapitalAdapter myCapitalAdapter = new MyCapitalAdapter(mContext,raskRulesBean.getList());
        myCapitalAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
               route = raskRulesBean.getList().get(position).getRoute();
               // Only incomplete tasks navigate. The route checks run in order and the first
               // substring match wins, e.g. a route containing both "card" and "diary" opens
               // UploadPostActivity; a route matching none does nothing.
               if(raskRulesBean.getList().get(position).isComplete()){
                    // 已完成
               }else {
                   // 未完成
                   if(route.contains("getUserinfo")||route.contains("updateUserinfo")){
                       // 前往编辑个人资料
                       mContext.startActivity(new Intent(mContext, PersonInfoActivity.class));
                   }else if(route.contains("card")){
                       mContext.startActivity(new Intent(mContext, UploadPostActivity.class));
                   }else if(route.contains("diary")){
                       mContext.startActivity(new Intent(mContext, UploadDiaryActivity.class));
                   }else if(route.contains("problem")){
                       mContext.startActivity(new Intent(mContext, UploadQuestActivity.class));
                   }else if(route.contains("realname")){
                       mContext.startActivity(new Intent(mContext, RealNameActivity.class));
                   }else if(route.contains("invite")){
                       JumpUtils.gotoAllTypeActivity(mContext,"invitationBind",0);
                   }else if(route.contains("invite")){
                       JumpUtils.gotoAllTypeActivity(mContext,"invitationBind",0);
                   }else if(route.contains("likeInfo")||route.contains("comment")){
                       //路由帖子
                       RxBus.getInstance().send(new JumpToFind());
                       // Besides the event, the outer listener gets the inner task index, with
                       // null view and holder.
                       if (mOnItemClickListener != null){
                           mOnItemClickListener.onItemClick(null,null, position);
                       }
                   }
               }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses are not consumed.
                return false;
            }
        });
        rv.setAdapter(myCapitalAdapter);
    }
}
