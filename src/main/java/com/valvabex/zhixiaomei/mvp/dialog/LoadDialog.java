/*
 * Wraps a plain Dialog that shows a loading message. builder must run first, because setMsg,
 * setCancelable and show use the dialog and text view it creates. isShowing and dismiss also
 * tolerate a call made before builder.
 */
package com.valvabex.zhixiaomei.mvp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;

public class LoadDialog {
    private Dialog dialog;
    private TextView txt_msg;
    private Context context;

    public LoadDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call inflates a new view and dialog and replaces any earlier pair without dismissing
     * it.
     */
    public LoadDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_load_dialog, null);
        txt_msg = view.findViewById(R.id.txt_msg);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    /**
     * Null or empty input clears the text instead of passing null to setText.
     */
    public LoadDialog setMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            txt_msg.setText("");
        } else {
            txt_msg.setText(msg);
        }
        return this;
    }

    public LoadDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
