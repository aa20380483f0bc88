/* Stand-in for AndRatingBar (not served by any registry): a RatingBar whose listener gets the
   bar and the new rating. */
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Star rating bar.
 */
public class AndRatingBar extends RatingBar {

    /**
     * Created from a layout.
     */
    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tells listener of every rating change.
     */
    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> listener.onRatingChanged(this, rating));
    }

    /**
     * Receives rating changes.
     */
    public interface OnRatingChangeListener {

        /**
         * The bar now shows rating.
         */
        void onRatingChanged(AndRatingBar ratingBar, float rating);
    }
}
