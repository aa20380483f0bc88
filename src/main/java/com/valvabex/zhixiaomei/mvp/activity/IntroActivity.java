/*
 * Lets the user edit a short profile introduction of at most 20 characters and hands it back to
 * the screen that opened it. initView styles the toolbar and attaches a text watcher that updates
 * the "n/20" counter and cuts input beyond 20 characters. Pressing the menu text returns the
 * trimmed text as an activity result and closes the screen.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;

public class IntroActivity extends BaseActivity {


    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.et_num)
    TextView etNum;
    @Override
    protected void initMVP() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setMenuText("保存",getResources().getColor(R.color.persimmon));
        setTitle("修改简介",getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();

        // On every edit the callbacks run in order: onTextChanged records the new text, then
        // afterTextChanged updates the counter and enforces the limit.
        etIntro.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, so wordNum.length() later gives the length after
                // the edit; it is set before afterTextChanged runs, so it is not null there.
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                etNum.setText(length+"/20");

                selectionStart = etIntro.getSelectionStart();
                selectionEnd = etIntro.getSelectionEnd();
                // Over the limit, the character just before the cursor is removed; with 21
                // characters and the cursor after the last one, delete(20, 21) drops the 21st.
                if (wordNum.length() > 20) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    etIntro.setText(s);
                    etIntro.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        Intent intent = new Intent();
        // The caller reads the result under the "String1" key; trim() drops leading and trailing
        // spaces, so all-blank input comes back as an empty string.
        intent.putExtra("String1",etIntro.getText().toString().trim());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }
}
