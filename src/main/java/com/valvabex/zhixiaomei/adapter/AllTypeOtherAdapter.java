/*
 * Binds AllTypeBean items into rows through two delegates. One draws "card" and "diary" items
 * alike with the image-card layout, and the other draws "problem" items as question cards. The
 * shared image width is computed once in the constructor and used by both delegates to size the
 * main picture. Here the fallback image is picked again on every bind and never stored on the
 * bean. The picture check also rejects a null first entry.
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
 * Other类型分类-多条目
 *
 */
public class AllTypeOtherAdapter extends MultiItemTypeAdapter<AllTypeBean> {

    /**
     * Pixel width of each row's main image; set in the constructor and read by both delegates.
     */
    private int width = 0;

    public AllTypeOtherAdapter(Context context, List<AllTypeBean> datas) {
        super(context, datas);
        // Integer division drops an odd remainder: 937 available pixels give 468.
        width = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 48)) / 2;
        addItemViewDelegate(new CardAdapter());
        addItemViewDelegate(new QuestAdapter());
    }

    class CardAdapter implements ItemViewDelegate<AllTypeBean> {

        @Override
        public boolean isForViewType(AllTypeBean item, int position) {
            // Diary items land here too, so they show a like count and no project subject or diary
            // count.
            return "card".equals(item.getInfoType()) || "diary".equals(item.getInfoType());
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
            // The null check on the first entry keeps getWidth from being called on null. A zero
            // width or height routes to the square fallback, which also keeps the division below
            // from dividing by zero.
            if (allTypeBean.getPic() != null && allTypeBean.getPic().size() != 0 && allTypeBean.getPic().get(0) != null
                    && allTypeBean.getPic().get(0).getWidth() != 0 && allTypeBean.getPic().get(0).getHeight() != 0) {
                AllTypeBean.PicBean picBean = allTypeBean.getPic().get(0);
                RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) iv_pic.getLayoutParams();
                picParams.width = width;
                // Keeps the picture's aspect ratio: a 400x500 picture at width 468 gives 468 * 500
                // / 400 = 585 pixels.
                picParams.height = (width * picBean.getHeight()) / picBean.getWidth();
                iv_pic.setLayoutParams(picParams);
                // A random local image is set first, then the URL load targets the same view.
                iv_pic.setImageResource(FileUtils.getRandomImage());
                ImageManager.getInstance().loadImage(mContext, picBean.getUrl(), iv_pic);
            } else {
                Log.d("json", "图片异常");
                RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) iv_pic.getLayoutParams();
                picParams.width = width;
                picParams.height = width;
                iv_pic.setLayoutParams(picParams);
                // A new random resource is chosen on every bind, so the fallback image for one
                // item can change as rows are recycled.
                iv_pic.setImageResource(FileUtils.getRandomImage());
            }
            if (!TextUtils.isEmpty(allTypeBean.getHeadImage())) {
                ImageManager.getInstance().loadCircleImage(mContext, allTypeBean.getHeadImage(), iv_photo);
            } else {
                // Clears any avatar left over from the row this holder showed before.
                iv_photo.setImageDrawable(null);
            }
        }
    }

    /**
     * Binds question cards: title, answer count, main picture sized like the card image, and up to
     * three participant avatars.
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
            List<View> photos = new ArrayList<>();
            photos.add(holder.getView(R.id.iv_photo1));
            photos.add(holder.getView(R.id.iv_photo2));
            photos.add(holder.getView(R.id.iv_photo3));
            if (allTypeBean.getPic() != null && allTypeBean.getPic().size() != 0 && allTypeBean.getPic().get(0) != null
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
                picture.setImageResource(FileUtils.getRandomImage());
            }
            List<String> head = allTypeBean.getActorHeadImage();
            // With no avatar URLs, the strip is hidden and no_head takes its place.
            if (head == null || head.size() == 0) {
                headlist.setVisibility(View.GONE);
                no_head.setVisibility(View.VISIBLE);
            } else {
                no_head.setVisibility(View.GONE);
                headlist.setVisibility(View.VISIBLE);
                // All three slots start hidden so a recycled row drops old avatars. Slots whose
                // URL is empty stay hidden in the loop below.
                for (int i = 0; i < 3; i++) {
                    photos.get(i).setVisibility(View.GONE);
                }
                // only as many heads as there are photo slots
                for (int i = 0; i < head.size() && i < photos.size(); i++) {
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
