/* Stand-in for TUIKit's ConversationLayout (TUIKit is not available here): a title bar over the
 * conversation list of the local IM, built in code; it follows the store while attached. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * Conversation screen part: title bar and list, with pin and delete.
 */
public class ConversationLayout extends LinearLayout {
    private final TitleBarLayout mTitleBar;
    private final ConversationListLayout mConversationList;
    private final Runnable mRefresh;

    /** Builds the title bar and the empty list. */
    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBar = new TitleBarLayout(context, null);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mConversationList = new ConversationListLayout(context, null);
        addView(mConversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mRefresh = mConversationList::refresh;
    }

    /** Loads the conversations and keeps the list current while the layout is attached. */
    public void initDefault() {
        mConversationList.refresh();
        ConversationStore.getInstance().addListener(mRefresh);
    }

    /** The title bar. */
    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    /** The conversation list. */
    public ConversationListLayout getConversationList() {
        return mConversationList;
    }

    /** Pins conversation, or unpins it when pinned. */
    public void setConversationTop(int position, ConversationInfo conversation) {
        ConversationStore.getInstance().setTop(conversation, !conversation.isTop());
    }

    /** Deletes conversation with its messages. */
    public void deleteConversation(int position, ConversationInfo conversation) {
        ConversationStore.getInstance().deleteConversation(conversation);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ConversationStore.getInstance().removeListener(mRefresh);
    }
}
