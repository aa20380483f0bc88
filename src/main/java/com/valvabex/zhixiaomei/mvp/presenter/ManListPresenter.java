/*
 * Presenter for one subject's paged list. The constructor reads the MainManSubjectBean stored
 * under the launching Intent's "bean" extra, and every page request queries by that subject's id.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.bean.MainManSubjectBean;
import com.valvabex.zhixiaomei.mvp.contract.ManListContract;
import com.valvabex.zhixiaomei.rx.Api;

public class ManListPresenter extends ManListContract.Presenter {

    MainManSubjectBean mainImageCard;

    public ManListPresenter(ManListContract.View view, Intent intent) {
        super(view);
        mainImageCard = (MainManSubjectBean) intent.getSerializableExtra("bean");
    }


    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // Relies on the "bean" extra having been present when the constructor ran.
        setDataSource(Api.getManPage(getPage(),mainImageCard.getId()),false);

    }

    @Override
    public MainManSubjectBean getSubjectBean() {
        return mainImageCard;
    }

}
