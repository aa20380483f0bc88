/*
 * Verifies the user's phone with an SMS code before a transaction password is set or reset.
 * initView picks the title from the int extra "int1" and watches the code field. initData loads
 * the stored User and shows its phone number in the heading. The get-code button asks the
 * presenter to send an SMS to the stored phone. The presenter then drives that button through
 * setBtnCodeEnable and setBtnCodeText. The commit button asks the presenter to check the code,
 * which the presenter reads back through getVerCode.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.contract.GetCodeContract;
import com.valvabex.zhixiaomei.mvp.presenter.GetCodePresenter;
import com.valvabex.zhixiaomei.utils.StringUtils;
import com.valvabex.zhixiaomei.widget.SingleClearEditView;

public class GetCodeActivity extends BaseActivity<GetCodeContract.Presenter> implements GetCodeContract.View {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_code)
    SingleClearEditView etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    private User user;


    @Override
    protected void initMVP() {
        mPresenter = new GetCodePresenter(this);
    }

    @Override
    protected void initView() {
        // A value of 0, which is also the default when the extra is absent, selects the first
        // title and 1 selects the second. Any other value leaves the title unset.
        int intExtra = getIntent().getIntExtra("int1", 0);
        if(0==intExtra){
            setTitle("设置交易密码",getResources().getColor(R.color.black));
        }else if(1==intExtra){
            setTitle("重置交易密码",getResources().getColor(R.color.black));
        }

        setBarBackgroundColor(Color.WHITE);
        setBackImage(R.mipmap.back_black);
        setActionBarHigh();

        etCode.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is the length of the edited text before any truncation below.
                int length = s.length();
                // The clear icon shows only while the field holds text.
                if(length==0){
                    etCode.getmIvClear().setVisibility(View.GONE);
                }else {
                    etCode.getmIvClear().setVisibility(View.VISIBLE);
                }
                // A maximum of 0 means no limit, and returning here also skips the commit button's
                // background update.
                if (etCode.getmMaxLength() == 0)
                    return;
                // With a maximum of 6 and an 8-character paste, the text is cut to its first 6
                // characters and the cursor moves to the end. The setText call runs this watcher
                // again with the shorter text.
                if (length > etCode.getmMaxLength()) {
                    String newStr = s.toString().substring(0, etCode.getmMaxLength());
                    etCode.getEditText().setText(newStr);
                    etCode.getEditText().setSelection(etCode.getmMaxLength());
                }
                // The commit button gets the dark background only when the length is exactly 6.
                // Only its background changes, so the button stays clickable at any length.
                if(length==6){
                    btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
                }else {
                    btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The stored user's phone is used for the heading, for the SMS request and in getPhone.
        user = User.load();
        // The heading shows the phone as StringUtils.getPhoneX formats it, not the raw number.
        title.setText("请验证手机号" + StringUtils.getPhoneX(user.getPhone()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_code;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @OnClick({R.id.btn_commit, R.id.btn_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_commit:
                // The presenter checks the code and reads the typed value back through getVerCode.
                mPresenter.checkCode();
                break;
            case R.id.btn_get_code:
                // The SMS goes to the stored user's phone, never to a typed number.
                mPresenter.getSMSCode(user.getPhone());

                break;
        }
    }

    @Override
    public String getPhone(String phone) {
        return user.getPhone();
    }

    @Override
    public void setBtnCodeEnable(boolean isenable) {
        btnGetCode.setEnabled(isenable);
    }

    @Override
    public void setBtnCodeText(String str) {
        btnGetCode.setText(str);
    }

    @Override
    public String getVerCode() {
        // Returns the code as SingleClearEditView reports its text, with no trimming here.
        return etCode.getText();
    }
}
