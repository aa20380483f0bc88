/*
 * Binds a code-check presenter to a dialog view. checkVerCode returns nothing, so a passing check
 * is reported back through the view, which offers setVerCodeOK.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface PasswordDialogContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void checkVerCode(String vercode);

    }

    interface View extends IView {
        void setVerCodeOK();
    }
}
