/* Stand-in for TUIKit's PopDialogAdapter (TUIKit is not available here): lists pop menu actions,
 * one text row each, built in code. */
package com.tencent.qcloud.tim.uikit.component.action;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a pop menu list.
 */
public class PopDialogAdapter extends BaseAdapter {
    private List<PopMenuAction> mDataSource = new ArrayList<>();

    /** Shows actions, in their order. */
    public void setDataSource(List<PopMenuAction> actions) {
        mDataSource = actions;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataSource.size();
    }

    @Override
    public PopMenuAction getItem(int position) {
        return mDataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad * 2, pad, pad * 2, pad);
        text.setText(getItem(position).getActionName());
        return text;
    }
}
