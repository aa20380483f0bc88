/*
 * Lists hospitals from ChoseHospitalPresenter under a keyword search box and returns the tapped
 * hospital to the caller as a Serializable extra under "bean". Pressing the keyboard's search
 * action hides the keyboard and sends the trimmed text to the presenter when it is not blank. An
 * edit that leaves the box blank sends an empty keyword instead. The hospital passed in under
 * "bean" is handed to the adapter as the current selection.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ChoseHospitalAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.HospitalBean;
import com.valvabex.zhixiaomei.mvp.contract.ChoseHospitalContract;
import com.valvabex.zhixiaomei.mvp.presenter.ChoseHospitalPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择医院
 */
public class ChoseHospitalActivity extends BaseListActivity<ChoseHospitalContract.Presenter> implements ChoseHospitalContract.View {
    private static final String TAG = "ChoseHospitalActivity";

    private ChoseHospitalAdapter choseHospitalAdapter;
    @BindView(R.id.ed_word)
    EditText ed_word;
    private List<HospitalBean> hospitalBeans;
    /**
     * Holds the last trimmed text read from the box; both the search action and the text watcher
     * update it.
     */
    private String searchWord;
    private HospitalBean selectHospitalItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_hospital;
    }

    @Override
    public void onResume() {
        // The inherited refresh flag is raised before the base onResume runs, on every resume.
        mIsRefresh = true;
        super.onResume();
    }

    @Override
    protected void initMVP() {
        mPresenter = new ChoseHospitalPresenter(this, getIntent());
    }

    @Override
    protected void initData() {

        super.initData();
        // The incoming selection may be null. This line relies on getAdapter having already
        // created choseHospitalAdapter.
        selectHospitalItem = (HospitalBean) getIntent().getSerializableExtra("bean");
        choseHospitalAdapter.setSelectItem(selectHospitalItem);
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setTitle("选择医院", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        setItemDecoration(1);

        hospitalBeans = new ArrayList<>();
        ed_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                // Only the search action is handled and consumed by returning true; other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput closes the keyboard that was just used to press search;
                    // being a toggle, it would show the keyboard if it were hidden.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    searchWord = ed_word.getText().toString().trim();
                    // Blank input is not sent: "  " trims to empty and leaves the presenter's
                    // keyword unchanged, while " clinic " is sent as "clinic".
                    if (!TextUtils.isEmpty(searchWord)) {
                        mPresenter.setKeyWord(searchWord);
                    }
                    ret = true;
                }
                return ret;
            }
        });
        ed_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit but acts only when the trimmed text is empty, so typing
                // never triggers a search. Deleting the last character, or typing only spaces,
                // sends "" again on each such edit.
                searchWord = ed_word.getText().toString().trim();
                if (TextUtils.isEmpty(searchWord)) {
                    mPresenter.setKeyWord("");
                }
            }
        });
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter is built from the presenter's list, which the click handler also indexes, so
        // a tapped position maps to the same presenter item.
        choseHospitalAdapter = new ChoseHospitalAdapter(this, mPresenter.getDataList());
        choseHospitalAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                // The tapped hospital goes back under "bean", the key the incoming selection was
                // read from.
                intent.putExtra("bean", (Serializable) mPresenter.getDataList().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        return choseHospitalAdapter;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }


}
