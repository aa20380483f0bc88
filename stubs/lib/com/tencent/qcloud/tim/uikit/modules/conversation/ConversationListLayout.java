/* Stand-in for TUIKit's ConversationListLayout (TUIKit is not available here): a list of the
 * local IM's conversations, each row built in code with the title and the newest message. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation list; pinned rows have a grey background.
 */
public class ConversationListLayout extends RecyclerView {
    private List<ConversationInfo> mConversations = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /** Click on a conversation row. */
    public interface OnItemClickListener {
        /** The row at position showing conversation was clicked. */
        void onItemClick(View view, int position, ConversationInfo conversation);
    }

    /** Long press on a conversation row. */
    public interface OnItemLongClickListener {
        /** The row at position showing conversation was long-pressed. */
        void OnItemLongClick(View view, int position, ConversationInfo conversation);
    }

    /** Builds the empty list. */
    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                int pad = (int) (16 * getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad / 2, pad, pad / 2);
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                TextView title = new TextView(parent.getContext());
                title.setTypeface(Typeface.DEFAULT_BOLD);
                row.addView(title);
                row.addView(new TextView(parent.getContext()));
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ConversationInfo c = mConversations.get(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                row.setBackgroundColor(c.isTop() ? Color.rgb(0xF2, 0xF2, 0xF2) : Color.TRANSPARENT);
                ((TextView) row.getChildAt(0)).setText(c.getTitle());
                MessageInfo last = c.getLastMessage();
                ((TextView) row.getChildAt(1)).setText(last == null ? "" : last.getText());
                row.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), c);
                    }
                });
                row.setOnLongClickListener(v -> {
                    if (mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.OnItemLongClick(v, holder.getAdapterPosition(), c);
                    }
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return mConversations.size();
            }
        });
    }

    /** Sets the row click listener. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Sets the row long-press listener. */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /** Shows the store's current conversations. */
    public void refresh() {
        mConversations = ConversationStore.getInstance().getConversations();
        getAdapter().notifyDataSetChanged();
    }
}
