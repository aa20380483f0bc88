/*
 * Hosts the chat screen. On launch and on each new intent, chat() checks that the intent carries
 * extras and that the Tencent IM SDK reports a logged-in state. If both hold, it puts a
 * ChatFragment built from those extras into the layout. If either fails, it shows an expired-login
 * toast, opens the login screen and finishes.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.mvp.fragment.ChatFragment;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.tencent.imsdk.v2.V2TIMManager;

public class ChatActivity extends BaseActivity {
    private static final String TAG = ChatActivity.class.getSimpleName();

    private ChatFragment mChatFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {

        hideToolbarLayout();
        setActionBarHigh();
        // The launch intent is handled here, and any later intent delivered to this instance goes
        // through onNewIntent; both paths end in chat().
        chat(getIntent());
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent() still returns the launch intent; the new intent
        // goes straight to chat() instead.
        chat(intent);
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
    }

    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "bundle: " + bundle + " intent: " + intent);
        // Missing extras are treated as an expired session: the user is sent to login, this screen
        // closes, and the return ensures no fragment is created.
        if (bundle == null) { // 数据过期时需要重新登陆
            ToastUtils.s(mContext, "登录信息过期，请重新登录");
            JumpUtils.gotoLoginActivity(mContext);
            finishActivity();
            return;
        }

        // Any IM status other than logged-in, such as logging in or logged out, takes the same
        // route to the login screen.
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            // im未登录，需要重新登陆
            ToastUtils.s(mContext, "登录信息过期，请重新登录");
            JumpUtils.gotoLoginActivity(mContext);
            finishActivity();
            return;
        }

        // Each call creates a new fragment and gives it the whole extras bundle as arguments;
        // replace removes whatever fragment empty_view held before. commitAllowingStateLoss lets
        // the transaction go through even after the activity has saved its state, where a plain
        // commit would throw.
        mChatFragment = new ChatFragment();
        mChatFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment)
                .commitAllowingStateLoss();
    }

}
