/* Stand-in for TUIKit's ChatInfo (TUIKit is not available here): which chat to open. */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

/**
 * A chat: its type (V2TIMConversation's C2C or group type), peer or group id and shown name.
 */
public class ChatInfo implements Serializable {
    private int type;
    private String id;
    private String chatName;

    /** The chat type, one of V2TIMConversation's conversation types. */
    public int getType() {
        return type;
    }

    /** Sets the chat type. */
    public void setType(int type) {
        this.type = type;
    }

    /** The peer user id or group id. */
    public String getId() {
        return id;
    }

    /** Sets the peer user id or group id. */
    public void setId(String id) {
        this.id = id;
    }

    /** The name shown in the title. */
    public String getChatName() {
        return chatName;
    }

    /** Sets the name shown in the title. */
    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
