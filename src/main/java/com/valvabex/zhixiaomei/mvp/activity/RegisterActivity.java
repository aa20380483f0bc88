/*
 * Shows a registration screen with name, phone and ID card fields bound from activity_register,
 * and attaches a RegisterPresenter as its presenter. The window is translucent, and
 * needOffsetViewId returns the back view's id to the base class. The register button is bound to
 * onBtnRegisterClicked.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.mvp.contract.RegisterContract;
import com.valvabex.zhixiaomei.mvp.presenter.RegisterPresenter;
import com.valvabex.zhixiaomei.widget.SingleClearEditView;

public class RegisterActivity extends BaseActivity<RegisterContract.Presenter> implements RegisterContract.View {
    @BindView(R.id.et_name)
    protected SingleClearEditView mEtName;
    @BindView(R.id.et_phone)
    protected SingleClearEditView mEtPhone;
    @BindView(R.id.et_card_id)
    protected SingleClearEditView mEtCardId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initMVP() {
        // Built with this activity as its view.
        mPresenter = new RegisterPresenter(this);
    }

    @Override
    protected boolean isTranslucent() {
        return true;
    }

    @Override
    protected int needOffsetViewId() {
        // Gives the base class the id of base_iv_back as the view to offset.
        return R.id.base_iv_back;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_register)
    public void onBtnRegisterClicked() {
    }
}
