package com.valvabex.zhixiaomei.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The gaps of StaggeredHeadDividerItemDecoration for the diary list, whose header (recommended
 * people) is a section of its own: it is inset by one spacing at the sides, lining up with the
 * cards' outer edges, instead of running edge to edge.
 */
public class StaggeredHeadDividerItemDecorationDiary extends StaggeredHeadDividerItemDecoration {

    /**
     * Gaps of spacingDp dp.
     */
    public StaggeredHeadDividerItemDecorationDiary(Context context, int spacingDp) {
        super(context, spacingDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(spacing, 0, spacing, 0);
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
