/* Stand-in for FloatOnKeyboardLayout (not served by any registry): a layout that lifts an anchor
   view above the soft keyboard while the keyboard is up. */
package github.ll.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Watches the window's visible area. When the soft keyboard covers more than a quarter of the
 * screen, the anchor is moved up so its bottom sits the keyboard margin above the keyboard; when
 * the keyboard goes, the anchor returns. The popup listener hears each change.
 */
public class FloatOnKeyboardLayout extends FrameLayout {

    private View mAnchor;
    private OnKeyboardPopupListener mPopupListener;
    private int mMarginKeyboard;
    private boolean mPopped;

    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = this::checkKeyboard;

    /**
     * Created from a layout.
     */
    public FloatOnKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view kept above the keyboard.
     */
    public void setAnchor(View anchor) {
        mAnchor = anchor;
    }

    /**
     * Sets who hears the keyboard coming up and going.
     */
    public void setPopupListener(OnKeyboardPopupListener listener) {
        mPopupListener = listener;
    }

    /**
     * Gap in px between the anchor and the keyboard.
     */
    public void setMarginKeyboard(int margin) {
        mMarginKeyboard = margin;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        super.onDetachedFromWindow();
    }

    private void checkKeyboard() {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int screenHeight = getRootView().getHeight();
        boolean popped = screenHeight - visible.bottom > screenHeight / 4;
        if (popped) {
            int[] location = new int[2];
            mAnchor.getLocationOnScreen(location);
            int anchorBottom = location[1] + mAnchor.getHeight() - (int) mAnchor.getTranslationY();
            mAnchor.setTranslationY(Math.min(0, visible.bottom - mMarginKeyboard - anchorBottom));
        } else {
            mAnchor.setTranslationY(0);
        }
        if (popped != mPopped) {
            mPopped = popped;
            mPopupListener.onKeyboardPopup(popped);
        }
    }

    /**
     * Hears the soft keyboard coming up and going.
     */
    public interface OnKeyboardPopupListener {

        /**
         * True when the keyboard came up, false when it went.
         */
        void onKeyboardPopup(boolean isPop);
    }
}
