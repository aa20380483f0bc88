/*
 * Single-choice project picker with categories on the left and a two-column grid of their projects
 * on the right. initData asks the presenter for categories. setOneList shows them, marks the first
 * and requests its children, which setTwoList puts in the grid. A grid tap records the project.
 * The picker then either opens FindListActivity with it, when "String1" is "find", or returns it
 * as a RESULT_OK result under "bean". It finishes in both cases. The close menu finishes without
 * setting a result.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ChoseSubjectAdapter;
import com.valvabex.zhixiaomei.adapter.ChoseSubjectGridSingleAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.MainDiarySubjectBean;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.mvp.contract.ChoseSubjectContract;
import com.valvabex.zhixiaomei.mvp.presenter.ChoseSubjectPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoseSubjectSingleGridActivity extends BaseActivity<ChoseSubjectContract.Presenter> implements ChoseSubjectContract.View{
    private static final String TAG = "ChoseSubjectSingleActivity";
    @BindView(R.id.subject_rv)
    RecyclerView subjectRv;
    @BindView(R.id.rv)
    RecyclerView rv;

    private LinearLayoutManager mLLManager;
    private LayoutInflater layoutInflater;
    private ChoseSubjectGridSingleAdapter choseSubjectGridAdapter;
    private List<MainDiarySubjectBean> oneList;
    private List<ProjectBean> twoList;
    private ChoseSubjectAdapter choseSubjectAdapter;
    /**
     * Read from the "String1" extra; only the value "find" changes what a grid tap does.
     */
    private String type;

    // 选中的项目
    private ProjectBean selectItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chosesubject_single_grid;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initMVP() {
        mPresenter = new ChoseSubjectPresenter(this);
    }

    @Override
    protected void initView() {
        hideBack();
        setMenuIcon(R.mipmap.icon_close, 5);
        setTitle("选择项目", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        type = getIntent().getStringExtra("String1");
        selectItem = (ProjectBean) getIntent().getSerializableExtra("bean");

        subjectRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mLLManager = new LinearLayoutManager(this);
        subjectRv.setLayoutManager(mLLManager);
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Both lists are created before the adapters that wrap them and are only ever refilled in
        // place afterwards.
        oneList = new ArrayList<>();
        twoList = new ArrayList<>();

        choseSubjectAdapter = new ChoseSubjectAdapter(mContext, oneList);
        choseSubjectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Resetting every flag before setting the tapped one keeps a single category
                // highlighted.
                for (int i = 0; i < oneList.size(); i++) {
                    oneList.get(i).setSelect(false);
                }
                oneList.get(position).setSelect(true);
                choseSubjectAdapter.notifyDataSetChanged();
                // The grid is refilled once setTwoList is called with that category's children.
                mPresenter.getChildList(oneList.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        subjectRv.setAdapter(choseSubjectAdapter);

        choseSubjectGridAdapter = new ChoseSubjectGridSingleAdapter(mContext, twoList, selectItem);
        choseSubjectGridAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                selectItem = twoList.get(position);
                choseSubjectGridAdapter.notifyDataSetChanged();
                // "find".equals(type) is null-safe, so a missing "String1" extra takes the result
                // branch instead of throwing.
                if ("find".equals(type)){
                    Intent intent = new Intent(mContext, FindListActivity.class);
                    intent.putExtra("bean", selectItem);
                    startActivity(intent);
                    // Finishing after startActivity takes the picker off the back stack, so Back
                    // from FindListActivity skips it.
                    finish();
                }else {
                    final Intent intent = new Intent();
                    // The picked project goes back to the caller under "bean", the same key the
                    // picker reads its starting selection from.
                    intent.putExtra("bean", selectItem);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv.setAdapter(choseSubjectGridAdapter);
    }

    @Override
    protected void initData() {
        // Starts the load chain: getParentList leads to setOneList, which calls getChildList,
        // which leads to setTwoList.
        mPresenter.getParentList();
    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        // No setResult happens on this path, so a caller waiting for a result gets
        // RESULT_CANCELED.
        finishActivity();
    }

    @Override
    public void setOneList(List<MainDiarySubjectBean> list) {
        // Refilled in place because choseSubjectAdapter wraps this exact list.
        oneList.clear();
        oneList.addAll(list);
        // For a non-empty list, the first category is marked, and its children are fetched at
        // once.
        if (!oneList.isEmpty()) {
            oneList.get(0).setSelect(true);
            mPresenter.getChildList(oneList.get(0).getId());
        }
        // The notify comes after the first item is marked, so the highlight appears in the same
        // redraw.
        choseSubjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTwoList(List<ProjectBean> list) {
        // Clear-then-add keeps the grid adapter's list reference valid.
        twoList.clear();
        twoList.addAll(list);
        choseSubjectGridAdapter.notifyDataSetChanged();
    }
}
