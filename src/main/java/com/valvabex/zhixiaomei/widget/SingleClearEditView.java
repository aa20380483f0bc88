package com.valvabex.zhixiaomei.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.utils.DisplayUtils;

/**
 * A one-line input with a clear button that shows while there is text. Reads android:hint,
 * android:inputType and android:maxLength (the length the screen cuts typed text to; 0, the
 * default, means no cut) from the layout.
 */
public class SingleClearEditView extends LinearLayout {
    private final EditText editText;
    private final ImageView mIvClear;
    private final int mMaxLength;

    /**
     * Built from a layout.
     */
    public SingleClearEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SingleClearEditView);
        editText = new EditText(context);
        editText.setHint(a.getText(R.styleable.SingleClearEditView_android_hint));
        // One line first: setSingleLine after setInputType would drop a password's dots.
        editText.setSingleLine();
        editText.setInputType(a.getInt(R.styleable.SingleClearEditView_android_inputType, InputType.TYPE_CLASS_TEXT));
        mMaxLength = a.getInt(R.styleable.SingleClearEditView_android_maxLength, 0);
        a.recycle();
        editText.setBackground(null);
        editText.setTextColor(Color.parseColor("#333333"));
        editText.setHintTextColor(Color.parseColor("#BBBBBB"));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mIvClear = new ImageView(context);
        mIvClear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mIvClear.setVisibility(GONE);
        mIvClear.setOnClickListener(v -> editText.setText(""));
        int size = DisplayUtils.dip2px(context, 24);
        addView(mIvClear, new LayoutParams(size, size));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mIvClear.setVisibility(s.length() == 0 ? GONE : VISIBLE);
            }
        });
    }

    /**
     * The input, for listeners and selection.
     */
    public EditText getEditText() {
        return editText;
    }

    /**
     * The typed text.
     */
    public String getText() {
        return editText.getText().toString();
    }

    /**
     * The clear button.
     */
    public ImageView getmIvClear() {
        return mIvClear;
    }

    /**
     * The length typed text is cut to; 0 for no cut.
     */
    public int getmMaxLength() {
        return mMaxLength;
    }
}
