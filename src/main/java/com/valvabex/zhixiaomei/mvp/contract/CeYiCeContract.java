/*
 * The presenter has a cyc call that takes a URL string. The view receives either a List of
 * FaceBean or a bare error signal.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.FaceBean;

import java.util.List;

public interface CeYiCeContract {
    abstract class Presenter extends APresenter<View> {


        public Presenter(View iView) {
            super(iView);
        }

        public abstract void cyc(String url);
    }

    interface View extends IView {
        void setFaceInfo(List<FaceBean> pics);

        /**
         * Takes no arguments, so no failure detail reaches the view.
         */
        void setFaceError();
    }
}
