/*
 * Collects a name and ID card number for real-name verification and sends them to the presenter.
 * On start, initData asks the presenter for any existing record. The presenter calls back into
 * setRealNameInfo, which fills both fields and, for status 1 or 2, locks the form. Both fields
 * share one TextWatcher that recolours the submit button after every edit. The click handler runs
 * the empty and format checks before calling certificationRecord. The toolbar menu opens
 * TipsActivity.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.RealNameBean;
import com.valvabex.zhixiaomei.mvp.contract.RealNameContract;
import com.valvabex.zhixiaomei.mvp.presenter.RealNamePresenter;
import com.valvabex.zhixiaomei.utils.RegexUtils;
import com.valvabex.zhixiaomei.widget.MyEditTextGroup;

import java.util.ArrayList;
import java.util.List;

public class RealNameActivity extends BaseActivity<RealNameContract.Presenter> implements RealNameContract.View{
    private static final String TAG = "RealNameActivity";
    @BindView(R.id.et_name)
    MyEditTextGroup etName;
    @BindView(R.id.et_code)
    MyEditTextGroup etCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private List<LocalMedia> mImages = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initMVP() {
        // initData and the click handler both use mPresenter, so it has to be set before either
        // runs. The activity passes itself as the view so the presenter can call setRealNameInfo
        // back.
        mPresenter = new RealNamePresenter(this);
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        startActivity(new Intent(mContext, TipsActivity.class));
    }
    @Override
    protected void initView() {
        setTitle("实名认证", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setBackImage(R.mipmap.back_black);
        setActionBarHigh();
        // The same watcher instance is added to both inner EditTexts. An edit in either field
        // re-reads both values, so the button state never depends on only one of them.
        etName.getEditText().addTextChangedListener(textWatcher);
        etCode.getEditText().addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {
        mPresenter.getRealNameInfo();
    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_commit:
                // The checks run in this order: name empty, ID empty, ID format. Each stops at the
                // first failure with its own toast. Every check trims first, so a field holding
                // only spaces counts as empty.
                if (TextUtils.isEmpty(etName.getTextRight().trim())) {
                    toast(R.string.t_name_is_empty);
                    return;
                }
                if (TextUtils.isEmpty(etCode.getTextRight().trim())) {
                    toast(R.string.t_id_card_is_empty);
                    return;
                }
                if (!RegexUtils.isIdCardPwd(etCode.getTextRight().trim())) {
                    toast(R.string.t_id_card_format_error);
                    return;
                }
                // The name and ID are sent trimmed. The first two arguments, 1 and "中国", are fixed
                // and the same on every submit.
                mPresenter.certificationRecord(1,"中国",etName.getTextRight().trim(),etCode.getTextRight().trim());
                break;
            default:
                break;
        }
    }

    /**
     * A single shared instance, so only afterTextChanged does any work; the other two callbacks
     * are required by the interface.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkRealName();
        }
    };

    @Override
    public void setRealNameInfo(RealNameBean bean) {
        // Both fields are filled before the status is checked, so a locked record still shows its
        // stored name and ID number.
        etName.setTextRight(bean.getRealname());
        etCode.setTextRight(bean.getIdCard());
        // Status 1 and status 2 both disable editing and hide the submit button. Only status 1
        // also shows a toast. Any other status leaves the form editable and the button visible.
        if (bean.getStatus() == 1){
            etName.getEditText().setEnabled(false);
            etCode.getEditText().setEnabled(false);
            btnCommit.setVisibility(View.GONE);
            ToastUtils.s(mContext,"审核中");
        }else if (bean.getStatus() == 2){
            etName.getEditText().setEnabled(false);
            etCode.getEditText().setEnabled(false);
            btnCommit.setVisibility(View.GONE);
        } else if (bean.getStatus() == 3){

        }
    }
    /**
     * 校验姓名和身份证号是否已填写，并切换提交按钮样式
     */
    private void checkRealName() {
        // Only the colour changes here; the button stays clickable and the real validation happens
        // in onViewClicked. Example: a name of "Li" with an ID of "   " trims to an empty ID,
        // giving the light background. Two non-blank values give the dark one.
        String buyGoodsName = etName.getTextRight().trim();
        String buyGoodsPics = etCode.getTextRight().trim();
        if (TextUtils.isEmpty(buyGoodsName)
                || TextUtils.isEmpty(buyGoodsPics)) {
            btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
        } else {
            btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
        }
    }

}
