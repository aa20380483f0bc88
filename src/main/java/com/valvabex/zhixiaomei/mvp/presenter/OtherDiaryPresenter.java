/*
 * Loads another user's diary entries page by page, using the uuid the view supplies.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.mvp.contract.OtherDiaryContract;
import com.valvabex.zhixiaomei.rx.Api;

/**
 * 看看其他人的日记
 *
 */
public class OtherDiaryPresenter extends OtherDiaryContract.Presenter{

    private static final String TAG = OtherDiaryPresenter.class.getSimpleName();

    public OtherDiaryPresenter(OtherDiaryContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // An empty or null uuid sends no request for this page and only shows a toast; otherwise
        // the page and uuid go to the diary call with a fixed first argument of 0.
        if (!TextUtils.isEmpty(mView.getUuid())){
            setDataSource(Api.getMainDiaryList(0,getPage(), mView.getUuid()), false);
        }else{
            ToastUtils.s(mContext, "用户信息异常");
        }
    }
}
