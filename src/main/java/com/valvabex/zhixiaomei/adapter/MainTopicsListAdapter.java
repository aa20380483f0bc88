/*
 * Builds the topic feed for a two-column staggered grid. Index 0 is a header with a banner
 * carousel and a grid of topic subjects. A null at index 1 shows an empty placeholder, and other
 * non-null items become topic cards sized to one column width. onViewAttachedToWindow makes the
 * header, and the placeholder when it is the only other row, span both columns. The flag field
 * lets the header be built on its first bind and again after each setmBannerBean call, and card
 * taps go to the item click listener.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.BannerBean;
import com.valvabex.zhixiaomei.bean.MainTopicBean;
import com.valvabex.zhixiaomei.bean.TopicSubjectBean;
import com.valvabex.zhixiaomei.mvp.activity.AllTopicActivity;
import com.valvabex.zhixiaomei.utils.DisplayUtils;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainTopicsListAdapter extends MultiItemTypeAdapter<MainTopicBean> {
    /**
     * Scratch list shared by every card bind; convert clears it and refills it with the three
     * avatar views of the card being bound.
     */
    List<ImageView> imageViews;
    /**
     * Holds the intent built by the last "see more" subject tap.
     */
    private Intent intent;

    /**
     * Stores the banner and sets flag again, but notifies nothing, so the banner appears only once
     * position 0 is rebound.
     */
    public void setmBannerBean(BannerBean mBannerBean) {
        this.mBannerBean = mBannerBean;
        flag = true;
    }

    private BannerBean mBannerBean;
    private List<TopicSubjectBean> mTopicSubjectBeans = new ArrayList<>();
    private MainTopicSubjectAdapter mainTopicSubjectAdapter;
    /**
     * Width of one grid column in pixels, used for every card picture.
     */
    private int width = 0;

    public MainTopicsListAdapter(Context context, List<MainTopicBean> datas, BannerBean bannerBean, List<TopicSubjectBean> topicSubjectBean) {
        super(context, datas);
        // Screen width minus 48dp, halved: with a 1080 px screen and 48dp converting to 144 px,
        // each column is (1080 - 144) / 2 = 468 px.
        width = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 48)) / 2;
        imageViews = new ArrayList<>();
        // The caller's list is kept by reference, and the subject adapter later reads this same
        // list.
        mTopicSubjectBeans = topicSubjectBean;
        addItemViewDelegate(new HeadAdapter());
        addItemViewDelegate(new EmptyAdapter());
        addItemViewDelegate(new TopicAdapter());
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The instanceof check also excludes null, and full-span is set only under a staggered
        // grid layout.
        if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            int position;
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) params;
            // When the data is exactly [header, null], the placeholder also spans both columns so
            // it fills the row. Otherwise, say with 5 items, only position 0 is full width.
            if (mDatas.size() == 2 && mDatas.get(1) == null) {
                position = holder.getLayoutPosition();
                p.setFullSpan(position == 0 || position == 1);

            } else {
                position = holder.getLayoutPosition();
                p.setFullSpan(position == 0);
            }
        }
    }

    class TopicAdapter implements ItemViewDelegate<MainTopicBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_topic_card;
        }

        @Override
        public boolean isForViewType(MainTopicBean item, int position) {
            return position != 0 && item != null;
        }

        @Override
        public void convert(ViewHolder holder, final MainTopicBean bean, final int position) {
            holder.setText(R.id.title, bean.getTitle());
            holder.setText(R.id.tv_content, bean.getContent());
            // Produces text such as "12人参与话题" from the actor count.
            holder.setText(R.id.tv_like_num, String.valueOf(bean.getActorNum() + "人参与话题"));

            ImageView imageView = holder.getView(R.id.iv_photo1);
            ImageView imageView2 = holder.getView(R.id.iv_photo2);
            ImageView imageView3 = holder.getView(R.id.iv_photo3);
            ImageView iv_pic = holder.getView(R.id.iv_pic);

            imageView.setVisibility(View.GONE);
            imageView2.setVisibility(View.GONE);
            imageView3.setVisibility(View.GONE);
            // The list is rebuilt per bind so index i matches the i-th avatar slot of this card.
            imageViews.clear();
            imageViews.add(imageView);
            imageViews.add(imageView2);
            imageViews.add(imageView3);
            // Shows at most three avatars, and a blank URL leaves its slot hidden: with 5 URLs
            // only the first 3 load, and with 2 URLs photo3 stays hidden. The list itself must not
            // be null.
            if (bean.getActorHeadImage().size() != 0) {
                for (int i = 0; i < Math.min(bean.getActorHeadImage().size(), imageViews.size()); i++) {
                    String headUrl = bean.getActorHeadImage().get(i);
                    if (!TextUtils.isEmpty(headUrl)) {
                        ImageManager.getInstance().loadCircleImage(mContext, headUrl, imageViews.get(i));
                        imageViews.get(i).setVisibility(View.VISIBLE);
                    }
                }
            }
            // A random placeholder is picked once and stored in the bean, so the same card keeps
            // the same image across rebinds.
            if (bean.getRandomImage() == 0) {
                bean.setRandomImage(FileUtils.getRandomImage());
            }
            // With a non-zero size, the height follows the cover's aspect ratio, truncated by
            // integer division: at width 468 an 800x600 cover gives 468 * 600 / 800 = 351. The
            // zero checks also prevent division by zero.
            if (bean.getCoverImage() != null && bean.getCoverImage().getWidth() != 0 && bean.getCoverImage().getHeight() != 0) {
                MainTopicBean.CoverImage cover = bean.getCoverImage();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_pic.getLayoutParams();
                params.width = width;
                params.height = width * cover.getHeight() / cover.getWidth();
                iv_pic.setLayoutParams(params);
                ImageManager.getInstance().loadImage(mContext, cover.getUrl(), bean.getRandomImage(), iv_pic);
            } else {
                // Without usable size data, the picture becomes a square of one column width
                // showing the stored placeholder.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_pic.getLayoutParams();
                params.width = width;
                params.height = width;
                iv_pic.setLayoutParams(params);
                iv_pic.setImageResource(bean.getRandomImage());
            }
            // The listener gets a null holder and the position captured at bind time.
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

    class EmptyAdapter implements ItemViewDelegate<MainTopicBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.view_empty_head;
        }

        @Override
        public boolean isForViewType(MainTopicBean item, int position) {
            // Same rule as the question feed: only a null at index 1 shows the placeholder.
            return 1 == position && item == null;
        }

        @Override
        public void convert(ViewHolder holder, MainTopicBean bean, int position) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * Starts true so the header builds on its first bind; setmBannerBean sets it again, so a banner
     * that arrives later is built too. Other binds of index 0 do nothing.
     */
    private boolean flag = true;

    class HeadAdapter implements ItemViewDelegate<MainTopicBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.head_topic;
        }

        @Override
        public boolean isForViewType(MainTopicBean item, int position) {
            return position == 0;
        }

        @Override
        public void convert(ViewHolder holder, MainTopicBean bean, int position) {
            // While flag is cleared, later binds of index 0 leave the banner and subject grid as
            // they were.
            if (flag) {
                Banner banner = holder.getView(R.id.banner);
                RecyclerView recyclerView = holder.getView(R.id.subject_rv);
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                //设置适配器
                //将返回的轮播图信息传入
                if (mBannerBean != null) {

                    // The banner is set up only once a banner bean exists. A tap reads the record
                    // at the tapped index and opens a web page only when its link is non-blank.
                    banner.setAdapter(new MainBannerAdapter(mBannerBean.getRecords()))
                            .setIndicator(new CircleIndicator(mContext))
                            .setOrientation(Banner.HORIZONTAL)
                            .setOnBannerListener((data, position1) -> {
                                //跳转内部、外部H5页面
                                String linkUrl = mBannerBean.getRecords().get(position1).getLinkUrl();
                                if (!TextUtils.isEmpty(linkUrl))
                                    JumpUtils.gotoWebActivity(mContext, linkUrl);
                            });
                    banner.start();//开始轮播

                }
                // The subject adapter reads mTopicSubjectBeans directly, so click positions index
                // that same list.
                mainTopicSubjectAdapter = new MainTopicSubjectAdapter(mContext, mTopicSubjectBeans);
                mainTopicSubjectAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The id-0 entry opens AllTopicActivity with the bean under "bean1", and
                        // the cast throws unless the bean is Serializable. Any other entry opens
                        // the "talk" detail screen with its id.
                        if (mTopicSubjectBeans.get(position).getId() == 0) {
                            intent = new Intent(mContext, AllTopicActivity.class);
                            intent.putExtra("bean1", (Serializable) mTopicSubjectBeans.get(position));
                            mContext.startActivity(intent);
                        } else {
                            JumpUtils.gotoAllTypeActivity(mContext, "talk", mTopicSubjectBeans.get(position).getId());
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                recyclerView.setAdapter(mainTopicSubjectAdapter);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // flag is always true inside this branch, so this clears it.
                flag = !flag;
            }
        }
    }

}
