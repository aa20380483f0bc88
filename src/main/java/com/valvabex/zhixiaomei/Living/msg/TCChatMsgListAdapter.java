/*
 * Renders the shared TCChatEntity list as one TextView row per entity, "name  text", with only the
 * name coloured by the entity's type. After every notify it selects the last row, so the list
 * follows new lines.
 */
package com.valvabex.zhixiaomei.Living.msg;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * The room's message list: one text row per entity, the sender's name coloured by the line type
 * (chat, join or praise notice, quit notice). Each change scrolls the list to the newest line.
 */
public class TCChatMsgListAdapter extends BaseAdapter {
    /**
     * Indexed by TCChatEntity type, so a type outside 0..2 throws in getView.
     */
    private static final int[] NAME_COLORS = {Color.rgb(0xFF, 0xD7, 0x00), Color.rgb(0x7F, 0xFF, 0xD4),
            Color.rgb(0xB0, 0xB0, 0xB0)};

    private final Context mContext;
    private final ListView mListView;
    private final List<TCChatEntity> mEntities;

    /** Shows entities in listView. */
    public TCChatMsgListAdapter(Context context, ListView listView, List<TCChatEntity> entities) {
        mContext = context;
        mListView = listView;
        mEntities = entities;
    }

    @Override
    public int getCount() {
        return mEntities.size();
    }

    @Override
    public TCChatEntity getItem(int position) {
        return mEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are plain TextViews, so a recycled convertView can be cast back and reused.
        TextView text = convertView == null ? new TextView(mContext) : (TextView) convertView;
        text.setTextColor(Color.WHITE);
        // 4 dp in pixels: at density 3.0 this is 12 px.
        int pad = (int) (4 * mContext.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        TCChatEntity entity = getItem(position);
        SpannableStringBuilder line = new SpannableStringBuilder(entity.getSenderName() + "  ");
        // The span covers the name and its two spaces only. It is set before the content is
        // appended, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing over the appended text.
        line.setSpan(new ForegroundColorSpan(NAME_COLORS[entity.getType()]), 0, line.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        line.append(entity.getContent());
        text.setText(line);
        return text;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs after every change, keeping the newest line in view.
        mListView.setSelection(getCount() - 1);
    }
}
