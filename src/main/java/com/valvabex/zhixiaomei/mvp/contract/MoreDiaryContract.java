/*
 * Pairs a list presenter over AllTypeBean items with a view that receives MainDiarySubjectBean
 * subjects.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.MainDiarySubjectBean;

import java.util.List;

public interface MoreDiaryContract {
    interface View extends IListView {
        void setSubject(List<MainDiarySubjectBean> list);
    }

    abstract class Presenter extends AListPresenter<View, AllTypeBean> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getParentList();

        /**
         * Takes the subject id as an int, kept separate from getParentList, which is
         * argument-free.
         */
        public abstract void setSubjectID(int subjectID);
    }
}
