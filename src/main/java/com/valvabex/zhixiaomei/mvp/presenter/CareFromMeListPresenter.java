/*
 * Manages the follow list fetched with type "f": it loads pages, follows or unfollows a single row
 * and reports that row's position to the view on success. getUserinfo refreshes the stored user
 * from the server and then closes the screen.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.bean.FollowBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.event.EventLoginResult;
import com.valvabex.zhixiaomei.mvp.contract.CareFormMeListContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class CareFromMeListPresenter extends CareFormMeListContract.Presenter {
    public CareFromMeListPresenter(CareFormMeListContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean boo) {
        super.getPageData(boo);

        setDataSource(Api.getFollowListPage("f", getPage(), true), false);
    }

    @Override
    public void cancelCare(int position, FollowBean.RecordsBean bean) {
        addRx2Destroy(new RxSubscriber<Boolean>(Api.cancelCare(bean)) {
            @Override
            protected void _onNext(Boolean success) {
                // A false result shows nothing and leaves the row alone. The position is passed
                // through so the view can update only that row.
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

    @Override
    public void getUserinfo() {
        User user = User.load();
        // Skipped entirely when no uuid is stored, so nothing is refreshed and the activity stays
        // open.
        if (!TextUtils.isEmpty(user.getUuid())) {
            addRx2Destroy(new RxSubscriber<User>(Api.getUserinfo(user.getUuid())) {
                @Override
                protected void _onNext(User bean) {
                    // The fetched user receives the stored code and access token before save(), so
                    // the refresh keeps the current session values rather than only what the
                    // server sent.
                    User nowUser = User.load();
                    bean.setCode(nowUser.getCode());
                    bean.setAccess_token(nowUser.getAccess_token());
                    bean.save();
                    // The login event is sent before the activity finishes, so listeners see the
                    // saved user.
                    RxBus.getInstance().send(new EventLoginResult());
                    mView.finishActivity();

                }

            });
        }
    }
}
