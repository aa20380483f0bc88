/*
 * Flow-record contract. getDepositFlowInfo takes no arguments and returns nothing, so its result
 * can reach the screen through setPulDepositFlowBean on the view.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.PulDepositFlowBean;

public interface PULDepositFlowContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        //获取流水信息
        public abstract void getDepositFlowInfo();

    }

    interface View extends IView {
        void setPulDepositFlowBean(PulDepositFlowBean pulDepositFlowBean);

    }


}
