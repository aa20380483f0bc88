/*
 * Shows a list of doctors through the shared list base class, titled with the "String1" extra, and
 * opens a doctor's page on tap. It keeps the user's current city. initView takes the city from the
 * stored location in Constant.ADDRESS_INFO, then updates it from AMapLocation events posted on
 * RxBus. The presenter, built with this view, can read the city and title through getCity and
 * getTitleStr. The bus subscription lasts until onDestroy disposes it.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ConsultDoctorListAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.valvabex.zhixiaomei.bean.MainImageCard;
import com.valvabex.zhixiaomei.mvp.contract.DoctorListContract;
import com.valvabex.zhixiaomei.mvp.presenter.DoctorListPresenter;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class DoctorListActivity extends BaseListActivity<DoctorListContract.Presenter> implements DoctorListContract.View {
    private static final String TAG = "DoctorListActivity";
    private Intent intent;
    private List<MainImageCard> list2;
    private ConsultDoctorListAdapter consultDoctorAdapter;
    String title;
    /**
     * Starts empty and is only replaced by a non-empty city, so getCity never returns null.
     */
    private String mCity="";
    /**
     * Subscription to location updates, kept so onDestroy can dispose it.
     */
    Disposable mDisposable;
    @Override
    protected void initMVP() {
        mPresenter = new DoctorListPresenter(this, getIntent());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        // Takes the city from the last stored location, if there is one, before any new update
        // arrives.
        AMapLocation amapLocation = Constant.ADDRESS_INFO;
        if (amapLocation != null) {
            if(!TextUtils.isEmpty(amapLocation.getCity())){
                mCity = amapLocation.getCity();
            }
        }
        // Later location events overwrite the city. Null locations and empty city names leave it
        // unchanged, and the error handler does nothing.
        mDisposable= RxBus.getInstance().register(AMapLocation.class).subscribe(location->{
            if (location != null) {
                if(!TextUtils.isEmpty(location.getCity())){
                    mCity = location.getCity();
                }
            }
        },throwable -> { });
        setBackImage(R.mipmap.back_black);
        intent = getIntent();
        // This title is shown in the bar and returned by getTitleStr; it is null when the extra is
        // absent.
        title = intent.getStringExtra("String1");
        setTitle(title, getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        consultDoctorAdapter = new ConsultDoctorListAdapter(mContext, mPresenter.getDataList());
        consultDoctorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Items are cast to DoctorBean, and the tapped doctor's id goes to JumpUtils with
                // the type key "doctor".
                JumpUtils.gotoAllTypeActivity(mContext,"doctor",((DoctorBean) mPresenter.getDataList().get(position)).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return consultDoctorAdapter;
    }

    @Override
    public String getCity() {
        return mCity;
    }

    @Override
    public String getTitleStr() {
        return title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_margin;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so later location events no longer reach this activity.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

}
