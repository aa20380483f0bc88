/*
 * Plays a live room as a viewer: it reads the room and host details from the launching Intent,
 * enters the room through the shared MLVBLiveRoom instance and renders its video into the
 * TXCloudVideoView. Room events arrive through the IMLVBLiveRoomListener callbacks, where custom
 * messages are dispatched by a numeric command string to handlers that update the audience count,
 * avatar row, like counter, gift banner and chat list. Outgoing comments and gifts go through
 * onTextSend, which echoes them locally before sending. Server work such as like counts, follow
 * state, comments and enter/leave records goes to the presenter, whose results return through
 * setOtherUser, setFollowSave and setLikeNum. mPlaying pairs startPlay with stopPlay, and
 * gifHandler drives two delayed tasks: hiding the gift animation and re-polling the like count.
 */
package com.valvabex.zhixiaomei.Living.audience;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.Living.like.TCHeartLayout;
import com.valvabex.zhixiaomei.Living.msg.TCChatEntity;
import com.valvabex.zhixiaomei.Living.msg.TCChatMsgListAdapter;
import com.valvabex.zhixiaomei.Living.msg.TCSimpleUserInfo;
import com.valvabex.zhixiaomei.Living.roomutil.IMLVBLiveRoomListener;
import com.valvabex.zhixiaomei.Living.roomutil.MLVBLiveRoom;
import com.valvabex.zhixiaomei.Living.roomutil.commondef.AnchorInfo;
import com.valvabex.zhixiaomei.Living.roomutil.commondef.AudienceInfo;
import com.valvabex.zhixiaomei.Living.roomutil.commondef.MLVBCommonDef;
import com.valvabex.zhixiaomei.Living.ui.TCInputTextMsgDialog;
import com.valvabex.zhixiaomei.Living.ui.TCUserAvatarListAdapter;
import com.valvabex.zhixiaomei.Living.utils.TCUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.GiftListBean;
import com.valvabex.zhixiaomei.bean.JSShareBean;
import com.valvabex.zhixiaomei.bean.SendGiftBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.activity.AudienceListDialogActivity;
import com.valvabex.zhixiaomei.mvp.activity.GiftDialogActivity;
import com.valvabex.zhixiaomei.mvp.activity.ShareDialogActivity;
import com.valvabex.zhixiaomei.mvp.contract.TCAudienceContract;
import com.valvabex.zhixiaomei.mvp.dialog.AlertDialog;
import com.valvabex.zhixiaomei.mvp.dialog.LivingAnchorDialog;
import com.valvabex.zhixiaomei.mvp.presenter.TCAudiencePresenter;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.utils.AnimUtils;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.NumAnim;
import com.valvabex.zhixiaomei.utils.StringUtils;
import com.valvabex.zhixiaomei.widget.MyRewardLayout;
import com.valvabex.zhixiaomei.widget.ResizableImageView;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class TCAudienceActivity extends
        BaseActivity<TCAudienceContract.Presenter> implements
        TCAudienceContract.View, IMLVBLiveRoomListener,
        View.OnClickListener, TCInputTextMsgDialog.OnTextSendListener {

    private static final String TAG = TCAudienceActivity.class.getSimpleName();
    private TXCloudVideoView mTXCloudVideoView;
    /**
     * Bound to the main looper, so notifyMsg can post chat-list changes from any callback thread
     * and have them applied on the UI thread, where the adapter is notified.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private ListView mListViewMsg;
    private TCHeartLayout mHeartLayout;
    /**
     * Starts from the "heart_count" Intent extra and grows by one for each local like that passes
     * the rate gate and each praise message received. It is handed back to the caller as a result
     * extra when the back button is pressed.
     */
    private long mHeartCount;
    /**
     * Starts from the "member_count" extra and is replaced by the fetched audience list size once
     * the room is entered. After that it moves by one per join or quit message and never goes
     * below zero.
     */
    private long mCurrentAudienceCount;
    /**
     * Backing list of the chat adapter, and only changed inside notifyMsg's main-thread runnable,
     * which also caps its size.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private TextView mTvPusherName;
    private ImageView mIvAvatar;
    private TextView mMemberCount, mHearCountView;
    private TextView anchorFollow;
    private ImageView mIvFollowed;
    private MyRewardLayout rewardLayout;
    /**
     * The banner bean most recently handed to rewardLayout, by either a received gift or one this
     * viewer sent.
     */
    private SendGiftBean sendGiftBean;
    /**
     * The timer and toast are created lazily by showNoticeToast and released together by
     * hideNoticeToast.
     */
    private Timer mNoticeTimer;
    private Toast mNoticeToast;
    private ResizableImageView iv_gif;
    private long mStartPlayPts;
    private TCSwipeAnimationController mTCSwipeAnimationController;
    /**
     * True from the moment enterRoom is requested until stopPlay runs. It lets repeated startPlay
     * or stopPlay calls return early.
     */
    private boolean mPlaying = false;
    private String mPusherAvatar;
    private String mPusherNickname;
    private String mPusherId;
    private RecyclerView mUserAvatarList;
    private TCUserAvatarListAdapter mAvatarListAdapter;      //头像列表Adapter
    private MLVBLiveRoom mLiveRoom;

    private String mGroupId = "";                              //房间ID
    private String mUserId = "";                               //用户ID
    private String mNickname = "";                             //用户昵称
    private String mAvatar = "";                               //用户头像
    private String mFileId = "";                               //文件ID，即流标识
    private String mTimeStamp = "";                            //时间戳
    private String mCoverUrl = "";                             //封面地址
    private String mTitle = "";                                //直播的标题
    private TCInputTextMsgDialog mInputTextMsgDialog;          //评论控件
    private View zan;
    /**
     * Created on the first like tap with init(1, 1). Its canTrigger result decides whether a tap
     * also reaches the server and the room.
     */
    private TCFrequeControl mLikeFrequeControl;
    private LivingAnchorDialog livingAnchorDialog;
    private ImageView mBgImageView;                             //直播背景的View
    /**
     * Exit prompt built by showErrorAndQuit; its confirm button finishes the activity.
     */
    private AlertDialog myDialog;                               //退出提示Dialog
    private RelativeLayout mControlLayer;
    /**
     * Host profile loaded by the presenter. It stays null until setOtherUser runs, so follow
     * clicks before that are ignored.
     */
    private User mAvatarUser;
    /**
     * RxBus subscription for gift beans. It is created once in initView and disposed in onDestroy.
     */
    Disposable mDisposable;

    @Override
    protected void initMVP() {
        mPresenter = new TCAudiencePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audience;
    }

    @Override
    protected void initView() {
        // Every value read below comes from the Intent that opened this screen, so the caller must
        // supply all these extras.
        mStartPlayPts = System.currentTimeMillis();
        Intent i = getIntent();
        mPusherId = i.getStringExtra("pusher_id");
        mGroupId = i.getStringExtra("group_id");
        mPusherNickname = i.getStringExtra("pusher_name");
        mPusherAvatar = i.getStringExtra("pusher_avatar");
        // Long.decode needs the extra to be present and numeric, or it throws. It also accepts hex
        // ("0x1F" gives 31) and leading-zero octal ("010" gives 8), not only plain decimal.
        mHeartCount = Long.decode(i.getStringExtra("heart_count"));
        mCurrentAudienceCount = Long.decode(i.getStringExtra("member_count"));
        mTimeStamp = i.getStringExtra("timestamp");
        mTitle = i.getStringExtra("room_title");

        User user = User.load();

        mUserId = user.getUuid();
        mNickname = user.getNickname();
        mAvatar = user.getHeadImage();
        mCoverUrl = getIntent().getStringExtra("cover_pic");

        // Viewers without a nickname are shown by their user id, both here and in the gift banners
        // this viewer sends.
        if (TextUtils.isEmpty(mNickname)) {
            mNickname = mUserId;
        }

        mLiveRoom = MLVBLiveRoom.sharedInstance(this);

        final RelativeLayout rlroot = findViewById(R.id.audience_play_root);
        // Touches on the root go to the swipe controller, which animates the control layer
        // attached just below. The lambda reads the field only when a touch arrives, which is
        // after the controller has been assigned.
        rlroot.setOnTouchListener((arg0, arg1) -> mTCSwipeAnimationController.processEvent(arg1));

        iv_gif = findViewById(R.id.iv_gif);
        rewardLayout = findViewById(R.id.llgiftcontent);
        anchorFollow = findViewById(R.id.anchor_tv_follow);
        mControlLayer = findViewById(R.id.anchor_rl_controllLayer);
        mTCSwipeAnimationController = new TCSwipeAnimationController(this);
        mTCSwipeAnimationController.setAnimationView(mControlLayer);
        mTXCloudVideoView = findViewById(R.id.anchor_video_view);
        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);

        mListViewMsg = findViewById(R.id.im_msg_listview);
        mListViewMsg.setVisibility(View.VISIBLE);

        mHeartLayout = findViewById(R.id.heart_layout);
        mTvPusherName = findViewById(R.id.anchor_tv_broadcasting_time);

        // The host name shown in the header is limited by TCUtils.getLimitString with a limit of
        // 10.
        mTvPusherName.setText(TCUtils.getLimitString(mPusherNickname, 10));
        zan = findViewById(R.id.zan);
        //获取观众列表并显示
        mUserAvatarList = findViewById(R.id.anchor_rv_avatar);
        mUserAvatarList.setVisibility(View.VISIBLE);
        // The adapter is given the host id alongside the viewer entries it receives through
        // addItem.
        mAvatarListAdapter = new TCUserAvatarListAdapter(this, mPusherId);
        mUserAvatarList.setAdapter(mAvatarListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Audience avatars scroll horizontally in a single row.
        layoutManager.setOrientation(androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL);
        mUserAvatarList.setLayoutManager(layoutManager);

        mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);

        //"anchor_iv_head_icon"为主播头像
        mIvAvatar = findViewById(R.id.anchor_iv_head_icon);
        //已关注标识
        mIvFollowed = findViewById(R.id.iv_followed);
        //显示主播头像
        TCUtils.showPicWithUrl(this, mIvAvatar, mPusherAvatar, R.drawable.face);

        mMemberCount = findViewById(R.id.anchor_tv_member_counts);
        mHearCountView = findViewById(R.id.anchor_tv_heart);   //live_count（点赞数量）显示
        // Shows the Intent-supplied like total until setLikeNum replaces it with the server value.
        mHearCountView.setText(String.format(Locale.CHINA, "%d", mHeartCount));
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mListViewMsg, mArrayListChatEntity);
        mListViewMsg.setAdapter(mChatMsgListAdapter);   //评论用户显示

        mBgImageView = findViewById(R.id.audience_background);
        mBgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // A blurred copy of the cover is shown behind the video until entering the room succeeds,
        // when startPlay's success callback hides it.
        TCUtils.blurBgPic(this, mBgImageView, mCoverUrl, R.drawable.bg);
        // MyRewardLayout calls back into this adapter to build, update, animate, de-duplicate and
        // copy the gift banner rows fed to it by rewardLayout.put.
        rewardLayout.setGiftAdapter(new MyRewardLayout.GiftAdapter<SendGiftBean>() {

            @Override
            public View onInit(View view, SendGiftBean bean) {
                ImageView iv_gift_img = view.findViewById(R.id.iv_gift_img);
                ImageView riv_gift_my_avatar = view.findViewById(R.id.riv_gift_my_avatar);

                if (!TextUtils.isEmpty(bean.getUserPic())) {
                    ImageManager.getInstance().loadCircleImage(TCAudienceActivity.this, bean.getUserPic(), riv_gift_my_avatar);
                }

                TextView tv_gift_amount = view.findViewById(R.id.tv_gift_amount);
                TextView tv_user_name = view.findViewById(R.id.tv_user_name);
                TextView tv_gift_name = view.findViewById(R.id.tv_gift_name);
                // A new row shows the size of this send and stores it as the running count, so
                // onUpdate can add later sends of the same combo to it.
                tv_gift_amount.setText("x" + bean.getTheSendGiftSize());
                bean.setTheGiftCount(bean.getTheSendGiftSize());

                if (!TextUtils.isEmpty(bean.getGiftImg())) {
                    ImageManager.getInstance().loadImage(TCAudienceActivity.this, bean.getGiftImg(), iv_gift_img);
                }

                tv_user_name.setText(bean.getUserName());
                tv_gift_name.setText("送出 " + bean.getGiftName());
                return view;
            }

            @Override
            public View onUpdate(View view, SendGiftBean bean, SendGiftBean oldBean) {
                ImageView iv_gift_img = view.findViewById(R.id.iv_gift_img);
                TextView tv_gift_amount = view.findViewById(R.id.tv_gift_amount);

                // The running total is the stored count plus the new send. For example, a stored 3
                // plus a send of 2 shows "x5" and stores 5 for the next update.
                int count = Integer.valueOf(bean.getTheGiftCount()) + bean.getTheSendGiftSize();
                tv_gift_amount.setText("x" + count);

                if (!TextUtils.isEmpty(bean.getGiftImg())) {
                    ImageManager.getInstance().loadImage(TCAudienceActivity.this, bean.getGiftImg(), iv_gift_img);
                }

                NumAnim anim = new NumAnim();
                anim.start(tv_gift_amount);
                bean.setTheGiftCount(count);
                return view;
            }

            @Override
            public void addAnim(View view) {
                final TextView textView = view.findViewById(R.id.tv_gift_amount);
                ImageView iv_gift_img = view.findViewById(R.id.iv_gift_img);

                // The row and the gift image each get their own in-animation. The amount text
                // stays hidden while the image animates, then reappears and runs the number
                // animation when the image animation ends.
                Animation animation = AnimUtils.getInAnimation(TCAudienceActivity.this);
                Animation animation2 = AnimUtils.getInAnimation(TCAudienceActivity.this);

                final NumAnim comboAnim = new NumAnim();
                animation2.setStartTime(500);
                animation2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        textView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        textView.setVisibility(View.VISIBLE);
                        comboAnim.start(textView);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                view.startAnimation(animation);
                iv_gift_img.startAnimation(animation2);
            }

            @Override
            public AnimationSet outAnim() {
                return AnimUtils.getOutAnimation(getApplicationContext());
            }

            @Override
            public boolean checkUnique(SendGiftBean bean, SendGiftBean boldBean) {
                // Two beans count as the same combo only when the gift id matches by == and the
                // sender user id matches by equals. Such a pair updates the existing row instead
                // of adding a new one.
                return bean.getTheGiftId() == boldBean.getTheGiftId()
                        && bean.getTheUserId().equals(boldBean.getTheUserId());
            }

            @Override
            public void onKickEnd(SendGiftBean bean) {

                Log.e("zyf", "onKickEnd:" + bean.getTheGiftId() + "," + bean.getGiftName() +
                        "," + bean.getUserName() + "," + bean.getTheGiftCount());
            }

            @Override
            public void onComboEnd(SendGiftBean bean) {
                Log.e("zyf", "onComboEnd:" + bean.getTheGiftId() + "," + bean.getGiftName() +
                        "," + bean.getUserName() + "," + bean.getTheGiftCount());
            }

            @Override
            public SendGiftBean generateBean(SendGiftBean bean) {
                // The layout gets its own clone of each bean. If cloning is refused, the stack
                // trace is printed and null is returned.
                try {
                    return (SendGiftBean) bean.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
        // Playback starts only after all views and adapters exist, because enterRoom renders into
        // mTXCloudVideoView and its success path uses mBgImageView, the avatar adapter and the
        // member count view.
        startPlay();

        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The null check keeps this to one subscription. Each gift bean posted on the bus is sent
        // as a danmu through onTextSend with the text "<nickname>赠送了<gift name>", and bus errors
        // are swallowed.
        if (mDisposable == null) {
            mDisposable = RxBus.getInstance().register(GiftListBean.RecordsBean.class).subscribe(giftBean -> {
                        onTextSend(user.getNickname() + "赠送了" + giftBean.getName(), giftBean, true);
                    }
                    , e -> {
                    });
        }
    }

    @Override
    protected void initData() {
        // Starts the like-count polling loop: getLikeNum leads to setLikeNum, which schedules
        // message 1, and gifHandler then calls getLikeNum again.
        mPresenter.getLikeNum(mGroupId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to the gift layout so it can resume its banner handling.
        if (rewardLayout != null) {
            rewardLayout.onResume();
        }
        // Reloads the host profile on every resume so the follow button matches any change made
        // elsewhere.
        mPresenter.getUserinfo(mPusherId);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rewardLayout != null) {
            rewardLayout.onDestroy();
        }
        // Exits the room if it is still playing. After the back button this returns at once,
        // because stopPlay has already cleared mPlaying.
        stopPlay();
        // The subscription is always created in initView, so it is disposed here without a null
        // check.
        mDisposable.dispose();
        mDisposable = null;
        hideNoticeToast();
        // Removing both message types cancels a pending gift-animation hide and ends the
        // like-count polling loop.
        gifHandler.removeMessages(0);
        gifHandler.removeMessages(1);
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back: {
                Intent intent = new Intent();
                // Reports the audience count minus this departing viewer, floored at zero, so 1
                // gives 0 and 0 stays 0. It also returns the like total and host id, with result
                // code 0.
                intent.putExtra("member_count", (mCurrentAudienceCount - 1) < 0 ? 0 : mCurrentAudienceCount - 1);
                intent.putExtra("heart_count", mHeartCount);
                intent.putExtra("pusher_id", mPusherId);
                setResult(0, intent);

                stopPlay();
                finish();
                break;
            }
            case R.id.anchor_iv_head_icon: {
                // The dialog is created once with whatever profile is loaded at that moment. Later
                // profile refreshes reach it through updateUser in setOtherUser, and its
                // changeFollow callback flips the follow state.
                if (livingAnchorDialog == null) {
                    livingAnchorDialog = new LivingAnchorDialog(this, mAvatarUser, mGroupId, new LivingAnchorDialog.FinishListener() {
                        @Override
                        public void changeFollow() {
                            if (mAvatarUser.isFollow()) {
                                mPresenter.followCancel(mAvatarUser);
                            } else {
                                mPresenter.followSave(mAvatarUser);
                            }
                        }
                    });
                }
                livingAnchorDialog.show();
                break;
            }
            case R.id.anchor_tv_follow:
            case R.id.iv_followed:
                // The follow button and the followed icon do the same job: they toggle the follow
                // state of the loaded host profile.
                if (mAvatarUser == null) {
                    break;
                }
                if (mAvatarUser.isFollow()) {
                    mPresenter.followCancel(mAvatarUser);
                } else {
                    mPresenter.followSave(mAvatarUser);
                }
                break;
            case R.id.zan: {
                // The heart animation plays on every tap.
                if (mHeartLayout != null) {
                    mHeartLayout.addFavor();
                }
                if (null == mLikeFrequeControl) {
                    mLikeFrequeControl = new TCFrequeControl();
                    mLikeFrequeControl.init(1, 1);
                }
                // Only taps that canTrigger allows do the rest: the presenter records the like,
                // the local total rises, the room's "praise" custom field is incremented, and
                // command "4" is broadcast. Other viewers route command "4" to handlePraiseMsg.
                if (mLikeFrequeControl.canTrigger()) {
                    mPresenter.addLike(mGroupId);
                    mHeartCount++;
                    mLiveRoom.setCustomInfo(MLVBCommonDef.CustomFieldOp.INC, "praise", 1, null);
                    mLiveRoom.sendRoomCustomMsg(String.valueOf(4), "", null, null);
                }
                break;
            }
            case R.id.btn_like:
                // Opens the gift picker for this host and room.
                startActivity(new Intent(this, GiftDialogActivity.class).putExtra("String1", mPusherId).putExtra("String2", mGroupId));
                break;
            case R.id.btn_share:     // 分享
                JSShareBean bean1 = new JSShareBean();
                bean1.setTitle("至小美");
                bean1.setContent(mPusherNickname + "的直播室");
                // The share link is the H5 base URL, then the player path, then the room id.
                bean1.setUrl(Constant.getBaseUrlH5() + Constant.PLAYER_URL + mGroupId);
                bean1.setImg(mCoverUrl);

                JSShareBean.Report report = new JSShareBean.Report();
                // Integer.valueOf requires the room id to be a decimal integer, or it throws
                // NumberFormatException.
                report.setInfId(Integer.valueOf(mGroupId));
                report.setInfType("liveroom");
                report.setToUuid(mPusherId);

                bean1.setReport(report);
                bean1.setReport(true);
                Intent intent = new Intent(mContext, ShareDialogActivity.class);
                intent.putExtra("bean", bean1);
                Intent builder = new Intent(intent);
                startActivity(builder);
                break;
            case R.id.btn_message_input:
                //输入评论
                showInputMsgDialog();
                break;
            case R.id.anchor_tv_member_counts:
                //观众列表显示
                startActivity(new Intent(this, AudienceListDialogActivity.class).putExtra("String1", mGroupId).putExtra("String2", mPusherId).putExtra("int1", 0));
                break;
        }
    }

    // 移动直播间-开始直播
    private void startPlay() {
        // Makes repeat calls harmless, so the room is entered only once per play session.
        if (mPlaying) {
            return;
        }

        //设置房间事件监听器
        mLiveRoom.setListener(this);
        mLiveRoom.enterRoom(mGroupId, mTXCloudVideoView, new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                // 进入房间失败
                showErrorAndQuit("加入房间失败，Error:" + errCode);
            }

            @Override
            public void onSuccess() {
                // 进入房间成功
                mPresenter.audienceInRoom(mGroupId);
                mBgImageView.setVisibility(View.GONE);
                // Command "2" announces this viewer. Receivers route it to handleAudienceJoinMsg,
                // and an empty gift bean is sent with it.
                mLiveRoom.sendRoomCustomMsg(String.valueOf(2), "", new GiftListBean.RecordsBean(), null);
                mLiveRoom.getAudienceList(new IMLVBLiveRoomListener.GetAudienceListCallback() {
                    @Override
                    public void onSuccess(ArrayList<AudienceInfo> audienceInfoArrayList) {
                        // Seeds the avatar row with everyone already present. The count is then
                        // replaced by the list size, not added to, so the Intent value no longer
                        // matters.
                        for (AudienceInfo info : audienceInfoArrayList) {
                            TCSimpleUserInfo simpleUserInfo = new TCSimpleUserInfo(info.userID, info.userName, info.userAvatar);
                            mAvatarListAdapter.addItem(simpleUserInfo);
                        }

                        mCurrentAudienceCount = audienceInfoArrayList.size();
                        mMemberCount.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));
                    }

                    @Override
                    public void onError(int errCode, String errInfo) {
                        Toast.makeText(TCAudienceActivity.this, "获取观众列表，Error:" + errCode + ",errInfo:" + errInfo, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        });
        // Set right after requesting entry rather than in the success callback, so a stopPlay
        // during entry still sends the quit message and exits.
        mPlaying = true;
    }

    // 移动直播间-停止直播
    private void stopPlay() {
        // Skips exiting when the room was never entered or has already been left.
        if (!mPlaying) {
            return;
        }
        if (mLiveRoom == null) {
            return;
        }

        //发送退出消息
        mLiveRoom.sendRoomCustomMsg(String.valueOf(3), "", null, null);
        //退出直播间
        mLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                TXLog.w(TAG, "exit room error : " + errInfo);
            }

            @Override
            public void onSuccess() {
                TXLog.d(TAG, "exit room success ");
                // The server-side leave record is written only after a successful exit.
                mPresenter.audienceOutRoom(mGroupId);
            }
        });

        mPlaying = false;
        //回收事件监听器，SDK不再通过事件回调上抛状态和消息
        mLiveRoom.setListener(null);
    }

    @Override
    public void onRecvRoomTextMsg(String roomId, String userId, String userName, String userAvatar, String message) {
        //接收文字消息
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userId, userName, userAvatar);
        handleTextMsg(userInfo, message);
    }

    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, String userName, String userAvatar, String cmd, String message, GiftListBean.RecordsBean giftBean) {
        //接收系统消息-自定义的
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userId, userName, userAvatar);
        // cmd must be a decimal string, or Integer.valueOf throws. Numbers without a case are
        // ignored, and the five handled ones map as 1 text, 2 join, 3 quit, 4 like, 5 gift danmu.
        switch (Integer.valueOf(cmd)) {
            case 1:
                handleTextMsg(userInfo, message);
                break;
            case 4:
                handlePraiseMsg(userInfo);
                break;
            case 5:
                handleDanmuMsg(userInfo, message, giftBean);
                break;
            case 2:
                handleAudienceJoinMsg(userInfo);
                break;
            case 3:
                handleAudienceQuitMsg(userInfo);
                break;
        }
    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchor, String reason) {

    }

    @Override
    public void onAnchorEnter(AnchorInfo anchor) {

    }

    @Override
    public void onAnchorExit(AnchorInfo anchor) {

    }

    @Override
    public void onAudienceEnter(AudienceInfo audience) {
    }


    @Override
    public void onAudienceExit(AudienceInfo audience) {
    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchor) {

    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchor) {

    }

    @Override
    public void onKickoutJoinAnchor() {

    }


    @Override
    public void onRoomDestroy(String roomId) {
        // The room ending is treated like any other fatal error: playback stops and the exit
        // dialog is shown.
        showErrorAndQuit("直播已结束");
    }


    @Override
    public void onError(int errCode, String errInfo, Bundle extraInfo) {
        // Error code -7 is handed to TCUtils.showKickOut, and every other code stops playback
        // through showErrorAndQuit.
        if (errCode == -7) {
            TCUtils.showKickOut(this);
        } else {

            showErrorAndQuit("视频流播放失败，Error:");
        }
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

    }

    @Override
    public void onDebugLog(String log) {
        Log.d(TAG, log);
    }

    // 移动直播间-观众加入
    public void handleAudienceJoinMsg(final TCSimpleUserInfo userInfo) {
        // When the adapter's addItem returns false, the join is ignored entirely, with no count
        // change and no chat notice.
        if (!mAvatarListAdapter.addItem(userInfo))
            return;
        mCurrentAudienceCount++;

        mMemberCount.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        // The notice falls back to the user id when the joining viewer has no nickname. Type 1
        // marks it as a system notice for the chat adapter.
        if (TextUtils.isEmpty(userInfo.nickname)) {
            entity.setContent(userInfo.userid + "加入直播");
        } else {
            entity.setContent(userInfo.nickname + "加入直播");
        }

        entity.setType(1);
        notifyMsg(entity);
    }

    // 移动直播间-观众退出
    public void handleAudienceQuitMsg(final TCSimpleUserInfo userInfo) {

        // The count never drops below zero. Extra quit messages only produce a log line.
        if (mCurrentAudienceCount > 0) {
            mCurrentAudienceCount--;
        } else {
            Log.d(TAG, "接受多次退出请求，目前人数为负数");
        }

        mMemberCount.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));
        //从头像列表移除
        mAvatarListAdapter.removeItem(userInfo.userid);

        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.nickname)) {
            entity.setContent(userInfo.userid + "退出直播");
        } else {
            entity.setContent(userInfo.nickname + "退出直播");
        }
        entity.setType(2);
        notifyMsg(entity);

    }

    // 移动直播间-观众点赞
    public void handlePraiseMsg(final TCSimpleUserInfo userInfo) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.nickname)) {
            entity.setContent(userInfo.userid + "点了个赞");
        } else {
            entity.setContent(userInfo.nickname + "点了个赞");
        }
        // A like from someone else plays the heart animation and raises the local total. The
        // on-screen total changes only when the setLikeNum poll refreshes it.
        if (mHeartLayout != null) {
            mHeartLayout.addFavor();
        }
        mHeartCount++;
        entity.setType(1);
        notifyMsg(entity);
    }

    // 移动直播间-观众发送弹幕
    public void handleDanmuMsg(TCSimpleUserInfo userInfo, String message, GiftListBean.RecordsBean giftBean) {
        // A gift danmu does three things: it adds a chat line, adds a banner row for the sender,
        // and plays the gift's animated picture when it has one.
        handleTextMsg(userInfo, message);

        // The 2000 ms value is passed both into the banner bean and as its refresh time in
        // rewardLayout.
        sendGiftBean = new SendGiftBean(userInfo.userid, userInfo.avatar, giftBean.getId(), userInfo.nickname, giftBean.getName(), giftBean.getIcon(), 2000L);
        rewardLayout.put(sendGiftBean);
        rewardLayout.updateRefreshTime(sendGiftBean, 2000L);

        if (!TextUtils.isEmpty(giftBean.getPicture())) {
            iv_gif.setVisibility(View.VISIBLE);
            Glide.with(this).asGif().load(giftBean.getPicture()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(iv_gif);
            // Any pending hide is cancelled before a new one is scheduled, so the animation stays
            // up 5 s after the latest gift. Gifts at 0 s and 3 s hide it at 8 s.
            gifHandler.removeMessages(0);
            gifHandler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    // 移动直播间-观众发送文字消息
    public void handleTextMsg(TCSimpleUserInfo userInfo, String message) {
        // Type 0 marks a plain chat line, sent by the given user's nickname.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.nickname);
        entity.setContent(message);
        entity.setType(0);
        notifyMsg(entity);
    }

    private void notifyMsg(final TCChatEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                //当消息达到一定数量时删除消息
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showErrorAndQuit(String errorMsg) {
        //出现错误就停止直播观看
        stopPlay();
        // The error text reaches the caller only through this result Intent, under
        // "activity_result" with result code 100. The dialog itself shows a fixed message.
        Intent intent = new Intent();
        intent.putExtra("activity_result", errorMsg);
        setResult(100, intent);
        // The first call builds and shows the dialog, whose confirm button finishes the activity.
        // A call while a dialog is already stored dismisses it and clears the field instead.
        if (myDialog == null) {
            myDialog = new AlertDialog(this).builder();
            myDialog.setGone().setTitle("提示").setMsg("暂未开启直播").setPositiveButton("确定", getResources().getColor(R.color.persimmon), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myDialog.dismiss();
                    finish();
                }
            }).show();
        } else {
            myDialog.dismiss();
            myDialog = null;
        }


    }

    /**
     * Function:输入消息的窗口
     */
    private void showInputMsgDialog() {
        //显示评论dialog
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        // The input dialog is stretched to the full display width and opens with the soft keyboard
        // showing.
        lp.width = display.getWidth(); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    /**
     * 文本输入回调
     * <p>
     * isDanmu决定是否是弹幕类型，true是，false是纯文字
     */
    @Override
    public void onTextSend(final String msg, final GiftListBean.RecordsBean giftBean, final boolean isDanmu) {
        // Empty input is dropped silently.
        if (msg.length() == 0) {
            return;
        }

        try {
            // The limit is counted in UTF-8 bytes, not characters. Most Chinese characters take 3
            // bytes, so 53 of them (159 bytes) pass and 54 (162 bytes) are rejected.
            int sendCount = msg.getBytes("utf8").length;
            if (sendCount > 160) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        TCChatEntity entity = new TCChatEntity();
        // The message is echoed locally as "我:" before sending, so it appears even if the send
        // later fails.
        entity.setSenderName("我:");
        entity.setContent(msg);
        entity.setType(0);
        notifyMsg(entity);

        if (isDanmu) {
            // Command "5" carries the gift bean. Other viewers route it to handleDanmuMsg, and
            // this viewer builds its own banner row from its own profile fields below.
            mLiveRoom.sendRoomCustomMsg(String.valueOf(5), msg, giftBean, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    Log.w(TAG, "sendRoomDanmuMsg error: " + errInfo);
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "sendRoomDanmuMsg success");
                }
            });

            sendGiftBean = new SendGiftBean(mUserId, mAvatar, giftBean.getId(), mNickname, giftBean.getName(), giftBean.getIcon(), 2000L);
            rewardLayout.put(sendGiftBean);
            rewardLayout.updateRefreshTime(sendGiftBean, 2000L);
            if (!TextUtils.isEmpty(giftBean.getPicture())) {
                iv_gif.setVisibility(View.VISIBLE);
                // Same 5 s hide timing as for received gifts, so a gift this viewer sends and one
                // received share a single hide deadline.
                Glide.with(this).asGif().load(giftBean.getPicture()).into(iv_gif);
                gifHandler.removeMessages(0);
                gifHandler.sendEmptyMessageDelayed(0, 5000);
            }
        } else {
            mLiveRoom.sendRoomTextMsg(msg, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    Log.d(TAG, "sendRoomTextMsg error:");
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "sendRoomTextMsg success:");
                    // The presenter records a comment only for plain text sent without a gift
                    // bean, and only after the room send succeeds.
                    if (giftBean == null) {
                        mPresenter.addComment(mGroupId, msg);
                    }
                }
            });
        }
    }

    private void showNoticeToast(String msg) {
        // The toast and timer are made lazily and reused, so a later call only changes the text
        // and schedules another repeating show every 3 s.
        if (null == mNoticeToast) {
            mNoticeToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
        }
        if (null == mNoticeTimer) {
            mNoticeTimer = new Timer();
        }
        mNoticeToast.setText(msg);
        mNoticeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mNoticeToast.show();
            }
        }, 0, 3000);
    }

    private void hideNoticeToast() {
        // Both objects are cancelled and nulled, so the next showNoticeToast starts from new
        // instances.
        if (null != mNoticeToast) {
            mNoticeToast.cancel();
            mNoticeToast = null;
        }
        if (null != mNoticeTimer) {
            mNoticeTimer.cancel();
            mNoticeTimer = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                for (int r : grantResults) {
                    if (r != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                break;
        }
    }

    @Override
    public void setOtherUser(User data) {

        // Stores the host profile, which also enables the follow clicks, then shows either the
        // follow button or the followed icon to match it.
        mAvatarUser = data;
        if (true == data.isFollow()) {
            //是否关注.关注了
            anchorFollow.setVisibility(View.GONE);
            mIvFollowed.setVisibility(View.VISIBLE);
        } else {
            //如果没关注的话，就显示关注
            anchorFollow.setVisibility(View.VISIBLE);
            mIvFollowed.setVisibility(View.GONE);
        }
        // An already built anchor dialog is given the new profile so its follow state stays in
        // step.
        if (livingAnchorDialog != null) {
            livingAnchorDialog.updateUser(mAvatarUser);
        }
    }

    @Override
    public void setFollowSave(int type) {
        // After a follow change, the profile is reloaded to refresh the follow UI, and addFollow
        // is given the room id and the type the presenter returned.
        mPresenter.getUserinfo(mPusherId);
        mPresenter.addFollow(mGroupId, type);
    }

    @Override
    public void setLikeNum(Integer data) {
        // A null result leaves the current text. Either way the next fetch is scheduled 3 s later,
        // so polling keeps running until onDestroy removes message 1.
        if (null != data) {
            mHearCountView.setText(StringUtils.getW(data) + "本场点赞");
        }
        gifHandler.sendEmptyMessageDelayed(1, 3000);
    }

    /**
     * Created with no looper argument, so it uses the looper of the thread that builds the
     * activity. Message 0 hides the gift animation, and message 1 fetches the like count again.
     */
    private Handler gifHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    iv_gif.setVisibility(View.GONE);
                    break;
                case 1:
                    mPresenter.getLikeNum(mGroupId);
                    break;
            }
        }
    };
}
