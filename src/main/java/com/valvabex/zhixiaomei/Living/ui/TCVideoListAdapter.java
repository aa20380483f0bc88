/*
 * Binds each RoomInfo of the live list into an item_video_list card, one convert call per row
 * shown.
 */
package com.valvabex.zhixiaomei.Living.ui;

import android.content.Context;
import android.widget.ImageView;

import com.valvabex.zhixiaomei.Living.roomutil.commondef.RoomInfo;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One card per room of the live list: cover, title, anchor, audience count and whether it is live
 * or a playback.
 */
public class TCVideoListAdapter extends CommonAdapter<RoomInfo> {

    /** Shows rooms. */
    public TCVideoListAdapter(Context context, List<RoomInfo> rooms) {
        super(context, R.layout.item_video_list, rooms);
    }

    @Override
    protected void convert(ViewHolder holder, RoomInfo room, int position) {
        ImageView cover = holder.getView(R.id.iv_cover);
        // Rooms without a cover skip the load, so getUrl is never called on a null cover.
        if (room.getFrontCover() != null) {
            ImageManager.getInstance().loadImage(mContext, room.getFrontCover().getUrl(), cover);
        }
        holder.setText(R.id.tv_title, room.getName());
        holder.setText(R.id.tv_name, room.getNickname());
        // The count is followed by a fixed label; a viewer count of 12 shows as 12人观看.
        holder.setText(R.id.tv_viewer, room.getViewer() + "人观看");
        // isLive chooses between the live label and the playback label.
        holder.setText(R.id.tv_live_state, room.isLive() ? "直播中" : "回放");
    }
}
