/*
 * Supplies BaseListActivity with three things: a presenter built from the launching intent, an
 * adapter over that presenter's data list, and a list layout without margins. It also styles the
 * bar white, with a black title and a black back arrow.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.PulDepositRecordAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.mvp.contract.PulDepositRecordContract;
import com.valvabex.zhixiaomei.mvp.presenter.PulDepositRecordPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Paged list of the user's PUL withdrawal records, opened from the PUL withdrawal screen.
 */
public class PulDepositRecordActivity extends BaseListActivity<PulDepositRecordContract.Presenter> implements PulDepositRecordContract.View {

    @Override
    protected void initMVP() {
        mPresenter = new PulDepositRecordPresenter(this, getIntent());
    }

    @Override
    protected void initView() {
        // The back arrow and the title are black on a white bar, and the title reads "withdrawal
        // records".
        setBackImage(R.mipmap.back_black);
        setTitle("提现记录", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // Reads mPresenter, so this throws NullPointerException if it is called before initMVP has
        // set it.
        return new PulDepositRecordAdapter(mContext, mPresenter.getDataList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_nomargin;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }
}
