/*
 * Wraps a Dialog that shows a single message from the view_info_dialog layout, set up through
 * chained calls. builder must be called first, because setMsg, setCancelable and show use the
 * views it creates, while isShowing and dismiss still work if it has not run.
 */
package com.valvabex.zhixiaomei.mvp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;

public class InfoDialog {

	private Context context;
	private Dialog dialog;
	private TextView txt_msg;

	public InfoDialog(Context context) {
		this.context = context;
	}

	public InfoDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_info_dialog, null);

		// 获取自定义Dialog布局中的控件
		txt_msg = view.findViewById(R.id.txt_msg);
		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);

		return this;
	}

	/**
	 * 设置内容
	 */
	public InfoDialog setMsg(String msg) {
		if (TextUtils.isEmpty(msg)) {
			// Null and empty messages both clear the text.
			txt_msg.setText("");
		} else {
			txt_msg.setText(msg);
		}
		return this;
	}

	/**
	 * 设置是否能取消
	 */
	public InfoDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	/**
	 * 显示Dialog
	 */
	public void show() {
		dialog.show();
	}

	/**
	 * 是否显示
	 */
	public boolean isShowing() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 取消显示
	 */
	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}


}
