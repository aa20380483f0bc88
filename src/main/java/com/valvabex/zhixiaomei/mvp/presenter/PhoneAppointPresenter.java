/*
 * Books a phone appointment with a doctor. The constructor reads the doctor id from extra
 * "String1" and requests the doctor info right away, storing it in mDoctorBean and showing it.
 * phoneOrder reads phone, project, type, date and time from the view, checks them, and sends them
 * with the stored doctor to the server. mDoctorBean stays null until the doctor request returns,
 * and phoneOrder passes whatever it holds at that moment.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.valvabex.zhixiaomei.bean.OrderDate;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.mvp.contract.PhoneAppointContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;
import com.valvabex.zhixiaomei.utils.RegexUtils;

public class PhoneAppointPresenter extends PhoneAppointContract.Presenter {

    private DoctorBean mDoctorBean;
    private String phone;
    private ProjectBean project;
    private int type;
    private OrderDate selectOrderDate;
    private String selectTime;

    private String doctorID;
    public PhoneAppointPresenter(PhoneAppointContract.View v, Intent intent) {
        super(v);
        doctorID = intent.getStringExtra("String1");
        getDoctorInfo();
    }

    private void getDoctorInfo() {
        addRx2Destroy(new RxSubscriber<DoctorBean>(
                Api.getDoctorInfo(doctorID)) {
            @Override
            protected void _onNext(DoctorBean doctorBean) {
                mDoctorBean = doctorBean;
                mView.setDoctorInfo(doctorBean);
            }
        });
    }

    @Override
    public void phoneOrder() {

        // The fields are copied into presenter fields on each call, so the values sent are the
        // ones on screen at the moment of the tap.
        phone = mView.getPhone();
        project = mView.getProject();
        type = mView.getType();
        selectOrderDate = mView.getOrderDate();
        selectTime = mView.getSelectTime();
        // The checks run in order: empty phone, phone format, missing project. Each failure toasts
        // and calls orderError. Type, date and time are not checked here.
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.t_phone_is_empty);
            mView.orderError();
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            toast(R.string.toast_phone_error);
            mView.orderError();
            return;
        }

        if (project == null) {
            toast(R.string.t_subject_is_empty);
            mView.orderError();
            return;
        }
        addRx2Destroy(new RxSubscriber<Object>(
                Api.AddAppoint(phone, mDoctorBean, project, type,selectOrderDate,selectTime)) {
            @Override
            protected void _onNext(Object o) {
                mView.orderSucess();
            }

            // A null response is treated as a successful booking.
            @Override
            protected void _onNull(String message) {
                super._onNull(message);
                mView.orderSucess();
            }

            // A server error calls orderError after the base handling, so the view can undo its
            // waiting state.
            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.orderError();
            }
        });
    }
}
