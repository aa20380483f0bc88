/* Stand-in for LiteAV's TXCloudVideoView (LiteAV is not served here): a plain FrameLayout where a
 * phone would draw the video; nothing is rendered, so there is no log overlay either. */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Video surface.
 */
public class TXCloudVideoView extends FrameLayout {
    /** Inflated from a layout. */
    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Margins of the log overlay; nothing is drawn. */
    public void setLogMargin(int left, int right, int top, int bottom) {
    }

    /** Shows or hides the log overlay; nothing is drawn. */
    public void showLog(boolean show) {
    }
}
