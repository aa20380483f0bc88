/*
 * Binds a mixed list of AttentionBean items to three card layouts, choosing the layout from each
 * bean's info type string: "card", "diary" or "problem". The constructor computes one shared
 * column width and registers the three delegates, and every delegate sizes its main picture from
 * that width. The picture keeps the aspect ratio of the bean's first picture entry, or falls back
 * to a square showing a placeholder when that size is unknown. A placeholder resource is picked
 * once per bean and stored on the bean, so rebinding the item reuses it. A bean whose type matches
 * none of the three strings has no delegate to bind it.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.AttentionBean;
import com.valvabex.zhixiaomei.utils.DisplayUtils;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AttentionAdapter extends MultiItemTypeAdapter<AttentionBean> {

    /**
     * Pixel width shared by every card picture, set once in the constructor and read by all three
     * delegates.
     */
    private int width = 0;

    public AttentionAdapter(Context context, List<AttentionBean> datas) {
        super(context, datas);
        // Half of the screen width left after a 48 dp allowance, which is the width of one of two
        // columns. For example, on a 1080 px screen where 48 dp converts to 144 px, width is (1080
        // - 144) / 2 = 468. It is computed only once, so a later change of screen width is not
        // picked up.
        width = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 48)) / 2;
        // Registration order gives the view type numbers noted on each delegate class: card 0,
        // diary 1, problem 2.
        addItemViewDelegate(new CardAdapter());
        addItemViewDelegate(new DiaryAdapter());
        addItemViewDelegate(new QuestAdapter());
    }

    // 卡片的ViewType是0
    class CardAdapter implements ItemViewDelegate<AttentionBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_main_image_card;
        }

        @Override
        public boolean isForViewType(AttentionBean item, int position) {
            // Matching is by exact, case-sensitive string equality. Because equals is called on
            // the literal, a null info type simply fails to match instead of throwing.
            return "card".equals(item.getInfoType());
        }

        @Override
        public void convert(ViewHolder holder, AttentionBean attentionBean, final int position) {
            holder.setText(R.id.tv_content, attentionBean.getTitle());
            holder.setText(R.id.tv_name, attentionBean.getNickname());
            holder.setText(R.id.tv_like_num, String.valueOf(attentionBean.getLikeNum()));
            ImageView ivPic1 = holder.getView(R.id.iv_pic);
            ImageView ivPhoto = holder.getView(R.id.iv_photo);
            // A zero randomImage means none has been chosen yet. The chosen resource is stored on
            // the bean, so the same placeholder comes back each time this item is rebound after
            // scrolling.
            if (attentionBean.getRandomImage() == 0) {
                attentionBean.setRandomImage(FileUtils.getRandomImage());
            }
            // Width and height must both be non-zero. The height below divides by the picture
            // width, and a zero picture height would give a zero-height view, so such items take
            // the square fallback.
            if (attentionBean.getPic() != null && attentionBean.getPic().size() != 0 && attentionBean.getPic().get(0).getWidth() != 0 && attentionBean.getPic().get(0).getHeight() != 0) {
                AttentionBean.PicBean picBean = attentionBean.getPic().get(0);
                // The cast assumes the image view's parent in this layout is a RelativeLayout; any
                // other parent type makes it throw ClassCastException.
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ivPic1.getLayoutParams();
                linearParams.width = width;
                // Keeps the picture's aspect ratio using integer arithmetic. With width 468 and a
                // 600x900 picture: 468 * 900 / 600 = 702 pixels high.
                linearParams.height = width * picBean.getHeight() / picBean.getWidth();
                ivPic1.setLayoutParams(linearParams);
                // A freshly picked placeholder is shown at once. loadImage then receives the url
                // together with the bean's stored resource and fills the view with the remote
                // picture.
                ivPic1.setImageResource(FileUtils.getRandomImage());
                ImageManager.getInstance().loadImage(mContext, picBean.getUrl(), attentionBean.getRandomImage(), ivPic1);
            } else {
                // No usable size: the view becomes a square of the column width, filled with the
                // bean's stored placeholder.
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ivPic1.getLayoutParams();
                linearParams.width = width;
                linearParams.height = width;
                ivPic1.setLayoutParams(linearParams);
                ivPic1.setImageResource(attentionBean.getRandomImage());
            }
            // Clearing the drawable when there is no head image stops a recycled row from showing
            // the previous author's avatar.
            if (!TextUtils.isEmpty(attentionBean.getHeadImage())) {
                ImageManager.getInstance().loadCircleImage(mContext, attentionBean.getHeadImage(), ivPhoto);
            } else {
                ivPhoto.setImageDrawable(null);
            }
        }
    }

    // 日记的ViewType是1
    class DiaryAdapter implements ItemViewDelegate<AttentionBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_diary_card;
        }

        @Override
        public boolean isForViewType(AttentionBean item, int position) {
            return "diary".equals(item.getInfoType());
        }

        @Override
        public void convert(ViewHolder holder, AttentionBean attentionBean, final int position) {
            ImageView ivPic = holder.getView(R.id.iv_pic);
            ImageView ivPhoto = holder.getView(R.id.iv_photo);
            holder.setText(R.id.tv_content, attentionBean.getTitle());
            holder.setText(R.id.tv_name, attentionBean.getNickname());
            holder.setText(R.id.tv_like_num, "共" + String.valueOf(attentionBean.getDiaryNum()) + "篇");
            if (!TextUtils.isEmpty(attentionBean.getProjectName())) {
                holder.setText(R.id.tv_subject, attentionBean.getProjectName());
            } else {
                holder.setText(R.id.tv_subject, "");
            }
            if (attentionBean.getRandomImage() == 0) {
                attentionBean.setRandomImage(FileUtils.getRandomImage());
            }
            if (attentionBean.getPic() != null && attentionBean.getPic().size() != 0 && attentionBean.getPic().get(0).getWidth() != 0 && attentionBean.getPic().get(0).getHeight() != 0) {
                AttentionBean.PicBean picBean = attentionBean.getPic().get(0);
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ivPic.getLayoutParams();
                linearParams.width = width;
                linearParams.height = width * picBean.getHeight() / picBean.getWidth();
                ivPic.setLayoutParams(linearParams);
                ivPic.setImageResource(FileUtils.getRandomImage());
                ImageManager.getInstance().loadImage(mContext, picBean.getUrl(), attentionBean.getRandomImage(), ivPic);
            } else {
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ivPic.getLayoutParams();
                linearParams.width = width;
                linearParams.height = width;
                ivPic.setLayoutParams(linearParams);
                ivPic.setImageResource(attentionBean.getRandomImage());
            }
            if (!TextUtils.isEmpty(attentionBean.getHeadImage())) {
                ImageManager.getInstance().loadCircleImage(mContext, attentionBean.getHeadImage(), ivPhoto);
            } else {
                ivPhoto.setImageDrawable(null);
            }
        }
    }

    // 问卷的ViewType是2
    class QuestAdapter implements ItemViewDelegate<AttentionBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_main_quest_card;
        }

        @Override
        public boolean isForViewType(AttentionBean item, int position) {
            return "problem".equals(item.getInfoType());
        }

        @Override
        public void convert(ViewHolder holder, AttentionBean attentionBean, final int position) {
            holder.setText(R.id.title, attentionBean.getTitle());
            holder.setText(R.id.tv_like_num, attentionBean.getActorNum() + "人参与回答");
            LinearLayout headlist = holder.getView(R.id.headlist);
            TextView nohead = holder.getView(R.id.no_head);
            ImageView iv_pic = holder.getView(R.id.iv_pic);
            // Three fixed slots in display order; their count caps how many avatars can appear.
            List<ImageView> imageViews = new ArrayList<>();
            imageViews.add((ImageView) holder.getView(R.id.iv_photo1));
            imageViews.add((ImageView) holder.getView(R.id.iv_photo2));
            imageViews.add((ImageView) holder.getView(R.id.iv_photo3));
            if (attentionBean.getRandomImage() == 0) {
                attentionBean.setRandomImage(FileUtils.getRandomImage());
            }
            if (attentionBean.getPic() != null && attentionBean.getPic().size() != 0 && attentionBean.getPic().get(0).getWidth() != 0 && attentionBean.getPic().get(0).getHeight() != 0) {
                AttentionBean.PicBean picBean = attentionBean.getPic().get(0);
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) iv_pic.getLayoutParams();
                linearParams.width = width;
                linearParams.height = width * picBean.getHeight() / picBean.getWidth();
                iv_pic.setLayoutParams(linearParams);
                iv_pic.setImageResource(FileUtils.getRandomImage());
                ImageManager.getInstance().loadImage(mContext, picBean.getUrl(), attentionBean.getRandomImage(), iv_pic);
            } else {
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) iv_pic.getLayoutParams();
                linearParams.width = width;
                linearParams.height = width;
                iv_pic.setLayoutParams(linearParams);
                iv_pic.setImageResource(attentionBean.getRandomImage());
            }
            List<String> headImg = attentionBean.getActorHeadImage();
            if (headImg == null || headImg.size() == 0) {
                // With no avatar list, the whole strip is hidden and the no_head view is shown
                // instead.
                headlist.setVisibility(View.GONE);
                nohead.setVisibility(View.VISIBLE);
            } else {
                nohead.setVisibility(View.GONE);
                headlist.setVisibility(View.VISIBLE);
                // Every slot is hidden first, so slots left over from a recycled row with more
                // avatars do not stay visible.
                for (int i = 0; i < 3; i++) {
                    imageViews.get(i).setVisibility(View.GONE);
                }
                // The loop is bounded by both sizes, so urls beyond the third are ignored and an
                // empty url leaves its slot hidden. For example, urls a, empty, c, d show slots 0
                // and 2 and drop d. If every url is empty, the strip stays visible with all slots
                // hidden.
                for (int i = 0; i < headImg.size() && i < imageViews.size(); i++) {
                    if (!TextUtils.isEmpty(headImg.get(i))) {
                        imageViews.get(i).setVisibility(View.VISIBLE);
                        ImageManager.getInstance().loadCircleImage(mContext, headImg.get(i), imageViews.get(i));
                    }
                }
            }
        }
    }
}
