/*
 * Search screen for goods and projects. It fetches hot search words through the presenter and
 * shows them as tappable chips. A search runs when the keyboard's search action fires, when a chip
 * is tapped, or when a term arrives in the launching intent under "String2". Every path stores the
 * term in searchStr before asking for page one, and the contract's getSearchStr hands that term
 * out. Results fill the inherited list, and finishRefresh hides the hot-word panel; emptying the
 * text box shows it again.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ShoppingSearchCardAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.Goods;
import com.valvabex.zhixiaomei.bean.ShopHotSearchBean;
import com.valvabex.zhixiaomei.mvp.contract.ShopSearchContract;
import com.valvabex.zhixiaomei.mvp.presenter.ShopSearchPresenter;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchShopActivity extends BaseListActivity<ShopSearchContract.Presenter>
        implements ShopSearchContract.View {
    private static final String TAG = "SearchActivity";

    @BindView(R.id.search_edittext)
    EditText searchEdittext;

    @BindView(R.id.search_layout)
    LinearLayout searchLayout;

    @BindView(R.id.float_layout)
    QMUIFloatLayout floatLayout;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_hot)
    LinearLayout layoutHot;

    private ShoppingSearchCardAdapter shoppingCardAdapter;
    /**
     * Holds the latest hot-word list; setShopHotSearch clears and refills it on each call.
     */
    private List<ShopHotSearchBean> shopHotSearchBeanList;
    /**
     * Term of the current search, set before every getPageData(true) call and returned by
     * getSearchStr; it stays null until the first search.
     */
    String searchStr;
    private static final int CHOSE_CITY_CODE = 100;

    @Override
    protected void initMVP() {
        // The presenter gets the intent, so it can read launch extras itself.
        mPresenter = new ShopSearchPresenter(this, getIntent());
    }

    @Override
    protected void initView() {
        // Only the IME search action is consumed; returning false for any other action leaves it
        // to the EditText's default handling.
        searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    switch (i) {
                        case EditorInfo.IME_ACTION_SEARCH:
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            // The text is trimmed, so input made only of spaces becomes empty and
                            // starts no request, though the action is still consumed.
                            searchStr = searchEdittext.getText().toString().trim();
                            if (!TextUtils.isEmpty(searchStr)) {
                                mPresenter.getPageData(true);
                            }
                            return true;
                        default:
                            return false;
                    }
            }
        });
        searchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box brings the hot-word panel back; typing never hides it, only a
                // finished refresh does.
                if(editable.length() == 0){
                    layoutHot.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The list must exist before setShopHotSearch runs, and the getHotSearch call on the next
        // line may lead to that.
        shopHotSearchBeanList = new ArrayList<>();
        mPresenter.getHotSearch();
        // A term passed by the caller is shown in the box and searched at once.
        String search = getIntent().getStringExtra("String2");
        if (!TextUtils.isEmpty(search)) {
            searchStr = search;
            searchEdittext.setText(search);
            mPresenter.getPageData(true);
        }
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter is built on the presenter's data list, and the click handler below reads
        // that same list by adapter position.
        shoppingCardAdapter = new ShoppingSearchCardAdapter(mContext, mPresenter.getDataList());
        shoppingCardAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Type 1 opens the item as "good" and type 2 as "project", both by its id; any
                // other type does nothing.
                int goodType = mPresenter.getDataList().get(position).getType();
                if (1 == (goodType)) {
                    JumpUtils.gotoAllTypeActivity(mContext, "good", mPresenter.getDataList().get(position).getId());
                }else if(2 == goodType){
                    JumpUtils.gotoAllTypeActivity(mContext, "project", mPresenter.getDataList().get(position).getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return shoppingCardAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_shop;
    }

    @Override
    protected boolean isTranslucent() {
        return true;
    }

    @OnClick({R.id.btn_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                finishActivity();
                break;
        }
    }

    @Override
    public void onFloatItemClicked(Object data) {
        searchEdittext.setText("");
        searchEdittext.setText((String) data);
        Editable etext = searchEdittext.getText();
        // Puts the cursor after the chip's word, so further typing appends to it.
        Selection.setSelection(etext, etext.length());
        // For example, tapping a chip whose tag is "mask" sets searchStr to "mask" and reloads
        // page one.
        searchStr = (String) data;
        mPresenter.getPageData(true);
    }

    /**
     * Inflates one chip and stores its word in the view tag; clicks pass that tag to
     * onFloatItemClicked, so the word travels with the view rather than with an index. The layout
     * must contain a TextView with id tv_title.
     */
    private View createFloatItem(String text, int layoutId, boolean clickable) {
        View itemView = layoutInflater.inflate(layoutId, null);
        itemView.setTag(text);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFloatItemClicked(v.getTag());
            }
        });
        itemView.setClickable(clickable);
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(text);
        return itemView;
    }

    @Override
    public void setShopHotSearch(List<ShopHotSearchBean> shopHotSearchBeans) {
        shopHotSearchBeanList.clear();
        shopHotSearchBeanList.addAll(shopHotSearchBeans);
        // Adds one clickable chip per hot word, in the order received.
        for (int i = 0; i < shopHotSearchBeanList.size(); i++) {
            floatLayout.addView(createFloatItem(shopHotSearchBeanList.get(i).getSearchWord(),
                    R.layout.item_search_float, true));
        }
    }

    @Override
    public String getSearchStr() {
        return searchStr;
    }

    @Override
    public void finishRefresh() {
        // The base refresh has finished and results are showing, so the hot-word panel is hidden.
        super.finishRefresh();
        layoutHot.setVisibility(View.GONE);
    }
}
