/*
 * Asks for the current 6-digit trade password in a code input view and sends it to the presenter
 * with checkVerCode. When the presenter confirms it through setVerCodeOK, the screen opens
 * NewOrderPasswordActivity with int1 set to 0 and finishes. The forgot link instead opens
 * GetCodeActivity with int1 set to 1 and also finishes. The next button's background only signals
 * whether six characters have been typed; the button stays clickable either way, so the length is
 * checked again on click.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.mvp.contract.ChangeOrderPasswordContract;
import com.valvabex.zhixiaomei.mvp.presenter.ChangeOrderPasswordPresenter;
import com.tuo.customview.VerificationCodeView;

public class ChangeOrderPasswordActivity extends BaseActivity<ChangeOrderPasswordContract.Presenter> implements ChangeOrderPasswordContract.View{

    @BindView(R.id.icv_1)
    VerificationCodeView icv1;
    @BindView(R.id.btn_next)
    Button btnNext;
    Intent intent;
    /**
     * Latest content of the code view, refreshed on every input or deletion.
     */
    private String edtStr;


    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initMVP() {
        mPresenter = new ChangeOrderPasswordPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("修改交易密码",getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setBackImage(R.mipmap.back_black);
        setActionBarHigh();
        // Both callbacks apply the same rule: a dark background at exactly six characters and a
        // light one otherwise. For example, deleting one digit from six switches the button back
        // to light.
        icv1.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                edtStr=icv1.getInputContent();
                if(edtStr.length()==6){
                    btnNext.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
                }else {
                    btnNext.setBackgroundResource(R.drawable.shape_colorchange_20_light);
                }

            }

            @Override
            public void deleteContent() {
                edtStr=icv1.getInputContent();
                if(edtStr.length()==6){
                    btnNext.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
                }else {
                    btnNext.setBackgroundResource(R.drawable.shape_colorchange_20_light);
                }
            }
        });
    }

    @OnClick({R.id.btn_next, R.id.tv_forgot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                String inputContent = icv1.getInputContent();
                // This check is the real gate, because the background change above does not
                // disable the button.
                if(inputContent.length()==6){
                    mPresenter.checkVerCode(inputContent);
                }else {
                    ToastUtils.s(mContext,"请输入6位支付密码");
                }
                break;
            case R.id.tv_forgot:
                intent=new Intent(mContext,GetCodeActivity.class);
                intent.putExtra("int1",1);
                startActivity(intent);
                // The forgot flow replaces this screen instead of stacking on top of it.
                finishActivity();
                break;
        }
    }

    @Override
    public void setVerCodeOK() {
        intent=new  Intent(mContext, NewOrderPasswordActivity.class);
        intent.putExtra("int1",0);
        gotoActivityAndFinish(intent);
    }
}
