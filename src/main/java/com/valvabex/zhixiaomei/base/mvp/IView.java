/*
 * Callbacks a presenter uses to drive its screen: messages, a progress dialog, payment outcomes
 * and navigation.
 */
package com.valvabex.zhixiaomei.base.mvp;

import android.content.Intent;

public interface IView {
    void toast(String msg);

    void toast(int msgRes);

    void showDialog(String msg);

    void showDialog();

    void dismissDialog();

    void paySucceed();

    void payError();

    void gotoActivity(Intent intent);

    void gotoActivityAndFinish(Intent intent);

    void finishActivity();
}
