/* Stand-in for VerificationCodeView (not served by any registry): a row of six code boxes fed by
   one hidden-cursor EditText laid over them. */
package com.tuo.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes for a numeric code or password. Typed digits go into an EditText covering the boxes;
 * each box shows a dot for a filled digit. The listener hears when all boxes are filled and when
 * a digit is deleted.
 */
public class VerificationCodeView extends FrameLayout {

    private static final int NUMBER = 6;

    private final TextView[] mBoxes = new TextView[NUMBER];
    private final EditText mEditText;
    private InputCompleteListener mListener;
    private int mLength;

    /**
     * Created from a layout.
     */
    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int size = dp(40);
        for (int i = 0; i < NUMBER; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(dp(1), 0xFFCCCCCC);
            border.setCornerRadius(dp(4));
            box.setBackground(border);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1f);
            params.setMargins(dp(4), 0, dp(4), 0);
            row.addView(box, params);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));

        mEditText = new EditText(context);
        mEditText.setBackground(null);
        mEditText.setCursorVisible(false);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NUMBER)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onInputChanged(s.length());
            }
        });
        addView(mEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
    }

    private void onInputChanged(int length) {
        int previous = mLength;
        mLength = length;
        for (int i = 0; i < NUMBER; i++) {
            mBoxes[i].setText(i < length ? "●" : "");
        }
        if (length < previous) {
            mListener.deleteContent();
        } else if (length == NUMBER) {
            mListener.inputComplete();
        }
    }

    /**
     * Digits typed so far.
     */
    public String getInputContent() {
        return mEditText.getText().toString();
    }

    /**
     * Empties every box.
     */
    public void clearInputContent() {
        mEditText.setText("");
    }

    /**
     * Sets who hears completed input and deletions.
     */
    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Hears the state of the input.
     */
    public interface InputCompleteListener {

        /**
         * Every box is filled.
         */
        void inputComplete();

        /**
         * A digit was deleted.
         */
        void deleteContent();
    }
}
