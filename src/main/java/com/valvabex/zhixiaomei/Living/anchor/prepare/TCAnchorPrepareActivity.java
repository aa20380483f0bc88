/*
 * Collects a live room's title, introduction, cover image and playback switch, then opens the
 * broadcast and hands off to TCCameraAnchorActivity. On start the presenter fetches the room, and
 * setMyRoom fills the form. Edits, or a new cover picked in the picture selector, mark the form
 * dirty in mUploadingCover. Publishing a dirty form goes through the presenter's sendPost, an
 * upload via ossUpload, then upFileFinish and startRoomUpdate, and UpdateFinish rejoins the clean
 * path at startOpenLive. startOpenLive either goes straight to startPublish for a room that is
 * already live or asks the presenter to open it, and setOpenLiveBack completes the hand-off.
 */
package com.valvabex.zhixiaomei.Living.anchor.prepare;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.valvabex.zhixiaomei.Living.anchor.TCCameraAnchorActivity;
import com.valvabex.zhixiaomei.Living.utils.TCUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.MyRoom;
import com.valvabex.zhixiaomei.bean.OpenLiveBack;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.contract.TCAnchorPrepareContract;
import com.valvabex.zhixiaomei.mvp.presenter.TCAnchorPreparePresenter;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.PictureSelectorUtils;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播信息设置界面
 */
public class TCAnchorPrepareActivity extends BaseActivity<TCAnchorPrepareContract.Presenter>
    implements TCAnchorPrepareContract.View, View.OnClickListener, TCLocationHelper.OnLocationListener{
    private static final String TAG = TCAnchorPrepareActivity.class.getSimpleName();

    @BindView(R.id.anchor_btn_cover)
    ImageView mIvCover; // 封面

    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.tv_cover)
    TextView tvCover;

    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.content_num)
    TextView contentNum;

    @BindView(R.id.anchor_btn_publish)
    TextView mTvPublish;    // 开始直播

    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.switch_btn)
    SwitchButton switchBtn;

    private Dialog mPicChsDialog;   // 图片选择对话框
    private Uri mSourceFileUri;
    private Uri mCropFileUri;
    private int mRecordType = 991;
    private RadioGroup mRGRecordType;
    private MyRoom mMyRoom;
    /**
     * True once the title, introduction or cover has changed since the room was last loaded;
     * onClick uses it to decide whether publishing first uploads and updates the room.
     */
    private boolean mUploadingCover = false;   // 是否需要先上传并更新直播间信息
    private boolean mPermission = false;

    /**
     * Holds the latest picture-selector result; onActivityResult clears and refills it, and the
     * presenter reads it through getImages.
     */
    private List<LocalMedia> mImages = new ArrayList<>();
    /**
     * Mirrors the playback switch; the presenter reads it through getIsCheck.
     */
    private boolean isCheck = false;

    @Override
    protected void initMVP() {
        mPresenter  =new TCAnchorPreparePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("发布直播", R.color.black);
        setBackImage(R.mipmap.back_black);
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();

        mIvCover.setOnClickListener(this);
        mTvPublish.setOnClickListener(this);


        // Stored once here; it changes later only when the request with code 2 comes back with
        // every permission granted.
        mPermission = checkPublishPermission();

        // 标题输入监听
        etTitle.addTextChangedListener(new TextWatcher() {
            private CharSequence text;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                text = s;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit, including the setText calls in initInfo, marks the form dirty; this is
                // why setMyRoom resets the flag after initInfo.
                mUploadingCover = true;
                int number = editable.length();
                selectionStart = etTitle.getSelectionStart();
                selectionEnd = etTitle.getSelectionEnd();
                // Above 20 characters, the character just before the cursor is removed, e.g.
                // typing a 21st character at the end gives selectionStart 21 and deletes the range
                // 20 to 21. The text is then set back and the cursor is moved to the saved
                // selection end.
                if (text.length() > 20){
                    //删除多余输入的字（不会显示出来）
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    etTitle.setText(editable);
                    //恢复光标位置
                    etTitle.setSelection(tempSelection);
                }
            }
        });

        //主要实现text输入限制
        etContent.addTextChangedListener(new TextWatcher() {
            private CharSequence text;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                text = s;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mUploadingCover = true;
                int number = editable.length();
                // The counter shows the current length against the limit of 100, e.g. 37/100.
                contentNum.setText(number+"/100");
                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // Same trimming rule as the title, with a limit of 100 characters.
                if (text.length() > 100){
                    //删除多余输入的字（不会显示出来）
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    etContent.setText(editable);
                    //恢复光标位置
                    etContent.setSelection(tempSelection);
                }
            }
        });

        switchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                TCAnchorPrepareActivity.this.isCheck = isChecked;
            }
        });



    }

    @Override
    protected void initData() {
        // The room loads asynchronously; the result arrives in setMyRoom.
        mPresenter.getMyRoom();
    }

    /**
     * Copies the loaded room into the form and puts each cursor at the end of its text. An empty
     * cover URL shows the publish_background placeholder on the large cover view instead of
     * loading an image.
     */
    private void initInfo(){
        if (mMyRoom != null){
            etTitle.setText(mMyRoom.getName());
            etTitle.setSelection(mMyRoom.getName().length());
            etContent.setText(mMyRoom.getRoomIntroduce());
            etContent.setSelection(mMyRoom.getRoomIntroduce().length());
            MyRoom.FrontCover frontCover = mMyRoom.getFrontCover();
            if (!TextUtils.isEmpty(frontCover.getUrl())){
                ImageManager.getInstance().loadImage(mContext,frontCover.getUrl(),mIvCover);
                ImageManager.getInstance().loadRoundedCornersImage(mContext,frontCover.getUrl(),ivCover);
            }else {
                mIvCover.setImageResource(R.drawable.publish_background);
            }
            switchBtn.setChecked(mMyRoom.getPlayback());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_cover:
            case R.id.anchor_btn_cover:
                // The request code must match the check in onActivityResult.
                PictureSelectorUtils.getImageSingleOption(mContext,PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.anchor_btn_publish:
                // Without a network, publishing stops with a toast before any upload or room call
                // is made.
                if (!TCUtils.isNetworkAvailable(this)) {
                    Toast.makeText(getApplicationContext(), "当前网络环境不能发布直播", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mUploadingCover){
                    /**
                     * 上传图片，上传成功后更新直播间
                     */
                    mPresenter.sendPost();
                }else {
                    /**
                     * 更新直播间
                     */
                    startOpenLive();
                }
                break;
            case R.id.anchor_btn_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shared end of both publish paths. With no room loaded it only requests the room again and
     * returns, so the user must tap publish again. A room that is already live skips openLive;
     * otherwise the presenter opens it and setOpenLiveBack continues.
     */
    private void startOpenLive(){
        if (mMyRoom == null){
            mPresenter.getMyRoom();
            return;
        }
        if (mMyRoom.isIsLive()){
            startPublish();
        }else {
            mPresenter.openLive(mMyRoom.getRoomId(),mMyRoom.getId());
        }
    }

    private void startPublish(){
        //准备工作完成，跳转到主播界面
        Intent intent = new Intent(TCAnchorPrepareActivity.this, TCCameraAnchorActivity.class);
        // The room is sent under both bean and user_room. The title, nick, avatar and cover extras
        // come from the locally stored User, and user_location carries a string resource id, not
        // text.
        intent.putExtra("bean", mMyRoom);
        User load = User.load();
        intent.putExtra("room_title", load.getNickname());
        intent.putExtra("user_id", load.getUuid());
        intent.putExtra("user_nick", load.getNickname());
        intent.putExtra("user_headpic", load.getHeadImage());
        intent.putExtra("cover_pic", load.getHeadImage());
        intent.putExtra("user_location", R.string.text_live_lbs_fail);
        intent.putExtra("user_room", mMyRoom);
        startActivity(intent);
        finishActivity();
    }

    /**
     * 动态申请存储、电话状态和麦克风权限
     */
    private boolean checkPublishPermission() {
        // Below API 23, permissions are granted at install time, so true is returned without
        // asking.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            // 没有读写权限/存储空间读取权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // 没有拿电话权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.READ_PHONE_STATE);

            // 麦克风权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.RECORD_AUDIO);

            // Only missing permissions are requested, under request code 2, which
            // onRequestPermissionsResult matches. A false result means a request is pending.
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[0]),  // 将List转为数组
                        2);
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否支持录屏功能，Android 5.0 以下版本无法使用
     *
     * @return true：支持<br/> false：不支持
     */
    private boolean checkScrRecordPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // api 21 后，支持录屏
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Location request: the location is fetched only when the first result is granted, and
            // it is reported to onLocationChanged.
            case 1:
                // 授权成功后获取定位
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    TCLocationHelper.getMyLocation(this,this);
                }
                break;
            // Publish permissions: mPermission becomes true only if every requested permission was
            // granted; any denial returns early and leaves it unchanged.
            case 2:
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                mPermission = true;
                break;
        }
    }

    /**
     * Receives the presenter's room. The flag is cleared after initInfo because filling the fields
     * fires the text watchers, which would otherwise mark an untouched form as edited.
     */
    @Override
    public void setMyRoom(MyRoom myRoom) {
        mMyRoom = myRoom;
        initInfo();
        mUploadingCover = false;
    }

    @Override
    public void setOpenLiveBack(OpenLiveBack myRoom) {
        mMyRoom.setPushUrl(myRoom.getPushUrl());
        mMyRoom.setEventId(myRoom.getEventId());
        startPublish();
    }

    /**
     * Form values are trimmed before the presenter reads them.
     */
    @Override
    public String getContent() {
        return etContent.getText().toString().trim();
    }

    @Override
    public boolean getIsCheck() {
        return isCheck;
    }

    @Override
    public List<LocalMedia> getImages() {
        return mImages;
    }

    @Override
    public void updatePic(List<LocalMedia> localMedia) {
        ossUpload(localMedia,"image");
    }

    /**
     * Gives the uploaded file list to the presenter so it can update the room; completion arrives
     * in UpdateFinish.
     */
    @Override
    protected void upFileFinish(List<UpPicBean> list) {
        ((TCAnchorPrepareContract.Presenter)mPresenter).startRoomUpdate(list);
    }

    @Override
    public String getTitleTxt() {
        return etTitle.getText().toString().trim();
    }

    /**
     * After the room update, continues into the normal open-live path.
     */
    @Override
    public void UpdateFinish() {
        startOpenLive();
    }

    /**
     * Cancelled or failed results are ignored. A picture choice replaces mImages and marks the
     * form dirty so the next publish uploads. It also previews the first image with rounded
     * corners on ivCover and shows tvCover.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode==PictureConfig.CHOOSE_REQUEST && data != null){
            mUploadingCover = true;
            mImages.clear();
            mImages.addAll(PictureSelector.obtainMultipleResult(data));
            if (mImages.size()>0){
                ImageManager.getInstance().loadRoundedCornersImage(mContext,ImageManager.getInstance().getLocalMediaPath(mImages.get(0)),ivCover);
                tvCover.setVisibility(View.VISIBLE);
            }
        }
    }
    private void setLocation(String loc) {
    }

    /**
     * Location updates are received here but not used.
     */
    @Override
    public void onLocationChanged(int code, double longitude, double latitude, String addr) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_prepare;
    }

    @Override
    protected boolean isTranslucent() {
        return true;
    }
}
