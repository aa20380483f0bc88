/* Stand-in for Android-PickerView's BasePickerView (not served by any registry): the dialog that
   holds a picker's title bar (or custom layout) above its wheels. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A picker shown in a dialog: a title bar with cancel and confirm (or the app's custom layout)
 * above a row of wheels. Confirm hands the selection to the listener and closes the picker.
 */
public abstract class BasePickerView {

    protected final PickerOptions mOptions;
    private Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
    }

    /**
     * Builds the dialog around the row of wheels.
     */
    protected void init(View wheels) {
        LinearLayout root = new LinearLayout(mOptions.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mOptions.bgColorWheel);
        if (mOptions.layoutRes != 0) {
            View custom = LayoutInflater.from(mOptions.context).inflate(mOptions.layoutRes, root, false);
            root.addView(custom);
            mOptions.customListener.customLayout(custom);
        } else {
            root.addView(titleBar());
        }
        root.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(mOptions.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(mOptions.cancelable);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(mOptions.bgColorWheel));
        window.setLayout(mOptions.isDialog ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(mOptions.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
    }

    private View titleBar() {
        LinearLayout bar = new LinearLayout(mOptions.context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(mOptions.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);

        TextView cancel = new TextView(mOptions.context);
        cancel.setText(mOptions.textContentCancel);
        cancel.setTextColor(mOptions.textColorCancel);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());

        TextView title = new TextView(mOptions.context);
        title.setText(mOptions.textContentTitle);
        title.setTextColor(mOptions.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeTitle);
        title.setGravity(Gravity.CENTER);

        TextView submit = new TextView(mOptions.context);
        submit.setText(mOptions.textContentConfirm);
        submit.setTextColor(mOptions.textColorConfirm);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });

        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        return bar;
    }

    /**
     * A wheel taking an equal share of the row's width.
     */
    protected NumberPicker newWheel(ViewGroup row) {
        NumberPicker wheel = new NumberPicker(mOptions.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeContent,
                    mOptions.context.getResources().getDisplayMetrics()));
        }
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /**
     * Shows values on wheel with selected chosen; an empty list hides the wheel.
     */
    protected static void fill(NumberPicker wheel, String[] values, int selected, boolean cyclic) {
        wheel.setVisibility(values.length == 0 ? View.GONE : View.VISIBLE);
        String[] shown = values.length == 0 ? new String[]{""} : values;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(Math.min(selected, shown.length - 1));
        wheel.setWrapSelectorWheel(cyclic);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mOptions.context.getResources().getDisplayMetrics());
    }

    /**
     * Hands the current selection to the picker's listener.
     */
    public abstract void returnData();

    /**
     * Opens the picker.
     */
    public void show() {
        mDialog.show();
    }

    /**
     * Closes the picker.
     */
    public void dismiss() {
        mDialog.dismiss();
    }
}
