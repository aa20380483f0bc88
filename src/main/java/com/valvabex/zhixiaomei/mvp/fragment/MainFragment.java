/*
 * Hosts the home screen's tab strip and pager, a search entry and a button that needs a logged-in
 * user. The presenter is asked for data in initData and again when the empty view is clicked.
 * initFinish wires the tab styling: a selected tab gets an enlarged bold custom text view, while
 * the tab titled " MAN " keeps its own view and only switches background drawables. A JumpToFind
 * event from RxBus selects the tab at index 1, the same tab chosen at startup.
 */
package com.valvabex.zhixiaomei.mvp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.fragment.BaseViewPagerFragment;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.event.JumpToFind;
import com.valvabex.zhixiaomei.mvp.activity.CeYiCeActivity;
import com.valvabex.zhixiaomei.mvp.activity.LoginThirdActivity;
import com.valvabex.zhixiaomei.mvp.activity.MainSearchActivity;
import com.valvabex.zhixiaomei.mvp.contract.MainFragmentContract;
import com.valvabex.zhixiaomei.mvp.presenter.MainFragmentPresenter;
import com.valvabex.zhixiaomei.rx.RxBus;

public class MainFragment extends BaseViewPagerFragment<MainFragmentContract.Presenter> implements MainFragmentContract.View {
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    private User user;

    @Override
    public String[] getTitles() {
        return null;
    }

    @Override
    public Fragment[] getFragments() {
        return null;
    }

    @Override
    public int getModel() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initMVP() {
        mPresenter = new MainFragmentPresenter(this);
    }


    @Override
    protected void initView() {
        // Keeps up to seven pages on each side of the current one alive, so moving between nearby
        // tabs does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(7);
        // The subscription is stored in mDisposable, and errors go to an empty handler.
        mDisposable = RxBus.getInstance().register(JumpToFind.class).subscribe(jumpToFind -> {
            mTabLayout.getTabAt(1).select();
        }, throwable -> {
        });
    }


    @Override
    protected void initData() {
        super.initData();
        mPresenter.initData();
    }


    @Override
    public void onEmptyViewClicked() {
        super.onEmptyViewClicked();
        mPresenter.initData();
    }

    /**
     * Inflates a new text view with size 22, a bold default typeface and the tab's text. It is set
     * as the custom view on selection and removed on unselection, which gives only the selected
     * tab the larger look.
     */
    private TextView changeTabTextview(TabLayout.Tab tab) {
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_text, null);
        textView.setTextSize(22);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setText(tab.getText());
        return textView;
    }

    private void tabManColorChange(boolean isSelect, TabLayout.Tab tab) {
        // Only the tab's own background comes from the argument; the text to restyle is located by
        // fixed indexes below.
        tab.view.setBackgroundColor(Color.parseColor("#ffffff"));
        // Child 0 of the TabLayout is treated as the strip of tab views. The " MAN " tab is taken
        // at index 6 when Constant.SHOW_lIVE is true and at 5 otherwise, and child 1 of that tab
        // view is taken as its text. Example: with SHOW_lIVE false and isSelect true, strip child
        // 5's second child gets white text on man_tab_color. The index must match the tab's real
        // position, or another tab is restyled.
        LinearLayout tabStrip = (LinearLayout) mTabLayout.getChildAt(0);
        LinearLayout linearLayout = null;
        if (Constant.SHOW_lIVE) {
            linearLayout = (LinearLayout) tabStrip.getChildAt(6);
        } else {
            linearLayout = (LinearLayout) tabStrip.getChildAt(5);
        }
        TextView textView = (TextView) linearLayout.getChildAt(1);
        textView.setTextColor(Color.parseColor("#ffffff"));
        if (isSelect) {
            textView.setBackgroundResource(R.drawable.man_tab_color);
        } else {
            textView.setBackgroundResource(R.drawable.man_tab_color_black);
        }
    }

    @OnClick({R.id.search_edittext, R.id.cyc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_edittext:
                startActivity(new Intent(mActivity, MainSearchActivity.class));
                break;
            case R.id.cyc:
                // The user is reloaded on every click rather than cached; an empty uuid leads to
                // login instead of CeYiCeActivity.
                user = User.load();
                if (TextUtils.isEmpty(user.getUuid())) {
                    startActivity(new Intent(mActivity, LoginThirdActivity.class));
                } else {
                    startActivity(new Intent(mActivity, CeYiCeActivity.class));
                }
                break;
        }
    }

    @Override
    public void initFinish() {
        // The listener is added before the select(1) call below, so that selection already runs
        // through these callbacks.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are told apart only by their text, which must equal " MAN " exactly, spaces
                // included.
                if (tab.getText().equals(" MAN ")) {
                    tabManColorChange(true, tab);
                } else {
                    tab.setCustomView(changeTabTextview(tab));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getText().equals(" MAN ")) {
                    tabManColorChange(false, tab);
                } else {
                    tab.setCustomView(null);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tab 0 is already selected when the listener is added, so its custom view is set by hand.
        // Selecting tab 1 afterwards fires onTabUnselected for tab 0, which clears that view, and
        // onTabSelected for tab 1.
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        tab.setCustomView(changeTabTextview(tab));
        // The " MAN " tab starts in its unselected style, at the same index rule that
        // tabManColorChange uses.
        if (Constant.SHOW_lIVE) {
            tabManColorChange(false, mTabLayout.getTabAt(6));
        } else {
            tabManColorChange(false, mTabLayout.getTabAt(5));
        }

        mTabLayout.getTabAt(1).select();


    }
}
