/*
 * Shows a two-column staggered list of items and uses the name of a ProjectBean from the presenter
 * as the title. Tapping an item opens a screen chosen by that item's info type and id. The
 * presenter is built from the launching Intent in initMVP, and initView reads from it, so the
 * presenter must exist before initView runs. The adapter wraps the presenter's own data list, so
 * it shows whatever the presenter puts into that list.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.AllTypeAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.mvp.contract.FindListContract;
import com.valvabex.zhixiaomei.mvp.presenter.FindListPresenter;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.widget.StaggeredDividerItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class FindListActivity extends BaseListActivity<FindListContract.Presenter> implements FindListContract.View {

    private static final String TAG = "FindListActivity";
    private ProjectBean hotProjectBean;

    @Override
    protected void initMVP() {
        mPresenter = new FindListPresenter(this, getIntent());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        // The item comes from the presenter, and its name becomes the title on the next lines, so
        // a null item would fail at getName.
        hotProjectBean = mPresenter.getItem();
        setBackImage(R.mipmap.back_black);

        setTitle(hotProjectBean.getName(), getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        // Two columns, laid out vertically, so items of different heights pack into a staggered
        // grid.
        setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        // Passes a spacing value of 16 to the divider decoration, which adds gaps around each
        // cell.
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(mContext, 16));
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter holds the presenter's list itself, not a copy, so the presenter's changes
        // appear once the adapter is notified.
        allTypeAdapter = new AllTypeAdapter(mContext,mPresenter.getDataList());
        allTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the same list that the adapter displays. The cast assumes
                // every element is an AllTypeBean.
                AllTypeBean item = (AllTypeBean) mPresenter.getDataList().get(position);
                JumpUtils.gotoAllTypeActivity(mContext,item.getInfoType(),item.getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returns false so that a long press is not consumed.
                return false;
            }
        });
        return allTypeAdapter;
    }

    /**
     * Assigned in getAdapter and kept so the activity can still reach the adapter afterward.
     */
    AllTypeAdapter allTypeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_nomargin;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }
}
