/*
 * Lays out picture posts as cards with a picture scaled to a fixed column width, a title, author
 * name, like count, author avatar and a review-state banner. The column width is worked out once
 * in the constructor and reused by convert. Each branch resets the views it touches, because
 * RecyclerView reuses rows.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 图文帖子Card
 */
public class PostCardAdapter extends CommonAdapter<AllTypeBean> {
    /**
     * Pixel width of the card picture, shared by every row.
     */
    private int width = 0;

    public PostCardAdapter(Context context, List<AllTypeBean> arrays) {
        super(context, R.layout.item_main_image_card, arrays);
        // For example, a screen width of 1080 with dip2px(48) returning 144 gives (1080 - 144) / 2
        // = 468.
        width = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 48)) / 2;
    }

    @Override
    protected void convert(ViewHolder holder, AllTypeBean post, int p) {
        LinearLayout layout_state = holder.getView(R.id.layout_state);
        TextView tv_state = holder.getView(R.id.tv_state);
        holder.setText(R.id.tv_content, post.getTitle());
        holder.setText(R.id.tv_name, post.getNickname());
        // The like count is shown as a plain integer, with no unit or grouping.
        holder.setText(R.id.tv_like_num, String.valueOf(post.getLikeNum()));
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        ImageView iv_photo = holder.getView(R.id.iv_photo);

        //动态调整图片 宽高
        if (post.getPic() != null && post.getPic().size() != 0 && post.getPic().get(0) != null
                && post.getPic().get(0).getWidth() != 0
                && post.getPic().get(0).getHeight() != 0) {//正常地址
            // This branch is reached only when the first picture has a nonzero width and height,
            // which keeps the division below from dividing by zero.
            AllTypeBean.PicBean picBean = post.getPic().get(0);
            RelativeLayout.LayoutParams info_linearParams = (RelativeLayout.LayoutParams) iv_pic.getLayoutParams();
            info_linearParams.width = width;
            // Integer arithmetic keeps the aspect ratio. A 1000x500 picture at width 468 gives 468
            // * 500 / 1000 = 234.
            info_linearParams.height = width * picBean.getHeight() / picBean.getWidth();
            iv_pic.setLayoutParams(info_linearParams);
            // The random local image is set first, so a reused view does not show the old row's
            // picture while the remote one loads.
            iv_pic.setImageResource(FileUtils.getRandomImage());
            ImageManager.getInstance().loadImage(mContext, picBean.getUrl(), iv_pic);
        } else {//获取失败地址
            Log.d("json", "图片异常");
            // With no usable size data, the picture falls back to a square of the column width.
            RelativeLayout.LayoutParams info_linearParams = (RelativeLayout.LayoutParams) iv_pic.getLayoutParams();
            info_linearParams.width = width;
            info_linearParams.height = width;
            iv_pic.setLayoutParams(info_linearParams);
            iv_pic.setImageResource(FileUtils.getRandomImage());
        }

        //最后处理 帖子状态
        int state = post.getState();
        // States 1 and 3 set the text, colour and size together, and state 2 hides the banner. Any
        // other value leaves the banner from the view's previous bind.
        switch (state) {
            case 1:
                tv_state.setText("已发布，待审核");
                tv_state.setTextColor(Color.WHITE);
                tv_state.setTextSize(12f);
                layout_state.setVisibility(View.VISIBLE);
                break;
            case 2:
                layout_state.setVisibility(View.GONE);
                break;
            case 3:
                tv_state.setText("图片涉及色情，内容涉及暴力、反社会主义、名人丑闻等内容");
                tv_state.setTextColor(mContext.getResources().getColor(R.color.geraldine));
                tv_state.setTextSize(10f);
                layout_state.setVisibility(View.VISIBLE);
                break;
        }

        // Clearing the drawable when there is no head image URL stops a reused row from keeping
        // another author's avatar.
        if (!TextUtils.isEmpty(post.getHeadImage())) {
            ImageManager.getInstance().loadCircleImage(mContext, post.getHeadImage(), iv_photo);
        } else {
            iv_photo.setImageDrawable(null);
        }
    }
}
