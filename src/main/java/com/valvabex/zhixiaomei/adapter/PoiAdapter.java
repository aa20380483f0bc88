/*
 * Lists map POI search results with their title and snippet. A check mark is shown on the row
 * whose POI id matches the one remembered from the last tap.
 */
package com.valvabex.zhixiaomei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.services.core.PoiItem;
import com.valvabex.zhixiaomei.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PoiAdapter extends CommonAdapter<PoiItem> {
    /**
     * The POI from the most recent row tap. It stays null until the first tap.
     */
    private PoiItem selectPoi;

    public PoiAdapter(Context context, List<PoiItem> arrays) {
        super(context, R.layout.item_poi_rv, arrays);
    }

    @Override
    protected void convert(ViewHolder holder, PoiItem poiItem, int p) {
        holder.setText(R.id.tv_name, poiItem.getTitle());
        holder.setText(R.id.tv_address, poiItem.getSnippet());
        ImageView iv_select = holder.getView(R.id.iv_select);

        // While nothing is selected, iv_select keeps whatever visibility the layout or an earlier
        // bind gave it.
        if (selectPoi != null) {
            // Rows are matched by POI id, not by object identity, so an equal POI from a new
            // search still shows as selected.
            if (selectPoi.getPoiId().equals(poiItem.getPoiId())) {
                iv_select.setVisibility(View.VISIBLE);
            } else
                iv_select.setVisibility(View.GONE);
        }
        holder.getConvertView().setOnClickListener(v -> {
            // The selection is stored before the listener is called, so the listener can already
            // read the new choice. The adapter does not refresh itself, so the mark moves only
            // after the caller notifies it.
            selectPoi = poiItem;
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, null, p);
            }
        });
    }
}
