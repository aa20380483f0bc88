/*
 * Loads another user's collection one page at a time, keyed by the uuid the view supplies.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.mvp.contract.OtherCollectContract;
import com.valvabex.zhixiaomei.rx.Api;

/**
 * 看看其他人的收藏
 *
 */
public class OtherCollectPresenter extends OtherCollectContract.Presenter{

    private static final String TAG = OtherQuestPresenter.class.getSimpleName();

    public OtherCollectPresenter(OtherCollectContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // An empty or null uuid sends no request for this page and only shows a toast; otherwise
        // the current page and the uuid go to the collection call.
        if (!TextUtils.isEmpty(mView.getUuid())){
            setDataSource(Api.getCollect(getPage(), mView.getUuid()), false);
        }else{
            ToastUtils.s(mContext, "用户信息异常");
        }
    }
}
