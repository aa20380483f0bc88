/*
 * Renders topic cards in a two-column grid. Each card shows a title, content, a participant count,
 * up to three circular participant avatars and a cover image. The cover is sized to a fixed column
 * width, computed once from the screen width. Its height follows the cover's aspect ratio, or
 * equals the width when the cover data is unusable. A tap forwards the view and position to the
 * item-click listener.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.MainTopicBean;
import com.valvabex.zhixiaomei.utils.DisplayUtils;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TopicsListAdapter extends CommonAdapter<MainTopicBean> {
    /**
     * Scratch list shared by every convert call. It is cleared and refilled with the current row's
     * three avatar views, so it holds no state between binds.
     */
    List<ImageView> imageViews;
    private int width =0;
    public TopicsListAdapter(Context context, List<MainTopicBean> beans) {
        super(context, R.layout.item_topic_card, beans);
        // The column width is half of the screen width minus 48dp. For example, on a 1080px screen
        // where 48dp is 144px, the width is (1080-144)/2 = 468.
        width = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext,48))/2;
        imageViews = new ArrayList<>();
    }

    @Override
    protected void convert(ViewHolder holder, MainTopicBean data, final int position) {
        holder.setText(R.id.title,data.getTitle());
        holder.setText(R.id.tv_content,data.getContent());
        holder.setText(R.id.tv_like_num,String.valueOf(data.getActorNum()+"人参与话题"));
        ImageView imageView1 = holder.getView(R.id.iv_photo1);
        ImageView imageView2 = holder.getView(R.id.iv_photo2);
        ImageView imageView3 = holder.getView(R.id.iv_photo3);
        ImageView pic = holder.getView(R.id.iv_pic);
        // All three avatars are hidden first, so a recycled row does not show avatars left over
        // from a previous topic.
        imageView1.setVisibility(View.GONE);
        imageView2.setVisibility(View.GONE);
        imageView3.setVisibility(View.GONE);
        imageViews.clear();
        imageViews.add(imageView1);
        imageViews.add(imageView2);
        imageViews.add(imageView3);
        // getActorHeadImage() must not be null, because size() is called on it directly.
        if (data.getActorHeadImage().size() !=0){
            // The bound i<imageViews.size() caps the loop at three avatars. Empty URLs leave their
            // slot hidden, so the visible avatars can have gaps.
            for (int i =0;i<data.getActorHeadImage().size() && i<imageViews.size();i++){
                String url = data.getActorHeadImage().get(i);
                if (!TextUtils.isEmpty(url)){
                    ImageManager.getInstance().loadCircleImage(mContext,url,imageViews.get(i));
                    imageViews.get(i).setVisibility(View.VISIBLE);
                }
            }
        }
        // A null cover, or a zero width or height, falls back to a square image that is width by
        // width. This also keeps the ratio division below from dividing by zero.
        if (data.getCoverImage() == null || data.getCoverImage().getWidth() == 0 || data.getCoverImage().getHeight() == 0) {
            Log.d("json","图片异常");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pic.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            pic.setLayoutParams(layoutParams);
            // The random image is picked once and stored on the bean, so the same topic keeps the
            // same fallback picture when it is rebound.
            if (data.getRandomImage() ==0 ){
                data.setRandomImage(FileUtils.getRandomImage());
            }
            pic.setImageResource(data.getRandomImage());
        } else {
            MainTopicBean.CoverImage coverImage = data.getCoverImage();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pic.getLayoutParams();
            layoutParams.width = width;
            // Integer math keeps the cover's ratio. With width 468 and a 600x800 cover, the height
            // is 468*800/600 = 624.
            layoutParams.height = width * coverImage.getHeight()/coverImage.getWidth();
            pic.setLayoutParams(layoutParams);
            // A fresh random image is chosen on each bind as the placeholder while the URL loads,
            // unlike the fallback stored on the bean.
            ImageManager.getInstance().loadImage(mContext,coverImage.getUrl(),FileUtils.getRandomImage(),pic);
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v,null,position);
                }
            }
        });
    }
}
