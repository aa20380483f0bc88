/*
 * A full-screen dialog that lists report reasons from the presenter. Tapping a reason opens
 * UploadReportActivity with two extras: the item passed in under "bean" and the chosen reason
 * under "bean1". It then closes this screen. Tapping dissView closes the screen without a choice.
 * The presenter fills the list through setInformBeanList, which replaces the contents of the list
 * the adapter already holds.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.InformAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.InformBean;
import com.valvabex.zhixiaomei.bean.JSShareBean;
import com.valvabex.zhixiaomei.mvp.contract.InformDialogContract;
import com.valvabex.zhixiaomei.mvp.presenter.InformDialogPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InformDialogActivity extends BaseActivity<InformDialogContract.Presenter> implements InformDialogContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.diss_view)
    View dissView;
    /**
     * The adapter wraps this exact list, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<InformBean> informBeanList;
    private InformAdapter informAdapter;

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected void initMVP() {
        mPresenter = new InformDialogPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_informdialog;
    }

    @Override
    protected void initView() {
        // Read once here and captured by the click listener. It is forwarded unchanged, including
        // null when the extra is absent.
        JSShareBean bean = (JSShareBean) getIntent().getSerializableExtra("bean");

        // The reply lands in setInformBeanList, which needs the list and adapter that are created
        // below.
        mPresenter.getReportReason();
        getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        informBeanList = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(this));
        informAdapter = new InformAdapter(mContext, informBeanList);
        informAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, UploadReportActivity.class);
                intent.putExtra("bean",bean);
                // The cast makes putExtra use its Serializable overload, so the reason object
                // travels as a whole.
                intent.putExtra("bean1",(Serializable)informBeanList.get(position));
                startActivity(intent);
                finishActivity();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv.setAdapter(informAdapter);
        // Tapping dissView closes the dialog without opening the upload screen.
        dissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setInformBeanList(List<InformBean> informBeanList) {
        // Clearing first means a repeated reply replaces the rows instead of adding duplicates.
        this.informBeanList.clear();
        this.informBeanList.addAll(informBeanList);
        informAdapter.notifyDataSetChanged();
    }
}
