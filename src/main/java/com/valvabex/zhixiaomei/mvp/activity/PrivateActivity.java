/*
 * Builds a three-row menu in initView: two divider rows around one row that opens
 * PermissionsActivity. Each tap starts whatever class the tapped row holds. Navigation stays in
 * the view; the presenter is created, but the click path here never calls it.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.MyMenuAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.Menu;
import com.valvabex.zhixiaomei.mvp.contract.PrivateContract;
import com.valvabex.zhixiaomei.mvp.presenter.PrivatePresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐私设置: a menu whose rows open the screen each row carries.
 */
public class PrivateActivity extends BaseActivity<PrivateContract.Presenter> implements PrivateContract.View {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * The click handler indexes this same list, so each position matches the row drawn at it.
     */
    private List<Menu> mMenus = new ArrayList<>();

    @Override
    protected void initMVP() {
        mPresenter = new PrivatePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initView() {
        setTitle("隐私设置", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setBackImage(R.mipmap.back_black);
        setActionBarHigh();
        mMenus.add(new Menu(Menu.TYPE_LINE_HIGHT16));
        // The class passed here is what a tap on this row starts.
        mMenus.add(new Menu(0, "系统权限管理", PermissionsActivity.class));
        mMenus.add(new Menu(Menu.TYPE_LINE_MARGIN16));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        MyMenuAdapter adapter = new MyMenuAdapter(this, mMenus);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A null class makes the tap do nothing, so rows that hold no class are skipped.
                Class<?> cls = mMenus.get(position).getCls();
                if (cls != null) {
                    // The row's screen starts with a plain intent that carries no extras.
                    startActivity(new Intent(mContext, cls));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }
}
