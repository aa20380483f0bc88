/*
 * Manages the follow list fetched with type "t": pages of rows plus per-row follow and unfollow,
 * with success reported to the view by row position.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.bean.FollowBean;
import com.valvabex.zhixiaomei.mvp.contract.CareMeListContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class CareMeListPresenter extends CareMeListContract.Presenter {
    public CareMeListPresenter(CareMeListContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean boo) {
        super.getPageData(boo);

        // Same paging as CareFromMeListPresenter except for the "t" type.
        setDataSource(Api.getFollowListPage("t", getPage(), true), false);
    }

    @Override
    public void cancelCare(int position, FollowBean.RecordsBean bean) {
        // Unfollowing here goes through Api.cancelNewCare, while following uses the same
        // Api.addCare as the other list.
        addRx2Destroy(new RxSubscriber<Boolean>(Api.cancelNewCare(bean)) {
            @Override
            protected void _onNext(Boolean success) {
                // A false result shows nothing, and the view is told only the row position.
                if (success) {
                    ToastUtils.s(mContext, "取消关注成功");
                    mView.cancelSucess(position);
                }
            }
        });
    }

    @Override
    public void addCare(int position, FollowBean.RecordsBean bean) {
        addRx2Destroy(new RxSubscriber<Boolean>(Api.addCare(bean)) {
            @Override
            protected void _onNext(Boolean success) {
                if (success) {
                    ToastUtils.s(mContext, "添加关注成功");
                    mView.addSucess(position);
                }
            }
        });
    }

}
