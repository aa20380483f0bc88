package com.valvabex.zhixiaomei.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;

/**
 * A form row: a label on the left (android:text) and an input on the right (android:hint,
 * android:inputType), its text right-aligned.
 */
public class MyEditTextGroup extends LinearLayout {
    private final EditText editText;

    /**
     * Built from a layout.
     */
    public MyEditTextGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyEditTextGroup);
        TextView label = new TextView(context);
        label.setText(a.getText(R.styleable.MyEditTextGroup_android_text));
        label.setTextColor(Color.parseColor("#333333"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setHint(a.getText(R.styleable.MyEditTextGroup_android_hint));
        editText.setInputType(a.getInt(R.styleable.MyEditTextGroup_android_inputType, InputType.TYPE_CLASS_TEXT));
        a.recycle();
        editText.setBackground(null);
        editText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        editText.setTextColor(Color.parseColor("#333333"));
        editText.setHintTextColor(Color.parseColor("#BBBBBB"));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * The input, for listeners, filters and enabling.
     */
    public EditText getEditText() {
        return editText;
    }

    /**
     * The text typed in the input.
     */
    public String getTextRight() {
        return editText.getText().toString();
    }

    /**
     * Puts text in the input, the cursor after it.
     */
    public void setTextRight(String text) {
        editText.setText(text);
        editText.setSelection(editText.length());
    }
}
