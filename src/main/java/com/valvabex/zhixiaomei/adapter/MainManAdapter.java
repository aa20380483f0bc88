/*
 * Feeds a RecyclerView whose row layout is chosen per item by five view delegates. Position 0 is a
 * header with a banner and a four-column subject grid, and a null item at position 1 is an empty
 * placeholder. Any other non-null post becomes a one-image, multi-image or video card, chosen by
 * its source and picCount. The post delegates share drawTop and drawBottom and read the outer
 * adapter's fields, reporting row taps to onItemClick and share-icon taps to onItemLongClick with
 * the bind-time position.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.BannerBean;
import com.valvabex.zhixiaomei.bean.MainManBean;
import com.valvabex.zhixiaomei.bean.MainManSubjectBean;
import com.valvabex.zhixiaomei.mvp.activity.ManListActivity;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.utils.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.List;

public class MainManAdapter extends MultiItemTypeAdapter<MainManBean> {
    /**
     * Banner data for the header row. It is read only when position 0 is bound, and while it is
     * null the banner is not set up.
     */
    private BannerBean mBannerBean;

    /**
     * Stores the bean without notifying the adapter, so the banner changes only when position 0 is
     * bound again.
     */
    public void setmBannerBean(BannerBean mBannerBean) {
        this.mBannerBean = mBannerBean;
    }

    /**
     * Subjects for the header grid. Each new MainManSubjectAdapter gets this same list, and its
     * click handler indexes it by the tapped position, so the grid and the list stay in the same
     * order.
     */
    private List<MainManSubjectBean> manSubjectList;
    private MainManSubjectAdapter mainManSubjectAdapter;

    public MainManAdapter(Context context, List<MainManBean> datas, BannerBean bannerBean, List<MainManSubjectBean> manSubjectList) {
        super(context, datas);
        this.manSubjectList = manSubjectList;
        this.mBannerBean = bannerBean;
        addItemType();
    }

    protected void addItemType() {
        addItemViewDelegate(new HeadAdapter());
        addItemViewDelegate(new EmptyAdapter());
        addItemViewDelegate(new OneImageItem());
        addItemViewDelegate(new MultipleImageItem());
        addItemViewDelegate(new VideoItem());
    }

    /**
     * Fills the author block shared by all post layouts: nickname, a fixed description literal and
     * the title. The head image is loaded as a circle when present; otherwise the placeholder is
     * set explicitly, so a recycled row does not keep the previous author's picture.
     */
    protected void drawTop(ViewHolder holder, MainManBean bean) {
        ImageView iv_header = holder.getView(R.id.iv_header);
        holder.setText(R.id.auther, bean.getNickname());
        holder.setText(R.id.desc, "平台官方账号");
        holder.setText(R.id.content, bean.getTitle());
        if (!TextUtils.isEmpty(bean.getHeadImage())) {
            ImageManager.getInstance().loadCircleImage(mContext, bean.getHeadImage(), iv_header);
        } else {
            iv_header.setImageResource(R.mipmap.man_item_head);
        }
    }

    /**
     * Fills the like, comment and collect counters, each passed through StringUtils.getW before
     * display.
     */
    protected void drawBottom(ViewHolder holder, MainManBean bean) {
        holder.setText(R.id.zan, StringUtils.getW(bean.getLikeNum()));
        holder.setText(R.id.comment, StringUtils.getW(bean.getPostNum()));
        holder.setText(R.id.collect, StringUtils.getW(bean.getCollectNum()));
    }

    /**
     * Placeholder row for a null item at position 1. Together with HeadAdapter, which ignores its
     * item, it lets the list hold null entries in its first two slots.
     */
    class EmptyAdapter implements ItemViewDelegate<MainManBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.view_empty_head;
        }

        @Override
        public boolean isForViewType(MainManBean item, int position) {
            // Both conditions are needed: a non-null post at position 1 falls through to the post
            // delegates. A null item at any position above 1 matches none of the five delegates.
            return 1 == position && item == null;
        }

        @Override
        public void convert(ViewHolder holder, MainManBean mainManBean, int position) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * Header row bound at position 0 whatever item sits there; the bean argument is not used.
     */
    class HeadAdapter implements ItemViewDelegate<MainManBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.head_man;
        }

        @Override
        public boolean isForViewType(MainManBean item, int position) {
            return position == 0;
        }

        @Override
        public void convert(ViewHolder holder, MainManBean mainManBean, int position) {
            Banner man_banner = holder.getView(R.id.man_banner);
            // Without banner data the banner is neither configured nor started, but the subject
            // grid below is still built.
            if (mBannerBean != null) {
                man_banner.setAdapter(new MainBannerAdapter(mBannerBean.getRecords()))
                        .setIndicator(new CircleIndicator(mContext))
                        .setOrientation(Banner.HORIZONTAL)
                        .setOnBannerListener((obj, pos) -> {
                            // Looks up the tapped record by banner index in the current records
                            // list at click time; an empty link opens nothing.
                            String url = mBannerBean.getRecords().get(pos).getLinkUrl();
                            if (!TextUtils.isEmpty(url))
                                JumpUtils.gotoWebActivity(mContext, url);
                        });
                man_banner.start();
            }

            RecyclerView recyclerView = holder.getView(R.id.subject_rv);
            // Four columns laid out vertically. A new layout manager and subject adapter are
            // created on every bind of the header.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            mainManSubjectAdapter = new MainManSubjectAdapter(mContext, manSubjectList);
            mainManSubjectAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                    Intent intent = new Intent(mContext, ManListActivity.class);
                    // Passes the subject to ManListActivity under the key "bean". The cast throws
                    // ClassCastException unless MainManSubjectBean is Serializable.
                    intent.putExtra("bean", (Serializable) manSubjectList.get(position));
                    mContext.startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                    return false;
                }
            });
            recyclerView.setAdapter(mainManSubjectAdapter);
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Card for a non-video post with fewer than two pictures, including posts with none.
     */
    class OneImageItem implements ItemViewDelegate<MainManBean> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_node_content_one_image;
        }

        @Override
        public boolean isForViewType(MainManBean item, int position) {
            // Complements MultipleImageItem: a picCount of 0 or 1 lands here and 2 or more there.
            // Video posts go to VideoItem whatever their count.
            return position != 0 && item != null && !"video".equals(item.getSource()) && item.getPicCount() < 2;
        }

        @Override
        public void convert(ViewHolder holder, MainManBean mainManBean, int position) {
            drawTop(holder, mainManBean);
            drawBottom(holder, mainManBean);

            ImageView iv_pic = holder.getView(R.id.iv_pic);
            // Falls back to a local resource from FileUtils.getRandomImage when there is no first
            // picture or it has a zero width or height. Only a first picture with both dimensions
            // set is loaded from its URL.
            if (mainManBean.getPic() == null || mainManBean.getPic().size() == 0 || mainManBean.getPic().get(0) == null ||
                    mainManBean.getPic().get(0).getWidth() == 0 || mainManBean.getPic().get(0).getHeight() == 0) {
                iv_pic.setImageResource(FileUtils.getRandomImage());
            } else {
                MainManBean.PicBean pic = mainManBean.getPic().get(0);
                ImageManager.getInstance().loadRoundedCornersImage(mContext, pic.getUrl(), iv_pic);
            }

            // Row taps reach onItemClick with a null view and holder, so listeners must rely on
            // the position alone.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(null, null, position);
                }
            });

            // The share icon reuses onItemLongClick as its callback, also with a null view and
            // holder.
            holder.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemLongClick(null, null, position);
                }
            });
        }
    }

    /**
     * Card for a non-video post with at least two pictures: up to three thumbnails plus a badge
     * counting the rest.
     */
    class MultipleImageItem implements ItemViewDelegate<MainManBean> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_node_content_three_image;
        }

        @Override
        public boolean isForViewType(MainManBean item, int position) {
            return position != 0 && item != null && !"video".equals(item.getSource()) && item.getPicCount() > 1;
        }

        @Override
        public void convert(ViewHolder holder, MainManBean mainManBean, int position) {
            drawTop(holder, mainManBean);

            drawBottom(holder, mainManBean);

            ImageView iv_left = holder.getView(R.id.iv_left);
            ImageView iv_center = holder.getView(R.id.iv_center);
            ImageView iv_right = holder.getView(R.id.iv_right);
            TextView tv_image_count = holder.getView(R.id.tv_image_count);
            LinearLayout ll_image_count = holder.getView(R.id.ll_image_count);

            // Everything is reset first because a recycled row may still show the state of a post
            // with more pictures. INVISIBLE, unlike GONE, keeps the empty slots taking up their
            // space.
            ll_image_count.setVisibility(View.GONE);
            iv_left.setVisibility(View.INVISIBLE);
            iv_center.setVisibility(View.INVISIBLE);
            iv_right.setVisibility(View.INVISIBLE);

            // The badge counts pictures past the third: a picCount of 5 shows "+2", and a picCount
            // of 3 or less leaves it hidden.
            if (mainManBean.getPicCount() > 3) {
                ll_image_count.setVisibility(View.VISIBLE);
                tv_image_count.setText("+" + (mainManBean.getPicCount() - 3));
            }

            // Only the first three pictures are shown; the rest are counted in the badge above
            for (int i = 0; i < mainManBean.getPicCount(); i++) {
                // With a picCount of 2, only cases 0 and 1 run and the right slot stays invisible.
                // With a picCount of 5, indexes 3 and 4 match no case. The pic list must hold at
                // least min(picCount, 3) entries.
                switch (i) {
                    case 0:
                        iv_left.setVisibility(View.VISIBLE);
                        ImageManager.getInstance().loadRoundedCornersImage(
                                mContext, mainManBean.getPic().get(0).getUrl(), iv_left);
                        break;
                    case 1:
                        iv_center.setVisibility(View.VISIBLE);
                        ImageManager.getInstance().loadRoundedCornersImage(
                                mContext, mainManBean.getPic().get(1).getUrl(), iv_center);
                        break;
                    case 2:
                        iv_right.setVisibility(View.VISIBLE);
                        ImageManager.getInstance().loadRoundedCornersImage(
                                mContext, mainManBean.getPic().get(2).getUrl(), iv_right);
                        break;
                }
            }

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(null, null, position);
                }
            });

            holder.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemLongClick(null, null, position);
                }
            });
        }
    }

    /**
     * Card for any non-null post whose source is "video", whatever its picture count. Its first
     * pic entry supplies both the thumbnail and the video URL.
     */
    class VideoItem implements ItemViewDelegate<MainManBean> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_node_content_video;
        }

        @Override
        public boolean isForViewType(MainManBean item, int position) {
            return position != 0 && item != null && "video".equals(item.getSource());
        }

        @Override
        public void convert(ViewHolder holder, MainManBean mainManBean, int position) {
            drawTop(holder, mainManBean);
            drawBottom(holder, mainManBean);

            ImageView iv_pic = holder.getView(R.id.iv_pic);
            ImageManager.getInstance().loadRoundedCornersImage(
                    mContext, mainManBean.getPic().get(0), iv_pic);

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(null, null, position);
                }
            });

            holder.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemLongClick(null, null, position);
                }
            });

            // Tapping the video area opens the video screen with the post title and the first
            // picture's URL, separately from the row's own click.
            ConstraintLayout cl_video = holder.getView(R.id.video_click);
            cl_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpUtils.gotoVideoActivity(mContext, mainManBean.getTitle(), mainManBean.getPic().get(0).getUrl());
                }
            });
        }
    }
}
