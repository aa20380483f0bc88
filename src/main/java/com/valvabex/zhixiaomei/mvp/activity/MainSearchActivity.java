/*
 * Runs a search screen: initData asks the presenter for hot words, and setHotWordList turns each
 * one into a clickable chip in floatLayout. Tapping a chip (onFloatItemClicked) or pressing the
 * keyboard's search key takes the same path: set the presenter keyword, request page data, show
 * the results area and hide the chip panel (choseLayout). Results appear in a two-column staggered
 * grid through an AllTypeAdapter that reads the presenter's own data list, and tapping a result
 * opens it by info type and id. choseLayout is shown when the text is cleared, made invisible when
 * a search starts, and set to GONE when a refresh finishes.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.AllTypeAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.HotWordBean;
import com.valvabex.zhixiaomei.mvp.contract.SearchMainContract;
import com.valvabex.zhixiaomei.mvp.presenter.SearchMainPresenter;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.widget.StaggeredDividerItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainSearchActivity extends BaseListActivity<SearchMainContract.Presenter> implements SearchMainContract.View {

    private static final String TAG = "MainSearchActivity";
    @BindView(R.id.search_edittext)
    EditText searchEdittext;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.float_layout)
    QMUIFloatLayout floatLayout;
    @BindView(R.id.chose_layout)
    LinearLayout choseLayout;
    /**
     * Local copy of the latest hot words; it is created in initView, so setHotWordList must not
     * run before initView or clear() throws a NullPointerException.
     */
    private List<HotWordBean> mHotWordBeanList;

    @Override
    protected void initMVP() {
        mPresenter = new SearchMainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_search;
    }

    @Override
    protected void initData() {
        super.initData();
        // The hot words come back through setHotWordList rather than as a return value.
        mPresenter.getHotWordList();
    }

    @Override
    protected void initView() {
        setPBLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(mContext, 16));
        mHotWordBeanList = new ArrayList<>();
        searchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box brings the chip panel back; the results area keeps whatever
                // visibility it had.
                if (s.length() == 0) {
                    choseLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is handled; returning false for other actions lets the
                // default editor handling run.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    //搜索关键字
                    String content = searchEdittext.getText().toString().trim();
                    // The text is trimmed, so a query like "  tea " becomes "tea", and an
                    // all-space query is still sent as an empty keyword.
                    mPresenter.setKeyword(content);
                    // The keyword is set first so that the page request uses the new query.
                    mPresenter.getPageData(true);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the panel's space until finishRefresh sets it to GONE.
                    choseLayout.setVisibility(View.INVISIBLE);
                    return true;
                }
                return false;
            }
        });
        //软件打开直接获取焦点并显示软键盘
        searchEdittext.requestFocus();
        InputMethodManager imm = (InputMethodManager) searchEdittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter is given the presenter's list itself, so item positions match indexes in
        // mPresenter.getDataList().
        AllTypeAdapter adapter = new AllTypeAdapter(mContext, mPresenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The cast assumes every item in the presenter's list is an AllTypeBean.
                AllTypeBean bean = (AllTypeBean) mPresenter.getDataList().get(position);
                JumpUtils.gotoAllTypeActivity(mContext, bean.getInfoType(), bean.getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return adapter;
    }

    @OnClick({R.id.btn_cancle})
    public void onViewClicked() {

        // Bound to the cancel button through the generated binding class.
        finishActivity();

    }

    @Override
    public void onFloatItemClicked(Object object) {
        searchEdittext.setText("");
        searchEdittext.setText((String) object);
        //光标移动至尾部
        searchEdittext.setSelection(searchEdittext.getText().length());
        // The chip's word is used as is, without the trim applied to typed queries.
        mPresenter.setKeyword((String) object);
        mPresenter.getPageData(true);
        mRefreshLayout.setVisibility(View.VISIBLE);
        choseLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setHotWordList(List<HotWordBean> list) {
        mHotWordBeanList.clear();
        mHotWordBeanList.addAll(list);
        for (int i = 0; i < mHotWordBeanList.size(); i++) {
            // Every word gets its own chip, created clickable.
            floatLayout.addView(createFloatItem(mHotWordBeanList.get(i), R.layout.item_search_float, true));
        }
    }

    private View createFloatItem(HotWordBean info, @LayoutRes int LayoutId, boolean enabled) {
        View view = layoutInflater.inflate(LayoutId, null);
        // The word is stored as the view's tag, and the click handler reads it back from there.
        view.setTag(info.getSearchWord());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFloatItemClicked(v.getTag());
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Unlike the toggle used elsewhere, this call only hides the keyboard, using the
                // edit text's window token.
                imm.hideSoftInputFromWindow(searchEdittext.getWindowToken(), 0);

            }
        });
        view.setClickable(enabled);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(info.getSearchWord());
        return view;
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        // Runs after the base refresh handling and removes the chip panel from layout once results
        // arrive.
        choseLayout.setVisibility(View.GONE);
    }

    @Override
    protected boolean isTranslucent() {
        return true;
    }
}
