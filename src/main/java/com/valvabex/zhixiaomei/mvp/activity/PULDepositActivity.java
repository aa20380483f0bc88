/*
 * Lets the user withdraw PUL to a wallet address, showing a form for wallet, amount, payment
 * password, phone, and SMS code. The presenter drives the flow: button clicks ask it for an SMS
 * code or to submit the withdrawal, and it pulls the form values back through the getters and
 * drives the code button through setBtnCodeEnable and setBtnCodeText. A single text watcher on all
 * five inputs changes the submit button's look as the form fills up.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.mvp.contract.PULDepositContract;
import com.valvabex.zhixiaomei.mvp.presenter.PULDepositPresenter;

public class PULDepositActivity extends BaseActivity<PULDepositContract.Presenter> implements PULDepositContract.View{

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.et_wallet)
    EditText etWallet;
    @BindView(R.id.et_deposit)
    EditText etDeposit;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;


    @Override
    protected void initMVP() {
        mPresenter = new PULDepositPresenter(this,getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_pul;
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setTitle("PUL提现", getResources().getColor(R.color.black));
        setMenuText("提现记录", getResources().getColor(R.color.martini));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        // The minimum and fee are shown as HTML text with the 8% part coloured; the activity
        // itself only hands the raw trimmed amount to the presenter.
        tvTip.setText(Html.fromHtml("提现数量不得小于3000，每次提现收取<font color='#FF5B5B'>8%</font>手续费"));

        // The shared watcher field is set when the object is constructed, before initView runs, so
        // it is already non-null when it is attached here.
        etWallet.addTextChangedListener(textWatcher);
        etDeposit.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        // The menu text opens the withdrawal record list after the base class has handled the menu
        // click.
        startActivity(new Intent(mContext,PulDepositRecordActivity.class));
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @OnClick({R.id.btn_code, R.id.btn_commit,R.id.btn_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                mPresenter.getSMSCode();
                break;
            case R.id.btn_commit:
                mPresenter.currencyWithdrawalSave();
                break;
            case R.id.btn_all:
                // Fills the amount with the digital currency total from the wallet info the
                // presenter currently holds; the text change also fires the watcher.
                etDeposit.setText(String.valueOf(mPresenter.getWalletInfoBean().getDigitalCurrency()));
                break;
        }
    }

    @Override
    public String getPhone() {
        // Every getter returns trimmed text, so leading or trailing spaces never reach the
        // presenter, including in the password.
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getWallet() {
        return etWallet.getText().toString().trim();
    }

    @Override
    public void setBtnCodeEnable(boolean enable) {
        btnCode.setEnabled(enable);
    }

    @Override
    public void setBtnCodeText(String text) {
        btnCode.setText(text);
    }

    @Override
    public String getVerCode() {
        return etCode.getText().toString().trim();
    }

    @Override
    public String getAmount() {
        return etDeposit.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString().trim();
    }



    //所需控件一旦被填写就会调用的回调
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit in any of the five fields and re-checks all of them: dark
            // background only when none is empty, for example four filled with the code blank
            // gives light. Only the background changes; the button stays clickable either way.
            if (!TextUtils.isEmpty(etWallet.getText())
                    && !TextUtils.isEmpty(etDeposit.getText())
                    && !TextUtils.isEmpty(etPassword.getText())
                    && !TextUtils.isEmpty(etPhone.getText())
                    && !TextUtils.isEmpty(etCode.getText())){
                btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
            }else {
            btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
            }
        }
    };
}
