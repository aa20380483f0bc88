/*
 * Binds list items into an image-card layout: title, nickname, like count, circular avatar, and a
 * picture whose height follows its first picture's aspect ratio once the view's real width is
 * known. The view's original layout height is saved in a view tag on first bind. Items without
 * usable picture dimensions restore that height after a recycled view has been resized.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.MainListBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MainListAdapter extends CommonAdapter<MainListBean> {


    public MainListAdapter(Context context, List<MainListBean> mDatas) {
        super(context, R.layout.item_main_image_card, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, MainListBean s, int position) {
        holder.setText(R.id.tv_content,s.getTitle());
        holder.setText(R.id.tv_name,s.getNickname());
        holder.setText(R.id.tv_like_num, String.valueOf(s.getLikeNum()));

        final ImageView ivPic = holder.getView(R.id.iv_pic);
        // The tag is set only when absent, so it keeps the inflated layout height rather than one
        // changed later by a ratio resize.
        if (ivPic.getTag(R.id.iv_pic) == null) ivPic.setTag(R.id.iv_pic, ivPic.getLayoutParams().height);
        ImageView ivPhoto = holder.getView(R.id.iv_photo);

        if (s.getPic()!=null&&s.getPic().size()!=0&&s.getPic().get(0)!=null&&s.getPic().get(0).getWidth()!=0&&s.getPic().get(0).getHeight()!=0){
            final MainListBean.PicBean picBean = s.getPic().get(0);
            // size the image by its aspect ratio once the view has been laid out
            ivPic.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes it run once per bind instead of on every
                    // later layout pass.
                    ivPic.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int width = ivPic.getWidth();

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivPic.getLayoutParams();
                    // For example, a 500px-wide view and an 800x600 picture give 500 * 600 / 800 =
                    // 375px, rounded down.
                    params.height = (width * picBean.getHeight()) / picBean.getWidth();
                    ivPic.setLayoutParams(params);

                    ImageManager.getInstance().loadImage(mContext,picBean.getUrl(),ivPic);
                }
            });
        }else{
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivPic.getLayoutParams();
            // This restores the saved original height, undoing a ratio-based height the recycled
            // view got from an earlier item; a fixed remote image is loaded in place of the item's
            // picture.
            params.height = (Integer) ivPic.getTag(R.id.iv_pic);
            ivPic.setLayoutParams(params);
            ImageManager.getInstance().loadImage(mContext,"https://t7.baidu.com/it/u=3616242789,1098670747&fm=79&app=86&size=h300&n=0&g=4n&f=jpeg?sec=1598334893&t=9078ae2ea75cbd2c904a1c43714a8390",ivPic);
        }

        ImageManager.getInstance().loadCircleImage(mContext,s.getHeadImage(),ivPhoto);
    }
}
