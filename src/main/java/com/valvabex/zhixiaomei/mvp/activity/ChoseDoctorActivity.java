/*
 * Shows a list of doctors from ChoseDoctorPresenter, using BaseListActivity's list handling, and
 * returns the tapped one to the caller as a Serializable extra under "bean". The doctor the caller
 * passed in under the same key is handed to the adapter as the current selection. The presenter
 * receives the launch intent and owns the data list that both the adapter and the click handler
 * index.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ChoseDoctorAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.valvabex.zhixiaomei.mvp.contract.ChoseDoctorContract;
import com.valvabex.zhixiaomei.mvp.presenter.ChoseDoctorPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;

/**
 * 选择医生
 */
public class ChoseDoctorActivity extends BaseListActivity<ChoseDoctorContract.Presenter> implements ChoseDoctorContract.View {
    private static final String TAG = "ChoseDoctorActivity";
    private ChoseDoctorAdapter choseDoctorAdapter;
    private DoctorBean selectItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_doctor;
    }

    @Override
    public void onResume() {
        // Sets the inherited refresh flag before the base onResume, so it is already true when the
        // base resume logic runs on every return to this screen.
        mIsRefresh = true;
        super.onResume();
    }

    @Override
    protected void initMVP() {
        mPresenter = new ChoseDoctorPresenter(this, getIntent());
    }

    @Override
    protected void initData() {
        super.initData();
        // The caller's current pick may be null when none was passed. The adapter is dereferenced
        // on the next line, so this relies on getAdapter having already run during the base setup.
        selectItem = (DoctorBean) getIntent().getSerializableExtra("bean");
        choseDoctorAdapter.setSelectItem(selectItem);
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setTitle("选择医生", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        setItemDecoration(1);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter and the click handler both read mPresenter.getDataList(), so mPresenter from
        // initMVP must be set before this is called.
        choseDoctorAdapter = new ChoseDoctorAdapter(this, mPresenter.getDataList());
        choseDoctorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                // The tapped item goes back under "bean", the same key the incoming selection was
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
        return choseDoctorAdapter;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }
}
