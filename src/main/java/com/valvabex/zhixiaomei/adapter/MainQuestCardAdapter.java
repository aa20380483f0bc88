/*
 * Builds the question feed as a multi-type list. Index 0 is a header holding a horizontal list of
 * doctors. A null item at index 1 shows an empty placeholder, and every other non-null item
 * becomes a question card. Doctors are copied into a field by setDoctorList and read each time the
 * header binds, so new doctors appear only after the header is bound again. Card taps go to the
 * base adapter's item click listener, and doctor taps open a detail screen with that doctor's id.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.widget.ViewPageRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MainQuestCardAdapter extends MultiItemTypeAdapter<AllTypeBean> {
    /**
     * This adapter owns the list. setDoctorList replaces its contents but keeps the same object,
     * so the child adapter made in the header shares this exact list.
     */
    private List<DoctorBean> doctorList = new ArrayList<>();
    private MainQuestPersonAdapter mainQuestPersonAdapter;

    /**
     * Clears the list and copies the new entries in without notifying any adapter; passing null
     * makes addAll throw after the old entries are already cleared.
     */
    public void setDoctorList(List<DoctorBean> doctorList) {
        this.doctorList.clear();
        this.doctorList.addAll(doctorList);
    }

    /**
     * The delegates split positions between them: only HeadAdapter accepts index 0, only
     * EmptyAdapter accepts a null at index 1, and QuestCardAdapter accepts any non-null item after
     * index 0.
     */
    public MainQuestCardAdapter(Context context, List<AllTypeBean> datas) {
        super(context, datas);
        addItemViewDelegate(new HeadAdapter());
        addItemViewDelegate(new EmptyAdapter());
        addItemViewDelegate(new QuestCardAdapter());
    }

    class HeadAdapter implements ItemViewDelegate<AllTypeBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.head_quest;
        }

        @Override
        public boolean isForViewType(AllTypeBean item, int position) {
            // The item itself is ignored, so the data list needs a placeholder element at index 0
            // to reserve the header slot.
            return position == 0;
        }

        @Override
        public void convert(ViewHolder holder, AllTypeBean bean, int position) {
            // Every bind creates a fresh layout manager and child adapter, so a rebind picks up
            // the current doctorList contents.
            ViewPageRecyclerView recyclerView = holder.getView(R.id.person_rv);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mainQuestPersonAdapter = new MainQuestPersonAdapter(mContext, doctorList);
            mainQuestPersonAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The child position indexes doctorList directly, which works because the
                    // child adapter was built on this same list.
                    JumpUtils.gotoAllTypeActivity(mContext, "doctor", doctorList.get(position).getId());
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            recyclerView.setAdapter(mainQuestPersonAdapter);
            // An empty listener makes the header root clickable, but a tap on it does nothing.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    class EmptyAdapter implements ItemViewDelegate<AllTypeBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.view_empty_head;
        }

        @Override
        public boolean isForViewType(AllTypeBean item, int position) {
            // A null at index 1 stands for "no cards"; a null at any other index does not match
            // this delegate.
            return 1 == position && item == null;
        }

        @Override
        public void convert(ViewHolder holder, AllTypeBean bean, int position) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    class QuestCardAdapter implements ItemViewDelegate<AllTypeBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_quest_card;
        }

        @Override
        public boolean isForViewType(AllTypeBean item, int position) {

            return position != 0 && item != null;
        }

        @Override
        public void convert(ViewHolder holder, AllTypeBean bean, int position) {
            holder.setText(R.id.title, bean.getTitle());
            holder.setText(R.id.tv_content, bean.getContent());
            holder.setText(R.id.tv_see, "正在看 " + bean.getClickNum());
            holder.setText(R.id.tv_help, "有帮助 " + bean.getHelpNum());
            ImageView iv_pc = holder.getView(R.id.iv_pic);
            // The picture is hidden first so a recycled view does not keep an old cover; it is
            // shown again only when the cover has a non-empty URL.
            iv_pc.setVisibility(View.GONE);
            if (bean.getCoverImage() != null && !TextUtils.isEmpty(bean.getCoverImage().getUrl())) {
                iv_pc.setVisibility(View.VISIBLE);
                ImageManager.getInstance().loadImage(mContext, bean.getCoverImage().getUrl(), iv_pc);
            }
            // The listener gets a null holder and the position captured when this row was bound.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, null, position);
                    }
                }
            });
        }
    }
}
