/*
 * Abstract base activity that picks a window and status-bar style from overridable flags, then
 * either sets the subclass layout directly or inflates it into a shared container under a toolbar.
 * After that it binds views, registers with AppManager and calls onSavedInstanceStats, initMVP,
 * initUI, initView and initData in that order. It owns a loading dialog, an alert dialog and an
 * info dialog, each tracked by a field that is null when not shown; the loading and info paths
 * dismiss the others first, and onStop dismisses all three. A main-thread Handler is shared with
 * the upload worker threads, which upload picked media one at a time through the OSS SDK. They
 * collect the server callback results in pic and hand the list to upFileFinish once the list of
 * inputs is empty.
 */
package com.valvabex.zhixiaomei.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.bean.JSShareBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.dialog.AlertDialog;
import com.valvabex.zhixiaomei.mvp.dialog.InfoDialog;
import com.valvabex.zhixiaomei.mvp.dialog.LoadDialog;
import com.valvabex.zhixiaomei.utils.AppManager;
import com.valvabex.zhixiaomei.utils.BitmapUtil;
import com.valvabex.zhixiaomei.utils.DisplayUtils;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.StatusBarUtils;
import com.valvabex.zhixiaomei.utils.UploadHelper;
import com.valvabex.zhixiaomei.widget.ToolbarLayout;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.MD5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * 基类
 *
 */
public abstract class BaseActivity<P extends APresenter> extends AppCompatActivity implements DialogInterface.OnCancelListener {

    /**
     * Log tag used by the upload code for compression messages.
     */
    private final static String TAG="BaseActivity";
    @Nullable
    @BindView(R.id.base_toolbar)
    protected ToolbarLayout mToolbarLayout;

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    protected Unbinder mUnbinder;
    protected Activity mContext;
    /**
     * Created by the subclass in initMVP; given this activity as its context before initUI runs,
     * and nulled in onDestroy after its own onDestroy.
     */
    protected P mPresenter;
    protected String type;
    /**
     * 页面是否已经销毁的标志位
     */
    protected boolean mDestroy = false;
    /**
     * Last value returned by getTimes, in whole seconds.
     */
    protected long times=0;

    /**
     * 字体
     */
    protected Typeface typeFace;
    /**
     * Null means no loading dialog is showing; every dismiss path also resets the field, so a
     * non-null value marks the one currently shown.
     */
    private LoadDialog loadDialog;
    private AlertDialog myDialog;
    private InfoDialog infoDialog;
    protected LayoutInflater layoutInflater;
    /**
     * Decoded only when a share has no image URL; recycled in onDestroy.
     */
    private Bitmap logo;
    /**
     * 是否正在刷新列表
     */
    protected boolean mIsRefresh = false;
    protected QBadgeView mBadgeView;
    private OSS oss;
    private Gson gson;
    /**
     * Results gathered across one chain of startUpLoad calls; ossUpload clears it before a new
     * chain starts.
     */
    private List<UpPicBean> pic = new ArrayList<>();
    /**
     * Not bound here; initUI attaches the back listener only if a subclass has assigned this
     * before initUI runs, for example in initMVP.
     */
    ImageView mIvBack;
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            Configuration configuration = res.getConfiguration();
            if (configuration != null && configuration.fontScale != 1) {
                configuration.fontScale = 1;
                res.updateConfiguration(configuration, res.getDisplayMetrics());
            }
        }
        return res;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first flag that returns true decides the layout, in the order fullScreen,
        // isTranslucent, isTranslucentWithToolBar, no toolbar, and finally the default layout with
        // a toolbar.
        if (fullScreen()) {
            getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(getLayoutId());
        } else if (isTranslucent()) {
            setContentView(getLayoutId());
            // Subclasses that turn on translucency should override needOffsetViewId, because the
            // view it names is the one passed to the status-bar helper.
            StatusBarUtils.setTranslucentForImageView(this, 112, $(needOffsetViewId()));
        } else if (isTranslucentWithToolBar()) {
            // activity_base supplies the toolbar, and createUI inflates the subclass layout
            // beneath it.
            setContentView(R.layout.activity_base);
            createUI();

            StatusBarUtils.setTranslucentForImageView(this, 112, $(needOffsetViewId()));
        } else if (!hasActionBar()) {
            setContentView(getLayoutId());
            StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.mercury_alpha_13));
        } else {
            setContentView(R.layout.activity_base);
            createUI();
            StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.mercury_alpha_13));
        }

        // Binding must follow setContentView so the views exist; mToolbarLayout is optional and
        // stays null when the layout has no base_toolbar.
        mUnbinder = ButterKnife.bind(this);
        AppManager.getInstance().pushActivity(this);

        mContext = this;

        // Runs before initMVP and the init hooks, so a subclass can restore saved state before
        // building its UI.
        onSavedInstanceStats(savedInstanceState);

        layoutInflater = LayoutInflater.from(mContext);
        typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/dinbold.otf");
        initMVP();
        // The presenter gets its context before initUI, initView and initData, so those hooks can
        // already call it.
        if (mPresenter!=null) mPresenter.mContext=this;
        initUI();
        initView();
        initData();
        mDestroy = false;
    }

    @Override
    protected void onStop() {
        // Dialogs are dismissed and their fields nulled so none is left showing once the activity
        // is no longer visible; the presenter is then told to stop.
        super.onStop();
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }

        if (myDialog != null) {
            myDialog.dismiss();
            myDialog = null;
        }

        if (infoDialog != null) {
            infoDialog.dismiss();
            infoDialog = null;
        }
        if (mPresenter!=null){
            mPresenter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the flag set, a late "what 0" message from an upload thread no longer opens the
        // loading dialog.
        mDestroy = true;
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (logo!=null){
            logo.recycle();
        }
        // Removes pending upload-progress messages so they are not handled after destruction.
        if (handler!=null){
            handler.removeMessages(0);
            handler.removeMessages(1);
        }
        AppManager.getInstance().popActivity(this);
    }
    protected long getTimes(){
        // Converts milliseconds to whole seconds by integer division, e.g. 12,345,678 ms gives
        // 12,345.
        times=System.currentTimeMillis()/1000;
        return times;
    }
    /**
     * 是否全屏
     */
    protected boolean fullScreen() {
        // Default false; overriding it to return true selects the fullscreen window flag and the
        // subclass layout without a toolbar.
        return false;
    }

    /**
     * 是否透明主题
     */
    protected boolean isTranslucent() {
        return false;
    }

    /**
     * 透明父容器作用于Toolbar
     */
    protected boolean isTranslucentWithToolBar() {
        return false;
    }

    /**
     * 透明作用的View
     */
    protected int needOffsetViewId() {
        return 0;
    }

    /**
     * 是否包含ToolBar
     */
    protected boolean hasActionBar() {
        // Default true, which selects the shared toolbar layout when no other flag is set.
        return true;
    }

    /**
     * 添加toolbar到工作区并初始化
     */
    private void createUI() {
        // The subclass layout is inflated and attached to the activity_base container, so its
        // views sit below the toolbar in the same hierarchy.
        LinearLayout mContainer = (LinearLayout) $(R.id.activity_base);
        View.inflate(this, getLayoutId(), mContainer);

    }

    /**
     * 布局文件ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化itemview事件
     */
    protected void initUI() {
        // 工具栏事件
        if (mToolbarLayout != null) {
            // The toolbar takes two listeners, the first for back and the second for the menu,
            // each routed to an overridable hook.
            mToolbarLayout.setOnClickListener(
                    v -> onBackClicked()
                    , v -> onMenuClicked());
        }
        if (mIvBack!=null){
            mIvBack.setOnClickListener(v -> onBackClicked());
        }
    }

    /**
     * 获取控件
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) super.findViewById(id);
    }

    /**
     * 获取控件
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T $(View view, int id) {
        return (T) view.findViewById(id);
    }

    /**
     * 初始化所有view
     */
    protected abstract void initView();

    /**
     * 初始化所有数据
     */
    protected abstract void initData();


    /**
     * 设置标题文字
     */
    public void setTitle(String title) {
        // Like the other toolbar setters, this does nothing when the layout has no base_toolbar.
        if (mToolbarLayout != null) {
            mToolbarLayout.setTitle(title);
        }
    }
    public void setBackImage(int resId) {
        if (mToolbarLayout != null) {
            mToolbarLayout.setBackImage(resId);
        }
    }
    /**
     * 首页设置文字
     */
    public void setTitle(String title,int start) {
        if (mToolbarLayout != null) {
            mToolbarLayout.setTitle(title, start);
        }
    }


    /**
     * 标题背景颜色
     */
    public void setBarBackgroundColor(int color) {
        if (mToolbarLayout != null) {
            mToolbarLayout.setBackgroundColor(color);
        }
    }

    /**
     * 显示返回按钮
     */
    public void showBack() {
        if (mToolbarLayout != null) {
            mToolbarLayout.showBack();
        }
    }

    /**
     * 隐藏返回按钮
     */
    public void hideBack() {
        if (mToolbarLayout != null) {
            mToolbarLayout.hideBack();
        }
    }

    public void setActionBarHigh() {
        if (mToolbarLayout != null) {
            // Passes the status-bar height to the toolbar so it can size itself for a translucent
            // status bar.
            int statusHeight = DisplayUtils.getStatusBarHeight(mContext);
            mToolbarLayout.setActionBarHigh(statusHeight);
        }
    }
    public void setActionBarHigh(View v) {

            int statusHeight = DisplayUtils.getStatusBarHeight(mContext);
            if(statusHeight >= 0) {
                // Replaces any existing layout params of v, dropping margins and weight, with full
                // width and the status-bar height.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearParams.height=statusHeight;
                v.setLayoutParams(linearParams);
            }

    }


    /**
     * 显示菜单
     */
    public void showTextMenu() {
        if (mToolbarLayout != null) {
            mToolbarLayout.showTextMenu();
        }
    }

    /**
     * 隐藏菜单
     */
    public void hideTextMenu() {
        if (mToolbarLayout != null) {
            mToolbarLayout.hideTextMenu();
        }
    }

    /**
     * 设置文本菜单文字
     */
    public void setMenuText(String text, int colorId) {
        if (mToolbarLayout != null) {
            mToolbarLayout.setMenuText(text, colorId);
        }
    }

    /**
     * 显示菜单
     */
    public void showIconMenu() {
        if (mToolbarLayout != null) {
            mToolbarLayout.showIconMenu();
        }
    }

    /**
     * 隐藏菜单
     */
    public void hideIconMenu() {
        if (mToolbarLayout != null) {
            mToolbarLayout.hideIconMenu();
        }
    }

    public void setMenuIcon(int iconId, int position) {
        if (mToolbarLayout != null) {
            mToolbarLayout.setMenuIcon(iconId, position);
        }
    }

    public void hideToolbarLayout() {
        if (mToolbarLayout != null) {
            mToolbarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 点击Menu触发
     */
    public void onMenuClicked() {

    }

    /**
     * 点击back触发
     */
    public void onBackClicked() {
        // Default back action closes the activity; subclasses override it to intercept back.
        finish();
    }

    //加载框
    public void showDialog() {
        showDialog("正在加载...");
    }
    //加载框带文字
    public void showDialog(String msg) {
        // Hides the alert and info dialogs first so only the loading dialog can be shown.
        if (myDialog != null) {
            myDialog.dismiss();
            myDialog = null;
        }
        if (infoDialog != null) {
            infoDialog.dismiss();
            infoDialog = null;
        }
        // Acts as a toggle: if a loading dialog is already up, this call closes it and ignores
        // msg, so two calls in a row show and then hide.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this)
                    .builder();
            loadDialog.setMsg(msg).show();
        } else {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }
    //关闭加载框
    public void dismissDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }

    }
    //弹框
    public void toast(String msg) {
        // Empty or null text returns at once, leaving existing dialogs untouched.
        if (TextUtils.isEmpty(msg)) return;
        if (myDialog != null) {
            myDialog.dismiss();
            myDialog = null;
        }

        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }

        // A new info dialog closes itself after 2000 ms through the shared handler.
        if (infoDialog == null) {
            infoDialog = new InfoDialog(this).builder();
            infoDialog.setMsg(msg).show();
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (infoDialog != null) {
                            infoDialog.dismiss();
                            infoDialog = null;
                        }
                    }
                }, 2000);
            }
        } else {
            // If a message is already showing, it is closed and the method calls itself once; the
            // second call finds the field null and shows msg.
            infoDialog.dismiss();
            infoDialog = null;
            toast(msg);
        }
    }

    /**
     * Same flow as toast(String) with a string resource, but with no empty check and a 1500 ms
     * auto-dismiss.
     */
    public void toast(int msgResourceId){
        if (myDialog != null) {
            myDialog.dismiss();
            myDialog = null;
        }

        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }

        if (infoDialog == null) {
            infoDialog = new InfoDialog(this).builder();
            infoDialog.setMsg(getString(msgResourceId)).show();
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (infoDialog != null) {
                            infoDialog.dismiss();
                            infoDialog = null;
                        }
                    }
                }, 1500);
            }
        } else {
            infoDialog.dismiss();
            infoDialog = null;
            toast(msgResourceId);
        }
    }

    public void gotoActivity(Class<?> cls){

        Intent intent = new Intent(this, cls);
        this.startActivity(intent);
    }

    public void gotoActivity(Intent intent){
        this.startActivity(intent);
    }

    public void gotoActivityAndFinish(Intent intent){
        // finish follows the start so this activity leaves the back stack once the new one is
        // launched.
        this.startActivity(intent);
        finish();
    }

    public void finishActivity(){
        finish();
    }
    public void paySucceed(){};
    public void payError(){};


    public void bindBadgeview(View view,String message){
        // The first call creates the badge and binds it to view; later calls reuse that badge and
        // ignore the view argument.
        if (mBadgeView==null) {
            mBadgeView = new QBadgeView(mContext);
            mBadgeView.bindTarget(view).setBadgeText(message);
        }else {
            mBadgeView.setVisibility(View.VISIBLE);
            mBadgeView.setBadgeText(message);
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {

    }


    public void showShare(JSShareBean share,String platform){
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(share.getTitle());
        //text是分享文本，所有平台都需要这个字段
        oks.setText(share.getContent());
        // Uses the share's image URL when present, otherwise the app icon bitmap, kept in logo so
        // onDestroy can recycle it.
        if (!TextUtils.isEmpty(share.getImg())){
            oks.setImageUrl(share.getImg());
        }else {
            logo= BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
            oks.setImageData(logo);
        }
        if (!TextUtils.isEmpty(share.getUrl())){
            oks.setTitleUrl(share.getUrl());
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // A platform is set only when one is given.
        if (platform!=null){
            oks.setPlatform(platform);
        }
        if (!TextUtils.isEmpty(share.getUrl())){
            oks.setUrl(share.getUrl());
        }
        //启动分享GUI
        oks.show(this);
        // This activity is closed right after the share UI is shown.
        finishActivity();
    }
    public void onFloatItemClicked(Object object){
    };

    protected void showAlertDialog(String title, String msg,  String negativeMsg,int negativeColor, String positiveMsg,int positiveColor){
        // Also a toggle: when an alert is already showing, this call dismisses it instead of
        // opening a new one; button clicks go to the two listener hooks.
        if (myDialog==null){
            myDialog=new AlertDialog(this).builder();
            myDialog.setGone().setTitle(title).setMsg(msg)
                    .setNegativeButton(negativeMsg,negativeColor, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogNegativeListener();
                        }
                    }).setPositiveButton(positiveMsg,positiveColor, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogPositiveListener();
                }
            }).show();
        }else {
            myDialog.dismiss();
            myDialog=null;
        }
    }
    protected  void dialogNegativeListener(){}
    protected  void dialogPositiveListener(){}


    /**
     * The urls list is consumed, because the chain removes each item from it as it goes.
     */
    protected void ossUpload(List<LocalMedia> urls,String type){
        User user=User.load();
        pic.clear();
        startUpLoad(urls,  type,user);
    }

    //开启线程(循环上传图片)
    protected void startUpLoad(List<LocalMedia> urls,String type,User user){
        // Each call handles only urls.get(0) on a new thread and calls itself after removing that
        // item, so files upload strictly one after another.
        final Message message=handler.obtainMessage();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // An empty list ends the chain: the loading dialog is hidden and upFileFinish
                    // receives pic on this worker thread.
                    if (urls.size()<=0){
                        message.what=1;
                        handler.sendMessage(message);
                        upFileFinish(pic);
                        return ;
                    }
                    String path = ImageManager.getInstance().getLocalMediaPath(urls.get(0));
                    //将uri 转file
                    if (path.contains("content")){
                        path = FileUtils.getRealPathFromUri(mContext, Uri.parse(path));
                    }
                    //若图片大于500KB则压缩
                    if(FileUtil.getFileSize(new File(path)) > 500*1024){

                        String imgPath = mContext.getCacheDir() + "/compressPic.png";
                        String compressedPath = BitmapUtil.compressImage(path,imgPath);
                        File file = new File(compressedPath);
                        //压缩成功后才上传，否则使用原图
                        if(file.exists()){
                            Log.d(TAG, "图片压缩上传" );
                            path = compressedPath;
                        }else {
                            Log.d(TAG, "图片压缩失败" );
                        }
                    }

                    // The limit is 5*1024*1024 = 5,242,880 bytes; larger files only show a message
                    // and are not uploaded.
                    if (FileUtil.getFileSize(new File(path)) > 5*1024*1024) {
                        ToastUtils.s(mContext, "图片太大");
                    }else {
                        // An empty path or a missing file is skipped: it is removed and the next
                        // item starts.
                        if (TextUtils.isEmpty(path)){
                            urls.remove(0);
                            startUpLoad(urls,type,user);
                            return;
                        }
                        File file=new File(path);
                        if (!file.exists()){
                            urls.remove(0);
                            startUpLoad(urls,type,user);
                            return;
                        }
                        String perfix="";
                        // The extension keeps its dot, e.g. "a.jpg" gives ".jpg"; a name with no
                        // dot gives "".
                        if (file.isFile() && file.getName().lastIndexOf(".") >= 0) {
                            perfix=file.getName().substring(file.getName().lastIndexOf("."));
                        }
                        // The key is media/file/<uuid>/<type>/<md5><ext>, so the same content
                        // uploaded for the same user and type gets the same key.
                        String objectKey="media/file/"+user.getUuid()+"/"+type+"/"+MD5Utils.getFileMD5String(file)+perfix;
                        // The OSS client is created on first use and reused for later files in
                        // this activity.
                        if (oss==null){
                            oss=UploadHelper.getOSSClient();
                        }
                        // 构造上传请求
                        PutObjectRequest put = new PutObjectRequest("zxm-upload", objectKey, path);
                        // The public URL is computed before the upload so it can go into the
                        // callback body.
                        String imageUrl=oss.presignPublicObjectURL("zxm-upload",objectKey);
                        // After storing the object, the OSS service posts this JSON body to the
                        // callback URL, filling the ${...} variables with image size, object, MIME
                        // type and size; the server's reply comes back in the result.
                        put.setCallbackParam(new HashMap<String, String>() {
                            {
                                put("callbackUrl", "https://api.upload-service.example/media/media/aliOssCallback");
                                put("callbackBodyType", "application/json");
                                put("callbackBody", "{\"userUuid\":\""+user.getUuid()+"\",\"source\":\""+type+"\",\"url\":\""+imageUrl+"\",\"name\":\""+objectKey+"\",\"width\":${imageInfo.width},\"height\":${imageInfo.height},\"object\":${object},\"mimeType\":${mimeType},\"size\":${size}}");
                            }
                        });
                        OSSProgressCallback<PutObjectRequest> progressCallback = new OSSProgressCallback<PutObjectRequest>() {
                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            }
                        };
                        put.setProgressCallback(progressCallback);
                        // Asks the main thread to show the loading dialog for this file.
                        message.what=0;
                        handler.sendMessage(message);
                        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // The callback reply's "data" object becomes one UpPicBean, which
                                // is added to pic before the head item is removed and the next
                                // upload starts.
                                gson=new Gson();
                                JsonParser jsonParser=new JsonParser();
                                JsonElement jsonElement=jsonParser.parse(result.getServerCallbackReturnBody());
                                UpPicBean up=gson.fromJson(jsonElement.getAsJsonObject().get("data"),UpPicBean.class);
                                pic.add(up);
                                urls.remove(0);
                                Log.d("servercallback", result.getServerCallbackReturnBody());
                                startUpLoad(urls,type,user);
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                // 请求异常
                                if (clientException != null) {
                                    // 本地异常如网络异常等
                                    clientException.printStackTrace();
                                }
                                if (serviceException != null) {
                                    // 服务异常
                                    Log.e("ErrorCode", serviceException.getErrorCode());
                                    Log.e("RequestId", serviceException.getRequestId());
                                    Log.e("HostId", serviceException.getHostId());
                                    Log.e("RawMessage", serviceException.getRawMessage());
                                }
                                // A failed file is logged and dropped, so it has no entry in pic
                                // and the chain goes on.
                                urls.remove(0);
                                startUpLoad(urls,type,user);
                            }
                        });
                    }
                }
            }).start();

    }
    /**
     * Hook that receives the collected results; it is called from the worker thread, not the main
     * thread.
     */
    protected void upFileFinish(List<UpPicBean> urls){

    }

    /**
     * 展示输入框
     */
    public void showInput(EditText input) {
        input.requestFocus();
        InputMethodManager imm		=	(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }
    /**
     * 隐藏输入框
     */
    public void hideInput(EditText input) {
        InputMethodManager imm		=	(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /**
     * Created as a field while the activity is constructed, so it handles messages on the main
     * thread. "what 0" opens the loading dialog unless the activity is destroyed, and "what 1"
     * closes it.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what==0 && !mDestroy){
                showDialog();
            }
            if (message.what==1){
                dismissDialog();
            }
        }
    };
    protected  void onSavedInstanceStats(Bundle savedInstance){};
    /**
     * Must set mPresenter if the subclass uses one; it runs before initUI, initView and initData.
     */
    protected abstract void initMVP();
}
