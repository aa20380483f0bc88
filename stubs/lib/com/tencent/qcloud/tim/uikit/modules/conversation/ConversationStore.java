/* Part of the stand-in for TUIKit (the IM service can't be reached here): the local IM's
 * conversations and messages, kept in memory for each logged-in user of this process. The chat
 * and conversation layouts read and change them here and follow the changes. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In-memory conversations of the logged-in user. Call it on the main thread.
 */
public class ConversationStore {
    private static final ConversationStore INSTANCE = new ConversationStore();

    private final Map<String, List<ConversationInfo>> mByUser = new HashMap<>();
    private final Set<Runnable> mListeners = new LinkedHashSet<>();

    /** The process-wide store. */
    public static ConversationStore getInstance() {
        return INSTANCE;
    }

    /** The conversations, pinned ones first, then the most recent message first. */
    public List<ConversationInfo> getConversations() {
        List<ConversationInfo> list = new ArrayList<>(mine());
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1)
                : Long.compare(lastTime(b), lastTime(a)));
        return list;
    }

    /** The conversation of chat, or null when no message was sent in it. */
    public ConversationInfo getConversation(ChatInfo chat) {
        for (ConversationInfo c : mine()) {
            if (c.getType() == chat.getType() && c.getId().equals(chat.getId())) {
                return c;
            }
        }
        return null;
    }

    /** Adds message to chat's conversation, starting the conversation with the first one. */
    public void addMessage(ChatInfo chat, MessageInfo message) {
        ConversationInfo c = getConversation(chat);
        if (c == null) {
            c = new ConversationInfo(chat.getType(), chat.getId(), chat.getChatName());
            mine().add(c);
        }
        c.getMessages().add(message);
        changed();
    }

    /** Removes the message at index from chat's conversation. */
    public void deleteMessage(ChatInfo chat, int index) {
        getConversation(chat).getMessages().remove(index);
        changed();
    }

    /** Removes conversation with its messages. */
    public void deleteConversation(ConversationInfo conversation) {
        mine().remove(conversation);
        changed();
    }

    /** Pins or unpins conversation. */
    public void setTop(ConversationInfo conversation, boolean top) {
        conversation.setTop(top);
        changed();
    }

    /** Runs listener after every change until removed; adding it twice keeps one. */
    public void addListener(Runnable listener) {
        mListeners.add(listener);
    }

    /** Stops running listener. */
    public void removeListener(Runnable listener) {
        mListeners.remove(listener);
    }

    private List<ConversationInfo> mine() {
        String user = V2TIMManager.getInstance().getLoginUser();
        List<ConversationInfo> list = mByUser.get(user);
        if (list == null) {
            list = new ArrayList<>();
            mByUser.put(user, list);
        }
        return list;
    }

    private static long lastTime(ConversationInfo c) {
        MessageInfo last = c.getLastMessage();
        return last == null ? 0 : last.getMsgTime();
    }

    private void changed() {
        for (Runnable listener : new ArrayList<>(mListeners)) {
            listener.run();
        }
    }
}
