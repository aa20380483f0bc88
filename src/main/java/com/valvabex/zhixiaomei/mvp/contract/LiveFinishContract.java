/*
 * Couples a view that receives a LiveFinishBean with a presenter whose single abstract action
 * takes a live id, a video url and a start time as a long.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.LiveFinishBean;

public interface LiveFinishContract {
    interface View extends IView {
        void setLiveFinish(LiveFinishBean liveFinishBean);
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void colseLive(String liveId,String videoUrl,long startTime);
    }
}
