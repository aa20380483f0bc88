/*
 * Binds questionnaire type entries to rows with an icon and a title. A tap is reported only when
 * it lands on the title's right-hand compound drawable.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.MainImageCard;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChoseQuestTypeAdapter extends CommonAdapter<MainImageCard> {
    public ChoseQuestTypeAdapter(Context context, List<MainImageCard> datas) {
        super(context, R.layout.item_quest_float, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MainImageCard bean, final int position) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView titleView = holder.getView(R.id.tv_title);
        holder.setText(R.id.tv_title, bean.getText());

        // Clearing the icon when there is no url stops a recycled row from showing another entry's
        // icon.
        if(!TextUtils.isEmpty(bean.getImageurl())){
            ImageManager.getInstance().loadImage(mContext,bean.getImageurl(),ivIcon);
        } else {
            ivIcon.setImageDrawable(null);
        }

        titleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right drawable, and with none set the
                // touch is ignored. On ACTION_UP the tap counts when x is past the view width
                // minus the drawable width. For a 300 px title with a 48 px icon, touches with x
                // above 252 are reported.
                if (titleView.getCompoundDrawables()[2] == null) {
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        && event.getX() > titleView.getWidth() - titleView.getCompoundDrawables()[2].getBounds().width()) {
                    // 触摸点落在右侧图标区域内时回调点击
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(null, null, position);
                    }
                }
                // Returning false leaves the event unconsumed, so the view's normal touch handling
                // still runs even after a hit.
                return false;
            }
        });
    }
}
