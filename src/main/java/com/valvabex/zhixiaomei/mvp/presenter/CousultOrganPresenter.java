/*
 * Loads paged hospital lists through Api.getHospitals, filtered by the city, search text and sort
 * value that the view sets through the setters. Every page load re-checks fine location permission
 * and sends the result along with the filters.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.valvabex.zhixiaomei.mvp.contract.CousultOrganContract;
import com.valvabex.zhixiaomei.rx.Api;

public class CousultOrganPresenter extends CousultOrganContract.Presenter {
    /**
     * Starts at 0, while city and searchStr stay null until they are set.
     */
    int sort = 0;
    String city;
    String searchStr;

    public CousultOrganPresenter(CousultOrganContract.View view) {
        super(view);
    }

    @Override
    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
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
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        boolean hasPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // The setters only store values, so a changed filter takes effect on the next getPageData
        // call.
        setDataSource(Api.getHospitals(getPage(), hasPermission,city,searchStr,sort), false);
    }
}
