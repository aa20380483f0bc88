/*
 * Shows a single or group chat for the ChatInfo passed in the fragment arguments under "chatInfo".
 * onCreateView only inflates the layout. The chat panel, title bar and message listeners are set
 * up in onResume through initView. Playing audio is stopped on pause. The chat is exited on
 * destroy, but only if the panel was ever set up.
 */
package com.valvabex.zhixiaomei.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvabex.zhixiaomei.R;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 即时通信聊天二级界面
 */
public class ChatFragment extends BaseFragment {
    /**
     * Kept from onCreateView so initView can look up the chat layout later, on resume.
     */
    private View mBaseView;
    private ChatLayout mChatLayout;
    private TitleBarLayout mTitleBar;
    private ChatInfo mChatInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        return mBaseView;
    }

    private void initView() {
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        // 初始化聊天面板
        mChatLayout.initDefault();
        // 传入ChatInfo用以区分单聊或群聊
        mChatLayout.setChatInfo(mChatInfo);

        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left title-bar button closes the whole host activity, not just this
                // fragment.
                getActivity().finish();
            }
        });

        // INVISIBLE hides the right-hand buttons but keeps their space in the title bar.
        mTitleBar.getRightGroup().setVisibility(View.INVISIBLE);

        mChatInfo.getType();

        // 点击用户头像的点击事件
        // 长按消息 TextView 的点击事件
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The menu is opened for one position lower than the reported one; a long press
                // reported at 5 opens it for item 4.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The arguments are read again on every resume, so initView runs each time the fragment
        // comes back. Without a chatInfo the panel is never set up and mChatLayout stays null.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if (mChatInfo == null) {
            return;
        }
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message that is playing when the chat leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mChatLayout is only assigned by initView, which is skipped when no chatInfo was passed.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }

}
