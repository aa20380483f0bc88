/*
 * Loads paged doctor lists filtered by the city, search text and sort value that the view stores
 * through the three setters. Each page request also checks whether fine location permission is
 * granted and passes that flag on to Api.getAllDoctorList.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.valvabex.zhixiaomei.mvp.contract.ConsultDoctorContract;
import com.valvabex.zhixiaomei.rx.Api;

public class ConsultDoctorPresenter extends ConsultDoctorContract.Presenter {
    /**
     * Starts at 0, while city and searchStr stay null until their setters are called.
     */
    int sort = 0;
    String city;
    String searchStr;

    public ConsultDoctorPresenter(ConsultDoctorContract.View view) {
        super(view);
    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // The permission is checked again on every page load, so a grant made mid-session applies
        // from the next refresh or page.
        boolean hasPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // The first argument is fixed at -1 and the last at 0 here, whereas DoctorListPresenter
        // derives the last one from the screen title.
        setDataSource(Api.getAllDoctorList(-1, hasPermission, getPage(), city, searchStr, sort, 0), true);
    }
}
