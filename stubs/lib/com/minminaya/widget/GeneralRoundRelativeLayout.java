/* Stand-in for GeneralRoundLayout's GeneralRoundRelativeLayout (not served by any registry): a
   RelativeLayout whose content is clipped to rounded corners. */
package com.minminaya.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * RelativeLayout with 8dp rounded corners.
 */
public class GeneralRoundRelativeLayout extends RelativeLayout {

    /**
     * Created from a layout.
     */
    public GeneralRoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
