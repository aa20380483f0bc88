/*
 * Handles a currency withdrawal form: it sends an SMS verification code with a 60-second resend
 * countdown, checks the form fields, and submits the withdrawal. The wallet info in the intent's
 * "bean" extra supplies the wallet id and the balance that the amount is checked against. The
 * countdown and the SMS request both register with addRx2Destroy, and closeTimer is the one place
 * that enables the code button again.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;
import com.valvabex.zhixiaomei.mvp.contract.PULDepositContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;
import com.valvabex.zhixiaomei.utils.AppUtils;
import com.valvabex.zhixiaomei.utils.RegexUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PULDepositPresenter extends PULDepositContract.Presenter {
    private WalletInfoBean walletInfoBean; //我的钱包信息
    private final static String TAG = "PULDepositPresenter";

    private Disposable mDisposable;
    private Disposable mTimer;//计时器

    public PULDepositPresenter(PULDepositContract.View view, Intent intent) {
        super(view);
        walletInfoBean = (WalletInfoBean) intent.getSerializableExtra("bean");
    }

    @Override
    public void getSMSCode() {
        String phone = mView.getPhone();
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.t_phone_is_empty);
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            toast(R.string.t_phone_format_error);
            return;
        }
        // The button is disabled and the countdown started before the request, so a failed request
        // has to undo both through closeTimer in _onError.
        mView.setBtnCodeEnable(false);
        startTimer();

        mView.showDialog("正在获取验证码...");

        AppUtils.getIMEI(mContext, phone);
        addRx2Destroy(new RxSubscriber<String>(Api.getSMSCode(phone, 1)) {
            @Override
            protected void _onNext(String s) {
                toast("验证码发送成功");
                mView.dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                closeTimer();
                mView.dismissDialog();
            }

            @Override
            protected void _onNull(String println) {
                // A reply with no body counts as sent, the same as _onNext.
                super._onNull(println);
                toast("验证码发送成功");
                mView.dismissDialog();
            }
        });

    }

    @Override
    public void currencyWithdrawalSave() {
        String phone = mView.getPhone();
        String xNum = mView.getAmount();
        String VCode = mView.getVerCode();
        String password = mView.getPassword();
        String receiveCode = mView.getWallet();

        if (TextUtils.isEmpty(receiveCode)) {
            toast(R.string.t_wallet_is_empty);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.t_phone_is_empty);
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            toast(R.string.t_phone_format_error);
            return;
        }
        if (TextUtils.isEmpty(xNum)) {
            toast(R.string.t_amount_is_empty);
            return;
        }
        // Decimal amounts are rejected before parsing, so Integer.valueOf sees whole numbers only;
        // for example, "3500" passes and "3500.5" stops here.
        if (xNum.contains(".")) {
            toast(R.string.t_amount_is_pot);
            return;
        }

        float xNumValue = Integer.valueOf(xNum);
        // The amount must be at least 3000 and no more than the wallet's digital-currency balance;
        // both failures reuse the empty-amount message.
        if (xNumValue < 3000) {
            toast(R.string.t_amount_is_empty);
            return;
        }
        if (xNumValue > walletInfoBean.getDigitalCurrency()) {
            toast(R.string.t_amount_is_empty);
            return;
        }
        if (TextUtils.isEmpty(VCode)) {
            toast(R.string.t_ver_code_is_empty);
            return;
        }
        if (!RegexUtils.isInteger(VCode, 6)) {
            toast(R.string.t_ver_code_format_error);
            return;
        }

        // The request carries both the raw amount string and ten times its value; for example,
        // "3500" is sent together with 35000.0.
        float currencyNumber = xNumValue * 10;
        addRx2Destroy(new RxSubscriber<Boolean>(Api.currencyWithdrawalSave(walletInfoBean.getId(), receiveCode, xNum, currencyNumber, VCode, password)) {
            @Override
            protected void _onNext(Boolean b) {
                ToastUtils.s(mContext, "提现申请提交成功");
                mView.finishActivity();
            }
        });
    }

    @Override
    public WalletInfoBean getWalletInfoBean() {
        return walletInfoBean;
    }

    /**
     * 获取验证码计时器
     */
    private void startTimer() {
        // interval first fires one second after subscribing with 0 and then counts up, so the
        // button reads 60s, 59s and so on; on the tick with value 60, about 61 seconds in,
        // closeTimer restores the button. Errors are ignored.
        mTimer = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mView.setBtnCodeText((60 - aLong) + "s");
                    if (60 - aLong <= 0) {
                        closeTimer();
                    }
                }, throwable -> {
                });
        addRx2Destroy(mTimer);
    }

    /**
     * Restores the button's label and enabled state, then disposes the countdown if it is still
     * running; a second call after disposal only resets the button.
     */
    private void closeTimer() {
        mView.setBtnCodeEnable(true);
        mView.setBtnCodeText("获取验证码");
        if (mTimer != null && !mTimer.isDisposed()) {
            mTimer.dispose();
        }
    }
}
