package com.valvabex.zhixiaomei.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valvabex.zhixiaomei.utils.DisplayUtils;

/**
 * Even gaps in a two-column staggered card grid: the given spacing (dp) at both outer edges,
 * between the columns, above the first row and below every card. Cards are therefore
 * (screen width - 3 spacings) / 2 wide. Full-width items get no gaps.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    protected final int spacing;

    /**
     * Gaps of spacingDp dp.
     */
    public StaggeredDividerItemDecoration(Context context, int spacingDp) {
        spacing = DisplayUtils.dip2px(context, spacingDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (!params.isFullSpan()) {
            setCardOffsets(outRect, params, parent.getChildAdapterPosition(view) < 2);
        }
    }

    /**
     * Gaps of a card: the outer edge gets a whole spacing and the inner edge half, so the gap
     * between the columns is one spacing; the top gets one only in the first row.
     */
    protected void setCardOffsets(Rect outRect, StaggeredGridLayoutManager.LayoutParams params, boolean firstRow) {
        boolean left = params.getSpanIndex() == 0;
        outRect.set(left ? spacing : spacing / 2, firstRow ? spacing : 0, left ? spacing / 2 : spacing, spacing);
    }
}
