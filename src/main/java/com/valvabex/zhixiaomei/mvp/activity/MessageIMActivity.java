package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.MessageListBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.contract.MessageIMContract;
import com.valvabex.zhixiaomei.mvp.presenter.MessageIMPresenter;
import com.valvabex.zhixiaomei.utils.TimeHelp;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * Message centre. It shows collect, care and comment entries with unread badges, the latest system
 * message, and the IM conversation list with a pin/delete pop menu.
 */
public class MessageIMActivity extends BaseActivity<MessageIMContract.Presenter> implements MessageIMContract.View {

    private static final String TAG = "MessageIMActivity";
    @BindView(R.id.iv_care)
    ImageView ivCare;
    @BindView(R.id.layout_care)
    LinearLayout layoutCare;
    @BindView(R.id.iv_commect)
    ImageView ivCommect;
    @BindView(R.id.layout_commect)
    LinearLayout layoutCommect;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.layout_collect)
    LinearLayout layoutCollect;
    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;
    @BindView(R.id.conversation_last_msg)
    TextView conversationLastMsg;

    private User user;
    private PopDialogAdapter mConversationPopAdapter;
    private ListView mConversationPopList;
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    protected QBadgeView mBadgeView;//点赞badgeview
    protected QBadgeView mBadgeView1;//关注badgeview
    protected QBadgeView mBadgeView2;//评论badgeview

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_im;
    }

    @Override
    protected void initMVP() {
        mPresenter = new MessageIMPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The loaded user and its userinfoVO are read below without null checks, so both must be
        // present.
        user = User.load();
        setBackImage(R.mipmap.back_black);
        setTitle("消息", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        //设置标题栏隐藏
        conversationLayout.getTitleBar().setVisibility(View.GONE);
        //初始化聊天会话布局
        conversationLayout.initDefault();
        //设置聊天会话项点击事件
        conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversation) {
                // Conversations of type "zxm" ignore taps. All others open ChatActivity.
                if (!"zxm".equals(conversation.getType())) {
                    startChatActivity(conversation);
                }
            }
        });
        //设置聊天会话项长按事件
        conversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversation) {
                startPopShow(view, position, conversation);
            }
        });
        //设置popmenu
        initPopMenuAction();

        int lcunread = user.getUserinfoVO().getLcUnreadNum();//收集
        int flunread = user.getUserinfoVO().getFlUnreadNum();//关注
        int cmunread = user.getUserinfoVO().getCmUnreadNum();//评论

        // Badges are created only for positive counts; a zero count creates none.
        if (lcunread > 0) {
            bindBadgeview(layoutCollect, String.valueOf(lcunread), 1);
        }
        if (flunread > 0) {
            bindBadgeview(layoutCare, String.valueOf(flunread), 2);
        }
        if (cmunread > 0) {
            bindBadgeview(layoutCommect, String.valueOf(cmunread), 3);

        }

        mPresenter.getMessageList();
    }

    /**
     * type picks the badge: 1 collect, 2 care, 3 comment. The first call creates it and binds it
     * to target. Later calls reuse it and only update text and visibility, so target is then
     * unused.
     */
    public void bindBadgeview(View target, String text, int type) {
        switch (type) {
            case 1:
                if (mBadgeView == null) {
                    mBadgeView = new QBadgeView(mContext);
                    mBadgeView.setBadgeTextSize(12, true).bindTarget(target).setBadgeText(text);
                } else {
                    mBadgeView.setVisibility(View.VISIBLE);
                    mBadgeView.setBadgeText(text);
                }
                break;
            case 2:
                if (mBadgeView1 == null) {
                    mBadgeView1 = new QBadgeView(mContext);
                    mBadgeView1.setBadgeTextSize(12, true).bindTarget(target).setBadgeText(text);
                } else {
                    mBadgeView1.setVisibility(View.VISIBLE);
                    mBadgeView1.setBadgeText(text);
                }
                break;
            case 3:
                if (mBadgeView2 == null) {
                    mBadgeView2 = new QBadgeView(mContext);
                    mBadgeView2.setBadgeTextSize(12, true).bindTarget(target).setBadgeText(text);
                } else {
                    mBadgeView2.setVisibility(View.VISIBLE);
                    mBadgeView2.setBadgeText(text);
                }
            default:
                break;

        }

    }


    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations open as group chats, all others as one-to-one (C2C).
        chatInfo.setType(conversationInfo.isGroup() ? V2TIMConversation.CONVERSATION_GROUP_TYPE : V2TIMConversation.CONVERSATION_C2C_TYPE);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 展示PopMenu
     *
     * @param itemView     长按的条目视图
     * @param position     点击的条目位置
     * @param conversation 点击的会话实体
     */
    private void startPopShow(View itemView, int position, ConversationInfo conversation) {
        // Anchor at the item's left edge and vertical middle. For example, an item at y=200 with
        // height 120 gives y=260.
        showItemPopMenu(position, conversation, itemView.getX(), itemView.getY() + itemView.getHeight() / 2);
    }

    /**
     * 展示popmenu
     *
     * @param position     点击的条目位置
     * @param conversation 点击的会话实体
     * @param x            pop横向展示偏移量
     * @param y            pop纵向展示偏移量
     */
    private void showItemPopMenu(final int position, ConversationInfo conversation, float x, float y) {
        // No actions means no menu is shown.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = popView.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int popPosition, long id) {
                // popPosition indexes mConversationPopActions, the same list given to the adapter
                // below, so the indices match.
                PopMenuAction action = mConversationPopActions.get(popPosition);
                if (action.getActionClickListener() != null) {
                    // position and conversation are those of the long-pressed item, captured when
                    // the menu was shown.
                    action.getActionClickListener().onActionClick(position, conversation);
                }
                mConversationPopWindow.dismiss();
            }
        });
        // Action names are switched in place between pin and unpin to match the conversation's
        // current state. Matching is by the resource strings, so those two strings must differ.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (conversation.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        // The list's on-screen top is added to y. For example, 260 + 180 = 440.
        mConversationPopWindow = PopWindowUtil.popupWindow(popView, conversationLayout, (int) x, (int) y + getViewHight());
        // Closes the menu after 10000 ms even if no item was picked. Dismissing a window that is
        // already closed does nothing.
        conversationLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mConversationPopWindow.dismiss();
            }
        }, 10000);
    }

    private PopupWindow mConversationPopWindow;

    @OnClick({R.id.ll_collect, R.id.ll_care, R.id.ll_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_care:
                startActivity(new Intent(mContext, NewCareMeListActivity.class).putExtra("String1", "t"));
                break;
            case R.id.ll_collect:
                startActivity(new Intent(mContext, ZanCollectListActivity.class));
                break;
            case R.id.ll_comment:
                startActivity(new Intent(mContext, CommentListActivity.class));
                break;
        }
    }

    /**
     * 初始POPMenu菜单项
     **/
    private void initPopMenuAction() {
        // The add order is the menu order: pin first, delete second. The list is built apart, then
        // copied into mConversationPopActions.
        List<PopMenuAction> conversationPopActions = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.chat_top));
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                conversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        conversationPopActions.add(action);
        action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                conversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        action.setActionName(getResources().getString(R.string.chat_delete));
        conversationPopActions.add(action);

        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopActions);
    }


    /**
     * 获取相对于屏幕坐标的view左上方的点的坐标
     *
     * @return
     */
    private int getViewHight() {
        // Only the y coordinate is returned. It is measured from the screen's top-left, so it
        // includes the status and title bar height.
        int[] location = new int[2];
        //获取某个view在屏幕中的位置
        conversationLayout.getLocationOnScreen(location);
        //location[0] ，location[1] 代表包含標題欄高度在内的高度（坐标原点从屏幕左上角开始算）
        int x = location[0];
        int y = location[1];
        return y;
    }

    @OnClick(R.id.layout_systemmessage)
    public void onViewClicked() {
        startActivity(new Intent(mContext, MessageListActivity.class));
    }

    @Override
    public void setNearMessage(MessageListBean message) {
        tvTime.setText(TimeHelp.strToDate(message.getSendTime()));
        conversationLastMsg.setText(message.getContent());
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }


}
