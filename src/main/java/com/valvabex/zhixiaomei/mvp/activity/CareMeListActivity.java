/*
 * List of the current user's followers, where tapping a row toggles following that user back. The
 * adapter shows the presenter's data list. Each tap picks cancel or add from the row's mutual
 * flag, and the success callbacks flip that flag at the same position and refresh the list. Rows
 * are never removed here, so positions stay stable between a tap and its callback.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.CareMeListAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.FollowBean;
import com.valvabex.zhixiaomei.mvp.contract.CareMeListContract;
import com.valvabex.zhixiaomei.mvp.presenter.CareMeListPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class CareMeListActivity extends BaseListActivity<CareMeListContract.Presenter> implements CareMeListContract.View {
    private static final String TAG = "CareMeListActivity";
    /**
     * Kept so the item click listener can be attached when the base class asks for the adapter.
     */
    private CareMeListAdapter careMeListAdapter;

    @Override
    protected void initMVP() {
        mPresenter = new CareMeListPresenter(this);
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        Intent intent = getIntent();
        setTitle("粉丝列表", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        setDefaultItemDecoration();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        careMeListAdapter = new CareMeListAdapter(mContext, mPresenter.getDataList());
        careMeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                FollowBean.RecordsBean recordsBean = mPresenter.getDataList().get(position);
                // The mutual flag picks the action: a row with true gets a cancel request, a row
                // with false gets an add request.
                if (recordsBean.isIsMutual()) {
                    mPresenter.cancelCare(position,recordsBean);
                } else {
                    mPresenter.addCare(position,recordsBean);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

        });
        return careMeListAdapter;
    }

    @Override
    public void cancelSucess(int position) {
        // Only the flag flips, so the next tap on the same row sends the opposite request.
        mPresenter.getDataList().get(position).setIsMutual(false);
        updateList();
    }

    @Override
    public void addSucess(int position) {
        mPresenter.getDataList().get(position).setIsMutual(true);
        // Marking the row mutual makes its next tap a cancel request.
        updateList();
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
