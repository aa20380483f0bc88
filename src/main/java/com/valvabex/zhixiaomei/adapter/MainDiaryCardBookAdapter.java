/*
 * Lays out a staggered grid with a header at position 0, an optional empty placeholder at position
 * 1 and diary cards everywhere else. The header carries a "more" button and a nested five-column
 * grid of followed people. Card images are sized from the first picture's width and height. Unlike
 * a purely random fallback, each card item stores one chosen local image on itself at first bind
 * and reuses it on every rebind. The shared card width comes from the constructor, and full-span
 * decisions are made whenever a cell attaches.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.AttentionBean;
import com.valvabex.zhixiaomei.mvp.activity.MoreDiaryActivity;
import com.valvabex.zhixiaomei.mvp.activity.OtherUserInfoActivity;
import com.valvabex.zhixiaomei.utils.DisplayUtils;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MainDiaryCardBookAdapter extends MultiItemTypeAdapter<AllTypeBean> {

    private MainDiaryRemmandAdapter mainDiaryRemmandAdapter;
    /**
     * Pixel width for every card image, set once when the adapter is created.
     */
    private int width=0;
    /**
     * Shared with each nested adapter and indexed by the header's click handler, so the two stay
     * position-aligned.
     */
    private List<AttentionBean> attentionBeans;
    public MainDiaryCardBookAdapter(Context context, List<AllTypeBean> mDatas, List<AttentionBean> attentionBeans) {
        super(context, mDatas);

        // Screen width minus 48dp, halved: a 1080px screen where dip2px gives 144 yields 468
        // pixels.
        width  = (DisplayUtils.getScreenWidth(mContext)-DisplayUtils.dip2px(mContext,48))/2;
        this.attentionBeans = attentionBeans;
        // The type tests are mutually exclusive, so registration order doesn't change which
        // delegate a position gets.
        addItemViewDelegate(new HeadAdapter());
        addItemViewDelegate(new EmptyAdapter());
        addItemViewDelegate(new DiaryAdapter());
    }


    /**
     * The flag is set on every attach, so recycled holders take the span that fits their current
     * position.
     */
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Layout params from any other layout manager are left alone.
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            // header spans full width; so does the empty placeholder when it is the only other item
            if (mDatas.size()==2&&mDatas.get(1)==null){
                p.setFullSpan( holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == 1);
            }else{
                // Outside the lone-placeholder case, only position 0 spans; every other cell fills
                // one column slot.
                if (holder.getLayoutPosition() == 0) {
                    p.setFullSpan(true);
                } else {
                    p.setFullSpan(false);
                }
            }

        }
    }


    class HeadAdapter implements ItemViewDelegate<AllTypeBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.head_diary;
        }

        @Override
        public boolean isForViewType(AllTypeBean item, int position) {
            return position == 0;
        }

        @Override
        public void convert(final ViewHolder holder, AllTypeBean s, int position) {
            TextView btnMore = holder.getView(R.id.btn_more);
            btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, MoreDiaryActivity.class));
                }
            });
            RecyclerView subjectRv = holder.getView(R.id.subject_rv);
            // A new layout manager and nested adapter are created on each bind, reflecting
            // whatever attentionBeans holds at that moment.
            subjectRv.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
            mainDiaryRemmandAdapter = new MainDiaryRemmandAdapter(mContext, attentionBeans);
            mainDiaryRemmandAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(mContext, OtherUserInfoActivity.class);
                    // The nested adapter was built from attentionBeans, so its position picks the
                    // matching person.
                    intent.putExtra("String1", attentionBeans.get(position).getUuid());
                    mContext.startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            subjectRv.setAdapter(mainDiaryRemmandAdapter);

            // This no-op listener replaces the cell's click handling, so header taps don't reach
            // this adapter's item click listener.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Bound only when position 1 holds null; it has nothing to fill in.
     */
    class EmptyAdapter implements ItemViewDelegate<AllTypeBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.view_empty_head;
        }

        @Override
        public boolean isForViewType(AllTypeBean item, int position) {
            return 1 == position && item == null;
        }

        @Override
        public void convert(final ViewHolder holder, AllTypeBean s, int position) {


            // Taps on the placeholder are swallowed the same way as on the header.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }


    class DiaryAdapter implements ItemViewDelegate<AllTypeBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_main_diary_card;
        }

        @Override
        public boolean isForViewType(AllTypeBean item, int position) {
            return position != 0 && item != null;
        }

        @Override
        public void convert(final ViewHolder holder, final AllTypeBean s, final int position) {

            final ImageView ivPic = holder.getView(R.id.iv_pic);
            ImageView ivPhoto = holder.getView(R.id.iv_photo);
            holder.setText(R.id.tv_content, s.getTitle());
            holder.setText(R.id.tv_name, s.getNickname());
            // Fixed text surrounds the diary count.
            holder.setText(R.id.tv_like_num, "共" + s.getDiaryNum() + "篇");
            // The else branch clears any subject text left on a recycled card.
            if (!TextUtils.isEmpty(s.getProjectName())) {
                holder.setText(R.id.tv_subject, s.getProjectName());
            } else {
                holder.setText(R.id.tv_subject, "");
            }

            // A zero resource id means no fallback has been chosen yet; storing one on the item on
            // first bind lets later binds of that item reuse it instead of picking again.
            if (s.getRandomImage()==0){
                s.setRandomImage(FileUtils.getRandomImage());
            }

            // Every check must pass; the width and height tests guard the division that follows.
            if (s.getPic() != null && s.getPic().size() != 0 && s.getPic().get(0) != null && s.getPic().get(0).getWidth() != 0 && s.getPic().get(0).getHeight() != 0) {
                final AllTypeBean.PicBean picBean = s.getPic().get(0);


                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivPic.getLayoutParams();
                params.width = width;
                // For example, a 468px width and a 800x1200 picture give 468 * 1200 / 800 = 702px.
                params.height = (width * picBean.getHeight()) / picBean.getWidth();
                ivPic.setLayoutParams(params);

                ivPic.setImageResource(FileUtils.getRandomImage());

                // The item's stored image resource is passed along with the URL.
                ImageManager.getInstance().loadImage(mContext, picBean.getUrl(), s.getRandomImage(), ivPic);


            } else {
                Log.d("json", "图片异常");
                // Without usable dimensions, the card is a square of the card width.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivPic.getLayoutParams();
                params.width = width;
                params.height = width;
                ivPic.setLayoutParams(params);
                // Using the stored resource keeps this item's fallback square identical on every
                // rebind.
                ivPic.setImageResource(s.getRandomImage());
            }


            if (!TextUtils.isEmpty(s.getHeadImage())) {
                ImageManager.getInstance().loadCircleImage(mContext, s.getHeadImage(), ivPhoto);
            } else {
                // A null drawable keeps a recycled card from showing an older avatar.
                ivPhoto.setImageDrawable(null);
            }


            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Receivers get the position captured at bind time and a null holder.
                        mOnItemClickListener.onItemClick(v, null, position);
                    }
                }
            });
        }
    }

}
