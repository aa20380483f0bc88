/*
 * Supplies the follow tab's paged list and its follow and unfollow actions. getPageData picks the
 * data source from the stored user: the follow list when the user is logged in and follows
 * someone, and recommended users otherwise. Each follow or unfollow response triggers getUserinfo,
 * which refreshes the stored profile while keeping the saved code and access token.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.bean.AttentionBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.contract.MainAttentionContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class MainAttentionPresenter extends MainAttentionContract.Presenter {

    private static final String TAG = "MainAttentionPresenter";

    public MainAttentionPresenter(MainAttentionContract.View view) {
        super(view);
    }

    /**
     * 传true，代表刷新，传false，代表加载更多
     * @param isRefresh  是否刷新
     */
    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        User user = User.load();
        // For example, an empty uuid, or a uuid whose follow count is 0, leads to the recommended
        // list. A uuid with a follow count of 2 leads to the follow list.
        if (!TextUtils.isEmpty(user.getUuid())&&user.getUserinfoVO().getFollow() != 0 ){
            setDataSource(Api.getHomeFollowList(getPage()), false);
        }else {
            setDataSource(Api.recommendUser(getPage()), true);
        }
    }

    @Override
    public void followSave(AttentionBean bean, int position) {
        addRx2Destroy(new RxSubscriber<Boolean>(Api.followSave(bean)) {
            @Override
            protected void _onNext(Boolean t) {
                if (t){
                    mView.setFollowSave(position);
                }else {
                    ToastUtils.s(mContext,"关注失败");
                }
                // The profile is refreshed whether the request succeeded or not, so the stored
                // follow count tracks the server.
                getUserinfo();
            }
        });
    }

    @Override
    public void followCancel(AttentionBean bean,int position) {
        addRx2Destroy(new RxSubscriber<Boolean>(Api.cancelCare(bean)) {
            @Override
            protected void _onNext(Boolean t) {
                if (t){
                    mView.setFollowSave(position);
                }else {
                    ToastUtils.s(mContext,"取消关注失败");
                }
                getUserinfo();
            }
        });
    }

    /**
     * Makes no request when no user is logged in, that is, when the uuid is empty.
     */
    public void getUserinfo(){
        User user = User.load();
        if (!TextUtils.isEmpty(user.getUuid())){
            addRx2Destroy(new RxSubscriber<User>(Api.getUserinfo(user.getUuid())) {
                @Override
                protected void _onNext(User user) {
                    // The fetched profile lacks the code and access token, so they are copied from
                    // the stored user before saving; without this, saving would drop the login
                    // credentials.
                    User user1 = User.load();
                    user.setCode(user1.getCode());
                    user.setAccess_token(user1.getAccess_token());
                    user.save();
                }
            });
        }

    }

}
