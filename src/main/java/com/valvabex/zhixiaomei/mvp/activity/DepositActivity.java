/*
 * Withdrawal screen that shows the available balance and collects an amount plus the payee's name,
 * nickname and Alipay account. After a password dialog confirms, it asks the presenter to send the
 * withdrawal. initData requests wallet info, which comes back through setWalletInfo and is cached
 * for the balance check. The payee fields must be locked before submit is accepted, and the edit
 * button unlocks them; isLock carries that state between the click handler and the amount watcher.
 * The presenter is built with this view and can read the entered text through the getters.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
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
import com.valvabex.zhixiaomei.bean.WalletInfoBean;
import com.valvabex.zhixiaomei.mvp.contract.DepositContract;
import com.valvabex.zhixiaomei.mvp.presenter.DepositPresenter;
import com.valvabex.zhixiaomei.utils.CashierInputFilter;
import com.valvabex.zhixiaomei.utils.StringUtils;

public class DepositActivity extends BaseActivity<DepositContract.Presenter> implements DepositContract.View {

    @BindView(R.id.btn_lock)
    Button  btnLock;      //锁定
    @BindView(R.id.btn_commit)
    Button  btnCommit;    //提交
    @BindView(R.id.et_mount)
    EditText etMount;      //输入提现金额
    @BindView(R.id.tv_balance)
    TextView tvBalance;   //当前金额
    @BindView(R.id.et_name)
    EditText etName;      //姓名
    @BindView(R.id.et_nick)
    EditText etNick;       //昵称
    @BindView(R.id.et_zfb)
    EditText etZfb;     //支付宝账号
    @BindView(R.id.btn_edit)
    TextView btnEdit; //编辑
    /**
     * Request code for the password dialog; onActivityResult acts only on this code, and only with
     * RESULT_OK.
     */
    private static final int REQUEST_VERCODE_CODE = 1000;
    private Intent intent;
    private Intent passwordIntent;
    /**
     * Becomes true only after the lock button's checks pass, and goes back to false when the edit
     * button is pressed.
     */
    private boolean isLock = false;     //是否锁定
    /**
     * Null until setWalletInfo runs; while it is null, submit requests wallet info again instead
     * of checking the balance.
     */
    private WalletInfoBean mWalletInfoBean;

    @Override
    protected void initMVP() {
        mPresenter = new DepositPresenter(this);
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setMenuText("提现记录", getResources().getColor(R.color.martini));
        setTitle("提现", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        // CashierInputFilter limits what can be typed into the amount, and the submit check later
        // parses that text with Float.valueOf.
        InputFilter[] str2double = {new CashierInputFilter()};
        etMount.setFilters(str2double);
        etMount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the commit button looks active only while an amount is
                // present and the payee details are locked. The lock and edit handlers set the
                // same two backgrounds when the lock state changes.
                if (s.length() > 0 && isLock) {
                    btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
                } else {
                    btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initData() {
        mPresenter.walletInfo();
    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        intent = new Intent(mContext, DepositRecordActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.btn_lock, R.id.btn_commit,R.id.btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                // Unlocking enables the payee fields again and swaps the edit control for the lock
                // button. Commit drops to the inactive look because isLock is now false.
                btnEdit.setVisibility(View.INVISIBLE);
                btnLock.setVisibility(View.VISIBLE);
                etName.setEnabled(true);
                etNick.setEnabled(true);
                etZfb.setEnabled(true);
                isLock=false;
                btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
                break;
            case R.id.btn_lock:    //锁定提现方式
                // Each payee field must be non-empty, checked without trimming, before locking.
                // The first empty field shows its toast and the lock is not applied.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    toast(R.string.t_name_is_empty);
                    return;
                }
                if (TextUtils.isEmpty(etNick.getText().toString())) {
                    toast(R.string.t_nick_is_empty);
                    return;
                }
                if (TextUtils.isEmpty(etZfb.getText().toString())) {
                    toast(R.string.t_zfb_is_empty);
                    return;
                }
                btnEdit.setVisibility(View.VISIBLE);
                btnLock.setVisibility(View.GONE);
                etName.setEnabled(false);
                etNick.setEnabled(false);
                etZfb.setEnabled(false);
                // This check trims the amount, so an amount made only of spaces leaves the button
                // looking inactive.
                if(!TextUtils.isEmpty(etMount.getText().toString().trim())){
                    btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
                }else{
                    btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
                }
                isLock = true;
                break;
            case R.id.btn_commit:  //提交
                String mount = etMount.getText().toString().trim();
                // Checks run in this order: an amount is present and is not "0", the details are
                // locked, and the amount is within the balance. Each failure shows a toast and
                // stops; if the balance has not loaded yet, it is requested again and submit stops.
                if (TextUtils.isEmpty(mount) || "0".equals(mount)) {
                    toast(R.string.t_mount_is_empty);
                    return;
                }
                if (!isLock) {
                    toast(R.string.t_lock_is_empty);
                    return;
                }
                if (mWalletInfoBean == null) {
                    mPresenter.walletInfo();
                    return;
                }
                // The balance is an integer divided by 100 for the comparison. For example, a
                // cashBalance of 12345 gives 123.45, so an entered 200 is refused and 100.5
                // passes.
                if (Float.valueOf(mount)>(mWalletInfoBean.getCashBalance().intValue()/100f)) {
                    toast(R.string.t_amount_is_empty);
                    return;
                }
                // All checks passed. The password dialog runs for a result, and the withdrawal
                // only goes on from onActivityResult.
                passwordIntent = new Intent(mContext,PasswordDialogActivity.class);
                startActivityForResult(passwordIntent, REQUEST_VERCODE_CODE);
                break;
        }
    }

    @Override
    public void setWalletInfo(WalletInfoBean walletInfo) {
        mWalletInfoBean =walletInfo;
        // Caches the wallet for the submit check and shows the balance formatted by
        // StringUtils.getYuan.
        tvBalance.setText("可用余额："+ StringUtils.getYuan(walletInfo.getCashBalance().intValue())+"元");
    }

    @Override
    public String getMount() {
        return etMount.getText().toString();
    }

    @Override
    public String getName() {
        return etName.getText().toString();
    }

    @Override
    public String getNick() {
        return etNick.getText().toString();
    }

    @Override
    public String getZfb() {
        return etZfb.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed dialog returns here without anything being sent.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_VERCODE_CODE) {
            mPresenter.getCrash();
        }
    }
}
