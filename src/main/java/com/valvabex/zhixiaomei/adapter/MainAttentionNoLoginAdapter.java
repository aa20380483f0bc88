/*
 * Lists AttentionBean accounts: a header at index 0, an empty-state row at index 1 when that item
 * is null, and for each other non-null item a row with avatar, name, identity label, up to three
 * cover thumbnails and a follow button. Follow-button taps and row taps both go to the one item
 * click listener, told apart by onItemLongClick versus onItemClick. The tv_care and cover fields
 * are shared by all rows and hold only the most recently bound row's values.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.AttentionBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MainAttentionNoLoginAdapter extends MultiItemTypeAdapter<AttentionBean> {


    /**
     * Overwritten on every row bind, so it points at the last bound row's follow button rather
     * than at any particular row.
     */
    private TextView tv_care;

    /**
     * Cover URLs of the first three cards of the last bound row; each row's images are loaded
     * right after these are assigned, so later binds overwrite them freely.
     */
    private String cover1;
    private String cover2;
    private String cover3;


    public MainAttentionNoLoginAdapter(Context context, List<AttentionBean> datas) {
        super(context, datas);
        addItemViewDelegate(new HeadAdapter());
        addItemViewDelegate(new EmptyAdapter());
        addItemViewDelegate(new AllTypeAdapter());
    }


    class HeadAdapter implements ItemViewDelegate<AttentionBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.head_attention;
        }

        @Override
        public boolean isForViewType(AttentionBean item, int position) {
            return position == 0;
        }

        @Override
        public void convert(ViewHolder holder, final AttentionBean attentionBean, final int position) {

            // The header binds no data, and its click listener does nothing.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }

    class EmptyAdapter implements ItemViewDelegate<AttentionBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.view_empty_head;
        }

        @Override
        public boolean isForViewType(AttentionBean item, int position) {
            return 1 == position && item == null;
        }

        @Override
        public void convert(ViewHolder holder, final AttentionBean attentionBean, int position) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }


    class AllTypeAdapter implements ItemViewDelegate<AttentionBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_attention_nologin;
        }

        @Override
        public boolean isForViewType(AttentionBean item, int position) {
            return position != 0 && item != null;
        }

        @Override
        public void convert(ViewHolder holder, final AttentionBean attentionBean, final int position) {
            holder.setText(R.id.tv_name, attentionBean.getNickname());
            // getIdentityVO and getCardVOList are dereferenced without checks, so each row's item
            // must carry both, though the card list may be empty.
            holder.setText(R.id.attestation, attentionBean.getIdentityVO().getName());
            ImageView iv_photo = holder.getView(R.id.iv_photo);

            ImageView iv_pic1 = holder.getView(R.id.iv_pic1);
            ImageView iv_pic2 = holder.getView(R.id.iv_pic2);
            ImageView iv_pic3 = holder.getView(R.id.iv_pic3);

            tv_care = holder.getView(R.id.btn_care);

            // All three thumbnails are hidden first so a recycled row does not keep covers from a
            // previous item; INVISIBLE keeps their space in the layout.
            iv_pic1.setVisibility(View.INVISIBLE);
            iv_pic2.setVisibility(View.INVISIBLE);
            iv_pic3.setVisibility(View.INVISIBLE);

            if (!TextUtils.isEmpty(attentionBean.getHeadImage())) {

                ImageManager.getInstance().loadCircleImage(mContext, attentionBean.getHeadImage(), R.mipmap.icon_header, iv_photo);

            } else {
                iv_photo.setImageResource(R.mipmap.icon_header);

            }

            // Each further card reveals one more slot: with two cards pic1 and pic2 show and pic3
            // stays hidden, and cards past the third are ignored.
            if (attentionBean.getCardVOList().size() > 0) {

                cover1 = attentionBean.getCardVOList().get(0).getCoverImage().getUrl();
                ImageManager.getInstance().loadRoundedCornersImage(mContext, cover1, R.mipmap.icon, iv_pic1);
                iv_pic1.setVisibility(View.VISIBLE);
            }

            if (attentionBean.getCardVOList().size() > 1) {

                cover2 = attentionBean.getCardVOList().get(1).getCoverImage().getUrl();
                ImageManager.getInstance().loadRoundedCornersImage(mContext, cover2, R.mipmap.icon, iv_pic2);
                iv_pic2.setVisibility(View.VISIBLE);
            }

            if (attentionBean.getCardVOList().size() > 2) {

                cover3 = attentionBean.getCardVOList().get(2).getCoverImage().getUrl();
                ImageManager.getInstance().loadRoundedCornersImage(mContext, cover3, R.mipmap.icon, iv_pic3);
                iv_pic3.setVisibility(View.VISIBLE);
            }

            // Both branches set background, text and colour together so a recycled button never
            // mixes the two states.
            if (attentionBean.isFollow()) {
                tv_care.setBackgroundResource(R.drawable.shape_white_e6_16);
                tv_care.setText("已关注");
                tv_care.setTextColor(mContext.getResources().getColor(R.color.martini));

            } else {
                tv_care.setBackgroundResource(R.drawable.shape_white_red_16);
                tv_care.setText("关注");
                tv_care.setTextColor(mContext.getResources().getColor(R.color.persimmon));

            }

            // Follow taps are reported through onItemLongClick rather than onItemClick, which is
            // how the listener separates them from taps on the rest of the row; the view passed is
            // the button.
            holder.getView(R.id.btn_care).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemLongClick(v, null, position);
                    }
                }
            });


            // A tap anywhere else on the row reports its position with a null holder.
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

}
