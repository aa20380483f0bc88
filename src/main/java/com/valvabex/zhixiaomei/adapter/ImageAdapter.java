/*
 * Shows picked local images as a grid of rounded thumbnails followed by an "add" tile, up to a cap
 * set by setMax. getItemCount reserves one extra slot while the list is below the cap.
 * onBindViewHolder, not convert, binds both kinds of row, telling them apart by whether the
 * position falls inside mDatas. Deleting edits mDatas in place and rebinds every row, and tapping
 * a thumbnail opens a preview of all images. The item click listener hears both deletes and
 * add-tile taps.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends CommonAdapter<LocalMedia> {

    /**
     * Default cap of 8 shown images; setMax changes it but does not refresh the rows by itself.
     */
    private int mMax = 8;

    public ImageAdapter(Context context, List<LocalMedia> list) {
        super(context, R.layout.item_image, list);
    }

    public void setMax(int max) {
        this.mMax = max;
    }

    @Override
    public int getItemCount() {
        // With mMax 8 and 3 images the count is 4, the last row being the add tile; at 8 or more
        // images the count is 8 and the add tile is gone.
        if (mDatas.size() < mMax) {
            return mDatas.size() + 1;
        }
        return mMax;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (position < mDatas.size()) {
            ImageManager.getInstance().loadRoundedCornersImage(mContext, ImageManager.getInstance().getLocalMediaPath(mDatas.get(position)), (ImageView) holder.getView(R.id.iv_image));
            // position is captured at bind time, so the notifyDataSetChanged after the removal is
            // what rebinds the remaining rows with their new indices; the listener then gets the
            // removed index and the delete button as its view.
            holder.setVisible(R.id.iv_delete, true).setOnClickListener(R.id.iv_delete, view -> {
                mDatas.remove(position);
                notifyDataSetChanged();
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(view, null, position);
            }).setOnClickListener(R.id.iv_image, view -> {
                previewImages(position);
            });
        } else {
            // The row at index mDatas.size() has no data item, so it shows the add icon and hides
            // the delete button; its tap reaches the listener with the image view and that index.
            ImageManager.getInstance().loadImage(mContext, R.mipmap.add_media, (ImageView) holder.getView(R.id.iv_image));
            holder.setVisible(R.id.iv_delete, false).setOnClickListener(R.id.iv_image, view -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(view, null, position);
            });
        }
    }

    @Override
    protected void convert(ViewHolder holder, LocalMedia localMedia, int position) {
        // 绑定已在 onBindViewHolder 中完成，这里空实现
    }

    private void previewImages(int position) {
        if (mDatas.size() == 0) {
            return;
        }
        // Every image's path is passed, with position as the starting page, so the preview can
        // page through the whole selection.
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia localMedia : mDatas) {
            paths.add(ImageManager.getInstance().getLocalMediaPath(localMedia));
        }
        JumpUtils.gotoPreviewImageActivity(mContext, paths, null, position);
    }

    /**
     * A single fixed view type keeps every row, including the data-less add tile, on the
     * item_image layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
