/*
 * Shows the progress of one withdrawal record. It lists three fixed steps (submitted, under manual
 * review, received) beside the record's amount and Alipay account. The record comes in as the
 * serializable "bean" extra that DepositRecordActivity puts there. The adapter receives both the
 * steps and the record. The activity has no presenter and loads nothing in initData.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.DepositFlowAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.DepositFlow;
import com.valvabex.zhixiaomei.bean.DepositRecordBean;
import com.valvabex.zhixiaomei.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DepositFlowActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    private List<DepositFlow> list;

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The amount and account below are read from this record, so a DepositRecordBean must be
        // present under "bean".
        DepositRecordBean depositRecordBean=(DepositRecordBean)intent.getSerializableExtra("bean");
        setBackImage(R.mipmap.back_black);
        setTitle("提现", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        list = new ArrayList<>();
        // Indices 0 to 2 give each row its place in the flow; the step texts are fixed and the
        // second field is left empty.
        list.add(new DepositFlow("提现申请已提交", "", 0));
        list.add(new DepositFlow("人工审核中…", "", 1));
        list.add(new DepositFlow("到账成功", "", 2));
        DepositFlowAdapter adapter = new DepositFlowAdapter(mContext, list,depositRecordBean);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        // The amount goes through StringUtils.getYuan as an int, the same way the withdrawal
        // screen shows its balance.
        tvPrice.setText(StringUtils.getYuan(depositRecordBean.getAmount().intValue()));
        tvAccount.setText("支付宝("+depositRecordBean.getAccount()+")");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_flow;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initData() {

    }
}
