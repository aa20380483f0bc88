/*
 * Shows a list of new followers where tapping a row toggles the follow state. A row marked mutual
 * asks the presenter to cancel, and any other row asks it to add. The presenter reports back
 * through cancelSucess or addSucess with the same position. Only then is the local bean flipped
 * and the list redrawn, so the row changes only after the presenter's callback.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.NewCareMeListAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.FollowBean;
import com.valvabex.zhixiaomei.mvp.contract.CareMeListContract;
import com.valvabex.zhixiaomei.mvp.presenter.CareMeListPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class NewCareMeListActivity extends BaseListActivity<CareMeListContract.Presenter> implements CareMeListContract.View {
    private static final String TAG = "CareMeListActivity";
    private NewCareMeListAdapter careMeListAdapter;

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
        getIntent();
        setTitle("新增关注", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        // Uses the base list's standard divider between rows.
        setDefaultItemDecoration();
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }


    @Override
    protected MultiItemTypeAdapter getAdapter() {
        careMeListAdapter = new NewCareMeListAdapter(mContext, mPresenter.getDataList());
        careMeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                FollowBean.RecordsBean bean = mPresenter.getDataList().get(position);
                // The current mutual flag decides which request is sent. Example: a row with
                // isMutual true sends cancelCare, and after cancelSucess the flag is false, so the
                // next tap sends addCare.
                if (bean.isIsMutual()) {
                    mPresenter.cancelCare(position, bean);
                } else {
                    mPresenter.addCare(position, bean);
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
        // Looks the bean up again by position when the callback arrives, then clears its mutual
        // flag and redraws the list so the row shows its new state.
        FollowBean.RecordsBean recordsBean = mPresenter.getDataList().get(position);
        recordsBean.setIsMutual(false);

        updateList();
    }


    @Override
    public void addSucess(int position) {
        FollowBean.RecordsBean recordsBean = mPresenter.getDataList().get(position);
        // Same pattern as cancelSucess: sets the mutual flag, so the next tap on this row sends
        // cancelCare.
        recordsBean.setIsMutual(true);
        updateList();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_nomargin;
    }
}
