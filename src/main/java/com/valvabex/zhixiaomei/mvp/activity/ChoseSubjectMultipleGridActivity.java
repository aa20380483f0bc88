/*
 * Multiple-choice project picker with two panes. Categories (MainDiarySubjectBean) sit in a
 * vertical list on the left, and their projects (ProjectBean) sit in a two-column staggered grid
 * on the right. The chosen projects start from the "bean" extra and live in selectItem, which the
 * grid adapter shares. Tapping a category marks it alone and asks the presenter for its children,
 * which come back through setTwoList. The close menu sends selectItem back as a RESULT_OK result
 * under "bean" and finishes.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ChoseSubjectAdapter;
import com.valvabex.zhixiaomei.adapter.ChoseSubjectGridMultipleAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.MainDiarySubjectBean;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.mvp.contract.ChoseSubjectContract;
import com.valvabex.zhixiaomei.mvp.presenter.ChoseSubjectPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChoseSubjectMultipleGridActivity extends BaseActivity<ChoseSubjectContract.Presenter> implements ChoseSubjectContract.View{
    private static final String TAG = "ChoseSubjectMultipleActivity";
    @BindView(R.id.subject_rv)
    RecyclerView subjectRv;
    @BindView(R.id.rv)
    RecyclerView rv;

    private LinearLayoutManager mLLManager;
    /**
     * The category adapter is built on this same instance, so the list must be changed in place,
     * never reassigned.
     */
    private List<MainDiarySubjectBean> list;
    /**
     * The grid adapter holds this reference, which is why setTwoList clears and refills it rather
     * than swapping in a new list.
     */
    private List<ProjectBean> list2;
    private ChoseSubjectGridMultipleAdapter choseSubjectGridMultipleAdapter;
    /**
     * 选中
     */
    private List<ProjectBean> selectItem = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chosesubject_multiple_grid;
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
        setMenuIcon(R.mipmap.icon_close, 5);
        setTitle("选择项目", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        //  如果有选中的
        Object intentBean = getIntent().getSerializableExtra("bean");
        if (null != intentBean) {
            List<ProjectBean> intentList = (List<ProjectBean>) intentBean;
            // addAll keeps the one instance that is later given to the grid adapter, so the
            // preselected projects show as chosen.
            selectItem.addAll(intentList);
        }

        subjectRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mLLManager = new LinearLayoutManager(this);
        subjectRv.setLayoutManager(mLLManager);
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        list = new ArrayList<>();
        if (!list.isEmpty()) {
            list.get(0).setSelect(true);
        }
        list2 = new ArrayList<>();

        ChoseSubjectAdapter choseSubjectAdapter = new ChoseSubjectAdapter(mContext, list);
        choseSubjectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clearing every flag first leaves exactly one category selected: tapping index 2
                // after index 0 leaves only index 2 true.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                choseSubjectAdapter.notifyDataSetChanged();
                // The grid then shows the tapped category's projects, through setTwoList.
                mPresenter.getChildList(list.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        subjectRv.setAdapter(choseSubjectAdapter);

        choseSubjectGridMultipleAdapter = new ChoseSubjectGridMultipleAdapter(mContext, list2, selectItem);
        choseSubjectGridMultipleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads the adapter's current selection back, so onMenuClicked returns whatever
                // the adapter tracks after the tap.
                selectItem = choseSubjectGridMultipleAdapter.getSelectItem();
                choseSubjectGridMultipleAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv.setAdapter(choseSubjectGridMultipleAdapter);
    }

    @Override
    public void setOneList(List<MainDiarySubjectBean> list) {

    }

    @Override
    public void setTwoList(List<ProjectBean> list) {
        // Refilling in place keeps the adapter's reference valid before notifyDataSetChanged
        // redraws the grid.
        list2.clear();
        list2.addAll(list);
        choseSubjectGridMultipleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        final Intent intent = new Intent();
        // The cast relies on the list being Serializable, as the field's ArrayList is. The result
        // uses the same "bean" key as the input, so a caller can pass it back in on the next
        // launch.
        intent.putExtra("bean", (Serializable) selectItem);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData() {

    }
}
