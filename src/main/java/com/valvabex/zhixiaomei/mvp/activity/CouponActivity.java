/*
 * Shows a read-only list of coupons that the launching Intent hands over under the extra "list1".
 * initView reads that list, sets up a vertical LinearLayoutManager and attaches a
 * CouponListAdapter once. Tapping the back icon or the back text closes the screen. The presenter
 * is created but this class never calls it.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.CouponListAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.CouponBean;
import com.valvabex.zhixiaomei.mvp.contract.CouponContract;
import com.valvabex.zhixiaomei.mvp.presenter.CouponPresenter;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity<CouponContract.Presenter> implements CouponContract.View {
    private LinearLayoutManager mLLManager;
    /**
     * Starts empty, but initView overwrites it with whatever the Intent carries.
     */
    private List<CouponBean> list = new ArrayList<>();
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected void initMVP() {
        mPresenter = new CouponPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        // The cast is unchecked. The list must have been put in as a Serializable List of
        // CouponBean, or reading an element will fail later.
        list = (List<CouponBean>) getIntent().getSerializableExtra("list1");


        // Turning off focus keeps the list from grabbing focus, and OVER_SCROLL_NEVER removes the
        // glow at the list edges.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mLLManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLLManager);

        CouponListAdapter adapter = new CouponListAdapter(mContext, list);

        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    /**
     * Both back controls behave the same and simply finish the activity.
     */
    @OnClick({R.id.iv_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }


}
