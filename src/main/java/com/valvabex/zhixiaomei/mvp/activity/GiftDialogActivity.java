/*
 * A full-screen, dialog-style pager screen that shows the user's wallet balance and a gift list.
 * initData asks the presenter for the gifts, and the presenter hands the pages back through
 * setViewPagerData. The balance refreshes in every onResume and also whenever a PulPayFinish event
 * arrives on RxBus. That subscription is held in mDisposable and released in onDestroy. The pay
 * button only shows a toast.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseViewPagerActivity;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;
import com.valvabex.zhixiaomei.event.PulPayFinish;
import com.valvabex.zhixiaomei.mvp.contract.GiftDialogContract;
import com.valvabex.zhixiaomei.mvp.presenter.GiftDialogPresenter;
import com.valvabex.zhixiaomei.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GiftDialogActivity extends BaseViewPagerActivity<GiftDialogContract.Presenter> implements GiftDialogContract.View {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.pul_num)
    TextView pulNum;
    @BindView(R.id.btn_pay)
    Button btnPay;
    /**
     * Subscription created in initView and disposed in onDestroy so the bus stops calling into a
     * destroyed activity.
     */
    private Disposable mDisposable;
    /**
     * Holds the last non-null wallet info and is written only in setWalletInfo.
     */
    private WalletInfoBean mWalletInfoBean;

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected void initMVP() {
        mPresenter = new GiftDialogPresenter(this, getIntent());
    }

    @Override

    protected void initView() {
        // Stretches the window to full width and height in both directions.
        getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // An event's wallet info goes through the same setWalletInfo as the presenter's results,
        // so both paths update the label identically.
        mDisposable = RxBus.getInstance().register(PulPayFinish.class).subscribe(new Consumer<PulPayFinish>() {
            @Override
            public void accept(PulPayFinish pulPayFinish) {
                setWalletInfo(pulPayFinish.getWalletInfoBean());
            }
        }, new Consumer<Throwable>() {
            // Errors are ignored here, but in RxJava an error still ends the subscription, so
            // later events would not arrive.
            @Override
            public void accept(Throwable throwable) {

            }
        });
    }


    @Override
    protected void initData() {
        mPresenter.getGiftList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_giftdialog;
    }

    @Override
    public String[] getTitles() {
        // Returns null because the pages arrive later through setViewPagerData.
        return null;
    }

    @Override
    public Fragment[] getFragments() {
        return null;
    }

    @Override
    public int getMode() {
        return 2;
    }

    @OnClick(R.id.tv_back)
    public void onIvBackClicked() {
        finish();
    }


    @Override
    public void setViewPagerData(String[] titles, Fragment[] fragments) {
        super.setViewPagerData(titles, fragments, 1);
    }

    @Override
    public void setWalletInfo(WalletInfoBean walletInfoBean) {
        // A null result is ignored, so the label keeps the previous balance.
        if (walletInfoBean != null) {
            this.mWalletInfoBean = walletInfoBean;
            pulNum.setText(walletInfoBean.getDigitalStr());
        }
    }

    @Override
    protected void onResume() {
        // The balance is fetched each time the screen becomes visible again, for example when
        // returning from another screen.
        super.onResume();
        walletInfo();
    }

    public void walletInfo() {
        mPresenter.walletInfo();
    }

    @Override
    protected void onDestroy() {
        // Disposes only if the subscription was created and is still live.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        // Only shows a toast and starts no payment.
        ToastUtils.s(mContext, "敬请期待");
    }
}
