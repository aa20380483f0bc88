/*
 * Lets the user edit a nickname and hand it back to the caller. Tapping the menu item returns the
 * trimmed text in the "String1" extra with RESULT_OK and closes the screen. No presenter is
 * created, and initMVP and initData do nothing.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;

import butterknife.BindView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;

public class NickActivity extends BaseActivity {


    @BindView(R.id.et_nick)
    EditText etNick;

    @Override
    protected void initData() {

    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        // The menu text is the only control that returns a result; leaving with back returns no
        // nickname.
        setMenuText("保存", getResources().getColor(R.color.persimmon));
        setTitle("修改昵称", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        Intent intent = new Intent();
        // Trimmed, so input made only of spaces comes back as an empty string.
        intent.putExtra("String1", etNick.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nick;
    }
}
