/*
 * Presenter for the topic tab, with three independent requests: a banner queried with "card", a
 * list of topic subjects, and a paged topic list fetched with the "heat" argument. Each one-off
 * request is registered through addRx2Destroy and passes its result to the view.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.bean.BannerBean;
import com.valvabex.zhixiaomei.bean.TopicSubjectBean;
import com.valvabex.zhixiaomei.mvp.contract.MainTopicContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.List;

public class MainTopicPresenter extends MainTopicContract.Presenter {

    private static final String TAG = "MainTopicPresenter";

    public MainTopicPresenter( MainTopicContract.View view) {
        super(view);
    }

    @Override
    public void getBanner() {
        addRx2Destroy(new RxSubscriber<BannerBean>(Api.getBanner("card")) {

            @Override
            protected void _onNext(BannerBean bannerBean) {
                mView.initBanner(bannerBean);
            }

        });
    }

    @Override
    public void getTopicSubject() {

        addRx2Destroy(new RxSubscriber<List<TopicSubjectBean>>(Api.getTopicSubject()) {

            @Override
            protected void _onNext(List<TopicSubjectBean> topicSubjectBeans) {
                // A null or empty subject list skips setTopicSubject, so the view receives nothing
                // for that response.
                if(topicSubjectBeans != null && topicSubjectBeans.size()>0){
                    mView.setTopicSubject(topicSubjectBeans);
                }
            }

        });
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getMainTopicList(getPage(),"heat"),true);

    }

}
