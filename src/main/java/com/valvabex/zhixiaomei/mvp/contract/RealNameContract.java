/*
 * Real-name contract. certificationRecord takes its id, name, phone and user id as arguments
 * rather than reading them from the view. getRealNameInfo returns nothing, so loaded data comes
 * back through setRealNameInfo.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.RealNameBean;

public interface RealNameContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        //认证信息
        public abstract void certificationRecord(int certificationId, String certificationName, String certificationPhone, String userId);

        //获取认证信息
        public abstract void getRealNameInfo();
    }

    interface View extends IView {

        void setRealNameInfo(RealNameBean realNameBean);
    }
}
