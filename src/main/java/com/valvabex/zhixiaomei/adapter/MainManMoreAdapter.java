/*
 * Feeds a RecyclerView of posts with no header or placeholder rows. Each item becomes a one-image,
 * multi-image or video card, chosen by its source and picCount, using the same layouts as the post
 * cards in MainManAdapter. The three delegates share drawTop and drawBottom. They report row taps
 * to onItemClick and share-icon taps to onItemLongClick of the adapter's listener, passing the
 * bind-time position.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.MainManBean;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.StringUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MainManMoreAdapter extends MultiItemTypeAdapter<MainManBean> {

    public MainManMoreAdapter(Context context, List<MainManBean> datas) {
        super(context, datas);
        addItemType();
    }

    /**
     * The three predicates do not overlap: video posts go to VideoItem and the rest split at a
     * picCount of 2. As a result, every non-null item matches exactly one delegate.
     */
    protected void addItemType() {
        addItemViewDelegate(new OneImageItem());
        addItemViewDelegate(new MultipleImageItem());
        addItemViewDelegate(new VideoItem());
    }

    /**
     * Writes the nickname, a fixed description literal and the title into the author block. The
     * head image is loaded as a circle when non-empty; otherwise the placeholder resource is set,
     * replacing whatever a recycled row last held.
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
     * Shows the like, comment and collect counts, each formatted by StringUtils.getW.
     */
    protected void drawBottom(ViewHolder holder, MainManBean bean) {
        holder.setText(R.id.zan, StringUtils.getW(bean.getLikeNum()));
        holder.setText(R.id.comment, StringUtils.getW(bean.getPostNum()));
        holder.setText(R.id.collect, StringUtils.getW(bean.getCollectNum()));
    }

    /**
     * Card for non-video posts with zero or one picture.
     */
    class OneImageItem implements ItemViewDelegate<MainManBean> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_node_content_one_image;
        }

        @Override
        public boolean isForViewType(MainManBean item, int position) {
            // Every item must be non-null, since getSource is called on it directly.
            return !"video".equals(item.getSource()) && item.getPicCount() < 2;
        }

        @Override
        public void convert(ViewHolder holder, MainManBean mainManBean, int position) {
            drawTop(holder, mainManBean);
            drawBottom(holder, mainManBean);

            ImageView iv_pic = holder.getView(R.id.iv_pic);
            // Uses a random local resource when pic is null or empty, or when the first picture
            // has a zero width or height. The first entry itself must not be null.
            if (mainManBean.getPic() == null || mainManBean.getPic().size() == 0 ||
                    mainManBean.getPic().get(0).getWidth() == 0 || mainManBean.getPic().get(0).getHeight() == 0) {
                iv_pic.setImageResource(FileUtils.getRandomImage());
            } else {
                MainManBean.PicBean pic = mainManBean.getPic().get(0);
                ImageManager.getInstance().loadRoundedCornersImage(
                        mContext, pic.getUrl(), iv_pic);
            }

            // Row taps go to onItemClick with a null view and holder, so listeners act on the
            // position only.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(null, null, position);
                }
            });

            // The share icon reports through onItemLongClick, likewise with a null view and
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
     * Card for non-video posts with two or more pictures.
     */
    class MultipleImageItem implements ItemViewDelegate<MainManBean> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_node_content_three_image;
        }

        @Override
        public boolean isForViewType(MainManBean item, int position) {
            return !"video".equals(item.getSource()) && item.getPicCount() > 1;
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

            // Resets the badge and all three slots because the holder may be reused from a post
            // with more pictures. INVISIBLE keeps the hidden slots' space so the remaining
            // thumbnails do not shift.
            ll_image_count.setVisibility(View.GONE);
            iv_left.setVisibility(View.INVISIBLE);
            iv_center.setVisibility(View.INVISIBLE);
            iv_right.setVisibility(View.INVISIBLE);

            // Shows only the pictures past the third, so a picCount of 7 gives "+4".
            if (mainManBean.getPicCount() > 3) {
                ll_image_count.setVisibility(View.VISIBLE);
                tv_image_count.setText("+" + (mainManBean.getPicCount() - 3));
            }

            // Only the first three pictures are shown; the rest are counted in the badge above
            for (int i = 0; i < mainManBean.getPicCount(); i++) {
                // With a picCount of 2, the right slot stays invisible. With a picCount of 6,
                // indexes 3 to 5 match no case. The pic list must contain at least min(picCount,
                // 3) entries.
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
     * Takes any post whose source is "video", whatever its picture count. Its pic list needs at
     * least one entry for the thumbnail.
     */
    class VideoItem implements ItemViewDelegate<MainManBean> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_node_content_video;
        }

        @Override
        public boolean isForViewType(MainManBean item, int position) {
            return "video".equals(item.getSource());
        }

        @Override
        public void convert(ViewHolder holder, MainManBean mainManBean, int position) {
            drawTop(holder, mainManBean);
            drawBottom(holder, mainManBean);

            ImageView iv_pic = holder.getView(R.id.iv_pic);
            ImageManager.getInstance().loadRoundedCornersImage(
                    mContext, mainManBean.getPic().get(0), iv_pic);

            // Only the row and the share icon get handlers here; the video area has no click
            // handler of its own.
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
}
