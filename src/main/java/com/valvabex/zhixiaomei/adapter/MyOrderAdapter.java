/*
 * Binds a list of GoodsListBean orders into a RecyclerView, picking one of six row layouts from
 * each order's status code through the multi-type base adapter. For each item, the base adapter
 * asks the registered delegates' isForViewType which one takes it. It then inflates that
 * delegate's layout and calls its convert to fill the row. Every convert writes the same price
 * line, specification chips, shop name, title, unit price, quantity and picture, then attaches
 * click handlers that depend on the status. Row taps go to the base adapter's item listener.
 * Action buttons go to the OnOrderItemClickListener held in this outer adapter, which all six
 * delegates share.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.GoodsListBean;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.StringUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Keeps no order data of its own beyond the list handed to the base class. The mContext and
 * mOnItemClickListener used inside the delegates are inherited from MultiItemTypeAdapter, so the
 * inner delegate classes must stay non-static to reach them and this adapter's fields.
 */
public class MyOrderAdapter extends MultiItemTypeAdapter<GoodsListBean> {


    /**
     * Null until setOnOrderItemClickListener is called. Button handlers read this field when they
     * fire, not when the row is bound. So a listener set after rows are already on screen still
     * gets their clicks, and while it is null, button taps do nothing.
     */
    protected OnOrderItemClickListener mOnOrderItemClickListener;

    /**
     * Replaces any earlier listener without rebinding rows. Passing null turns every action button
     * into a no-op, because each handler checks for null before calling.
     */
    public void setOnOrderItemClickListener(OnOrderItemClickListener mOnOrderItemClickListener) {
        this.mOnOrderItemClickListener = mOnOrderItemClickListener;
    }

    /**
     * Scratch reference shared by all delegates. Each convert reassigns it from mContext right
     * before inflating, so no value carries over from one bind to the next.
     */
    private LayoutInflater layoutInflater;

    public MyOrderAdapter(Context context, List<GoodsListBean> datas) {
        super(context, datas);

        // Each delegate claims a disjoint set of statuses, so every status from 1 to 8 matches
        // exactly one delegate, and any other value matches none.
        addItemViewDelegate(new MyPayAdapter());// 1
        addItemViewDelegate(new MyReceiveAdapter());//2 //3
        addItemViewDelegate(new MyEvaluateAdapter());//6
        addItemViewDelegate(new MyCancelAdapter());//7
        addItemViewDelegate(new MyDoneAdapter());//8
        addItemViewDelegate(new MyNoUsedAdapter());//4 //5

    }

    /**
     * Loads the goods' first picture, or R.mipmap.icon when the goods have no picture.
     */
    private void loadGoodsPic(GoodsListBean goodsListBean, ImageView ivPic) {
        // Only the list size is checked here, so a first entry with an empty URL is still passed
        // to the image loader. The caller must supply an order whose getGoodsDetail() and picture
        // list are non-null, since both are dereferenced.
        if (goodsListBean.getGoodsDetail().getPic().size() > 0)
            ImageManager.getInstance().loadRoundedCornersImage(mContext, goodsListBean.getGoodsDetail().getPic().get(0).getUrl(), ivPic);
        else
            ivPic.setImageResource(R.mipmap.icon);
    }

    /***
     * 待付款
     */
    class MyPayAdapter implements ItemViewDelegate<GoodsListBean> {

        /**
         * The layout for status 1 must contain btn_pay and tv_cancel in addition to the ids every
         * row uses, because convert looks both up and attaches handlers to them.
         */
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_myorder_pay;
        }

        @Override
        public boolean isForViewType(GoodsListBean item, int position) {
            // Claims only status 1, the group that offers pay and cancel buttons.
            return item.getStatus() == 1;
        }

        @Override
        public void convert(ViewHolder holder, GoodsListBean mGoodsListBean, final int position) {
            // Builds one line from the order's total and paid amounts, with a fixed middle
            // deduction that always reads 0. intValue() drops any fraction before
            // StringUtils.getYuan formats the number; for example, a paid price of 12.9 is
            // formatted from 12.
            TextView tvMoney = holder.getView(R.id.tv_mount);
            tvMoney.setText("总价¥" + StringUtils.getYuan(mGoodsListBean.getTotalPrice().intValue()) + "，PUL抵扣¥" + "0" +
                    "，实付款¥" + StringUtils.getYuan(mGoodsListBean.getPaidPrice().intValue()));
            QMUIFloatLayout flMyShopList = holder.getView(R.id.subject);
            // Holders are recycled between orders, so the chips from the previously bound order
            // must be cleared first. Without this, the new specifications would be appended after
            // the old ones.
            flMyShopList.removeAllViews();
            // Reads the specification list from the nested detail object. A null or empty list
            // skips the loop and leaves the cleared chip row empty.
            List<GoodsListBean.SpecificationBean> specificationBeans = mGoodsListBean.getGoodsDetail().getGoodsDetail().getSpecifications();
            if (specificationBeans != null && specificationBeans.size() > 0) {
                for (int i = 0; i < specificationBeans.size(); i++) {
                    // Each specification gets its own freshly inflated item_main_order_subject
                    // view labelled key:value. For example, key "size" and value "M" show as
                    // "size:M", and the chips are added in list order.
                    layoutInflater = LayoutInflater.from(mContext);
                    View view = layoutInflater.inflate(R.layout.item_main_order_subject, null);
                    View v = view.findViewById(R.id.subject);
                    ((TextView) v).setText(specificationBeans.get(i).getKey() + ":" + specificationBeans.get(i).getValue());

                    flMyShopList.addView(view);

                }
            }

            // This is the pay button, despite the local name; its handler is attached further
            // down.
            TextView tvStatue = holder.getView(R.id.btn_pay);

            // Uses the hospital detail's name only when the detail exists and the name is
            // non-empty; otherwise a fixed fallback shop name is shown.
            if (mGoodsListBean.getHospitalDetail() != null && !TextUtils.isEmpty(mGoodsListBean.getHospitalDetail().getName())) {
                holder.setText(R.id.shop_name, mGoodsListBean.getHospitalDetail().getName());
            } else {
                holder.setText(R.id.shop_name, "至小美官方");
            }
            holder.setText(R.id.title, mGoodsListBean.getGoodsDetail().getName());
            // Unlike the order totals above, the goods price is passed to getYuan as returned,
            // with no intValue() step.
            holder.setText(R.id.price, StringUtils.getYuan(mGoodsListBean.getGoodsDetail().getPrice()));
            // The quantity is turned into a string because the holder's setText writes text into
            // the view.
            holder.setText(R.id.number, String.valueOf(mGoodsListBean.getNum()));
            ImageView ivPic = holder.getView(R.id.iv_pic);
            // Falls back to R.mipmap.icon when there is no picture or the first URL is empty.
            if (mGoodsListBean.getGoodsDetail() != null && mGoodsListBean.getGoodsDetail().getPic().size() > 0 && !TextUtils.isEmpty(mGoodsListBean.getGoodsDetail().getPic().get(0).getUrl()))
                ImageManager.getInstance().loadRoundedCornersImage(mContext, mGoodsListBean.getGoodsDetail().getPic().get(0).getUrl(), ivPic);
            else
                ivPic.setImageResource(R.mipmap.icon);
            // Set again on every bind, so a recycled row always reports its current order. The
            // holder argument is null and the position is the one captured when this row was
            // bound.
            holder.getConvertView().setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, null, position);
                }
            });

            // Routes the pay button to onPayClick with the bound position.
            tvStatue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOrderItemClickListener != null) {
                        mOnOrderItemClickListener.onPayClick(v, null, position);
                    }
                }
            });
            // Routes the cancel button to onCancelClick. The view is fetched inline because it is
            // used only here.
            holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOrderItemClickListener != null) {
                        mOnOrderItemClickListener.onCancelClick(v, null, position);
                    }
                }
            });

        }

    }


    /***
     * 待收货
     */
    class MyReceiveAdapter implements ItemViewDelegate<GoodsListBean> {

        /**
         * The layout for statuses 2 and 3 must hold a statue label plus btn_logistics and
         * btn_receive, all looked up in convert.
         */
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_myorder_receive;
        }

        @Override
        public boolean isForViewType(GoodsListBean item, int position) {
            // Two statuses share this layout; convert tells them apart by the label text and the
            // visibility of the two buttons.
            return item.getStatus() == 2 || item.getStatus() == 3;
        }

        @Override
        public void convert(ViewHolder holder, GoodsListBean mGoodsListBean, final int position) {
            TextView tvMoney = holder.getView(R.id.tv_mount);
            // Same price line as the other delegates: totals truncated by intValue(), deduction
            // fixed at 0.
            tvMoney.setText("总价¥" + StringUtils.getYuan(mGoodsListBean.getTotalPrice().intValue()) + "，PUL抵扣¥" +
                    "0" +
                    "，实付款¥" + StringUtils.getYuan(mGoodsListBean.getPaidPrice().intValue()));
            QMUIFloatLayout flMyShopList = holder.getView(R.id.subject);
            // Cleared before refilling so recycled rows do not keep chips from an earlier order.
            flMyShopList.removeAllViews();
            List<GoodsListBean.SpecificationBean> specificationBeans = mGoodsListBean.getGoodsDetail().getGoodsDetail().getSpecifications();
            if (specificationBeans != null && specificationBeans.size() > 0) {
                for (int i = 0; i < specificationBeans.size(); i++) {
                    layoutInflater = LayoutInflater.from(mContext);
                    View view = layoutInflater.inflate(R.layout.item_main_order_subject, null);
                    View v = view.findViewById(R.id.subject);
                    ((TextView) v).setText(specificationBeans.get(i).getKey() + ":" + specificationBeans.get(i).getValue());

                    flMyShopList.addView(view);

                }
            }
            // Both buttons are fetched up front because their handlers and visibility are set
            // later in this method.
            TextView btnLogistics = holder.getView(R.id.btn_logistics);
            TextView btnReceive = holder.getView(R.id.btn_receive);

            if (mGoodsListBean.getHospitalDetail() != null && !TextUtils.isEmpty(mGoodsListBean.getHospitalDetail().getName())) {
                holder.setText(R.id.shop_name, mGoodsListBean.getHospitalDetail().getName());
            } else {
                holder.setText(R.id.shop_name, "至小美官方");
            }
            // Since isForViewType admits only 2 and 3, exactly one branch runs, so a recycled
            // label is always overwritten with "待发货" for 2 or "已发货" for 3.
            TextView stateView = holder.getView(R.id.statue);
            if (mGoodsListBean.getStatus() == 2) {
                stateView.setText("待发货");
            } else if (mGoodsListBean.getStatus() == 3) {
                stateView.setText("已发货");
            }
            holder.setText(R.id.title, mGoodsListBean.getGoodsDetail().getName());
            holder.setText(R.id.price, StringUtils.getYuan(mGoodsListBean.getGoodsDetail().getPrice()));
            holder.setText(R.id.number, String.valueOf(mGoodsListBean.getNum()));
            ImageView ivPic = holder.getView(R.id.iv_pic);
            // The shared helper falls back to the icon only when the picture list is empty.
            loadGoodsPic(mGoodsListBean, ivPic);
            holder.getConvertView().setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, null, position);
                }
            });

            // The logistics button reports onLogisticsClick with the bound position.
            btnLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOrderItemClickListener != null) {
                        mOnOrderItemClickListener.onLogisticsClick(v, null, position);
                    }
                }
            });

            // The receive button reports onReceiveClick with the bound position.
            btnReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOrderItemClickListener != null) {
                        mOnOrderItemClickListener.onReceiveClick(v, null, position);
                    }
                }
            });

            // Visibility is set on every bind because a recycled holder may last have shown the
            // other status. Status 2 hides both buttons, so they cannot be tapped; status 3 shows
            // them again.
            if (mGoodsListBean.getStatus() == 2) {
                btnReceive.setVisibility(View.GONE);
                btnLogistics.setVisibility(View.GONE);
            } else if (mGoodsListBean.getStatus() == 3) {
                btnReceive.setVisibility(View.VISIBLE);
                btnLogistics.setVisibility(View.VISIBLE);
            }

        }

    }


    /***
     * 待评价
     */
    class MyEvaluateAdapter implements ItemViewDelegate<GoodsListBean> {

        /**
         * The layout for status 6 must contain tv_evaluate, the only action button this delegate
         * wires.
         */
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_myorder_evaluate;
        }

        @Override
        public boolean isForViewType(GoodsListBean item, int position) {
            // Claims only status 6.
            return item.getStatus() == 6;
        }

        @Override
        public void convert(ViewHolder holder, GoodsListBean mGoodsListBean, final int position) {
            TextView tvMoney = holder.getView(R.id.tv_mount);
            // Same price line as the other delegates, formatted from truncated total and paid
            // amounts.
            tvMoney.setText("总价¥" + StringUtils.getYuan(mGoodsListBean.getTotalPrice().intValue()) + "，PUL抵扣¥" +
                    "0" +
                    "，实付款¥" + StringUtils.getYuan(mGoodsListBean.getPaidPrice().intValue()));
            QMUIFloatLayout flMyShopList = holder.getView(R.id.subject);
            // Cleared first so chips from a previously bound order do not remain.
            flMyShopList.removeAllViews();
            List<GoodsListBean.SpecificationBean> specificationBeans = mGoodsListBean.getGoodsDetail().getGoodsDetail().getSpecifications();
            if (specificationBeans != null && specificationBeans.size() > 0) {
                for (int i = 0; i < specificationBeans.size(); i++) {
                    layoutInflater = LayoutInflater.from(mContext);
                    View view = layoutInflater.inflate(R.layout.item_main_order_subject, null);
                    View v = view.findViewById(R.id.subject);
                    ((TextView) v).setText(specificationBeans.get(i).getKey() + ":" + specificationBeans.get(i).getValue());

                    flMyShopList.addView(view);

                }
            }
            // Holds the evaluate button, which reports onEvaliateClick.
            TextView tvStatue = holder.getView(R.id.tv_evaluate);

            if (mGoodsListBean.getHospitalDetail() != null && !TextUtils.isEmpty(mGoodsListBean.getHospitalDetail().getName())) {
                holder.setText(R.id.shop_name, mGoodsListBean.getHospitalDetail().getName());
            } else {
                holder.setText(R.id.shop_name, "至小美官方");
            }
            holder.setText(R.id.title, mGoodsListBean.getGoodsDetail().getName());
            holder.setText(R.id.price, StringUtils.getYuan(mGoodsListBean.getGoodsDetail().getPrice()));
            holder.setText(R.id.number, String.valueOf(mGoodsListBean.getNum()));
            ImageView ivPic = holder.getView(R.id.iv_pic);
            // Falls back to the icon when the goods have no pictures.
            loadGoodsPic(mGoodsListBean, ivPic);
            // Rebound each time so a recycled row reports the current position.
            holder.getConvertView().setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, null, position);
                }
            });

            // The listener is looked up at click time, so one set after binding still receives the
            // call.
            tvStatue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOrderItemClickListener != null) {
                        mOnOrderItemClickListener.onEvaliateClick(v, null, position);
                    }
                }
            });

        }

    }


    /***
     * 已取消
     */
    class MyCancelAdapter implements ItemViewDelegate<GoodsListBean> {

        @Override
        public int getItemViewLayoutId() {
            // The layout for status 7 must contain tv_delete; the done layout uses the same id.
            return R.layout.item_myorder_cancel;
        }

        @Override
        public boolean isForViewType(GoodsListBean item, int position) {
            // Claims only status 7.
            return item.getStatus() == 7;
        }

        @Override
        public void convert(ViewHolder holder, GoodsListBean mGoodsListBean, final int position) {
            TextView tvMoney = holder.getView(R.id.tv_mount);
            tvMoney.setText("总价¥" + StringUtils.getYuan(mGoodsListBean.getTotalPrice().intValue()) + "，PUL抵扣¥" +
                    "0" +
                    "，实付款¥" + StringUtils.getYuan(mGoodsListBean.getPaidPrice().intValue()));
            QMUIFloatLayout flMyShopList = holder.getView(R.id.subject);
            // Cleared before refilling so a recycled holder starts with no chips.
            flMyShopList.removeAllViews();
            List<GoodsListBean.SpecificationBean> specificationBeans = mGoodsListBean.getGoodsDetail().getGoodsDetail().getSpecifications();
            if (specificationBeans != null && specificationBeans.size() > 0) {
                for (int i = 0; i < specificationBeans.size(); i++) {
                    layoutInflater = LayoutInflater.from(mContext);
                    View view = layoutInflater.inflate(R.layout.item_main_order_subject, null);
                    View v = view.findViewById(R.id.subject);
                    ((TextView) v).setText(specificationBeans.get(i).getKey() + ":" + specificationBeans.get(i).getValue());

                    flMyShopList.addView(view);

                }
            }
            // The delete button shares its id and its onDeleteClick route with done rows, so the
            // listener can tell them apart only by the order at the given position.
            TextView tvStatue = holder.getView(R.id.tv_delete);

            if (mGoodsListBean.getHospitalDetail() != null && !TextUtils.isEmpty(mGoodsListBean.getHospitalDetail().getName())) {
                holder.setText(R.id.shop_name, mGoodsListBean.getHospitalDetail().getName());
            } else {
                holder.setText(R.id.shop_name, "至小美官方");
            }
            holder.setText(R.id.title, mGoodsListBean.getGoodsDetail().getName());
            holder.setText(R.id.price, StringUtils.getYuan(mGoodsListBean.getGoodsDetail().getPrice()));
            holder.setText(R.id.number, String.valueOf(mGoodsListBean.getNum()));
            ImageView ivPic = holder.getView(R.id.iv_pic);
            // Same image fallback as the other delegates that use the helper.
            loadGoodsPic(mGoodsListBean, ivPic);
            holder.getConvertView().setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, null, position);
                }
            });

            // Reports onDeleteClick with the position captured at bind time.
            tvStatue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOrderItemClickListener != null) {
                        mOnOrderItemClickListener.onDeleteClick(v, null, position);
                    }
                }
            });

        }

    }


    /***
     * 已完成
     */
    class MyDoneAdapter implements ItemViewDelegate<GoodsListBean> {

        @Override
        public int getItemViewLayoutId() {
            // The layout for status 8 must also contain tv_delete, wired the same way as in
            // cancelled rows.
            return R.layout.item_myorder_done;
        }

        @Override
        public boolean isForViewType(GoodsListBean item, int position) {
            // Claims only status 8.
            return item.getStatus() == 8;
        }

        @Override
        public void convert(ViewHolder holder, GoodsListBean mGoodsListBean, final int position) {
            TextView tvMoney = holder.getView(R.id.tv_mount);
            tvMoney.setText("总价¥" + StringUtils.getYuan(mGoodsListBean.getTotalPrice().intValue()) + "，PUL抵扣¥" +
                    "0" +
                    "，实付款¥" + StringUtils.getYuan(mGoodsListBean.getPaidPrice().intValue()));
            QMUIFloatLayout flMyShopList = holder.getView(R.id.subject);
            // Cleared so chips from an earlier order in this holder are not kept.
            flMyShopList.removeAllViews();
            List<GoodsListBean.SpecificationBean> specificationBeans = mGoodsListBean.getGoodsDetail().getGoodsDetail().getSpecifications();
            if (specificationBeans != null && specificationBeans.size() > 0) {
                for (int i = 0; i < specificationBeans.size(); i++) {
                    layoutInflater = LayoutInflater.from(mContext);
                    View view = layoutInflater.inflate(R.layout.item_main_order_subject, null);
                    View v = view.findViewById(R.id.subject);
                    ((TextView) v).setText(specificationBeans.get(i).getKey() + ":" + specificationBeans.get(i).getValue());

                    flMyShopList.addView(view);

                }
            }
            // The delete button of a finished order, handled through onDeleteClick.
            TextView tvStatue = holder.getView(R.id.tv_delete);

            if (mGoodsListBean.getHospitalDetail() != null && !TextUtils.isEmpty(mGoodsListBean.getHospitalDetail().getName())) {
                holder.setText(R.id.shop_name, mGoodsListBean.getHospitalDetail().getName());
            } else {
                holder.setText(R.id.shop_name, "至小美官方");
            }
            holder.setText(R.id.title, mGoodsListBean.getGoodsDetail().getName());
            holder.setText(R.id.price, StringUtils.getYuan(mGoodsListBean.getGoodsDetail().getPrice()));
            holder.setText(R.id.number, String.valueOf(mGoodsListBean.getNum()));
            ImageView ivPic = holder.getView(R.id.iv_pic);
            loadGoodsPic(mGoodsListBean, ivPic);
            holder.getConvertView().setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, null, position);
                }
            });

            // Same delete route as cancelled rows: onDeleteClick with the bound position and a
            // null holder.
            tvStatue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOrderItemClickListener != null) {
                        mOnOrderItemClickListener.onDeleteClick(v, null, position);
                    }
                }
            });

        }

    }

    /**
     * 待使用
     */
    class MyNoUsedAdapter implements ItemViewDelegate<GoodsListBean> {

        @Override
        public int getItemViewLayoutId() {
            // This layout needs no action button ids, because convert wires none.
            return R.layout.item_myorder_noused;
        }

        @Override
        public boolean isForViewType(GoodsListBean item, int position) {
            // Statuses 4 and 5 share this layout, and convert never reads the status, so both
            // render identically.
            return (item.getStatus() == 4 || item.getStatus() == 5);
        }

        @Override
        public void convert(ViewHolder holder, GoodsListBean mGoodsListBean, final int position) {
            TextView tvMoney = holder.getView(R.id.tv_mount);

            // Same price line as the other delegates, with a deduction fixed at 0.
            tvMoney.setText("总价¥" + StringUtils.getYuan(mGoodsListBean.getTotalPrice().intValue()) + "，PUL抵扣¥" +
                    "0" +
                    "，实付款¥" + StringUtils.getYuan(mGoodsListBean.getPaidPrice().intValue()));
            QMUIFloatLayout flMyShopList = holder.getView(R.id.subject);
            // Cleared first, as in every delegate, so recycled rows do not keep old chips.
            flMyShopList.removeAllViews();
            List<GoodsListBean.SpecificationBean> specificationBeans = mGoodsListBean.getGoodsDetail().getGoodsDetail().getSpecifications();
            if (specificationBeans != null && specificationBeans.size() > 0) {
                for (int i = 0; i < specificationBeans.size(); i++) {
                    layoutInflater = LayoutInflater.from(mContext);
                    View view = layoutInflater.inflate(R.layout.item_main_order_subject, null);
                    View v = view.findViewById(R.id.subject);
                    ((TextView) v).setText(specificationBeans.get(i).getKey() + ":" + specificationBeans.get(i).getValue());

                    flMyShopList.addView(view);
                }
            }

            // Falls back to the fixed shop name when the hospital detail or its name is missing.
            if (mGoodsListBean.getHospitalDetail() != null && !TextUtils.isEmpty(mGoodsListBean.getHospitalDetail().getName())) {
                holder.setText(R.id.shop_name, mGoodsListBean.getHospitalDetail().getName());
            } else {
                holder.setText(R.id.shop_name, "至小美官方");
            }
            holder.setText(R.id.title, mGoodsListBean.getGoodsDetail().getName());
            holder.setText(R.id.price, StringUtils.getYuan(mGoodsListBean.getGoodsDetail().getPrice()));
            holder.setText(R.id.number, String.valueOf(mGoodsListBean.getNum()));
            ImageView ivPic = holder.getView(R.id.iv_pic);
            loadGoodsPic(mGoodsListBean, ivPic);
            // The only click this delegate handles is a tap on the whole row, sent to the base
            // adapter's item listener.
            holder.getConvertView().setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, null, position);
                }
            });

        }

    }

    /***
     * 订单按钮点击监听
     */
    public interface OnOrderItemClickListener {
        /**
         * Each callback receives the tapped button view, a holder argument this adapter always
         * passes as null, and the position captured when the row was bound. onPayClick comes from
         * status 1 rows.
         */
        void onPayClick(View view, RecyclerView.ViewHolder holder, int position);

        /**
         * Comes from the cancel button on status 1 rows.
         */
        void onCancelClick(View view, RecyclerView.ViewHolder holder, int position);

        /**
         * Comes from status 3 rows only, because the button is hidden for status 2.
         */
        void onLogisticsClick(View view, RecyclerView.ViewHolder holder, int position);

        /**
         * Comes from the receive button on status 3 rows only.
         */
        void onReceiveClick(View view, RecyclerView.ViewHolder holder, int position);

        /**
         * Comes from the evaluate button on status 6 rows.
         */
        void onEvaliateClick(View view, RecyclerView.ViewHolder holder, int position);

        /**
         * Comes from both status 7 and status 8 rows, which share the tv_delete button.
         */
        void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position);

    }


}
