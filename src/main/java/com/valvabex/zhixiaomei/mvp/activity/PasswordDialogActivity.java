/*
 * Asks for a six-digit payment password in a full-width window anchored to the bottom of the
 * screen, and reports success to its caller. Input completion and deletion in the code view only
 * change how the commit button looks. Pressing commit sends a full six-digit entry to the
 * presenter, and when the presenter calls setVerCodeOK, the activity returns RESULT_OK and closes.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.mvp.contract.PasswordDialogContract;
import com.valvabex.zhixiaomei.mvp.presenter.PasswordDialogPresenter;
import com.tuo.customview.VerificationCodeView;

import github.ll.view.FloatOnKeyboardLayout;

public class PasswordDialogActivity extends BaseActivity<PasswordDialogContract.Presenter> implements PasswordDialogContract.View {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.icv_1)
    VerificationCodeView icv1;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.anchor)
    LinearLayout anchor;
    @BindView(R.id.root_view)
    FloatOnKeyboardLayout rootView;
    @BindView(R.id.close)
    ImageView close;
    /**
     * Holds the most recent read of the code view; each handler reads the view again before using
     * it.
     */
    private String edtStr;

    @Override
    protected void initMVP() {
        mPresenter = new PasswordDialogPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_dialog;
    }

    @Override
    protected void initView() {
        //让Activity显示到窗口底部
        getWindow().setGravity(Gravity.BOTTOM);
        //设置Activity的窗口大小
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full width and content height, together with bottom gravity, make the window sit as a
        // sheet along the bottom edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // A touch outside the window closes the activity the same way the close icon does.
        setFinishOnTouchOutside(true);

        // Both callbacks apply the same rule: exactly 6 characters give the dark commit
        // background, any other length the light one, so deleting one digit from 6 turns it light
        // again.
        icv1.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                edtStr = icv1.getInputContent();
                if (edtStr.length() == 6){
                    btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
                }else {
                    btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
                }
            }

            @Override
            public void deleteContent() {
                edtStr = icv1.getInputContent();
                if (edtStr.length() == 6){
                    btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
                }else {
                    btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
                }
            }
        });

        // The anchor layout and a zero keyboard margin are passed to the root layout; the popup
        // listener ignores keyboard changes.
        rootView.setAnchor(findViewById(R.id.anchor));
        rootView.setPopupListener(new FloatOnKeyboardLayout.OnKeyboardPopupListener() {
            @Override
            public void onKeyboardPopup(boolean isPop) {

            }
        });
        rootView.setMarginKeyboard(0);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.close, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finishActivity();
                break;
            case R.id.btn_commit:
                // The length is read again here rather than trusting the background, so a commit
                // with fewer than 6 digits only shows a toast and sends nothing.
                edtStr = icv1.getInputContent();
                if (edtStr.length() == 6){
                    mPresenter.checkVerCode(edtStr);
                }else {
                    // The toast text asks for a 6-digit payment password.
                    ToastUtils.s(mContext,"请输入6位支付密码");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    public void setVerCodeOK() {
        // The caller gets RESULT_OK with an empty intent; closing through the close icon sets no
        // result here.
        setResult(Activity.RESULT_OK,new Intent());
        finish();
    }
}
