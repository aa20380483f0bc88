/* Stand-in for TUIKit's ConversationInfo (TUIKit is not available here): a conversation of the
 * local IM with its messages. */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation: type, id, title, pinned flag and its messages, oldest first.
 */
public class ConversationInfo {
    private final int type;
    private final String id;
    private final String title;
    private final List<MessageInfo> messages = new ArrayList<>();
    private boolean top;

    /** A conversation of type (V2TIMConversation's types) with id, shown as title. */
    public ConversationInfo(int type, String id, String title) {
        this.type = type;
        this.id = id;
        this.title = title;
    }

    /** The conversation type. */
    public int getType() {
        return type;
    }

    /** True for a group conversation. */
    public boolean isGroup() {
        return type == V2TIMConversation.CONVERSATION_GROUP_TYPE;
    }

    /** The peer user id or group id. */
    public String getId() {
        return id;
    }

    /** The shown name. */
    public String getTitle() {
        return title;
    }

    /** True when pinned to the top of the list. */
    public boolean isTop() {
        return top;
    }

    /** Pins or unpins the conversation. */
    public void setTop(boolean top) {
        this.top = top;
    }

    /** The messages, oldest first. */
    public List<MessageInfo> getMessages() {
        return messages;
    }

    /** The newest message, or null when all were deleted. */
    public MessageInfo getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
