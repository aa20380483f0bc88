/*
 * Institution tab of the consult screen. The list lives in CousultOrganPresenter and reloads from
 * RxBus search events and from location events that report a new city. The adapter shows the
 * presenter's list, and tapping a row opens the detail screen with type "organ" and the hospital
 * id. Before each list refresh, updateList tells the adapter whether location is usable. initData
 * seeds the presenter's city from the stored address when one exists.
 */
package com.valvabex.zhixiaomei.mvp.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ConsultOrganAdapter;
import com.valvabex.zhixiaomei.base.fragment.BaseListFragment;
import com.valvabex.zhixiaomei.bean.HospitalBean;
import com.valvabex.zhixiaomei.bean.SearchCodeBean;
import com.valvabex.zhixiaomei.mvp.contract.CousultOrganContract;
import com.valvabex.zhixiaomei.mvp.presenter.CousultOrganPresenter;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.utils.AppUtils;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 咨询页面 -> tab标题 — 机构
 */
public class CousultOrganFragment extends BaseListFragment<CousultOrganContract.Presenter>
        implements CousultOrganContract.View {


    private ConsultOrganAdapter consultOrganAdapter;
    /**
     * City of the last location-triggered reload; null until the first located city arrives.
     */
    private String city;

    @Override
    protected void initMVP() {
        mPresenter = new CousultOrganPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_organization;
    }


    @Override
    protected void initView() {
        // Each search event overwrites city, sort and search text before reloading; errors are
        // dropped by the empty handler.
        mDisposable = RxBus.getInstance().register(SearchCodeBean.class).subscribe(data -> {
            mPresenter.setCity(data.getCityName());
            mPresenter.setSort(data.getSort());
            mPresenter.setSearchStr(data.getSearchStr());
            mPresenter.getPageData(true);
        },  e -> {
        });
        // The presenter city is updated on every located city. The list is reloaded only when the
        // city differs from the one recorded last.
        // Disposing the location subscription also disposes the search subscription above.
        mDisposable = RxBus.getInstance().register(AMapLocation.class).doOnDispose(mDisposable::dispose).subscribe(data -> {
            if (data != null && !TextUtils.isEmpty(data.getCity())) {
                mPresenter.setCity(data.getCity());
                if (city == null || !city.equals(data.getCity())) {
                    city = data.getCity(); // 记录当前城市
                    mPresenter.getPageData(true);
                }
            }
        },  e -> {
        });
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // Built over the presenter's own list, so a clicked position indexes straight into it.
        consultOrganAdapter = new ConsultOrganAdapter(mActivity, mPresenter.getDataList());
        consultOrganAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Assumes every entry in the presenter's list is a HospitalBean.
                JumpUtils.gotoAllTypeActivity(mActivity, "organ", ((HospitalBean) mPresenter.getDataList().get(position)).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return consultOrganAdapter;
    }

    @Override
    public void updateList() {
        // All three must hold. If the permission is granted but location services are off, or no
        // address is stored yet, the flag is false.
        boolean mGpsOpen = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && AppUtils.isLocationEnabled(mActivity)
                && Constant.ADDRESS_INFO != null;
        // Set before delegating to the base refresh, so the adapter has the current flag when the
        // list is redrawn.
        consultOrganAdapter.setmGpsOpen(mGpsOpen);
        super.updateList();
    }

    @Override
    protected void initData() {
        super.initData();
        // Before the first location fix ADDRESS_INFO can be null. The presenter city then stays
        // unset until a location or search event supplies one.
        if (Constant.ADDRESS_INFO != null) {
            mPresenter.setCity(Constant.ADDRESS_INFO.getCity());
        }
    }
}
