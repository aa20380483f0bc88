/*
 * Binds a mixed feed of AllTypeBean items into list rows, choosing one of three row delegates by
 * the item's infoType string: "card", "diary" or "problem". The constructor computes one image
 * width that all three delegates share. Each convert sizes the main image from that width, either
 * keeping the first picture's aspect ratio or falling back to a square. When no usable picture
 * exists, a random local image is chosen once and stored on the bean, so later binds of the same
 * item reuse it.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.utils.DisplayUtils;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * All类型分类-多条目
 *
 */
public class AllTypeAdapter extends MultiItemTypeAdapter<AllTypeBean> {

    /**
     * Pixel width of the main image in every row. It is set once in the constructor, read by all
     * three delegates' convert methods, and not recomputed afterwards.
     */
    private int width = 0;

    public AllTypeAdapter(Context context, List<AllTypeBean> datas) {
        super(context, datas);
        // Half of the screen width left after removing 48dp, using integer division. For example,
        // if dip2px gives 144 on a 1080-pixel screen, width is (1080 - 144) / 2 = 468.
        width = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 48)) / 2;
        // Each delegate matches a different infoType literal, so at most one of them claims a
        // given item.
        addItemViewDelegate(new CardAdapter());
        addItemViewDelegate(new DiaryAdapter());
        addItemViewDelegate(new QuestAdapter());
    }

    class CardAdapter implements ItemViewDelegate<AllTypeBean> {

        @Override
        public boolean isForViewType(AllTypeBean item, int position) {
            // Calling equals on the literal means a null infoType returns false instead of
            // throwing.
            return "card".equals(item.getInfoType());
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_main_image_card;
        }

        @Override
        public void convert(ViewHolder holder, AllTypeBean allTypeBean, int position) {
            holder.setText(R.id.tv_content, allTypeBean.getTitle());
            holder.setText(R.id.tv_name, allTypeBean.getNickname());
            holder.setText(R.id.tv_like_num, String.valueOf(allTypeBean.getLikeNum()));
            ImageView iv_pic = holder.getView(R.id.iv_pic);
            ImageView iv_photo = holder.getView(R.id.iv_photo);
            // The picture is used only when the list is non-null and non-empty and its first entry
            // has non-zero width and height. The zero checks keep the height division below from
            // dividing by zero.
            if (allTypeBean.getPic() != null && allTypeBean.getPic().size() != 0
                    && allTypeBean.getPic().get(0).getWidth() != 0 && allTypeBean.getPic().get(0).getHeight() != 0) {
                AllTypeBean.PicBean picBean = allTypeBean.getPic().get(0);
                RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) iv_pic.getLayoutParams();
                picParams.width = width;
                // Height keeps the picture's aspect ratio in integer math, multiplying before
                // dividing. An 800x600 picture at width 468 gives 468 * 600 / 800 = 351 pixels.
                picParams.height = (width * picBean.getHeight()) / picBean.getWidth();
                iv_pic.setLayoutParams(picParams);
                // Passes a freshly picked random local image resource to the loader together with
                // the picture URL.
                ImageManager.getInstance().loadImage(mContext, picBean.getUrl(), FileUtils.getRandomImage(), iv_pic);
            } else {
                Log.d("json", "图片异常");
                RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) iv_pic.getLayoutParams();
                picParams.width = width;
                // Without a usable picture, the image slot becomes a width-by-width square.
                picParams.height = width;
                iv_pic.setLayoutParams(picParams);
                // Zero means no image has been chosen yet. Storing the pick on the bean keeps the
                // same image when this item is rebound after scrolling.
                if (allTypeBean.getRandomImage() == 0) {
                    allTypeBean.setRandomImage(FileUtils.getRandomImage());
                }
                iv_pic.setImageResource(allTypeBean.getRandomImage());
            }
            if (!TextUtils.isEmpty(allTypeBean.getHeadImage())) {
                ImageManager.getInstance().loadCircleImage(mContext, allTypeBean.getHeadImage(), iv_photo);
            } else {
                // The holder may be recycled from a row that showed another user's avatar, so an
                // empty head image clears it.
                iv_photo.setImageDrawable(null);
            }
        }
    }

    /**
     * Diary rows reuse the card's image and avatar handling, but show a diary count in place of
     * the like count and add a project subject line.
     */
    class DiaryAdapter implements ItemViewDelegate<AllTypeBean> {

        @Override
        public boolean isForViewType(AllTypeBean item, int position) {
            return "diary".equals(item.getInfoType());
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_diary_card;
        }

        @Override
        public void convert(ViewHolder holder, AllTypeBean allTypeBean, int position) {
            ImageView iv_pic = holder.getView(R.id.iv_pic);
            ImageView iv_photo = holder.getView(R.id.iv_photo);
            holder.setText(R.id.tv_content, allTypeBean.getTitle());
            holder.setText(R.id.tv_name, allTypeBean.getNickname());
            holder.setText(R.id.tv_like_num, "共" + allTypeBean.getDiaryNum() + "篇");
            // When the project name is empty, tv_subject is cleared.
            if (!TextUtils.isEmpty(allTypeBean.getProjectName())) {
                holder.setText(R.id.tv_subject, allTypeBean.getProjectName());
            } else {
                holder.setText(R.id.tv_subject, "");
            }
            if (allTypeBean.getPic() != null && allTypeBean.getPic().size() != 0
                    && allTypeBean.getPic().get(0).getWidth() != 0 && allTypeBean.getPic().get(0).getHeight() != 0) {
                AllTypeBean.PicBean picBean = allTypeBean.getPic().get(0);
                RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) iv_pic.getLayoutParams();
                picParams.width = width;
                picParams.height = (width * picBean.getHeight()) / picBean.getWidth();
                iv_pic.setLayoutParams(picParams);
                // The random local image is set before the URL load is started. Unlike the
                // fallback branch, this pick is not stored on the bean, so it can differ on each
                // bind.
                iv_pic.setImageResource(FileUtils.getRandomImage());
                ImageManager.getInstance().loadImage(mContext, picBean.getUrl(), iv_pic);
            } else {
                Log.d("json", "图片异常");
                RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) iv_pic.getLayoutParams();
                picParams.width = width;
                picParams.height = width;
                iv_pic.setLayoutParams(picParams);
                if (allTypeBean.getRandomImage() == 0) {
                    allTypeBean.setRandomImage(FileUtils.getRandomImage());
                }
                iv_pic.setImageResource(allTypeBean.getRandomImage());
            }
            if (!TextUtils.isEmpty(allTypeBean.getHeadImage())) {
                ImageManager.getInstance().loadCircleImage(mContext, allTypeBean.getHeadImage(), iv_photo);
            } else {
                iv_photo.setImageDrawable(null);
            }
        }
    }

    /**
     * Question rows show a title, an answer-count line, the main picture and up to three
     * participant avatars in place of a single author avatar.
     */
    class QuestAdapter implements ItemViewDelegate<AllTypeBean> {

        @Override
        public boolean isForViewType(AllTypeBean item, int position) {
            return "problem".equals(item.getInfoType());
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_main_quest_card;
        }

        @Override
        public void convert(ViewHolder holder, AllTypeBean allTypeBean, int position) {
            holder.setText(R.id.title, allTypeBean.getTitle());
            holder.setText(R.id.tv_like_num, allTypeBean.getActorNum() + "人参与回答");
            LinearLayout headlist = holder.getView(R.id.headlist);
            TextView no_head = holder.getView(R.id.no_head);
            ImageView picture = holder.getView(R.id.iv_pic);
            // The three avatar slots in display order; both loops below index into this list.
            List<View> photos = new ArrayList<>();
            photos.add(holder.getView(R.id.iv_photo1));
            photos.add(holder.getView(R.id.iv_photo2));
            photos.add(holder.getView(R.id.iv_photo3));
            if (allTypeBean.getPic() != null && allTypeBean.getPic().size() != 0
                    && allTypeBean.getPic().get(0).getWidth() != 0 && allTypeBean.getPic().get(0).getHeight() != 0) {
                AllTypeBean.PicBean picBean = allTypeBean.getPic().get(0);
                RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) picture.getLayoutParams();
                picParams.width = width;
                picParams.height = (width * picBean.getHeight()) / picBean.getWidth();
                picture.setLayoutParams(picParams);
                picture.setImageResource(FileUtils.getRandomImage());
                ImageManager.getInstance().loadImage(mContext, picBean.getUrl(), picture);
            } else {
                Log.d("json", "图片异常");
                RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) picture.getLayoutParams();
                picParams.width = width;
                picParams.height = width;
                picture.setLayoutParams(picParams);
                if (allTypeBean.getRandomImage() == 0) {
                    allTypeBean.setRandomImage(FileUtils.getRandomImage());
                }
                picture.setImageResource(allTypeBean.getRandomImage());
            }
            List<String> head = allTypeBean.getActorHeadImage();
            // With no avatar URLs, the whole strip is hidden and the no_head view is shown in its
            // place.
            if (head == null || head.size() == 0) {
                headlist.setVisibility(View.GONE);
                no_head.setVisibility(View.VISIBLE);
            } else {
                no_head.setVisibility(View.GONE);
                headlist.setVisibility(View.VISIBLE);
                // All slots are hidden first so a recycled row does not keep avatars from the item
                // it showed before. Only slots filled by the next loop become visible again.
                for (int i = 0; i < 3; i++) {
                    photos.get(i).setVisibility(View.GONE);
                }
                // only as many heads as there are photo slots
                for (int i = 0; i < head.size() && i < photos.size(); i++) {
                    // An empty URL leaves its slot hidden and does not shift later heads forward.
                    // For heads "a", "", "c", "d", the first and third slots show and "d" is
                    // dropped.
                    if (TextUtils.isEmpty(head.get(i))) {
                        continue;
                    }
                    photos.get(i).setVisibility(View.VISIBLE);
                    ImageManager.getInstance().loadCircleImage(mContext, head.get(i), (ImageView) photos.get(i));
                }
            }
        }
    }
}
