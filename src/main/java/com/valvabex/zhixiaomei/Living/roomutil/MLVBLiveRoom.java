package com.valvabex.zhixiaomei.Living.roomutil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.valvabex.zhixiaomei.Living.roomutil.commondef.AudienceInfo;
import com.valvabex.zhixiaomei.Living.roomutil.commondef.MLVBCommonDef;
import com.valvabex.zhixiaomei.Living.roomutil.commondef.RoomInfo;
import com.valvabex.zhixiaomei.bean.GiftListBean;
import com.valvabex.zhixiaomei.bean.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The live room, one per process. It keeps the room list from the server; the anchor creates a
 * room and pushes its stream, the audience enters one from the list and plays it. The room's text
 * and custom messages travel through the IM as group messages of the room id, sent as the stored
 * user; the audience list is the current user (when in the audience) plus the members whose join
 * (custom command 2) and quit (3) messages arrived. Callbacks and events come on the main thread.
 */
public class MLVBLiveRoom implements V2TIMManager.GroupMessageListener {
    private static final String TYPE_TEXT = "text";
    private static final String TYPE_CUSTOM = "custom";
    private static final String TYPE_DESTROY = "destroy";
    private static final String CMD_JOIN = "2";
    private static final String CMD_QUIT = "3";

    private static MLVBLiveRoom sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();
    private final List<RoomInfo> mRoomList = new ArrayList<>();
    private final ArrayList<AudienceInfo> mAudience = new ArrayList<>();
    private final Map<String, Object> mCustomInfo = new HashMap<>();
    private final TXLivePlayer mPlayer = new TXLivePlayer();
    private final TXLivePusher mPusher = new TXLivePusher();
    private IMLVBLiveRoomListener mListener;
    private String mRoomId;

    /** A room message as it travels through the IM. */
    private static class RoomMessage {
        String type;
        String cmd;
        String userName;
        String userAvatar;
        String msg;
        GiftListBean.RecordsBean gift;
    }

    private MLVBLiveRoom() {
        V2TIMManager.getInstance().addGroupMessageListener(this);
    }

    /** The process-wide room; context is not kept. */
    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MLVBLiveRoom();
        }
        return sInstance;
    }

    /** Sets the receiver of room events, or null for none. */
    public void setListener(IMLVBLiveRoomListener listener) {
        mListener = listener;
    }

    /** Replaces the room list with the server's. */
    public void setRoomList(List<RoomInfo> roomList) {
        mRoomList.clear();
        mRoomList.addAll(roomList);
    }

    /** As anchor, opens roomId and pushes to pushUrl; succeeds once pushing has begun. */
    public void createRoom(String roomId, String pushUrl, IMLVBLiveRoomListener.CreateRoomCallback callback) {
        mPusher.setPushListener((event, param) -> {
            if (event == TXLiveConstants.PUSH_EVT_PUSH_BEGIN) {
                callback.onSuccess();
            }
        });
        int ret = mPusher.startPusher(pushUrl);
        if (ret != 0) {
            reply(callback, ret, "推流地址无效");
            return;
        }
        mRoomId = roomId;
    }

    /**
     * As audience, enters the live room roomId of the room list and plays its stream; succeeds once
     * playing has begun. Nothing is drawn in view.
     */
    public void enterRoom(String roomId, TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        RoomInfo room = null;
        for (RoomInfo r : mRoomList) {
            if (r.getRoomId().equals(roomId)) {
                room = r;
                break;
            }
        }
        if (room == null || !room.isLive()) {
            reply(callback, -1, "房间不存在或未开播");
            return;
        }
        mPlayer.setPlayListener((event, param) -> {
            if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                User user = User.load();
                mAudience.add(new AudienceInfo(user.getUuid(), user.getNickname(), user.getHeadImage()));
                callback.onSuccess();
                mPlayer.setPlayListener(null);
            }
        });
        int ret = mPlayer.startPlay(room.getPlayUrl());
        if (ret != 0) {
            reply(callback, ret, "播放地址无效");
            return;
        }
        mRoomId = roomId;
    }

    /** Leaves the room: the audience stops playing; the anchor stops pushing and closes the room. */
    public void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback) {
        if (!mPlayer.isPlaying() && !mPusher.isPushing()) {
            reply(callback, -1, "未进入房间");
            return;
        }
        if (mPusher.isPushing()) {
            mPusher.stopPusher();
            send(TYPE_DESTROY, null, null, null, null);
            mRoomList.removeIf(r -> r.getRoomId().equals(mRoomId));
        }
        mPlayer.stopPlay();
        mRoomId = null;
        mAudience.clear();
        mCustomInfo.clear();
        reply(callback, 0, null);
    }

    /** Sends a text message to the room. */
    public void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        send(TYPE_TEXT, null, message, null, callback);
    }

    /** Sends custom command cmd with message and an optional gift to the room; callback may be null. */
    public void sendRoomCustomMsg(String cmd, String message, GiftListBean.RecordsBean gift,
                                  IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        send(TYPE_CUSTOM, cmd, message, gift, callback);
    }

    /** Changes the room's custom field key by op with value (a number for INC and DEC); callback may be null. */
    public void setCustomInfo(MLVBCommonDef.CustomFieldOp op, String key, Object value,
                              IMLVBLiveRoomListener.SetCustomInfoCallback callback) {
        if (mRoomId == null) {
            reply(callback, -1, "未进入房间");
            return;
        }
        int number = op != MLVBCommonDef.CustomFieldOp.SET && mCustomInfo.containsKey(key) ? (Integer) mCustomInfo.get(key) : 0;
        switch (op) {
            case SET:
                mCustomInfo.put(key, value);
                break;
            case INC:
                mCustomInfo.put(key, number + (Integer) value);
                break;
            case DEC:
                mCustomInfo.put(key, number - (Integer) value);
                break;
        }
        reply(callback, 0, null);
    }

    /** Gets the current room's audience. */
    public void getAudienceList(IMLVBLiveRoomListener.GetAudienceListCallback callback) {
        if (mRoomId == null) {
            mHandler.post(() -> callback.onError(-1, "未进入房间"));
            return;
        }
        ArrayList<AudienceInfo> audience = new ArrayList<>(mAudience);
        mHandler.post(() -> callback.onSuccess(audience));
    }

    @Override
    public void onRecvGroupMessage(String groupID, String sender, String data) {
        if (!groupID.equals(mRoomId) || sender.equals(User.load().getUuid())) {
            return;
        }
        RoomMessage m = mGson.fromJson(data, RoomMessage.class);
        AudienceInfo member = new AudienceInfo(sender, m.userName, m.userAvatar);
        if (CMD_JOIN.equals(m.cmd) || CMD_QUIT.equals(m.cmd)) {
            mAudience.removeIf(a -> a.userID.equals(sender));
        }
        if (CMD_JOIN.equals(m.cmd)) {
            mAudience.add(member);
        }
        if (mListener == null) {
            return;
        }
        switch (m.type) {
            case TYPE_TEXT:
                mListener.onRecvRoomTextMsg(groupID, sender, m.userName, m.userAvatar, m.msg);
                break;
            case TYPE_DESTROY:
                mListener.onRoomDestroy(groupID);
                break;
            default:
                if (CMD_JOIN.equals(m.cmd)) {
                    mListener.onAudienceEnter(member);
                } else if (CMD_QUIT.equals(m.cmd)) {
                    mListener.onAudienceExit(member);
                }
                mListener.onRecvRoomCustomMsg(groupID, sender, m.userName, m.userAvatar, m.cmd, m.msg, m.gift);
        }
    }

    /** Sends a room message of type as the stored user, then answers callback. */
    private void send(String type, String cmd, String message, GiftListBean.RecordsBean gift,
                      IMLVBLiveRoomListener.Callback callback) {
        if (mRoomId == null) {
            reply(callback, -1, "未进入房间");
            return;
        }
        User user = User.load();
        RoomMessage m = new RoomMessage();
        m.type = type;
        m.cmd = cmd;
        m.userName = user.getNickname();
        m.userAvatar = user.getHeadImage();
        m.msg = message;
        m.gift = gift;
        V2TIMManager.getInstance().sendGroupMessage(mRoomId, user.getUuid(), mGson.toJson(m));
        reply(callback, 0, null);
    }

    /** Answers callback later on the main thread: success for code 0, else the error; null is skipped. */
    private void reply(IMLVBLiveRoomListener.Callback callback, int code, String info) {
        if (callback == null) {
            return;
        }
        mHandler.post(() -> {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, info);
            }
        });
    }
}
