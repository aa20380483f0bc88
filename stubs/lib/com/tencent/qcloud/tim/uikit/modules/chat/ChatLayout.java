/* Stand-in for TUIKit's ChatLayout (TUIKit is not available here): a chat of the local IM built
 * in code, a title bar over the message list over a text input with a send button. A sent
 * message is stored for the logged-in user and shows here and in the conversation list. */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationStore;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * One chat: title, messages and input.
 */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout mTitleBar;
    private final MessageLayout mMessageLayout;
    private final EditText mInput;
    private final Button mSend;
    private final Runnable mRefresh;
    private ChatInfo mChatInfo;

    /** Builds the title bar, the empty message list and the input bar. */
    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBar = new TitleBarLayout(context, null);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMessageLayout = new MessageLayout(context, null);
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(context);
        mInput = new EditText(context);
        mInput.setHint("请输入消息");
        inputBar.addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSend = new Button(context);
        mSend.setText("发送");
        inputBar.addView(mSend);
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRefresh = mMessageLayout::refresh;
    }

    /** Wires the send button and keeps the messages current until exitChat. */
    public void initDefault() {
        mSend.setOnClickListener(v -> sendMessage());
        ConversationStore.getInstance().addListener(mRefresh);
    }

    /** Opens chatInfo's chat: its name as title and its messages. */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mTitleBar.setTitle(chatInfo.getChatName());
        mMessageLayout.setChatInfo(chatInfo);
    }

    /** The title bar. */
    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    /** The message list. */
    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    /** Stops following the store. */
    public void exitChat() {
        ConversationStore.getInstance().removeListener(mRefresh);
    }

    private void sendMessage() {
        String text = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mInput.setText("");
        ConversationStore.getInstance().addMessage(mChatInfo,
                new MessageInfo(V2TIMManager.getInstance().getLoginUser(), text, System.currentTimeMillis()));
    }
}
