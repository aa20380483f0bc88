/* Stand-in for the Tencent IM SDK's V2TIMManager (the IM service can't be reached here): a local,
 * in-process IM core. It keeps the session of the user logged in on this process and passes group
 * messages to the parts of the app that listen, on the main thread. */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The local IM: one session per process and a group message bus.
 */
public class V2TIMManager {
    /** Login status: a user is logged in. */
    public static final int V2TIM_STATUS_LOGINED = 1;
    /** Login status: nobody is logged in. */
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<GroupMessageListener> mListeners = new CopyOnWriteArrayList<>();
    private String mLoginUser;

    /**
     * Receives the messages sent to any group; the listener picks the groups it is in.
     */
    public interface GroupMessageListener {
        /** A message with its group, its sender's user id and its payload. */
        void onRecvGroupMessage(String groupID, String sender, String data);
    }

    /** The process-wide IM. */
    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** Opens the local session of userID. */
    public void login(String userID) {
        mLoginUser = userID;
    }

    /** The logged-in user id, or null. */
    public String getLoginUser() {
        return mLoginUser;
    }

    /** V2TIM_STATUS_LOGINED while a session is open, else V2TIM_STATUS_LOGOUT. */
    public int getLoginStatus() {
        return mLoginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    /** Adds a listener for group messages. */
    public void addGroupMessageListener(GroupMessageListener listener) {
        mListeners.add(listener);
    }

    /** Delivers data from sender to every listener, later on the main thread. */
    public void sendGroupMessage(String groupID, String sender, String data) {
        mHandler.post(() -> {
            for (GroupMessageListener listener : mListeners) {
                listener.onRecvGroupMessage(groupID, sender, data);
            }
        });
    }
}
