/*
 * Shows the hospital name and address from the DoctorBean passed as the "bean" serializable extra.
 * It handles three taps: back finishes every activity except MainActivity, the order list opens
 * AppointListActivity and closes this screen, and the address block opens a map at the hospital's
 * coordinates. The bean is read once in initView. A missing bean or hospital leaves the text views
 * as the layout defines them and makes the address tap do nothing.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.valvabex.zhixiaomei.bean.HospitalBean;
import com.valvabex.zhixiaomei.utils.AppManager;
import com.valvabex.zhixiaomei.utils.JumpUtils;

/**
 * Uses the raw base type with no presenter, so initMVP is left empty.
 */
public class OrderSuccessActivity extends BaseActivity {
    private static final String TAG = "OrderSuccessActivity";
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_order_list)
    Button btnOrderList;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    private DoctorBean doctorBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_success;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initMVP() {
    }

    @Override
    protected void initView() {
        doctorBean = (DoctorBean) getIntent().getSerializableExtra("bean");
        // The hospital name and address are only filled when a bean with a hospital was passed.
        if (doctorBean != null && doctorBean.getHospital() != null) {
            tvName.setText(doctorBean.getHospital().getName());
            tvAddress.setText(doctorBean.getHospital().getAddress());
        }
        setBarBackgroundColor(Color.WHITE);
        setBackImage(R.mipmap.back_black);
        setActionBarHigh();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_back, R.id.btn_order_list, R.id.layout_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                //关闭除主页面外的所有页面
                AppManager.getInstance().finishAllActivityExceptAppoint(MainActivity.class);
                break;
            case R.id.btn_order_list:
                startActivity(new Intent(mContext, AppointListActivity.class));
                // Closes this screen so that going back from the order list skips it.
                finishActivity();
                break;
            case R.id.layout_address:
                // Each level is null-checked, so a bean without a hospital makes the tap a no-op.
                if (doctorBean != null) {
                    HospitalBean bean = doctorBean.getHospital();
                    if (bean != null) {
                        // Passes latitude, longitude and hospital name to JumpUtils, which starts
                        // the map.
                        JumpUtils.gotoMap(mContext, bean.getLat(), bean.getLon(), bean.getName());
                    }
                }
                break;
        }
    }
}
