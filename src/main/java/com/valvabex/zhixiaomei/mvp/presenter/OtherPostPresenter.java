/*
 * Loads another user's posts page by page, using the uuid the view supplies.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.mvp.contract.OtherPostContract;
import com.valvabex.zhixiaomei.rx.Api;

/**
 * 看看其他人的帖子
 *
 */
public class OtherPostPresenter extends OtherPostContract.Presenter{

    private static final String TAG = OtherPostPresenter.class.getSimpleName();

    public OtherPostPresenter(OtherPostContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // An empty or null uuid sends no request for this page and only shows a toast; otherwise
        // the current page and the uuid go to the post list call.
        if (!TextUtils.isEmpty(mView.getUuid())){
            setDataSource(Api.getPostList(getPage(), mView.getUuid()), false);
        }else{
            ToastUtils.s(mContext, "用户信息异常");
        }
    }
}
