/*
 * Shows a wallet screen with a currency balance and its approximate CNY value, a count added
 * today, and a pull-to-refresh list of RaskRulesBean rows. The first balance comes from the "bean"
 * Serializable extra. Each onResume asks the presenter for the rule list, fresh wallet info and
 * today's increase, which come back through setRaskRules, setWalletInfo and setIncrease. The list
 * field is shared with the adapter and refilled in place. Tapping the header areas opens the
 * detail, recharge or deposit screens, passing along the presenter's current wallet info.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.MyCapitalListAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.RaskRulesBean;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;
import com.valvabex.zhixiaomei.mvp.contract.MyCapitalContract;
import com.valvabex.zhixiaomei.mvp.presenter.MyCapitalPresenter;
import com.valvabex.zhixiaomei.widget.ItemDecorationVertical;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MyCapitalActivity extends BaseListActivity<MyCapitalContract.Presenter>
        implements MyCapitalContract.View {

    private MyCapitalListAdapter mAdapter;
    @BindView(R.id.rv)
    protected RecyclerView mRecyclerView;

    private Intent intent;

    /**
     * This same instance is handed to the adapter in getAdapter, so it must be refilled rather
     * than reassigned or the adapter would keep showing the old rows.
     */
    private List<RaskRulesBean> list;

    @BindView(R.id.pul_num)
    TextView pulNum;
    @BindView(R.id.today_change)
    TextView todayChange;
    @BindView(R.id.conversion)
    TextView conversion;
    /**
     * Holds the wallet info last shown. It starts from the intent extra and is replaced by
     * setWalletInfo.
     */
    private WalletInfoBean walletInfo;


    @Override
    protected void initMVP() {
        // Created once here. setRaskRules only clears and refills it.
        list = new ArrayList<>();
        mPresenter = new MyCapitalPresenter(this, getIntent());
    }

    @Override
    protected void initView() {
        pulNum.setTypeface(typeFace);
        setRefreshEnabled(true);
        // Only pull-to-refresh is enabled, because the whole rule list arrives in one call and
        // there are no further pages to load.
        setLoadMoreEnabled(false);
        walletInfo = (WalletInfoBean) getIntent().getSerializableExtra("bean");

        setTitle("我的PUL",getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setBackImage(R.mipmap.back_black);
        setActionBarHigh();
        pulNum.setText(String.valueOf(walletInfo.getDigitalCurrency()));
        // Example: a balance of 100 gives new BigDecimal(100) × 0.13 = 13.00, shown as "≈ 13.00
        // CNY". intValue drops any fraction first, so 7.9 is treated as 7 and shows "≈ 0.91 CNY".
        conversion.setText("≈ " + new BigDecimal(walletInfo.getDigitalCurrency().intValue()).multiply(new BigDecimal("0.13")) + " CNY");
        mRecyclerView.addItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(this, R.color.devide_line), 1, 1, 1));
        mRecyclerView.setAdapter(mAdapter);
        // A pull reloads only the rule list. The balance and today's count are reloaded only in
        // onResume, and refreshFinsh stops the spinner.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.taskRulesList();
            }
        });

    }
    @Override
    protected MultiItemTypeAdapter getAdapter() {
        mAdapter = new MyCapitalListAdapter(this, list);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Any row tap closes this screen; the position is not used.
                finishActivity();
                     }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled, so they fall through to the
                // default behaviour.
                return false;
            }
        });
        return mAdapter;
    }

    @OnClick({R.id.capital_info, R.id.layout_recharge, R.id.layout_deposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.capital_info:
                intent=new Intent(mContext,MyCapitalInfoActivity.class);
                // Sends the presenter's wallet info rather than the local walletInfo field, so the
                // next screen gets whatever the presenter last holds.
                intent.putExtra("bean",mPresenter.getWalletInfo());
                startActivity(intent);
                break;
            case R.id.layout_recharge:
                startActivity(new Intent(mContext,RechargeActivity.class));
                break;
            case R.id.layout_deposit:
                intent=new Intent(mContext,PULDepositActivity.class);
                intent.putExtra("bean",mPresenter.getWalletInfo());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setIncrease(int total) {
        // Example: a total of 5 shows "今日新增+5".
        todayChange.setText("今日新增+"+String.valueOf(total));
    }

    @Override
    public void setRaskRules(List<RaskRulesBean> dataList) {
        // Clearing and refilling in place keeps the adapter's reference valid;
        // notifyDataSetChanged then redraws every row.
        list.clear();
        list.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setWalletInfo(WalletInfoBean walletInfo) {
        this.walletInfo=walletInfo;
        pulNum.setText(String.valueOf(walletInfo.getDigitalCurrency()));
        // Uses the same truncate-then-multiply conversion as initView.
        conversion.setText("≈ " + new BigDecimal(this.walletInfo.getDigitalCurrency().intValue()).multiply(new BigDecimal("0.13")) + " CNY");
    }

    @Override
    public void refreshFinsh() {
        // finishRefresh runs only while a refresh is active, because the rule list is also loaded
        // from onResume when no pull started it.
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }
    @Override
    protected void initData() {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Running all three loads on every resume means the figures are fresh again after
        // returning from the recharge or deposit screen.
        mPresenter.taskRulesList();
        mPresenter.walletInfo();
        mPresenter.currencyTodayIncreased();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycapital;
    }


}
