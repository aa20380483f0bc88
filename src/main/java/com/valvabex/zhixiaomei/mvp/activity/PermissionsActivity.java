package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;

/**
 * Explains which system permissions the app asks for and why; tapping the text opens the app's
 * page in the system settings, where the user grants or withdraws them.
 */
public class PermissionsActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permissions;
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
        mTvContent.setText("存储权限：用于选择、保存图片和视频\n"
                + "相机权限：用于拍摄照片、测一测和直播\n"
                + "麦克风权限：用于直播和录制视频\n"
                + "位置权限：用于推荐附近的医院和医生\n"
                + "电话权限：用于直播时识别来电状态\n\n"
                + "点击此处前往系统设置管理权限");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_content)
    public void onContentClicked() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    @OnClick(R.id.tv_back)
    public void onIvBackClicked() {
        finish();
    }
}
