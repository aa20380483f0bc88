/*
 * Runs the anchor's side of a live room over the shared MLVBLiveRoom. initView reads the MyRoom
 * passed as "bean", wires the views and starts pushing through createRoom, and room messages then
 * arrive through the IMLVBLiveRoomListener methods as chat lines, avatars and counts. Two
 * main-thread loops run on mHandler: a one-second tick that redraws the time on air, and a
 * like-count poll that keeps going through the answers reaching setLikeNum. Leaving goes through
 * the confirm dialog and stopLive, which exits the room before opening the finish screen.
 * onDestroy cancels both loops and exits again in case stopLive never ran.
 */
package com.valvabex.zhixiaomei.Living.anchor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.Living.like.TCHeartLayout;
import com.valvabex.zhixiaomei.Living.msg.TCChatEntity;
import com.valvabex.zhixiaomei.Living.msg.TCChatMsgListAdapter;
import com.valvabex.zhixiaomei.Living.msg.TCSimpleUserInfo;
import com.valvabex.zhixiaomei.Living.roomutil.IMLVBLiveRoomListener;
import com.valvabex.zhixiaomei.Living.roomutil.MLVBLiveRoom;
import com.valvabex.zhixiaomei.Living.ui.TCInputTextMsgDialog;
import com.valvabex.zhixiaomei.Living.ui.TCUserAvatarListAdapter;
import com.valvabex.zhixiaomei.Living.utils.TCUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.GiftListBean;
import com.valvabex.zhixiaomei.bean.MyRoom;
import com.valvabex.zhixiaomei.mvp.activity.LiverFinishActivity;
import com.valvabex.zhixiaomei.mvp.contract.TCCameraContract;
import com.valvabex.zhixiaomei.mvp.dialog.AlertDialog;
import com.valvabex.zhixiaomei.mvp.presenter.TCCameraPresenter;
import com.valvabex.zhixiaomei.utils.StringUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Anchor-side live room. It opens the prepared room ("bean", a MyRoom with its push URL and event
 * id) and pushes to it, shows the time on air, the audience, the like count polled from the
 * server, chat, join/quit/praise/gift notices, and lets the anchor comment. Closing ends the room
 * and opens the finish summary.
 */
public class TCCameraAnchorActivity extends BaseActivity<TCCameraContract.Presenter> implements
        TCCameraContract.View, IMLVBLiveRoomListener, View.OnClickListener, TCInputTextMsgDialog.OnTextSendListener {

    /**
     * Backing list shared with mChatAdapter: addLine appends here and then notifies the adapter.
     */
    private final ArrayList<TCChatEntity> mChatEntities = new ArrayList<>();
    private MyRoom mRoom;
    private MLVBLiveRoom mLiveRoom;
    /**
     * Taken in initView, before pushing has begun; both the on-air clock and the seconds sent to
     * the finish screen count from it.
     */
    private long mStartTime;
    /**
     * Counted only from join and quit commands in onRecvRoomCustomMsg, and never below zero.
     */
    private long mAudienceCount;
    private TextView mTimeOnAir;
    private TextView mMemberCount;
    private TextView mHeartCount;
    private TCHeartLayout mHeartLayout;
    private TCChatMsgListAdapter mChatAdapter;
    private TCUserAvatarListAdapter mAvatarAdapter;
    private TCInputTextMsgDialog mInputDialog;
    /** Message 0 ticks the time on air every second; message 1 polls the like count. */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0) {
            showTimeOnAir();
        } else {
            mPresenter.getLikeNum(mRoom.getRoomId());
        }
        return true;
    });

    @Override
    protected void initMVP() {
        mPresenter = new TCCameraPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_anchor;
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected void initView() {
        // Precondition: the starter must put a MyRoom under "bean", or mRoom is null and the
        // getRoomId calls below throw.
        mRoom = (MyRoom) getIntent().getSerializableExtra("bean");
        mStartTime = System.currentTimeMillis();
        TCUtils.showPicWithUrl(this, (ImageView) findViewById(R.id.anchor_iv_head_icon),
                getIntent().getStringExtra("user_headpic"), R.drawable.face);
        mTimeOnAir = findViewById(R.id.anchor_tv_broadcasting_time);
        mMemberCount = findViewById(R.id.anchor_tv_member_counts);
        mHeartCount = findViewById(R.id.anchor_tv_heart);
        mHeartLayout = findViewById(R.id.heart_layout);
        ListView msgList = findViewById(R.id.im_msg_listview);
        mChatAdapter = new TCChatMsgListAdapter(this, msgList, mChatEntities);
        msgList.setAdapter(mChatAdapter);
        RecyclerView avatars = findViewById(R.id.anchor_rv_avatar);
        avatars.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAvatarAdapter = new TCUserAvatarListAdapter(this, getIntent().getStringExtra("user_id"));
        avatars.setAdapter(mAvatarAdapter);
        mInputDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        mInputDialog.setmOnTextSendListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_message_input).setOnClickListener(this);
        // This first call draws 00:00 at once and schedules the tick that then repeats every
        // second.
        showTimeOnAir();

        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        // Set before createRoom because MLVBLiveRoom drops every room event while its listener is
        // null.
        mLiveRoom.setListener(this);
        // Success comes only once the pusher reports PUSH_EVT_PUSH_BEGIN; an error comes when
        // startPusher refuses the URL, and then the screen closes.
        mLiveRoom.createRoom(mRoom.getRoomId(), mRoom.getPushUrl(), new IMLVBLiveRoomListener.CreateRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                toast("推流失败：" + errInfo);
                finish();
            }

            @Override
            public void onSuccess() {
                toast("直播已开始");
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the like poll: each answer given to setLikeNum schedules message 1 three seconds
        // later, and that message asks again.
        mPresenter.getLikeNum(mRoom.getRoomId());
    }

    @Override
    public void setLikeNum(Integer integer) {
        // A null count keeps the old text but still schedules the next poll, so a null answer does
        // not stop polling.
        if (integer != null) {
            mHeartCount.setText(StringUtils.getW(integer) + "本场点赞");
        }
        mHandler.sendEmptyMessageDelayed(1, 3000);
    }

    private void showTimeOnAir() {
        // formatElapsedTime gives MM:SS, or H:MM:SS from an hour up: 75 s shows 01:15, and 3725 s
        // shows 1:02:05.
        mTimeOnAir.setText(DateUtils.formatElapsedTime((System.currentTimeMillis() - mStartTime) / 1000));
        // The value is recomputed from mStartTime on each tick, so a late tick never makes the
        // clock drift.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                new AlertDialog(this).builder().setGone().setTitle("提示").setMsg("确定结束直播吗？")
                        .setNegativeButton("取消", getResources().getColor(R.color.black), v -> {
                        })
                        .setPositiveButton("确定", getResources().getColor(R.color.persimmon), v -> stopLive())
                        .show();
                break;
            case R.id.btn_message_input:
                mInputDialog.show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        onClick(findViewById(R.id.btn_close));
    }

    /** Ends the room and opens the finish summary with the room, event and seconds on air. */
    private void stopLive() {
        // Cleared first so that no room event reaches a screen that is about to finish.
        mLiveRoom.setListener(null);
        mLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                finish();
            }

            @Override
            public void onSuccess() {
                // Room id, event id and whole seconds on air, e.g. 125400 ms gives 125; the
                // seconds go in as a long.
                startActivity(new Intent(mContext, LiverFinishActivity.class)
                        .putExtra("String1", mRoom.getRoomId())
                        .putExtra("String2", mRoom.getEventId())
                        .putExtra("int1", (System.currentTimeMillis() - mStartTime) / 1000));
                finish();
            }
        });
    }

    @Override
    public void onTextSend(String msg, GiftListBean.RecordsBean giftBean, boolean isDanmu) {
        // Empty text is neither shown nor sent.
        if (msg.isEmpty()) {
            return;
        }
        // The anchor's own line is added here because MLVBLiveRoom drops group messages from the
        // current user, so it never comes back through onRecvRoomTextMsg. It is added before the
        // send result arrives, so it stays even if sending fails.
        addLine("我:", msg, 0);
        mLiveRoom.sendRoomTextMsg(msg, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                toast("发送失败：" + errInfo);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    public void onRecvRoomTextMsg(String roomId, String userId, String userName, String userAvatar, String message) {
        addLine(userName, message, 0);
    }

    /** Commands as the audience sends them: 1 text, 2 joined, 3 quit, 4 praise, 5 gift message. */
    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, String userName, String userAvatar, String cmd,
                                    String message, GiftListBean.RecordsBean giftBean) {
        // The last argument of addLine picks the name colour in TCChatMsgListAdapter: 0 chat, 1
        // join or praise notice, 2 quit notice. Gift messages (5) show as plain chat, and any
        // other command adds nothing.
        switch (cmd) {
            case "1":
            case "5":
                addLine(userName, message, 0);
                break;
            case "2":
                // The count and the notice change only when addItem returns true.
                if (mAvatarAdapter.addItem(new TCSimpleUserInfo(userId, userName, userAvatar))) {
                    mAudienceCount++;
                    mMemberCount.setText(String.format(Locale.CHINA, "%d", mAudienceCount));
                    addLine("通知", userName + "加入直播", 1);
                }
                break;
            case "3":
                mAvatarAdapter.removeItem(userId);
                // Unlike join, this step does not depend on removeItem. It is clamped at zero:
                // with the count at 0, a quit leaves 0 rather than -1.
                mAudienceCount = Math.max(0, mAudienceCount - 1);
                mMemberCount.setText(String.format(Locale.CHINA, "%d", mAudienceCount));
                addLine("通知", userName + "退出直播", 2);
                break;
            case "4":
                mHeartLayout.addFavor();
                addLine("通知", userName + "点了个赞", 1);
                break;
        }
    }

    /**
     * Runs on the main thread, since every caller does; the adapter's notifyDataSetChanged also
     * scrolls to this newest line.
     */
    private void addLine(String sender, String content, int type) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(sender);
        entity.setContent(content);
        entity.setType(type);
        mChatEntities.add(entity);
        mChatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int errCode, String errInfo, Bundle extraInfo) {
        // Only a toast: the room and the screen both stay open.
        toast("直播出错：" + errInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending tick and poll so that neither loop touches this screen's views after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        // Ends a room still on air when the screen goes without stopLive; otherwise nothing happens.
        mLiveRoom.setListener(null);
        mLiveRoom.exitRoom(null);
    }
}
