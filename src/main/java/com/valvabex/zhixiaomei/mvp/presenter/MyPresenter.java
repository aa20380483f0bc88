/*
 * Presenter for the personal page: it refreshes the stored user, loads wallet info, builds the
 * menu list and routes menu taps. getMenuList must run before normalMenuClicked, because clicks
 * index into the list it last built. getUserinfo and walletInfo both update the locally stored
 * User and then notify the view.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.Menu;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;
import com.valvabex.zhixiaomei.event.EventLoginResult;
import com.valvabex.zhixiaomei.mvp.activity.LiverCenterActivity;
import com.valvabex.zhixiaomei.mvp.activity.OpinionActivity;
import com.valvabex.zhixiaomei.mvp.contract.MyContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.rx.RxSubscriber;
import com.valvabex.zhixiaomei.utils.AppUtils;
import com.valvabex.zhixiaomei.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPresenter extends MyContract.Presenter {

    private static final String MENU_LIVING = "主播中心";
    private static final String MENU_QUEST = "常见问题";
    private static final String MENU_RELATION = "联系我们";
    private static final String MENU_IDEA = "意见反馈";
    private static final String MENU_INFO = "关于至美";

    /**
     * Rebuilt by each getMenuList call and read by normalMenuClicked. It stays null until the
     * first build.
     */
    private List<Menu> mMenus;

    public MyPresenter(MyContract.View view) {
        super(view);
    }


    @Override
    public void getUserinfo() {
        User user = User.load();
        // With no stored uuid, no request is sent and the view's refreshFinsh is not called.
        if(!TextUtils.isEmpty(user.getUuid())){
            addRx2Destroy(new RxSubscriber<User>(Api.getUserinfo(user.getUuid())) {

                @Override
                protected void _onNext(User t) {
                    //免登录 重新获取的是 user 里面没有token 等信息  这里做一步存取
                    User temp = User.load();
                    // code and access_token are copied from the stored User before saving, so the
                    // save keeps them. EventLoginResult is sent only after the merged user has
                    // been saved.
                    t.setCode(temp.getCode());
                    t.setAccess_token(temp.getAccess_token());
                    t.save();
                    mView.refreshFinsh();
                    RxBus.getInstance().send(new EventLoginResult());
                }
            });
        }

    }



    @Override
    public List<Menu> getMenuList() {
        mMenus = new ArrayList<>();
        // The MENU_LIVING entry and its separator are added only when Constant.SHOW_lIVE is on and
        // the view's checkLiver() returns true.
        if(Constant.SHOW_lIVE){
            //开启了直播功能
            if (mView.checkLiver()) {
                mMenus.add(new Menu(R.mipmap.icon_livecenter, MENU_LIVING, null));
                mMenus.add(new Menu(9));
            }
        }


        // Titled entries are separated by Menu(9) items, which also take list positions. With the
        // live entry the list has 9 items: MENU_LIVING at 0, MENU_QUEST at 2, MENU_RELATION at 4,
        // MENU_IDEA at 6 and MENU_INFO at 8. Without it the list has 7 items, with MENU_QUEST at 0
        // and MENU_INFO at 6.
        mMenus.add(new Menu(R.mipmap.icon_ask, MENU_QUEST, null));
        mMenus.add(new Menu(9));
        mMenus.add(new Menu(R.mipmap.icon_relation, MENU_RELATION, null));
        mMenus.add(new Menu(9));
        mMenus.add(new Menu(R.mipmap.icon_idea, MENU_IDEA, null));
        mMenus.add(new Menu(9));
        mMenus.add(new Menu(R.mipmap.icon_about, MENU_INFO, null));


        return mMenus;
    }

    @Override
    public void walletInfo() {
        addRx2Destroy(new RxSubscriber<WalletInfoBean>(Api.walletInfo()) {


            @Override
            protected void _onNext(WalletInfoBean WalletInfoBean) {
                User user = User.load();
                // As in MyCapitalPresenter, the wallet id is saved for later User.load() readers
                // before the view is updated.
                user.setWalletId(WalletInfoBean.getId());
                user.save();
                mView.setWalletInfo(WalletInfoBean);
            }

        });
    }

    @Override
    public void normalMenuClicked(int position) {
        // Dispatch matches on a substring of the entry's title rather than on its position, so
        // reordering the list needs no change here.
        String title = mMenus.get(position).getText();
        if (title.contains(MENU_QUEST)) {
            JumpUtils.gotoAllTypeActivity(mContext, "FAQ", 0);
        } else if (title.contains(MENU_LIVING)) {
            // The MENU_LIVING and MENU_IDEA entries open their activity only when
            // AppUtils.checkLogin(mContext) returns true. The other three open a page through
            // JumpUtils with a fixed key.
            if (AppUtils.checkLogin(mContext))
                mContext.startActivity(new Intent(mContext, LiverCenterActivity.class));
        } else if (title.contains(MENU_RELATION)) {
            JumpUtils.gotoAllTypeActivity(mContext, "contact", 0);
        } else if (title.contains(MENU_INFO)) {
            JumpUtils.gotoAllTypeActivity(mContext, "about", 0);
        } else if (title.contains(MENU_IDEA)) {
            if (AppUtils.checkLogin(mContext))
                mContext.startActivity(new Intent(mContext, OpinionActivity.class));
        }
    }

}
