/*
 * Binds diary cards for a two-column grid: the title, author, diary count, project name and a
 * circular avatar. The picture is one column wide, with its height scaled from the first picture's
 * size, or a square random placeholder when that size is missing. Taps forward the bound position
 * to the item click listener.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.utils.DisplayUtils;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MoreDiaryCardAdapter extends CommonAdapter<AllTypeBean> {
    /**
     * Column width in pixels, from the same formula as MainTopicsListAdapter: (screen width -
     * 48dp) / 2.
     */
    private int width = 0;

    public MoreDiaryCardAdapter(Context context, List<AllTypeBean> datas) {
        super(context, R.layout.item_diary_card, datas);
        width = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 48)) / 2;
    }

    @Override
    protected void convert(ViewHolder holder, AllTypeBean mainDiary, int position) {
        ImageView imageView = holder.getView(R.id.iv_pic);
        ImageView iv_photo = holder.getView(R.id.iv_photo);
        holder.setText(R.id.tv_content, mainDiary.getTitle());
        holder.setText(R.id.tv_name, mainDiary.getNickname());
        // Produces text such as "共5篇" from the diary count.
        holder.setText(R.id.tv_like_num, "共" + mainDiary.getDiaryNum() + "篇");
        // When the project name is empty, tv_subject is cleared.
        if (!TextUtils.isEmpty(mainDiary.getProjectName()))
            holder.setText(R.id.tv_subject, mainDiary.getProjectName());
        else
            holder.setText(R.id.tv_subject, "");
        // A null or empty picture list, or a zero width or height on the first picture, falls back
        // to a square; the zero checks also prevent division by zero in the other branch.
        if (mainDiary.getPic() == null || mainDiary.getPic().size() == 0 || mainDiary.getPic().get(0).getWidth() == 0 || mainDiary.getPic().get(0).getHeight() == 0) {
            Log.d("json", "图片异常");

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            params.width = width;
            params.height = width;
            imageView.setLayoutParams(params);

            // The placeholder is chosen once and stored in the bean, so rebinding this card shows
            // the same image.
            if (mainDiary.getRandomImage() == 0) {
                mainDiary.setRandomImage(FileUtils.getRandomImage());
            }
            imageView.setImageResource(mainDiary.getRandomImage());
        } else {
            // Only the first picture sets the size: at width 468 a 1000x1500 picture gives 468 *
            // 1500 / 1000 = 702 px.
            AllTypeBean.PicBean cover = mainDiary.getPic().get(0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            params.width = width;
            params.height = width * cover.getHeight() / cover.getWidth();
            imageView.setLayoutParams(params);

            // Here the placeholder comes from a new FileUtils.getRandomImage call on every bind
            // and is not stored, so it can differ between rebinds.
            ImageManager.getInstance().
                    loadImage(mContext, cover.getUrl(), FileUtils.getRandomImage(), imageView);

        }
        // The avatar loads only when a URL is present. Otherwise iv_photo is cleared.
        if (!TextUtils.isEmpty(mainDiary.getHeadImage())) {
            ImageManager.getInstance().loadCircleImage(mContext, mainDiary.getHeadImage(), iv_photo);
        } else {
            iv_photo.setImageDrawable(null);
        }
        // The listener gets a null holder and the position captured when this row was bound.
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
