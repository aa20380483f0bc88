/*
 * Drives the cash-withdrawal screen. walletInfo fetches the wallet, caches it for the balance
 * check, stores its id in the saved User and shows it. getCrash validates the amount and account
 * fields and submits the withdrawal. getDetail then loads the new record by the returned id, opens
 * DepositFlowActivity with it and closes this screen. A progress dialog covers both requests and
 * is dismissed on an error or null result from either, or when the detail arrives.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.DepositRecordBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;
import com.valvabex.zhixiaomei.mvp.activity.DepositFlowActivity;
import com.valvabex.zhixiaomei.mvp.contract.DepositContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class DepositPresenter extends DepositContract.Presenter {
    private static final String TAG = "DepositPresenter";

    /**
     * Set by walletInfo's response; getCrash reads its cash balance, so walletInfo must have
     * completed before a withdrawal is validated.
     */
    private WalletInfoBean mWalletInfoBean;

    public DepositPresenter(DepositContract.View view) {
        super(view);
    }

    @Override
    public void walletInfo() {
        addRx2Destroy(new RxSubscriber<WalletInfoBean>(Api.walletInfo()) {
            @Override
            protected void _onNext(WalletInfoBean walletInfoBean) {
                mWalletInfoBean = walletInfoBean;
                // The wallet id is persisted so that DepositRecordPresenter can read it from
                // User.load() when listing withdrawals.
                User user = User.load();
                user.setWalletId(walletInfoBean.getId());
                user.save();
                mView.setWalletInfo(walletInfoBean);
            }
        });
    }

    @Override
    public void getCrash() {
        String mount = mView.getMount();//金额
        String name = mView.getName();//真实姓名
        String zfbId = mView.getNick();//支付宝昵称
        String zfbName = mView.getZfb();//支付宝账号
        if (TextUtils.isEmpty(mount)) {
            toast(R.string.t_mount_is_empty);
            return;
        } else if (Float.valueOf(mount) > mWalletInfoBean.getCashBalance().intValue() / 100f) {
            toast(R.string.t_amount_is_empty);
            return;
        } else if (TextUtils.isEmpty(name)) {
            toast(R.string.t_name_is_empty);
            return;
        } else if (TextUtils.isEmpty(zfbId)) {
            toast(R.string.t_nick_is_empty);
            return;
        } else if (TextUtils.isEmpty(zfbName)) {
            toast(R.string.t_zfb_is_empty);
            return;
        }
        // The dialog stays up across both requests, and getDetail dismisses it when the second one
        // ends.
        mView.showDialog("发起提现中");

        addRx2Destroy(new RxSubscriber<Integer>(Api.getCrash(mount, name, zfbId, zfbName)) {
            @Override
            protected void _onNext(Integer id) {
                // The Integer returned by Api.getCrash is passed straight on as the id for
                // Api.getCrashDepositFlowInfo.
                getDetail(id);
            }

            @Override
            protected void _onError(String error) {
                super._onError(error);
                mView.dismissDialog();
            }

            @Override
            protected void _onNull(String msg) {
                super._onNull(msg);
                mView.dismissDialog();
            }
        });
    }

    /**
     * Second stage of getCrash; each of its three outcomes dismisses the dialog opened there.
     */
    private void getDetail(int id) {
        addRx2Destroy(new RxSubscriber<DepositRecordBean>(Api.getCrashDepositFlowInfo(id)) {
            @Override
            protected void _onNext(DepositRecordBean bean) {
                mView.dismissDialog();
                // A null bean keeps the user on this screen with an error toast instead of opening
                // the flow page.
                if (bean != null) {
                    mContext.startActivity(new Intent(mContext, DepositFlowActivity.class).putExtra("bean", bean));
                    mView.finishActivity();
                } else {
                    ToastUtils.s(mContext, "数据异常");
                }
            }

            @Override
            protected void _onError(String error) {
                super._onError(error);
                mView.dismissDialog();
            }

            @Override
            protected void _onNull(String msg) {
                super._onNull(msg);
                mView.dismissDialog();
            }
        });
    }
}
