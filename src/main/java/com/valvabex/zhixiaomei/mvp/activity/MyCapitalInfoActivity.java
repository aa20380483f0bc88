/*
 * Shows a paged list of capital records with an income tab and an expense tab. The presenter owns
 * the data list, and the adapter wraps it directly. Switching tabs sets the query type to "收入" or
 * "支出" and reloads from the first page with getPageData(true). Tab state lives only in the views:
 * text colours and underline visibility. No field stores the current tab.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.MyCapitalIncomeAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.mvp.contract.MyCapitalInfoContract;
import com.valvabex.zhixiaomei.mvp.presenter.MyCapitalInfoPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 功能描述  收益明细
 */
public class MyCapitalInfoActivity extends BaseListActivity<MyCapitalInfoContract.Presenter>
        implements MyCapitalInfoContract.View {

    @BindView(R.id.line_income)
    TextView lineIncome;
    @BindView(R.id.btn_income)
    LinearLayout btnIncome;
    @BindView(R.id.line_expense)
    TextView lineExpense;
    @BindView(R.id.btn_expense)
    LinearLayout btnExpense;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expense)
    TextView tvExpense;

    @Override
    protected void initMVP() {
        // The presenter receives the launching intent, which may carry the "bean" extra sent by
        // MyCapitalActivity.
        mPresenter = new MyCapitalInfoPresenter(this, getIntent());
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setTitle("收益明细",getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
    }

    @Override
    protected void initData() {
        // Income is the starting query type. getPageData(true) loads from the first page.
        super.initData();
        mPresenter.setQuestType("收入");
        mPresenter.getPageData(true);
    }
    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // Because the adapter wraps the presenter's list itself, loaded pages show without any
        // copying.
        return new MyCapitalIncomeAdapter(mContext, mPresenter.getDataList());
    }

    @OnClick({R.id.btn_income, R.id.btn_expense})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_expense:
                // martini marks the inactive tab's text. INVISIBLE keeps the hidden underline's
                // space, so the tabs don't shift.
                tvIncome.setTextColor(getResources().getColor(R.color.martini));
                tvExpense.setTextColor(getResources().getColor(R.color.black));
                lineIncome.setVisibility(View.INVISIBLE);
                lineExpense.setVisibility(View.VISIBLE);
                // The query type must be set before getPageData, so the reload uses the new type.
                mPresenter.setQuestType("支出");
                mPresenter.getPageData(true);
                break;
            case R.id.btn_income:
                tvIncome.setTextColor(getResources().getColor(R.color.black));
                tvExpense.setTextColor(getResources().getColor(R.color.martini));
                lineIncome.setVisibility(View.VISIBLE);
                lineExpense.setVisibility(View.INVISIBLE);
                mPresenter.setQuestType("收入");
                mPresenter.getPageData(true);

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_capiatlinfo;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }


}
