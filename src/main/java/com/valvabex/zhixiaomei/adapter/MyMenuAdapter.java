/*
 * Builds a menu list from Menu items, choosing each row's layout by the item's numeric type, with
 * one delegate per type. Type 0 is an icon and label, types 2, 6 and 7 are a label with a value,
 * and type 10 is a verification status. Types 3, 4, 5, 8 and 9 are divider layouts that bind no
 * data. Tapping a row of types 0, 2, 6, 7 or 10 starts the item's activity class when one is set,
 * then also notifies the adapter's item click listener with the row view and position.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.Menu;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyMenuAdapter extends MultiItemTypeAdapter<Menu> {
    public MyMenuAdapter(Context context, List<Menu> datas) {
        super(context, datas);
        // Each delegate matches a distinct type value, so registration order does not change which
        // layout a row gets.
        addItemViewDelegate(new MenuAdapter());
        addItemViewDelegate(new DoubleTextHAdapter());
        addItemViewDelegate(new DoubleTextWithArrVAdapter());
        addItemViewDelegate(new DoubleTextWithArrHAdapter());
        addItemViewDelegate(new DoubleTextWithArrImageAdapter());
        addItemViewDelegate(new LineWideAdapter());
        addItemViewDelegate(new LineAdapter());
        addItemViewDelegate(new LineMargin16Adapter());
        addItemViewDelegate(new LineMargin50Adapter());
        addItemViewDelegate(new LineHight16Adapter());
    }
 /**
  * Plain menu row for type 0 with an optional icon and a label.
  */
 class MenuAdapter implements ItemViewDelegate<Menu> {

     @Override
     public int getItemViewLayoutId() {
         return R.layout.item_me_menu;
     }

     @Override
     public boolean isForViewType(Menu item, int position) {
         return item.getType() == 0;
     }

     @Override
     public void convert(ViewHolder holder, Menu menu, int position) {
         ImageView imgView = holder.getView(R.id.iv_icon);
         // An icon of 0 means no icon; visibility is set in both branches because rows are
         // recycled.
         if (menu.getIcon()==0){
             imgView.setVisibility(View.GONE);
         }else {
             imgView.setVisibility(View.VISIBLE);
             imgView.setImageResource(menu.getIcon());
         }
         // setText returns the holder, so the click handler goes on the row's whole item view.
         holder.setText(R.id.tv_text, menu.getText())
                 .itemView.setOnClickListener(v -> {
                     // Starting the activity does not end handling; the listener is still called
                     // afterwards.
                     if (menu.getCls() != null) {
                         mContext.startActivity(new Intent(mContext, menu.getCls()));
                     }
                     if (mOnItemClickListener != null) {
                         mOnItemClickListener.onItemClick(v, null, position);
                     }
                 });
     }
 }

    /**
     * Type 2 row with a label and a value; taps are handled as in MenuAdapter.
     */
    class DoubleTextHAdapter implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_me_menu_double_text;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 2;
        }

        @Override
        public void convert(ViewHolder holder, Menu menu, int position) {
            holder.setText(R.id.tv_text, menu.getText())
                    .setText(R.id.tv_value, menu.getValue())
                    .itemView.setOnClickListener(view -> {
                if (menu.getCls()!=null){
                    mContext.startActivity(new Intent(mContext,menu.getCls()));
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, null, position);
                }
            });
        }
    }

    /**
     * Type 6 row with a label and a value in the item_me_menu_double_arr_h_text layout; taps are
     * handled as in MenuAdapter.
     */
    class DoubleTextWithArrHAdapter implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_me_menu_double_arr_h_text;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 6;
        }

        @Override
        public void convert(ViewHolder holder, Menu menu, int position) {
            ((TextView) holder.getView(R.id.tv_value)).setText(menu.getValue());
            holder.setText(R.id.tv_text, menu.getText())
                    .itemView.setOnClickListener(view -> {
                if (menu.getCls()!=null){
                    mContext.startActivity(new Intent(mContext,menu.getCls()));
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, null, position);
                }
            });
        }
    }

    /**
     * Type 7 row, bound and clicked the same way as type 6 but with the
     * item_me_menu_double_arr_v_text layout.
     */
    class DoubleTextWithArrVAdapter implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_me_menu_double_arr_v_text;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 7;
        }

        @Override
        public void convert(ViewHolder holder, Menu menu, int position) {
            holder.setText(R.id.tv_text, menu.getText())
                    .setText(R.id.tv_value, menu.getValue())
                    .itemView.setOnClickListener(view -> {
                if (menu.getCls()!=null){
                    mContext.startActivity(new Intent(mContext,menu.getCls()));
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, null, position);
                }
            });
        }
    }

    /**
     * Type 10 row showing a status value whose colour and icon depend on the status text.
     */
    class DoubleTextWithArrImageAdapter implements ItemViewDelegate<Menu> {

        /**
         * The value view's text colours as the layout defines them, captured on the first bind and
         * shared by every row this delegate binds.
         */
        private ColorStateList defaultValueColors;

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_me_menu_double_arr_image_text;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 10;
        }

        @Override
        public void convert(ViewHolder holder, Menu menu, int position) {
            TextView tvValue = ((TextView) holder.getView(R.id.tv_value));
            tvValue.setText(menu.getValue());
            // Captured before any colour is set below, so it holds the layout's colours and can
            // restore them on recycled rows that were recoloured.
            if (defaultValueColors == null) {
                defaultValueColors = tvValue.getTextColors();
            }
            ImageView imageview = ((ImageView) holder.getView(R.id.iv_icon));
            // Hidden first, so a recycled row that showed the icon for a verified status loses it
            // unless this status is verified too.
            imageview.setVisibility(View.GONE);
            // The status is compared with exact display strings. Any other value gets the
            // layout's text colour.
            if ("审核中...".equals(menu.getValue())){
                tvValue.setTextColor(mContext.getResources().getColor(R.color.dodger_blue));
            }else if("已认证".equals(menu.getValue())){
                // Only the verified status shows the icon as well as its colour.
                tvValue.setTextColor(mContext.getResources().getColor(R.color.martini));
                imageview.setVisibility(View.VISIBLE);
            }else if("已驳回".equals(menu.getValue())){
                tvValue.setTextColor(mContext.getResources().getColor(R.color.persimmon));
            }else {
                // Restores the saved colours, e.g. a row that last showed "已驳回" in persimmon goes
                // back to the layout colour for any other text.
                tvValue.setTextColor(defaultValueColors);
            }
            holder.setText(R.id.tv_text, menu.getText())
                    .itemView.setOnClickListener(v -> {
                if (menu.getCls() != null) {
                    mContext.startActivity(new Intent(mContext, menu.getCls()));
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, null, position);
                }
            });
        }
    }

    /**
     * Type 8 divider; like the other line delegates, it only inflates its layout, binds nothing
     * and sets no click handler.
     */
    class LineAdapter implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_line;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 8;
        }

        @Override
        public void convert(ViewHolder holder, Menu menu, int position) {

        }
    }

    /**
     * Type 9 divider using the item_line_margin50 layout.
     */
    class LineMargin50Adapter implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_line_margin50;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 9;
        }

        @Override
        public void convert(ViewHolder holder, Menu menu, int position) {

        }
    }

    /**
     * Type 4 divider using the item_line_margin16 layout.
     */
    class LineMargin16Adapter implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_line_margin16;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 4;
        }

        @Override
        public void convert(ViewHolder holder, Menu menu, int position) {

        }
    }

    /**
     * Type 3 divider using the item_line_wide layout.
     */
    class LineWideAdapter implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_line_wide;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 3;
        }

        @Override
        public void convert(ViewHolder holder, Menu menu, int position) {

        }
    }

    /**
     * Type 5 row using the item_line_hight16 layout.
     */
    class LineHight16Adapter implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_line_hight16;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 5;
        }

        @Override
        public void convert(ViewHolder holder, Menu menu, int position) {

        }
    }
}
