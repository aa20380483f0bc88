/* Stand-in for Tencent's TUIKit entry class (TUIKit and the IM service are not available here):
 * init and login of the local, in-process IM that V2TIMManager keeps. */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils;

/**
 * Entry of the IM kit. Results reach the callback later on the main thread.
 */
public class TUIKit {
    private static final String MODULE = "TUIKit";
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** Starts the local IM (the app calls it once at start); from then on NetWorkUtils.sIMSDKConnected is true. */
    public static void init(Context context) {
        NetWorkUtils.sIMSDKConnected = true;
    }

    /** Opens a session for userid; an empty user id or signature fails. */
    public static void login(String userid, String usersig, IUIKitCallBack callBack) {
        HANDLER.post(() -> {
            if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(usersig)) {
                callBack.onError(MODULE, -1, "userID 或 userSig 为空");
                return;
            }
            V2TIMManager.getInstance().login(userid);
            callBack.onSuccess(null);
        });
    }
}
