/*
 * Presenter for the diary list by category. getParentList loads the categories for the view,
 * setSubjectID records the chosen one, and getPageData requests diary pages for it.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.bean.MainDiarySubjectBean;
import com.valvabex.zhixiaomei.mvp.contract.MoreDiaryContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.List;

public class MoreDiaryPresenter extends MoreDiaryContract.Presenter {

    /**
     * Category id used by getPageData, starting at 0. Changing it through setSubjectID starts no
     * request; the next getPageData call uses the new id.
     */
    private int subjectId = 0;


    public MoreDiaryPresenter(MoreDiaryContract.View view) {
        super(view);
    }

    @Override
    public void getParentList() {
        addRx2Destroy(new RxSubscriber<List<MainDiarySubjectBean>>(Api.getParentList()) {
            @Override
            protected void _onNext(List<MainDiarySubjectBean> mainDiarySubjectBeans) {
                mView.setSubject(mainDiarySubjectBeans);
            }
        });
    }

    @Override
    public void setSubjectID(int id ) {
        subjectId = id;
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getMainDiaryDeitailList(subjectId,getPage(),""),false);
    }

}
