/*
 * Shop-subject picker reusing the single-grid layout. setOneList receives MoreShop categories from
 * the presenter, drops the last one, shows the rest, marks the first and fills the grid from its
 * children. Children come from each MoreShop's getChild, not from a further request. A grid tap
 * opens MoreShopActivity with the whole child list, the tapped index, a false flag and the city
 * string, and the picker stays open. The close menu finishes.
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
import com.valvabex.zhixiaomei.adapter.ChoseShopSubjectAdapter;
import com.valvabex.zhixiaomei.adapter.ChoseShopSubjectGridSingleAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.GoodsSubject;
import com.valvabex.zhixiaomei.bean.MoreShop;
import com.valvabex.zhixiaomei.mvp.contract.ChoseSubjectShopContract;
import com.valvabex.zhixiaomei.mvp.presenter.ChoseSubjectShopPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChoseSubjectSingleShopActivity extends BaseActivity<ChoseSubjectShopContract.Presenter> implements ChoseSubjectShopContract.View{
    private static final String TAG = "ChoseSubjectSingleActivity";
    @BindView(R.id.subject_rv)
    RecyclerView subjectRv;
    @BindView(R.id.rv)
    RecyclerView rv;

    private LinearLayoutManager mLLManager;
    private LayoutInflater layoutInflater;
    private ChoseShopSubjectGridSingleAdapter choseSubjectGridAdapter;
    private List<MoreShop> oneList;
    private List<GoodsSubject> twoList;
    private ChoseShopSubjectAdapter choseSubjectAdapter;
    private String type;
    /**
     * Taken from the "String1" extra and forwarded to MoreShopActivity under the same key.
     */
    private String cityName;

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
        mPresenter = new ChoseSubjectShopPresenter(this);
    }

    @Override
    protected void initView() {
        cityName = getIntent().getStringExtra("String1");
        hideBack();
        setMenuIcon(R.mipmap.icon_close, 5);
        setTitle("选择项目", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        type = getIntent().getStringExtra("String1");

        subjectRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mLLManager = new LinearLayoutManager(this);
        subjectRv.setLayoutManager(mLLManager);
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        oneList = new ArrayList<>();
        twoList = new ArrayList<>();

        choseSubjectAdapter = new ChoseShopSubjectAdapter(mContext, oneList);
        choseSubjectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                for (int i = 0; i < oneList.size(); i++) {
                    oneList.get(i).setSelect(false);
                }
                oneList.get(position).setSelect(true);
                choseSubjectAdapter.notifyDataSetChanged();
                // Unlike the project pickers, no presenter call is made here; the grid is rebuilt
                // from the tapped MoreShop's own children.
                changeChildList(position);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        subjectRv.setAdapter(choseSubjectAdapter);

        // A null third argument means no project starts out selected in the grid.
        choseSubjectGridAdapter = new ChoseShopSubjectGridSingleAdapter(mContext, twoList, null);
        choseSubjectGridAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                choseSubjectGridAdapter.notifyDataSetChanged();
                Intent intent = new Intent(mContext, MoreShopActivity.class);
                // The full child list goes out with the tapped index. Tapping the third tile, for
                // example, sends int1 = 2, so the receiver gets both the list and which entry was
                // chosen. Each element must be Serializable for the extra to be written.
                intent.putExtra("list1",(Serializable)twoList);
                intent.putExtra("int1", position);
                intent.putExtra("boolean1",false);
                intent.putExtra("String1",cityName);
                // The picker does not finish, so Back from MoreShopActivity returns to it.
                startActivity(intent);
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
        mPresenter.getParentList();
    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        finishActivity();
    }

    /**
     * Replaces the grid's items with the children of oneList[position]. position must be a valid
     * index, and a null getChild result makes addAll throw NullPointerException.
     */
    public void changeChildList(int position){
        twoList.clear();
        twoList.addAll(oneList.get(position).getChild());
        choseSubjectGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void setOneList(List<MoreShop> list) {
        // The guard stops remove(-1) on an empty list. Five entries become four shown; one entry
        // becomes none. The caller's list is changed too.
        if (list.size()>0){
            list.remove(list.size()-1);
        }
        oneList.clear();
        oneList.addAll(list);
        // With no entry left after the drop, nothing is selected and no children are shown.
        if (oneList.isEmpty()){
            choseSubjectAdapter.notifyDataSetChanged();
            return;
        }
        // The first remaining entry is marked and its children fill the grid, matching what a tap
        // on it would do.
        oneList.get(0).setSelect(true);
        choseSubjectAdapter.notifyDataSetChanged();
        changeChildList(0);
    }
}
