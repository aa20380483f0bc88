/*
 * Presenter for the goods list. Each page request asks the view for its current subject and city
 * name, so changes made in the view take effect on the next page load.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.mvp.contract.MoreShopContract;
import com.valvabex.zhixiaomei.rx.Api;

public class MoreShopPresenter extends MoreShopContract.Presenter {

    private int subjectId = 0;


    public MoreShopPresenter(MoreShopContract.View view) {
        super(view);
    }

    @Override
    public void setSubjectID(int id ) {
        subjectId = id;
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getGoodList(getPage(), mView.getSubject(), mView.getCityName(),""),false);
    }



}
