/*
 * Shows orders as a tabbed pager. The presenter, built in initMVP, reads the launching intent in
 * initData and passes titles and fragments back through setViewPagerData, which forwards them to
 * the base pager in fixed tab mode. Once the tabs exist, initFinish gives the selected tab a bold
 * custom text view and removes that view from a tab when it loses selection, so only the current
 * tab carries the bold label.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseViewPagerActivity;
import com.valvabex.zhixiaomei.mvp.contract.MyOrderContract;
import com.valvabex.zhixiaomei.mvp.presenter.MyOrderPresenter;

public class MyOrderActivity extends BaseViewPagerActivity<MyOrderContract.Presenter> implements MyOrderContract.View {

    /**
     * Holds the fragments last passed to setViewPagerData.
     */
    private Fragment[] mFragments;

    @Override
    protected void initMVP() {
        mPresenter = new MyOrderPresenter(this);
    }

    @Override
    protected void initView() {
        mTabLayout.setBackgroundColor(getResources().getColor(R.color.alabaster));

        setBackImage(R.mipmap.back_black);
        setTitle("我的订单", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
    }

    @Override
    protected void initData() {
        // Runs the base setup first, then lets the presenter read the intent extras and supply the
        // pages.
        super.initData();
        mPresenter.initData(getIntent());
    }

    //复写监听事件
    @Override
    public void onEmptyViewClicked() {
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    public int getMode() {
        return TabLayout.MODE_FIXED;
    }



    @Override
    public void setViewPagerData(String[] titles, Fragment[] fragments) {
        mFragments=fragments;
        // Passes MODE_FIXED explicitly, the same value getMode returns.
        super.setViewPagerData(titles, fragments,TabLayout.MODE_FIXED);
    }

    @Override
    public void initFinish() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new bold view is inflated on every selection, and onTabUnselected clears it so
                // the tab returns to its default text rendering.
                tab.setCustomView(changeTabTextview(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //设置默认切换,先添加一次
        TabLayout.Tab tab1 = mTabLayout.getTabAt(0);
        // The listener fires only on changes, so tab 0 gets its bold view by hand before select()
        // makes it current. This needs at least one tab to have been added already.
        tab1.setCustomView(changeTabTextview(tab1));
        mTabLayout.getTabAt(0).select();
    }



    /**
     * Inflates the tab text layout with no parent, sets a bold typeface and copies the tab's own
     * text, so the label stays the same and is only drawn in bold.
     */
    private TextView changeTabTextview(TabLayout.Tab tab){
        TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_tab_text, null);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setText(tab.getText());
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    public Fragment[] getFragments() {
        return null;
    }

    @Override
    public String[] getTitles() {
        return null;
    }
}
