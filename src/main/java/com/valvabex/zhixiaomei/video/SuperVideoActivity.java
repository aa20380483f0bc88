/*
 * Full-screen playback screen. initView reads the VideoBean extra, shows its title and starts the
 * VideoView with system controls; onPause pauses it, onDestroy stops it before the base teardown,
 * and the back button finishes the activity.
 */
package com.valvabex.zhixiaomei.video;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.VideoBean;

/**
 * Full-screen player for one video. The VideoBean in "bean" gives the title shown on top and the
 * address played; playback starts at once and has the system play controls.
 */
public class SuperVideoActivity extends BaseActivity {

    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_super_video;
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {
        // The starting intent must carry a VideoBean under "bean"; without one the next line
        // fails.
        VideoBean videoBean = (VideoBean) getIntent().getSerializableExtra("bean");
        tvTitle.setText(videoBean.getTitle());
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setVideoURI(Uri.parse(videoBean.getVideoUrl()));
        mVideoView.start();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses whenever the screen leaves the foreground.
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Stops playback and frees the player before the base class runs its own teardown.
        mVideoView.stopPlayback();
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }
}
