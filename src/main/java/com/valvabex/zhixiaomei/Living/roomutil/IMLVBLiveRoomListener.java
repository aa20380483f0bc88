package com.valvabex.zhixiaomei.Living.roomutil;

import android.os.Bundle;

import com.valvabex.zhixiaomei.Living.roomutil.commondef.AnchorInfo;
import com.valvabex.zhixiaomei.Living.roomutil.commondef.AudienceInfo;
import com.valvabex.zhixiaomei.bean.GiftListBean;

import java.util.ArrayList;

/**
 * Events of the room that MLVBLiveRoom is in, on the main thread, and the callbacks of its calls.
 * Messages sent by the current user are not echoed back. Events with a default are ignored
 * unless a listener overrides them.
 */
public interface IMLVBLiveRoomListener {

    /** A text message from userId. */
    void onRecvRoomTextMsg(String roomId, String userId, String userName, String userAvatar, String message);

    /** A custom message (command cmd, text message, gift giftBean or null) from userId. */
    void onRecvRoomCustomMsg(String roomId, String userId, String userName, String userAvatar, String cmd,
                             String message, GiftListBean.RecordsBean giftBean);

    /** An anchor asks to join by link-mic; not raised in this app. */
    default void onRequestJoinAnchor(AnchorInfo anchor, String reason) {
    }

    /** A link-mic anchor joined; not raised in this app. */
    default void onAnchorEnter(AnchorInfo anchor) {
    }

    /** A link-mic anchor left; not raised in this app. */
    default void onAnchorExit(AnchorInfo anchor) {
    }

    /** A member joined the audience. */
    default void onAudienceEnter(AudienceInfo audience) {
    }

    /** A member left the audience. */
    default void onAudienceExit(AudienceInfo audience) {
    }

    /** An anchor asks for a PK; not raised in this app. */
    default void onRequestRoomPK(AnchorInfo anchor) {
    }

    /** An anchor ended a PK; not raised in this app. */
    default void onQuitRoomPK(AnchorInfo anchor) {
    }

    /** The anchor ended this user's link-mic; not raised in this app. */
    default void onKickoutJoinAnchor() {
    }

    /** The anchor closed the room. */
    default void onRoomDestroy(String roomId) {
    }

    /** A stream error after the stream started; none arises without a real stream. */
    void onError(int errCode, String errInfo, Bundle extraInfo);

    /** A stream warning; none arises without a real stream. */
    default void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }

    /** A line of the stream's log; none is written without a real stream. */
    default void onDebugLog(String log) {
    }

    /** Outcome of a call; errCode is negative on error. */
    interface Callback {
        /** The call failed. */
        void onError(int errCode, String errInfo);

        /** The call succeeded. */
        void onSuccess();
    }

    /** Outcome of createRoom. */
    interface CreateRoomCallback extends Callback {
    }

    /** Outcome of enterRoom. */
    interface EnterRoomCallback extends Callback {
    }

    /** Outcome of exitRoom. */
    interface ExitRoomCallback extends Callback {
    }

    /** Outcome of sendRoomTextMsg. */
    interface SendRoomTextMsgCallback extends Callback {
    }

    /** Outcome of sendRoomCustomMsg. */
    interface SendRoomCustomMsgCallback extends Callback {
    }

    /** Outcome of setCustomInfo. */
    interface SetCustomInfoCallback extends Callback {
    }

    /** Outcome of getAudienceList. */
    interface GetAudienceListCallback {
        /** The call failed. */
        void onError(int errCode, String errInfo);

        /** The room's audience, the current user included when in the audience. */
        void onSuccess(ArrayList<AudienceInfo> audienceInfoArrayList);
    }
}
