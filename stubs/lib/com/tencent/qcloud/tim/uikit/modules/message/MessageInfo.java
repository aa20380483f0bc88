/* Stand-in for TUIKit's MessageInfo (TUIKit is not available here): a text message of the local IM. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;

/**
 * A text message with its sender and send time.
 */
public class MessageInfo {
    private final String fromUser;
    private final String text;
    private final long msgTime;

    /** A message sent by fromUser at msgTime (ms). */
    public MessageInfo(String fromUser, String text, long msgTime) {
        this.fromUser = fromUser;
        this.text = text;
        this.msgTime = msgTime;
    }

    /** The message text. */
    public String getText() {
        return text;
    }

    /** The send time in ms. */
    public long getMsgTime() {
        return msgTime;
    }

    /** True when the logged-in user sent it. */
    public boolean isSelf() {
        return fromUser.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
