package com.valvabex.zhixiaomei.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The staggered card gaps of StaggeredDividerItemDecoration for a list whose position 0 is a
 * full-width header (banner and the like): the header and other full-width items stay edge to
 * edge, and the first card row starts one spacing below the header.
 */
public class StaggeredHeadDividerItemDecoration extends StaggeredDividerItemDecoration {

    /**
     * Gaps of spacingDp dp.
     */
    public StaggeredHeadDividerItemDecoration(Context context, int spacingDp) {
        super(context, spacingDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        if (position != 0 && !params.isFullSpan()) {
            setCardOffsets(outRect, params, position <= 2);
        }
    }
}
