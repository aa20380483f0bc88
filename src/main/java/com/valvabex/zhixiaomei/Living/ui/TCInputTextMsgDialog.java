package com.valvabex.zhixiaomei.Living.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.GiftListBean;

/**
 * The live room's comment input: a text field with a send button (or the keyboard's send key).
 * Sending hands the trimmed text to the listener as a plain comment and closes the dialog.
 */
public class TCInputTextMsgDialog extends Dialog {
    private final EditText mInput;
    private OnTextSendListener mOnTextSendListener;

    /** Receives the text to send. */
    public interface OnTextSendListener {
        /** msg to send, with giftBean for a gift message (isDanmu true) or null for a comment. */
        void onTextSend(String msg, GiftListBean.RecordsBean giftBean, boolean isDanmu);
    }

    /** Builds the dialog with theme. */
    public TCInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_input_text_msg);
        mInput = findViewById(R.id.et_input_message);
        TextView send = findViewById(R.id.confirm_btn);
        send.setOnClickListener(v -> send());
        mInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
    }

    /** Sets the receiver of the text. */
    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    private void send() {
        String msg = mInput.getText().toString().trim();
        mInput.setText("");
        dismiss();
        mOnTextSendListener.onTextSend(msg, null, false);
    }
}
