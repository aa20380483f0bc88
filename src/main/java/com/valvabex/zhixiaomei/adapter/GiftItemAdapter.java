/*
 * Lists gift records in two layouts chosen by each record's select flag: a plain tile, and a
 * selected tile with a send button. A tap on a plain tile reaches the listener's onItemClick, and
 * a tap on the send button reaches its onItemLongClick. Both pass a null view and holder with only
 * the bound position, so the listener tells the two actions apart by which callback fires.
 * Changing a record's select flag and refreshing it swaps the record's layout.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.GiftListBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GiftItemAdapter extends MultiItemTypeAdapter<GiftListBean.RecordsBean> {

    public GiftItemAdapter(Context context, List<GiftListBean.RecordsBean> datas) {
        super(context, datas);
        addItemViewDelegate(new NormalAdapter());
        addItemViewDelegate(new SelectAdapter());
    }

    class NormalAdapter implements ItemViewDelegate<GiftListBean.RecordsBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_main_gift_rv;
        }

        @Override
        public boolean isForViewType(GiftListBean.RecordsBean item, int position) {
            // The two delegates test opposite values of isSelect, so exactly one matches each
            // record.
            return !item.isSelect();
        }

        @Override
        public void convert(ViewHolder holder, GiftListBean.RecordsBean recordsBean, int position) {
            holder.setText(R.id.name, recordsBean.getName());
            // The price is shown with a " PUL" suffix.
            holder.setText(R.id.price, recordsBean.getPrice() + " PUL");
            ImageView imageView = holder.getView(R.id.iv_pic);
            // An empty icon URL starts no load; otherwise the URL is passed to the loader along
            // with R.mipmap.icon.
            if (!TextUtils.isEmpty(recordsBean.getIcon())) {
                ImageManager.getInstance().loadImage(mContext, recordsBean.getIcon(), R.mipmap.icon, imageView);
            }

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Passes the position captured when this row was bound.
                        mOnItemClickListener.onItemClick(null, null, position);
                    }
                }
            });
        }
    }

    class SelectAdapter implements ItemViewDelegate<GiftListBean.RecordsBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_main_gift_rv_s;
        }

        @Override
        public boolean isForViewType(GiftListBean.RecordsBean item, int position) {

            return item.isSelect();
        }

        @Override
        public void convert(ViewHolder holder, GiftListBean.RecordsBean recordsBean, int position) {

            // The selected layout shows only price and icon, without the name.
            holder.setText(R.id.price, recordsBean.getPrice() + " PUL");
            ImageView imageView = holder.getView(R.id.iv_pic);
            TextView textView = holder.getView(R.id.btn_send);
            if (!TextUtils.isEmpty(recordsBean.getIcon())) {
                ImageManager.getInstance().loadImage(mContext, recordsBean.getIcon(), R.mipmap.icon, imageView);
            }

            // The send action goes through onItemLongClick rather than onItemClick, so one
            // listener can handle both tile types.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemLongClick(null, null, position);
                }
            });

            // A do-nothing listener, so tapping the selected tile outside the button triggers no
            // callback.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }

}
