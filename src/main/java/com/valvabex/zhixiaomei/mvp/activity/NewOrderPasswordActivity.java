/*
 * Collects a six-digit trade password twice through a code-entry view and submits it through the
 * presenter. The "int1" extra picks mode 0, 1 or 2, which sets the title, whether the forgot link
 * appears and whether commit submits. The first complete entry is stored in firstPassWord and the
 * field is cleared. Later complete entries go into nextPassWord, and the commit button compares
 * the two. The presenter calls setPassWordFinish to close the screen.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.mvp.contract.NewOrderPasswordContract;
import com.valvabex.zhixiaomei.mvp.presenter.NewOrderPasswordPresenter;
import com.tuo.customview.VerificationCodeView;

public class NewOrderPasswordActivity extends BaseActivity<NewOrderPasswordContract.Presenter> implements NewOrderPasswordContract.View {

    @BindView(R.id.icv_1)
    VerificationCodeView icv1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Latest content read from the code-entry view.
     */
    private String edtStr;

    /**
     * An empty firstPassWord means the first entry has not been taken yet; both values start
     * empty.
     */
    private String firstPassWord = "";
    private String nextPassWord = "";
    @BindView(R.id.txt_forgot)
    TextView txtForgot;
    /**
     * Mode copied from the "int1" extra. It defaults to 0.
     */
    private int flag=0;

    @Override
    protected void initData() {

    }

    @Override
    protected void initMVP() {
        mPresenter = new NewOrderPasswordPresenter(this);
    }

    @Override
    protected void initView() {
        // A missing extra gives 0. Values outside 0–2 leave the title unset.
        int i = getIntent().getIntExtra("int1", 0);
        flag=i;
        if(i==0){
            setTitle("修改交易密码", getResources().getColor(R.color.black));
        }else if(i==1){
            setTitle("重置交易密码", getResources().getColor(R.color.black));
        }else if(i==2){
            setTitle("设置交易密码", getResources().getColor(R.color.black));
        }
        setBarBackgroundColor(Color.WHITE);
        setBackImage(R.mipmap.back_black);
        setActionBarHigh();

        icv1.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                edtStr = icv1.getInputContent();
                // Only a full six characters counts as complete; shorter content keeps the light
                // button style.
                if (edtStr.length() == 6) {
                    btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
                    // First round: store the entry, change the prompt, show the commit button and
                    // clear the view so the user types it again. The forgot link appears only in
                    // mode 0.
                    if (TextUtils.isEmpty(firstPassWord)) {
                        firstPassWord = edtStr;
                        title.setText("请再次输入以确认");
                        btnCommit.setVisibility(View.VISIBLE);
                        if(flag==0){
                            txtForgot.setVisibility(View.VISIBLE);
                        }
                        icv1.clearInputContent();
                        // Overrides the dark style set above, because the field has just been
                        // cleared.
                        btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
                        ToastUtils.s(mContext, "第一次输入完成");
                    } else {
                        // Each later completion overwrites nextPassWord. firstPassWord stays fixed
                        // for the life of the screen.
                        nextPassWord = edtStr;

                    }
                } else {
                    btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
                }
            }


            @Override
            public void deleteContent() {
                edtStr = icv1.getInputContent();
                // Restyles the button after a deletion by the same six-character rule used on
                // completion.
                if (edtStr.length() == 6) {
                    btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
                } else {
                    btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
                }
            }
        });

    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_password;
    }

    @OnClick({R.id.btn_commit,R.id.txt_forgot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Checks the field's current length, then compares the two stored entries.
                // Example: "123456" entered twice makes them equal, so modes 0 and 2 call
                // setPassword. If no second entry was completed, nextPassWord is still "" and the
                // mismatch toast shows.
                if (icv1.getInputContent().length() == 6) {
                    if (firstPassWord.equals(nextPassWord)) {
                        if(flag==0){
                            mPresenter.setPassword(firstPassWord, nextPassWord);
                        }else if(flag==1){

                        }else if(flag==2){
                            mPresenter.setPassword(firstPassWord, nextPassWord);
                        }
                    } else {
                        ToastUtils.s(mContext, "2次密码不一致请重新输入！");
                    }
                } else {
                    ToastUtils.s(mContext, "请输入密码！");
                }


                break;
            case R.id.txt_forgot:
                Intent intent = new Intent(mContext, GetCodeActivity.class);
                // Opens GetCodeActivity with "int1" set to 1.
                intent.putExtra("int1",1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPassWordFinish() {
        // Called by the presenter once setting the password finishes; it closes this screen.
        finishActivity();
    }

}
