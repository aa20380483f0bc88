/*
 * Pages through the find list for one project, which is taken from the "bean" extra of the
 * launching intent.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.mvp.contract.FindListContract;
import com.valvabex.zhixiaomei.rx.Api;

public class FindListPresenter extends FindListContract.Presenter {

    private static final String TAG = "MainFindPresenter";
    private ProjectBean hotProjectBean;

    public FindListPresenter(FindListContract.View view, Intent intent) {
        super(view);
        hotProjectBean = (ProjectBean) intent.getSerializableExtra("bean");
    }

    @Override
    public void getPageData(boolean isNewData) {
        super.getPageData(isNewData);
        // The base paging step runs first. The request is then built from the project's id, the
        // current page and an empty string.
        setDataSource(Api.getMainFindList(hotProjectBean.getId(), getPage(), ""), false);

    }

    @Override
    public ProjectBean getItem() {
        return hotProjectBean;
    }
}
