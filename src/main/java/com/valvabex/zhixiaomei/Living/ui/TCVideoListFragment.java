/*
 * Shows the room list in a two-column staggered grid, backed by the presenter's data list, and
 * opens a room when one is tapped. A tap is ignored unless more than a second has passed since the
 * previous one. If the saved user has a uuid, the tap hands the room list to the MLVBLiveRoom
 * singleton, shows a dialog and posts message 0 one second later. That message dismisses the
 * dialog and opens the live or playback screen for the room stored in `item`. Without a uuid the
 * tap opens the login screen, and each later login event pushes the room list to MLVBLiveRoom
 * again.
 */
package com.valvabex.zhixiaomei.Living.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valvabex.zhixiaomei.Living.audience.TCAudienceActivity;
import com.valvabex.zhixiaomei.Living.playback.TCPlaybackActivity;
import com.valvabex.zhixiaomei.Living.roomutil.MLVBLiveRoom;
import com.valvabex.zhixiaomei.Living.roomutil.commondef.RoomInfo;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.fragment.BaseListFragment;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.event.EventLoginResult;
import com.valvabex.zhixiaomei.mvp.activity.LoginThirdActivity;
import com.valvabex.zhixiaomei.mvp.contract.TCVideoListContract;
import com.valvabex.zhixiaomei.mvp.presenter.TCVideoListPresenter;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/*
    视频列表页面
*/
public class TCVideoListFragment extends BaseListFragment<TCVideoListContract.Presenter> implements TCVideoListContract.View {

    private final static String TAG = "TCVideoListFragment";

    private TCVideoListAdapter mVideoListViewAdapter;
    /**
     * Time of the last tap in milliseconds; zero means there has been no tap yet.
     */
    private long mLastClickTime = 0;
    /**
     * Request code used when starting the player screen.
     */
    public static final int START_LIVE_PLAY = 100;
    /**
     * Room from the last accepted tap. The handler reads this field when the message fires, so it
     * starts whichever room was stored most recently.
     */
    private RoomInfo item;
    /**
     * Message 0 arrives 1000 ms after a logged-in tap and starts the player for the stored room.
     */
    private Handler myHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                dismissDialog();
                startLivePlay(item);
            }
        }
    };

    @Override
    protected void initView() {
        // Two columns with vertical scrolling.
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        //登录成功的事件通知
        mDisposable = RxBus.getInstance().register(EventLoginResult.class).subscribe(result -> {
            // Pushes the current list again after login, so a room opened after signing in is in
            // the list MLVBLiveRoom holds.
            MLVBLiveRoom.sharedInstance(mActivity).setRoomList(mPresenter.getDataList());
        }, throwable -> {
        });
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter shares the presenter's list rather than holding its own.
        mVideoListViewAdapter = new TCVideoListAdapter(mActivity, mPresenter.getDataList());
        mVideoListViewAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    // Ignores taps at positions past the end of the list.
                    if (position >= mVideoListViewAdapter.getItemCount())
                        return;
                    // Debounce check. For example, with the last tap at 5000 ms, a tap at 5800 ms
                    // gives 800, which is not over 1000, so the tap is ignored.
                    if (0 == mLastClickTime || System.currentTimeMillis() - mLastClickTime > 1000) {

                        item = mPresenter.getDataList().get(position);
                        if (item == null) {
                            Log.e(TAG, "live list item is null at position:" + position);
                            return;
                        }
                        // A non-empty uuid on the saved user counts as logged in.
                        if(!TextUtils.isEmpty(User.load().getUuid())) {
                            MLVBLiveRoom.sharedInstance(mActivity).setRoomList(mPresenter.getDataList());
                            showDialog();
                            myHandler.sendEmptyMessageDelayed(0,1000);
                        }else {
                            // Without login no room is opened, and `item` stays set until the next
                            // tap.
                            startActivity(new Intent(mActivity, LoginThirdActivity.class));
                        }
                    }
                    // Updated on every tap that reaches here, ignored ones included, so rapid taps
                    // keep pushing the window forward. Taps at 5000, 5800 and 6700 ms are all
                    // within a second of the one before, so the later two are ignored.
                    mLastClickTime = System.currentTimeMillis();
                } catch (Exception e) {
                    // Any exception from the tap is printed, and the list stays usable.
                    e.printStackTrace();
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
        return mVideoListViewAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_videolist;
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
    }

    @Override
    protected void initMVP() {
        mPresenter = new TCVideoListPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     *    打开直播观看或视频回放页面
     * */
    private void startLivePlay(RoomInfo item) {

        Intent intent;
        // A live room opens the audience screen with its play URL. Any other room opens playback,
        // which prefers the HLS URL and falls back to the play URL when that is empty.
        if (item.isLive()) {
            intent = new Intent(getActivity(), TCAudienceActivity.class);
            intent.putExtra("play_url", item.getPlayUrl());
        } else {
            intent = new Intent(getActivity(), TCPlaybackActivity.class);
            intent.putExtra("play_url", TextUtils.isEmpty(item.getHlsPlayUrl()) ? item.getPlayUrl() : item.getHlsPlayUrl());
        }
        // A null anchor uuid is sent as an empty string. The name falls back to the anchor uuid
        // when the nickname is empty.
        intent.putExtra("pusher_id", item.getAnchorUuid()!=null? item.getAnchorUuid():"");
        intent.putExtra("pusher_name", TextUtils.isEmpty( item.getNickname())?  item.getAnchorUuid():  item.getNickname());
        intent.putExtra("pusher_avatar", item.getHeadImage());
        // Counts are sent as strings, not numbers.
        intent.putExtra("heart_count", ""+item.getHeart());
        intent.putExtra("member_count", ""+item.getViewer());
        intent.putExtra("group_id", item.getRoomId());
        intent.putExtra("play_type",  item.isLive());
        // cover_pic is empty when the room has no front cover.
        intent.putExtra("cover_pic",  item.getFrontCover() != null ? item.getFrontCover().getUrl() : "");
        intent.putExtra("timestamp",  item.getGmtCreate());
        intent.putExtra("room_title",  item.getName());
        // onActivityResult only calls super, so the result for this request code is not handled
        // here.
        startActivityForResult(intent, START_LIVE_PLAY);
    }

    @Override
    public void onDestroy() {
        if(myHandler != null){
            // Drops a pending start so the player is not opened after the fragment is destroyed.
            myHandler.removeMessages(0);
        }
        super.onDestroy();
    }

}
