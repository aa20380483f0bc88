/*
 * Phone sign-in screen that logs in with an SMS code and an optional invitation code. The activity
 * only exposes field contents and button setters; the presenter drives both the code request and
 * the login through them. Clicks on back, get-code and login are routed through one handler. On
 * setup the toolbar is hidden and a privacy-policy grant is reported to MobSDK.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mob.MobSDK;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.mvp.contract.BindPhoneContract;
import com.valvabex.zhixiaomei.mvp.presenter.BindPhonePresenter;
import com.valvabex.zhixiaomei.widget.SingleClearEditView;

public class BindPhoneActivity extends BaseActivity<BindPhoneContract.Presenter> implements BindPhoneContract.View {

    private static final String TAG = "BindPhoneActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tabbackground)
    ConstraintLayout tabbackground;
    @BindView(R.id.et_phone)
    SingleClearEditView etPhone;
    @BindView(R.id.et_code)
    SingleClearEditView etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_invitationcode)
    SingleClearEditView etInvitationcode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.layout_login)
    LinearLayout layoutLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindphone;
    }

    @Override
    protected void initMVP() {
        // The presenter receives the launching intent so it can read any extras itself.
        mPresenter = new BindPhonePresenter(this, getIntent());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        hideToolbarLayout();
        // Reports to MobSDK that the privacy policy was granted, with no callback, before any SMS
        // request can be made from this screen.
        MobSDK.submitPolicyGrantResult(true, null);
    }



    @Override
    protected boolean isTranslucentWithToolBar() {
        // Marks the screen as translucent with toolbar for the base class's window setup.
        return true;
    }

    @OnClick({R.id.btn_login, R.id.btn_get_code,R.id.iv_back})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.btn_get_code:
                // The presenter reads the number through getPhone and controls the button's state
                // and label through setBtnCodeEnable and setBtnCodeText.
                mPresenter.getSMSCode();
                break;
            case R.id.btn_login:
                // Login reads phone, code and invitation code through the getters below at the
                // moment of the click.
                mPresenter.loginBySmsCode();
                break;
        }
    }

    @Override
    public String getPhone() {
        // Each getter reads the field's current text, so values always reflect what is typed at
        // call time.
        return etPhone.getText();
    }

    @Override
    public void setBtnCodeEnable(boolean enable) {
        btnGetCode.setEnabled(enable);
    }

    @Override
    public void setBtnCodeText(String text) {
        btnGetCode.setText(text);
    }

    @Override
    public String getVerCode() {
        return etCode.getText();
    }

    @Override
    public String getInviteCode() {
        return etInvitationcode.getText();
    }
}
