/*
 * Lets the user edit a live room's title, introduction, cover image and playback switch, then
 * submit the changes through the presenter. initMVP builds a LiveSettingPresenter from the
 * launching intent, initData asks it for the room, and setRoomInfo fills the form with the result.
 * Two text watchers cap the title at 20 characters and the introduction at 100, and keep a live
 * "n/limit" counter. A picked cover is kept in mImages, and the contract getters expose the
 * current input. When the finish button is pressed, sendPost starts the submit; uploaded pictures
 * come back through upFileFinish and go on to startRoomUpdate.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.MyRoom;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.contract.LiveSettingContract;
import com.valvabex.zhixiaomei.mvp.presenter.LiveSettingPresenter;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.PictureSelectorUtils;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      desc   :   直播设置信息
 * </pre>
 */

public class LiverCenterSettingActivity extends BaseActivity<LiveSettingContract.Presenter> implements LiveSettingContract.View {

    /**
     * The cover picker is started with request code PictureConfig.CHOOSE_REQUEST, and its result
     * is matched on the same code.
     */
    private static final String TAG = LiverCenterSettingActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_content)
    protected EditText mEtContent;
    @BindView(R.id.et_title)
    protected EditText et_title;
    @BindView(R.id.title_num)
    TextView titleNum;
    @BindView(R.id.content_num)
    TextView contentNum;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    /**
     * Holds the picked cover media. Each picker result clears it and refills it, and only entry 0
     * is shown. getImages and getPics both return this same instance, so a caller holding it sees
     * later picks.
     */
    private List<LocalMedia> mImages = new ArrayList<>(); //只有一张封面
    @BindView(R.id.toolbar)
    View toolbar;

    @BindView(R.id.switch_btn)
    SwitchButton switchBtn;
    @BindView(R.id.btn_live_setting)
    LinearLayout btnLiveSetting;
    /**
     * Mirrors the switch state and is updated only by the listener set in initView. getIsCheck
     * reports it, and false means no playback.
     */
    private boolean isCheck = false; //默认不回放  false 0

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_setting;
    }

    @Override
    protected void initMVP() {
        // The presenter receives the launching intent, so any extras that describe the room reach
        // it from here.
        mPresenter = new LiveSettingPresenter(this, getIntent());
    }

    @Override
    protected boolean isTranslucent() {
        return true;
    }

    @Override
    protected void initView() {
        setActionBarHigh(toolbar);
        // Enforces the 20-character title limit after each edit. onTextChanged keeps the changed
        // text, and afterTextChanged first writes the counter. If the text is over the limit, it
        // removes from the character before the cursor up to the selection end. For example,
        // typing a 21st character at the end gives a selectionStart of 21, so delete(20, 21)
        // leaves 20 characters. Calling setText runs this watcher again on the shortened text,
        // which corrects the counter to 20/20.
        et_title.addTextChangedListener(new TextWatcher() {
            private CharSequence text;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                text = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                titleNum.setText(number + "/20");
                selectionStart = et_title.getSelectionStart();
                selectionEnd = et_title.getSelectionEnd();
                if (text.length() > 20) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    et_title.setText(s);
                    // The cursor is put back where the removed text began, as saved before
                    // setText moved it.
                    et_title.setSelection(Math.min(tempSelection, et_title.getText().length()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
        // Same limiting scheme as the title, but with a 100-character cap and the "n/100" counter.
        // Typing a 101st character at the end gives delete(100, 101).
        mEtContent.addTextChangedListener(new TextWatcher() {
            private CharSequence text;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                text = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                contentNum.setText(number + "/100");
                selectionStart = mEtContent.getSelectionStart();
                selectionEnd = mEtContent.getSelectionEnd();
                if (text.length() > 100) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    mEtContent.setText(s);
                    mEtContent.setSelection(Math.min(tempSelection, mEtContent.getText().length()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        // The switch is the only writer of isCheck, so the value sent on submit is whatever the
        // switch last reported.
        switchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isCheck = isChecked;
            }
        });
    }

    @Override
    protected void initData() {
        // Only asks for the room here. The form is filled later, when the presenter calls
        // setRoomInfo.
        mPresenter.getMyRoom();
    }

    @Override
    public String getContent() {
        return mEtContent.getText().toString().trim();
    }

    @Override
    public List<LocalMedia> getImages() {
        return mImages;
    }

    @Override
    public String getTitleTxt() {
        return et_title.getText().toString().trim();
    }


    /**
     * Sends the picked media to the base class's ossUpload with the "image" type. The uploaded
     * results arrive in upFileFinish.
     */
    @Override
    public void updatePic(List<LocalMedia> list) {
        ossUpload(list, "image");
    }

    @Override
    protected void upFileFinish(List<UpPicBean> list) {
        // Passes the upload results to the presenter so the room update can go ahead with the
        // stored picture data.
        mPresenter.startRoomUpdate(list);
    }

    @Override
    public List<LocalMedia> getPics() {
        return mImages;
    }

    @Override
    public void setRoomInfo(MyRoom room) {
        et_title.setText(room.getName());
        // The cursor goes to the end of the loaded text, so typing appends to it. The same is done
        // for the introduction below.
        et_title.setSelection(room.getName().length());
        mEtContent.setText(room.getRoomIntroduce());
        mEtContent.setSelection(room.getRoomIntroduce().length());
        // The cover is loaded only when the room has a cover with a non-empty URL. Otherwise the
        // image view and the cover label keep their layout state.
        if (room.getFrontCover() != null && !TextUtils.isEmpty(room.getFrontCover().getUrl())) {
            ImageManager.getInstance().loadRoundedCornersImage(mContext, room.getFrontCover().getUrl(), ivCover);
            tvCover.setVisibility(View.VISIBLE);
        }
        switchBtn.setChecked(room.getPlayback());
    }

    @Override
    public boolean getIsCheck() {
        return isCheck;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, which leaves the previous cover and mImages
        // untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (data != null) {
                // Clearing before addAll keeps only the latest pick, which holds the single-cover
                // rule noted on mImages.
                mImages.clear();
                mImages.addAll(PictureSelector.obtainMultipleResult(data));
                // An empty result still clears the list, but the last shown image stays on screen.
                if (mImages.size() > 0) {
                    ImageManager.getInstance().loadRoundedCornersImage(mContext,
                            ImageManager.getInstance().getLocalMediaPath(mImages.get(0)), ivCover);
                    tvCover.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The back button finishes the activity. The cover opens the single-image picker whose result
     * comes back in onActivityResult, and finish hands submission to the presenter.
     */
    @OnClick({R.id.iv_back, R.id.iv_cover, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.iv_cover:
                PictureSelectorUtils.getImageSingleOption(mContext, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_finish:
                mPresenter.sendPost();
                break;
        }
    }
}
