/*
 * Shows a cash balance header (total, withdrawn, balance) above a paged list of records that
 * switches between income and expense. The presenter owns the list and the query type, and
 * setBalanceBean receives the statistics it loads. Statistics are reloaded at startup, after each
 * finished refresh, on every tab switch, and whenever an EventMoneyChange arrives on RxBus. The
 * RxBus subscription is created in initView and disposed in onDestroy.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.MyEarningsAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.BalanceBean;
import com.valvabex.zhixiaomei.event.EventMoneyChange;
import com.valvabex.zhixiaomei.mvp.contract.MyEarningsContract;
import com.valvabex.zhixiaomei.mvp.presenter.MyEarningsPresenter;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.utils.StringUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.disposables.Disposable;

public class MyEarningsActivity extends BaseListActivity<MyEarningsContract.Presenter>
        implements MyEarningsContract.View {


    @BindView(R.id.rv)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_takeup)
    TextView tvTakeup;
    @BindView(R.id.money_num)
    TextView moneyNum;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_out)
    TextView tvOut;


    private Intent intent;

    /**
     * Holds the RxBus subscription so that onDestroy can dispose of it.
     */
    protected Disposable mDisposable;
    @Override
    protected void initMVP() {
        // The presenter receives the launching intent along with this view.
        mPresenter = new MyEarningsPresenter(this, getIntent());
    }

    @Override
    protected void initView() {
        moneyNum.setTypeface(typeFace);
        setTitle("现金收益",getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setBackImage(R.mipmap.back_black);
        setActionBarHigh();
        // Any EventMoneyChange reloads both the statistics and the first page of the list. The
        // error consumer does nothing.
        mDisposable = RxBus.getInstance().register(EventMoneyChange.class).subscribe(eventMoneyChange -> {
            mPresenter.balanceStatistics();
            mPresenter.getPageData(true);
        }, throwable -> {
        });

    }

    @Override
    protected void initData() {
        // Loads the first page and the header figures at startup.
        mPresenter.getPageData(true);
        mPresenter.balanceStatistics();
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        // The header is reloaded after the base class ends a refresh, so it stays in step with the
        // reloaded list.
        mPresenter.balanceStatistics();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new MyEarningsAdapter(this, mPresenter.getDataList());
    }

    @Override
    public void setBalanceBean(BalanceBean bean) {
        // intValue drops any fraction before StringUtils.getYuan formats the value.
        tvAll.setText(StringUtils.getYuan(bean.getTotal().intValue()));
        tvTakeup.setText(StringUtils.getYuan(bean.getWithdrawal().intValue()));
        moneyNum.setText(StringUtils.getYuan(bean.getBalance().intValue()));
    }


    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }



    @OnClick({R.id.btn_deposit, R.id.btn_recharge, R.id.tv_income, R.id.tv_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_deposit:
                intent=new Intent(mContext,DepositActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_recharge:
                startActivity(new Intent(mContext,RechargeActivity.class));
                break;
            case R.id.tv_income:
                // The selected tab gets 18sp black text and the other gets 12sp martini. The query
                // type must be set before getPageData so the reload uses it.
                tvIncome.setTextSize(18);
                tvOut.setTextSize(12);
                tvIncome.setTextColor(getResources().getColor(R.color.black));
                tvOut.setTextColor(getResources().getColor(R.color.martini));
                mPresenter.setQuestType("收入");
                mPresenter.getPageData(true);
                mPresenter.balanceStatistics();
                break;
            case R.id.tv_out:
                // This mirrors the income case with the roles swapped, then reloads with the "支出"
                // type.
                tvIncome.setTextSize(12);
                tvOut.setTextSize(18);
                tvIncome.setTextColor(getResources().getColor(R.color.martini));
                tvOut.setTextColor(getResources().getColor(R.color.black));
                mPresenter.setQuestType("支出");
                mPresenter.getPageData(true);
                mPresenter.balanceStatistics();

                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_myearnings;
    }

    @Override
    protected void onDestroy() {
        // The check skips dispose when the subscription is missing or already disposed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Disposing before super.onDestroy stops bus events from reaching the presenter during
        // teardown.
        super.onDestroy();
    }
}
