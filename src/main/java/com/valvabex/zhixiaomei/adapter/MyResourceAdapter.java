/*
 * Shows a user's resource list in a RecyclerView, choosing one of three row layouts for each
 * MainResource by its type value. The constructor registers three inner delegates, and the library
 * binds each row with the delegate whose isForViewType accepts it. Each delegate fills in the
 * text, loads a picture from the resource's imageurl parsed as an integer, and sends row taps to
 * the adapter's shared item click listener.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.MainResource;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 我的资源列表
 */
public class MyResourceAdapter extends MultiItemTypeAdapter<MainResource> {
    public MyResourceAdapter(Context context, List<MainResource> datas) {
        super(context, datas);

        // Each delegate claims a different type (0, 1 or 2). A resource with any other type has no
        // delegate here.
        addItemViewDelegate(new MyDiaryAdapter());
        addItemViewDelegate(new MyPostAdapter());
        addItemViewDelegate(new MyQuestAdapter());
    }

    /**
     * Binds type 0 resources into the diary card layout.
     */
    class MyDiaryAdapter implements ItemViewDelegate<MainResource> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_diary_card;
        }

        @Override
        public boolean isForViewType(MainResource item, int position) {
            return item.getType() == 0;
        }

        @Override
        public void convert(ViewHolder holder, MainResource resource, int p) {
            holder.setText(R.id.tv_content, resource.getText());
            // The name and like count are fixed text; only tv_content and the picture come from
            // the resource.
            holder.setText(R.id.tv_name, "温柔的风");
            holder.setText(R.id.tv_like_num, "10万");
            ImageView iv_pic = holder.getView(R.id.iv_pic);
            // imageurl must hold a decimal integer string, because Integer.valueOf throws
            // NumberFormatException for anything else, null included. The parsed int is handed to
            // ImageManager's loadImage.
            ImageManager.getInstance().loadImage(mContext, Integer.valueOf(resource.getImageurl()), iv_pic);
            // The listener captures p from this bind and passes a null holder, so the receiver
            // must find the item by position alone.
            holder.getConvertView().setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, null, p);
                }
            });
        }
    }

    /**
     * Binds type 1 resources into the same image card layout that PostCardAdapter uses, filled the
     * same way as the diary card.
     */
    class MyPostAdapter implements ItemViewDelegate<MainResource> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_main_image_card;
        }

        @Override
        public boolean isForViewType(MainResource item, int position) {
            return item.getType() == 1;
        }

        @Override
        public void convert(ViewHolder holder, MainResource resource, int p) {
            holder.setText(R.id.tv_content, resource.getText());
            holder.setText(R.id.tv_name, "温柔的风");
            holder.setText(R.id.tv_like_num, "10万");
            ImageView iv_pic = holder.getView(R.id.iv_pic);
            ImageManager.getInstance().loadImage(mContext, Integer.valueOf(resource.getImageurl()), iv_pic);
            holder.getConvertView().setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, null, p);
                }
            });
        }
    }

    /**
     * Binds type 2 resources into the quest layout, which has no like count field.
     */
    class MyQuestAdapter implements ItemViewDelegate<MainResource> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_myquest;
        }

        @Override
        public boolean isForViewType(MainResource item, int position) {
            return item.getType() == 2;
        }

        @Override
        public void convert(ViewHolder holder, MainResource resource, int p) {
            holder.setText(R.id.tv_content, resource.getText());
            // tv_name holds a fixed answer-count line here rather than a name.
            holder.setText(R.id.tv_name, "1人参与回答");
            ImageView iv_pic = holder.getView(R.id.iv_pic);
            ImageManager.getInstance().loadImage(mContext, Integer.valueOf(resource.getImageurl()), iv_pic);
            holder.getConvertView().setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, null, p);
                }
            });
        }
    }

}
