/*
 * Binds a mixed list of diary cards for a staggered grid. Position 0 is always a header with a
 * "more" button and a nested five-column grid of followed people. A null item at position 1
 * becomes an empty placeholder, and every other non-null item becomes a card whose image height
 * follows its first picture's aspect ratio. The constructor computes one card width and registers
 * three delegates. onViewAttachedToWindow decides which cells span the full width, and card taps
 * reach this adapter's listener as a bound position.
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

public class MainDiaryCardAdapter extends MultiItemTypeAdapter<AllTypeBean> {

    /**
     * Holds the nested adapter from the most recent header bind; each header bind replaces it with
     * a new instance.
     */
    private MainDiaryRemmandAdapter mainDiaryRemmandAdapter;
    /**
     * Card image width in pixels, computed once in the constructor and shared by every card.
     */
    private int width=0;
    /**
     * This same list is handed to each nested adapter and indexed by the header's click handler,
     * so nested positions line up with it.
     */
    private List<AttentionBean> attentionBeans;
    public MainDiaryCardAdapter(Context context, List<AllTypeBean> mDatas, List<AttentionBean> attentionBeans) {
        super(context, mDatas);

        // Half of the screen width left after removing 48dp; on a 1080px screen where dip2px
        // returns 144, this gives (1080 - 144) / 2 = 468 pixels, and integer division drops any
        // odd pixel.
        width  = (DisplayUtils.getScreenWidth(mContext)-DisplayUtils.dip2px(mContext,48))/2;
        this.attentionBeans = attentionBeans;
        // The three type tests never overlap: position 0 is the header, position 1 holding null is
        // the placeholder, and any other non-null position is a card.
        addItemViewDelegate(new HeadAdapter());
        addItemViewDelegate(new EmptyAdapter());
        addItemViewDelegate(new DiaryAdapter());
    }


    /**
     * Both branches below set the flag, so a recycled holder never keeps a full-span setting left
     * over from its previous position.
     */
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Span flags apply only under a StaggeredGridLayoutManager; other layout params are left
        // untouched.
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            // header spans full width; so does the empty placeholder when it is the only other item
            if (mDatas.size()==2&&mDatas.get(1)==null){
                p.setFullSpan( holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == 1);
            }else{
                // Otherwise only the header spans the full width, and every card, including one at
                // position 1, takes a single column slot.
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
            // Each bind installs a fresh layout manager and nested adapter, so rebinding the
            // header rebuilds the people grid from the current contents of attentionBeans.
            subjectRv.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
            mainDiaryRemmandAdapter = new MainDiaryRemmandAdapter(mContext, attentionBeans);
            mainDiaryRemmandAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(mContext, OtherUserInfoActivity.class);
                    // The nested position indexes attentionBeans directly, because the nested
                    // adapter was built from that same list.
                    intent.putExtra("String1", attentionBeans.get(position).getUuid());
                    mContext.startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            subjectRv.setAdapter(mainDiaryRemmandAdapter);

            // Replacing the cell's click listener with one that does nothing keeps header taps
            // from reaching this adapter's item click listener.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Placeholder bound only for a null item at position 1; it shows no data.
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


            // As with the header, this empty listener keeps taps on the placeholder away from the
            // item click listener.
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
            // The diary count is wrapped in fixed text on both sides.
            holder.setText(R.id.tv_like_num, "共" + s.getDiaryNum() + "篇");
            // Setting an empty string clears a subject a recycled card may still show from an
            // earlier item.
            if (!TextUtils.isEmpty(s.getProjectName())) {
                holder.setText(R.id.tv_subject, s.getProjectName());
            } else {
                holder.setText(R.id.tv_subject, "");
            }


            // All five checks must pass before the ratio is used; the zero checks keep the height
            // division below from dividing by zero.
            if (s.getPic() != null && s.getPic().size() != 0 && s.getPic().get(0) != null && s.getPic().get(0).getWidth() != 0 && s.getPic().get(0).getHeight() != 0) {
                final AllTypeBean.PicBean picBean = s.getPic().get(0);


                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivPic.getLayoutParams();
                params.width = width;
                // For example, a 468px width and an 800x1200 picture give 468 * 1200 / 800 =
                // 702px, rounded down.
                params.height = (width * picBean.getHeight()) / picBean.getWidth();
                ivPic.setLayoutParams(params);

                ivPic.setImageResource(FileUtils.getRandomImage());

                ImageManager.getInstance().loadImage(mContext, picBean.getUrl(), ivPic);


            } else {
                Log.d("json", "图片异常");
                // Without usable dimensions, the card becomes a square of the card width with a
                // random local image and no remote load.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivPic.getLayoutParams();
                params.width = width;
                params.height = width;
                ivPic.setLayoutParams(params);
                ivPic.setImageResource(FileUtils.getRandomImage());
            }


            // Clearing the drawable stops a recycled card from showing the previous item's avatar.
            if (!TextUtils.isEmpty(s.getHeadImage())) {
                ImageManager.getInstance().loadCircleImage(mContext, s.getHeadImage(), ivPhoto);
            } else {
                ivPhoto.setImageDrawable(null);
            }


            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The listener gets the position captured at bind time and a null holder.
                        mOnItemClickListener.onItemClick(v, null, position);
                    }
                }
            });
        }
    }

}
