/*
 * Phone-appointment contract. phoneOrder takes no arguments, leaving the view's type, date, phone,
 * project and time getters as its input. The outcome is reported through orderSucess or
 * orderError.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.valvabex.zhixiaomei.bean.OrderDate;
import com.valvabex.zhixiaomei.bean.ProjectBean;

public interface PhoneAppointContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        //预约专家
        public abstract void phoneOrder();

    }

    /**
     * setDoctorInfo lets the presenter push a DoctorBean to the screen separately from the order
     * result.
     */
    interface View extends IView {

        //预约状态
        int getType();

        OrderDate getOrderDate();

        String getPhone();

        ProjectBean getProject();

        String getSelectTime();

        //预约成功
        void orderSucess();

        //预约失败
        void orderError();

        //设置专家信息
        void setDoctorInfo(DoctorBean doctorBean);
    }
}
