/* Stand-in for TUIKit's MessageLayout (TUIKit is not available here): the message list of one
 * chat of the local IM, rows built in code. Row 0 is a spacer header, so message i is at adapter
 * position i + 1, and the pop menu deletes a message by its index in the chat. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationStore;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.Collections;
import java.util.List;

/**
 * Messages of a chat, oldest first; the user's own ones on the right.
 */
public class MessageLayout extends RecyclerView {
    private ChatInfo mChatInfo;
    private OnItemClickListener mOnItemClickListener;

    /** Clicks on a message row. */
    public interface OnItemClickListener {
        /** The message at adapter position was long-pressed. */
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        /** The sender's icon of the message at adapter position was clicked. */
        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** Builds the empty list. */
    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                int pad = (int) (8 * getResources().getDisplayMetrics().density);
                row.setPadding(pad * 2, pad, pad * 2, pad);
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                TextView row = (TextView) holder.itemView;
                if (position == 0) {
                    row.setText("");
                    return;
                }
                MessageInfo message = messages().get(position - 1);
                row.setText(message.getText());
                row.setGravity(message.isSelf() ? Gravity.END : Gravity.START);
                row.setTextColor(message.isSelf() ? Color.rgb(0x1E, 0x90, 0xFF) : Color.BLACK);
                row.setOnLongClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onMessageLongClick(v, holder.getAdapterPosition(), message);
                    }
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return messages().size() + 1;
            }
        });
    }

    /** Shows chatInfo's messages. */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        refresh();
    }

    /** Shows the store's current messages of the chat, scrolled to the newest. */
    public void refresh() {
        getAdapter().notifyDataSetChanged();
        scrollToPosition(getAdapter().getItemCount() - 1);
    }

    /** Sets the row click listener. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Shows the message pop menu by view; its delete removes the message at index of the chat. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        PopMenuAction delete = new PopMenuAction();
        delete.setActionName("删除");
        delete.setActionClickListener((position, data) ->
                ConversationStore.getInstance().deleteMessage(mChatInfo, position));
        ListView list = new ListView(getContext());
        PopDialogAdapter adapter = new PopDialogAdapter();
        list.setAdapter(adapter);
        adapter.setDataSource(Collections.singletonList(delete));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        PopupWindow popup = PopWindowUtil.popupWindow(list, this, location[0], location[1]);
        list.setOnItemClickListener((parent, item, position, id) -> {
            adapter.getItem(position).getActionClickListener().onActionClick(index, messageInfo);
            popup.dismiss();
        });
    }

    private List<MessageInfo> messages() {
        ConversationInfo c = mChatInfo == null ? null : ConversationStore.getInstance().getConversation(mChatInfo);
        return c == null ? Collections.<MessageInfo>emptyList() : c.getMessages();
    }
}
