package com.valvabex.zhixiaomei.mvp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;

/**
 * Confirmation dialog with a title, a message and up to two coloured buttons. builder() must be
 * called first. Parts left unset stay hidden; a button runs its listener and then closes the
 * dialog.
 */
public class AlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private Button btnNegative;
    private Button btnPositive;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Creates the dialog, 85% of the screen wide.
     */
    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        txtTitle = view.findViewById(R.id.alert_title);
        txtMsg = view.findViewById(R.id.alert_msg);
        btnNegative = view.findViewById(R.id.alert_negative);
        btnPositive = view.findViewById(R.id.alert_positive);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * Hides the title, message and both buttons; the setters below show what they set.
     */
    public AlertDialog setGone() {
        txtTitle.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        btnNegative.setVisibility(View.GONE);
        btnPositive.setVisibility(View.GONE);
        return this;
    }

    /**
     * Shows the title; an empty title stays hidden.
     */
    public AlertDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            txtTitle.setText(title);
            txtTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Shows the left button in the given colour (a colour value, not a resource id).
     */
    public AlertDialog setNegativeButton(String text, int color, View.OnClickListener listener) {
        setButton(btnNegative, text, color, listener);
        return this;
    }

    /**
     * Shows the right button in the given colour (a colour value, not a resource id).
     */
    public AlertDialog setPositiveButton(String text, int color, View.OnClickListener listener) {
        setButton(btnPositive, text, color, listener);
        return this;
    }

    private void setButton(Button button, String text, int color, View.OnClickListener listener) {
        button.setText(text);
        button.setTextColor(color);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
