/*
 * Shows the trade password row between two divider rows and keeps its text in step with the
 * presenter's answer. initView builds mMenus and the adapter. Each time the screen resumes, the
 * presenter checks whether a password exists and answers through setStatue. A tap passes only the
 * row position to the presenter, which can read the rows through getMenus to decide what to open.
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
import com.valvabex.zhixiaomei.mvp.contract.PasswordManagerContract;
import com.valvabex.zhixiaomei.mvp.presenter.PasswordManagerPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 密码管理: one row for the trade password, showing whether it is set. The row opens the change
 * screen when a password exists, else the code screen to set one.
 */
public class PasswordManagerActivity extends BaseActivity<PasswordManagerContract.Presenter> implements PasswordManagerContract.View {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private MyMenuAdapter mAdapter;
    private List<Menu> mMenus = new ArrayList<>();
    /**
     * Kept apart from the list so that setStatue can change its text and look up its row.
     */
    private Menu passwordMenu;

    @Override
    protected void initMVP() {
        mPresenter = new PasswordManagerPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_manager;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initView() {
        setTitle("密码管理", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setBackImage(R.mipmap.back_black);
        setActionBarHigh();
        // The row starts as "未设置" until the presenter's check answers. Its id ties the row to the
        // presenter's click handling.
        passwordMenu = new Menu(PasswordManagerPresenter.MENU_ORDER_PASSWORD, "未设置", true);
        // The dividers surround the password row, so with the current rows it sits at position 1.
        mMenus.add(new Menu(Menu.TYPE_LINE_HIGHT16));
        mMenus.add(passwordMenu);
        mMenus.add(new Menu(Menu.TYPE_LINE_MARGIN16));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyMenuAdapter(this, mMenus);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The divider rows are clickable positions too, so the presenter can receive 0, 1
                // or 2 here.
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
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asked again on every return, so a password set or changed meanwhile shows at once.
        mPresenter.checkHavePassWord();
    }

    @Override
    public void setStatue(boolean b) {
        // setValue changes only the model; the row redraws after the notifyItemChanged call below.
        passwordMenu.setValue(b ? "已设置" : "未设置");
        // With the current three rows this resolves to 1. Looking the position up keeps it right
        // if rows are added before the password row.
        mAdapter.notifyItemChanged(mMenus.indexOf(passwordMenu));
    }

    @Override
    public List<Menu> getMenus() {
        // This is the same list instance the adapter draws, so the presenter sees exactly the rows
        // on screen.
        return mMenus;
    }
}
