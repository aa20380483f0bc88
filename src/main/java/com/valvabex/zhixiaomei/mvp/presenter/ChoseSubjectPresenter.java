/*
 * Loads a two-level subject picker. getParentList fills the first list, and getChildList loads the
 * second list for the parent id it is given.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.bean.MainDiarySubjectBean;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.mvp.contract.ChoseSubjectContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.List;

public class ChoseSubjectPresenter extends ChoseSubjectContract.Presenter {
    private static final String TAG = "ChoseSubjectPresenter";

    public ChoseSubjectPresenter(ChoseSubjectContract.View view) {
        super(view);
    }

    @Override
    public void getParentList() {
        addRx2Destroy(new RxSubscriber<List<MainDiarySubjectBean>>(Api.getParentList()) {
            @Override
            protected void _onNext(List<MainDiarySubjectBean> list) {
                // A null or empty result is dropped, so the view keeps whatever first list it
                // already shows.
                if (list != null && list.size() > 0) {
                    mView.setOneList(list);
                }
            }

        });
    }

    @Override
    public void getChildList(int id) {
        addRx2Destroy(new RxSubscriber<List<ProjectBean>>(Api.getChildList(id)) {
            @Override
            protected void _onNext(List<ProjectBean> list) {
                // Passed on as received, even when empty, with no null check.
                mView.setTwoList(list);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
            }
        });
    }

}
