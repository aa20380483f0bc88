/* Stand-in for BadgeView's QBadgeView (not served by any registry): a red number badge drawn at
   the top end corner of the view it is bound to. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Badge showing a short text (a count) over a target view. Binding wraps the target in a
 * FrameLayout that takes the target's place and layout params, with the badge on top of it.
 */
public class QBadgeView extends TextView {

    private int mOffsetX;
    private int mOffsetY;

    /**
     * A badge with white text on a red rounded background.
     */
    public QBadgeView(Context context) {
        super(context);
        mOffsetX = dp(1);
        mOffsetY = dp(1);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        setGravity(Gravity.CENTER);
        setMinWidth(dp(16));
        setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFE84E40);
        background.setCornerRadius(dp(8));
        setBackground(background);
    }

    /**
     * Text size in sp when isSpValue, otherwise in px.
     */
    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        setTextSize(isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    /**
     * Distance of the badge from the target's end (x) and top (y) edges, in dp when isDpValue,
     * otherwise in px.
     */
    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : (int) offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : (int) offsetY;
        return this;
    }

    /**
     * Puts the badge over target.
     */
    public QBadgeView bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        container.setClipChildren(false);
        parent.addView(container, index, params);
        container.addView(target, new FrameLayout.LayoutParams(
                params.width >= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : params.width,
                params.height >= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : params.height));
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END);
        badgeParams.topMargin = mOffsetY;
        badgeParams.setMarginEnd(mOffsetX);
        container.addView(this, badgeParams);
        return this;
    }

    /**
     * Text shown in the badge.
     */
    public QBadgeView setBadgeText(String text) {
        setText(text);
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
