/*
 * The presenter has two fetch calls: getParentList with no arguments and getChildList taking an
 * int. The view receives two lists: MainDiarySubjectBean items through setOneList and ProjectBean
 * items through setTwoList.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.MainDiarySubjectBean;
import com.valvabex.zhixiaomei.bean.ProjectBean;

import java.util.List;

public interface ChoseSubjectContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getParentList();

        public abstract void getChildList(int i);
    }

    interface View extends IView {
        void setOneList(List<MainDiarySubjectBean> oneList);

        void setTwoList(List<ProjectBean> children);
    }
}
