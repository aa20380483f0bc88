/*
 * Doctor tab of the consult screen: a list whose data and paging live in ConsultDoctorPresenter.
 * The list is reloaded through getPageData(true) when a SearchCodeBean arrives on RxBus from the
 * consult page. It also reloads when a location event reports a new city. The adapter shows the
 * presenter's own data list. Tapping a row opens the detail screen with type "doctor" and the
 * tapped doctor's id.
 */
package com.valvabex.zhixiaomei.mvp.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ConsultDoctorAdapter;
import com.valvabex.zhixiaomei.base.fragment.BaseListFragment;
import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.valvabex.zhixiaomei.bean.SearchCodeBean;
import com.valvabex.zhixiaomei.mvp.contract.ConsultDoctorContract;
import com.valvabex.zhixiaomei.mvp.presenter.ConsultDoctorPresenter;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 咨询页面 -> tab标题 — 医生
 */
public class ConsultDoctorFragment extends BaseListFragment<ConsultDoctorContract.Presenter>
        implements ConsultDoctorContract.View {

    /**
     * Created in getAdapter and kept so the list it builds stays referenced by the fragment.
     */
    private ConsultDoctorAdapter consultDoctorAdapter;

    /**
     * City of the last location-triggered reload; null until the first located city arrives.
     */
    private String city;

    @Override
    protected void initMVP() {
        mPresenter = new ConsultDoctorPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doctor;
    }


    @Override
    protected void initView() {
        // Each search event overwrites city, sort and search text in the presenter before
        // reloading, so all three filters always come from the same event. Errors reaching the
        // empty handler are dropped.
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
        // The adapter and the click handler both use the presenter's list, so a clicked position
        // indexes straight into it.
        consultDoctorAdapter = new ConsultDoctorAdapter(mActivity, mPresenter.getDataList());
        consultDoctorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Assumes every entry in the presenter's list is a DoctorBean.
                JumpUtils.gotoAllTypeActivity(mActivity, "doctor", ((DoctorBean) mPresenter.getDataList().get(position)).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return consultDoctorAdapter;
    }

}
