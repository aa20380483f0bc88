/*
 * Feeds a discovery list laid out in a staggered grid. Position 0 is a header with a banner
 * carousel and a five-column grid of hot projects, position 1 may be an empty-state row, and the
 * rest are two-column cards for "card", "diary" and "problem" items. Five inner delegates claim
 * rows by position, null-ness and info type, and their tests never overlap, so registration order
 * never decides between them. The header is built only on a bind that follows construction or
 * setmBannerBean, tracked by flag. The card delegates share one column width, and each gives its
 * item a placeholder image that stays fixed across rebinds.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.BannerBean;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.mvp.activity.ChoseSubjectSingleGridActivity;
import com.valvabex.zhixiaomei.mvp.activity.FindListActivity;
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

public class FindAllTypeAdapter extends MultiItemTypeAdapter<AllTypeBean> {

    /**
     * Banner data for the header; when null, the banner view is left unconfigured and only the
     * hot-project grid is set up.
     */
    private BannerBean mBannerBean;
    /**
     * Shared by reference with the header's grid adapter and read again by its click handler, so
     * the position a click reports indexes this same list.
     */
    private List<ProjectBean> mHotProjectBeans;
    /**
     * Replaced on each header build; holds the grid adapter currently attached.
     */
    private HotProjectAdapter hotProjectAdapter;
    /**
     * Reused by every hot-project click; holds the Intent most recently started.
     */
    private Intent intent;
    /**
     * Pixel width of one card column, computed once in the constructor and used by all three card
     * delegates.
     */
    private int width = 0;
    /**
     * True until the header's next bind. After that, HeadAdapter.convert does nothing until a new
     * banner arrives.
     */
    private boolean flag = true;

    /**
     * The header is built again on its next bind, so a banner that arrives after the first page
     * still shows.
     */
    public void setmBannerBean(BannerBean bannerBean) {
        mBannerBean = bannerBean;
        flag = true;
    }

    public FindAllTypeAdapter(Context context, List<AllTypeBean> datas, BannerBean bannerBeans, List<ProjectBean> hotProjectBeans) {
        super(context, datas);
        // Two columns share the screen width minus 48dp of spacing. Example: a 1080px screen at
        // density 3 gives 48dp = 144px, so width = (1080 - 144) / 2 = 468px.
        width = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 48)) / 2;
        mBannerBean = bannerBeans;
        mHotProjectBeans = hotProjectBeans;
        // Position 0 always goes to the header, whatever item sits there, so mDatas must hold an
        // entry, possibly null, at index 0.
        addItemViewDelegate(new HeadAdapter());
        addItemViewDelegate(new EmptyAdapter());
        addItemViewDelegate(new CardAdapter());
        addItemViewDelegate(new DiaryAdapter());
        addItemViewDelegate(new QuestAdapter());
    }

    /**
     * Makes the header span both grid columns, and also the empty-state row when the list is
     * exactly the header plus one null item. Example: mDatas = [x, null] spans positions 0 and 1,
     * while mDatas = [x, card, diary] spans only position 0, so the cards fill the two columns.
     * Layout params from other layout managers are left untouched.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams fullSpanLayoutParams = (StaggeredGridLayoutManager.LayoutParams) lp;
            if (mDatas.size() == 2 && mDatas.get(1) == null) {
                fullSpanLayoutParams.setFullSpan(holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == 1);
            } else {
                fullSpanLayoutParams.setFullSpan(holder.getLayoutPosition() == 0);
            }
        }
    }

    class HeadAdapter implements ItemViewDelegate<AllTypeBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.head_find;
        }

        @Override
        public boolean isForViewType(AllTypeBean item, int position) {
            return position == 0;
        }

        /**
         * The banner and hot-project grid are built on the first bind after a banner is set,
         * guarded by flag. Other rebinds leave the views as they are.
         */
        @Override
        public void convert(ViewHolder holder, AllTypeBean allTypeBean, int position) {
            // On a bind with flag false, the views keep the banner, grid adapter and listeners
            // installed by the build that cleared it.
            if (flag)
            {
                Banner banner = holder.getView(R.id.banner);
                RecyclerView recyclerView = holder.getView(R.id.subject_rv);
                // Five hot projects per row; each build installs a fresh layout manager and
                // adapter rather than updating the previous ones.
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                if (mBannerBean != null) {
                    banner.setAdapter(new MainBannerAdapter(mBannerBean.getRecords()))
                            .setIndicator(new CircleIndicator(mContext))
                            .setOrientation(Banner.HORIZONTAL)
                            .setOnBannerListener((data, position1) -> {
                                // Looked up in the current mBannerBean at tap time, by the
                                // banner's page index; an empty or null link makes the tap do
                                // nothing.
                                String linkUrl = mBannerBean.getRecords().get(position1).getLinkUrl();
                                if (!TextUtils.isEmpty(linkUrl)) {
                                    JumpUtils.gotoWebActivity(mContext, linkUrl);
                                }
                            });
                    banner.start();
                }
                hotProjectAdapter = new HotProjectAdapter(mContext, mHotProjectBeans);
                hotProjectAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // An id of 0 marks an entry that opens the project chooser, tagged with
                        // "find" as its source; any other id opens the list for that project,
                        // passing the bean itself.
                        if (mHotProjectBeans.get(position).getId() == 0) {
                            intent = new Intent(mContext, ChoseSubjectSingleGridActivity.class);
                            intent.putExtra("String1", "find");

                        } else {
                            intent = new Intent(mContext, FindListActivity.class);
                            intent.putExtra("bean", (Serializable) mHotProjectBeans.get(position));
                        }
                        mContext.startActivity(intent);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                recyclerView.setAdapter(hotProjectAdapter);
                // Replaces any click listener on the header row with one that does nothing, so a
                // tap on the header's background starts nothing.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // Cleared only after the whole build, so later binds skip it until setmBannerBean
                // sets flag again.
                flag=false;
            }
        }
    }

    class EmptyAdapter implements ItemViewDelegate<AllTypeBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.view_empty_head;
        }

        @Override
        public boolean isForViewType(AllTypeBean item, int position) {
            // Needs both position 1 and a null item; a null item at any other position matches
            // none of these delegates, and neither does a non-null item whose info type is not
            // "card", "diary" or "problem".
            return 1 == position && item == null;
        }

        @Override
        public void convert(ViewHolder holder, AllTypeBean allTypeBean, int position) {
            // Swallows taps on the empty-state row, as the header does.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    class CardAdapter implements ItemViewDelegate<AllTypeBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_main_image_card;
        }

        @Override
        public boolean isForViewType(AllTypeBean item, int position) {
            return position != 0 && item != null && "card".equals(item.getInfoType());
        }

        @Override
        public void convert(ViewHolder holder, AllTypeBean allTypeBean, int position) {
            holder.setText(R.id.tv_content, allTypeBean.getTitle());
            holder.setText(R.id.tv_name, allTypeBean.getNickname());
            holder.setText(R.id.tv_like_num, String.valueOf(allTypeBean.getLikeNum()));
            ImageView imageView = holder.getView(R.id.iv_pic);
            ImageView headImage = holder.getView(R.id.iv_photo);
            // 0 means no placeholder has been chosen yet; the chosen resource is stored on the
            // bean, so the same placeholder returns each time the item is rebound.
            if (allTypeBean.getRandomImage() == 0) {
                allTypeBean.setRandomImage(FileUtils.getRandomImage());
            }
            // Uses the first picture only when its width and height are both non-zero, which also
            // keeps the division below from dividing by zero.
            if (allTypeBean.getPic() != null && allTypeBean.getPic().size() != 0
                    && allTypeBean.getPic().get(0).getWidth() != 0
                    && allTypeBean.getPic().get(0).getHeight() != 0) {
                AllTypeBean.PicBean picBean = allTypeBean.getPic().get(0);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                lp.width = width;
                // Keeps the picture's aspect ratio at the column width, and multiplying before
                // dividing keeps integer precision. Example: width 468 and an 800x1200 picture
                // give 468 * 1200 / 800 = 702px.
                lp.height = (width * picBean.getHeight() / picBean.getWidth());
                imageView.setLayoutParams(lp);
                ImageManager.getInstance().loadImage(mContext, picBean.getUrl(), allTypeBean.getRandomImage(), imageView);
            } else {
                Log.d("json", "图片异常");
                // Without usable size data, the card is a width-by-width square showing only the
                // placeholder.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                lp.width = width;
                lp.height = width;
                imageView.setLayoutParams(lp);
                imageView.setImageResource(allTypeBean.getRandomImage());
            }
            if (!TextUtils.isEmpty(allTypeBean.getHeadImage())) {
                ImageManager.getInstance().loadCircleImage(mContext, allTypeBean.getHeadImage(), headImage);
            } else {
                // Clears the avatar so a recycled row does not keep the previous item's picture.
                headImage.setImageDrawable(null);
            }
        }


    }

    class DiaryAdapter implements ItemViewDelegate<AllTypeBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_diary_card;
        }

        @Override
        public boolean isForViewType(AllTypeBean item, int position) {
            return position != 0 && item != null && "diary".equals(item.getInfoType());
        }

        @Override
        public void convert(ViewHolder holder, AllTypeBean allTypeBean, int position) {

            ImageView imageView = holder.getView(R.id.iv_pic);
            ImageView headIcon = holder.getView(R.id.iv_photo);

            holder.setText(R.id.tv_content, allTypeBean.getTitle());
            holder.setText(R.id.tv_name, allTypeBean.getNickname());
            // Shows the diary count in the text view that the plain card uses for likes.
            holder.setText(R.id.tv_like_num, "共" + allTypeBean.getDiaryNum() + "篇");

            if (!TextUtils.isEmpty(allTypeBean.getProjectName())) {
                holder.setText(R.id.tv_subject, allTypeBean.getProjectName());
            } else {
                // Set to empty rather than skipped, so a recycled row drops the previous item's
                // project name.
                holder.setText(R.id.tv_subject, "");
            }

            if (allTypeBean.getRandomImage() == 0) {
                allTypeBean.setRandomImage(FileUtils.getRandomImage());
            }
            if (allTypeBean.getPic() != null && allTypeBean.getPic().size() != 0
                    && allTypeBean.getPic().get(0).getWidth() != 0
                    && allTypeBean.getPic().get(0).getHeight() != 0) {
                AllTypeBean.PicBean picBean = allTypeBean.getPic().get(0);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                lp.width = width;
                lp.height = (width * picBean.getHeight() / picBean.getWidth());
                imageView.setLayoutParams(lp);
                imageView.setImageResource(FileUtils.getRandomImage());
                ImageManager.getInstance().loadImage(mContext, picBean.getUrl(), allTypeBean.getRandomImage(), imageView);
            } else {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                lp.width = width;
                lp.height = width;
                imageView.setLayoutParams(lp);
                imageView.setImageResource(allTypeBean.getRandomImage());
            }


            if (!TextUtils.isEmpty(allTypeBean.getHeadImage())) {
                ImageManager.getInstance().loadCircleImage(mContext, allTypeBean.getHeadImage(), headIcon);
            } else {
                headIcon.setImageDrawable(null);
            }
        }
    }

    class QuestAdapter implements ItemViewDelegate<AllTypeBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_main_quest_card;
        }

        @Override
        public boolean isForViewType(AllTypeBean item, int position) {
            return position != 0 && item != null && "problem".equals(item.getInfoType());
        }

        @Override
        public void convert(ViewHolder holder, AllTypeBean allTypeBean, int position) {

            holder.setText(R.id.title, allTypeBean.getTitle());
            holder.setText(R.id.tv_like_num, allTypeBean.getActorNum() + "人参与回答");
            LinearLayout headLayout = holder.getView(R.id.headlist);
            TextView noHead = holder.getView(R.id.no_head);
            ImageView imageView = holder.getView(R.id.iv_pic);

            // The three avatar slots in layout order; index i here pairs with index i of the actor
            // image list.
            List<ImageView> lists = new ArrayList<>();
            lists.add(holder.getView(R.id.iv_photo1));
            lists.add(holder.getView(R.id.iv_photo2));
            lists.add(holder.getView(R.id.iv_photo3));

            if (allTypeBean.getRandomImage() == 0) {
                allTypeBean.setRandomImage(FileUtils.getRandomImage());
            }

            if (allTypeBean.getPic() != null && allTypeBean.getPic().size() != 0
                    && allTypeBean.getPic().get(0).getWidth() != 0
                    && allTypeBean.getPic().get(0).getHeight() != 0) {
                AllTypeBean.PicBean picBean = allTypeBean.getPic().get(0);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                lp.width = width;
                lp.height = (width * picBean.getHeight() / picBean.getWidth());
                imageView.setLayoutParams(lp);
                ImageManager.getInstance().loadImage(mContext, picBean.getUrl(), allTypeBean.getRandomImage(), imageView);
            } else {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                lp.width = width;
                lp.height = width;
                imageView.setLayoutParams(lp);
                imageView.setImageResource(allTypeBean.getRandomImage());
            }
            List<String> imageList = allTypeBean.getActorHeadImage();
            // With no avatars, the avatar strip is swapped for the no_head view, and the method
            // returns before touching the slots.
            if (imageList == null || imageList.size() == 0) {
                headLayout.setVisibility(View.GONE);
                noHead.setVisibility(View.VISIBLE);
                return;
            }

            noHead.setVisibility(View.GONE);
            headLayout.setVisibility(View.VISIBLE);

            // Hides every slot first, so slots shown for an earlier, longer list do not stay
            // visible.
            for (int i = 0; i < 3; i++) {
                lists.get(i).setVisibility(View.GONE);
            }

            // Indexes into the three avatar slots, so only the first three entries are shown.
            // An empty URL leaves its slot hidden.
            for (int i = 0; i < Math.min(imageList.size(), lists.size()); i++) {
                if (!TextUtils.isEmpty(imageList.get(i))) {
                    lists.get(i).setVisibility(View.VISIBLE);
                    ImageManager.getInstance().loadCircleImage(mContext, imageList.get(i), lists.get(i));
                }
            }
        }
    }
}
