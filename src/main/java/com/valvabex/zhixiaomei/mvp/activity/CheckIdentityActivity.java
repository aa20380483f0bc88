/*
 * Shows a vertical list of identity-verification menu entries obtained from CheckIdentityPresenter
 * and forwards each tap to it by position. The presenter decides what a tap means and asks this
 * screen, through the View contract, to redraw a single row via updateItem. initView needs the
 * RecyclerView bound by the binding class and mPresenter set in initMVP.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.MyMenuAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.Menu;
import com.valvabex.zhixiaomei.mvp.contract.CheckIdentityContract;
import com.valvabex.zhixiaomei.mvp.presenter.CheckIdentityPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class CheckIdentityActivity extends BaseActivity<CheckIdentityContract.Presenter> implements CheckIdentityContract.View {
    @BindView(R.id.rv)
    protected RecyclerView mRecyclerView;

    private MyMenuAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_identity;
    }

    @Override
    protected void initMVP() {
        mPresenter = new CheckIdentityPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle("身份认证", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setBackImage(R.mipmap.back_black);
        setActionBarHigh();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(CheckIdentityActivity.this));

        // The rows come from the presenter, so the presenter must already exist when initView
        // runs. Long clicks return false, so they are not consumed.
        List<Menu> list = mPresenter.getMenus();
        mAdapter = new MyMenuAdapter(CheckIdentityActivity.this, list);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the row position is passed; the presenter maps it to its own menu entry.
                mPresenter.normalMenuClicked(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void updateItem(int i) {
        // Guards against a call that arrives before initView has created the adapter; in that case
        // nothing is redrawn.
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(i);
        }
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }
}
