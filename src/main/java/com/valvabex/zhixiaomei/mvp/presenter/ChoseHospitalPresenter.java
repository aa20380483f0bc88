/*
 * Pages through hospitals, optionally filtered by a keyword. Setting a keyword restarts loading,
 * and the location permission is checked again on each load.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.valvabex.zhixiaomei.mvp.contract.ChoseHospitalContract;
import com.valvabex.zhixiaomei.rx.Api;

import io.reactivex.Observable;

public class ChoseHospitalPresenter extends ChoseHospitalContract.Presenter {
    private String mKeyWord;

    public ChoseHospitalPresenter(ChoseHospitalContract.View view, Intent intent) {
        super(view);
    }

    @Override
    public void getPageData(boolean boo) {
        super.getPageData(boo);

        // Checked on every page load, so a permission granted mid-session applies from the next
        // page.
        boolean locationPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        Observable dataF = Api.getHospitals(getPage(), locationPermission, "", mKeyWord, 1);
        setDataSource(dataF, false);
    }

    @Override
    public void setKeyWord(String keyword) {
        mKeyWord = keyword;
        getPageData(true);
    }

}
