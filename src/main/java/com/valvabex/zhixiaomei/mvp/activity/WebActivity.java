/*
 * Shows a web page, given as the "String1" intent extra, in a WebView built at runtime, and
 * exposes a JavaScript bridge named "injectedObject" that lets the page open native screens,
 * share, read the stored user as JSON, open a map and step back. mCurrentUrl is updated by the
 * WebViewClient on each page start and read by the bridge methods, so jumpPage, share, getUserInfo
 * and navigation act only while the current page's host matches the start page's host. An image
 * pick started from the bridge returns through onActivityResult and goes on to
 * UploadQuestActivity. onDestroy detaches and destroys the WebView.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.JSShareBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.utils.DisplayUtils;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.utils.PictureSelectorUtils;

import java.util.ArrayList;
import java.util.List;

public class WebActivity extends BaseActivity {

    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.top_view)
    View topView;
    Intent intent;
    /**
     * Request code handed to the picture selector in jumpPage and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_QUEST_CODE = 1003;
    private ArrayList<String> loadHistoryUrls = new ArrayList<>();
    WebView bridgeWebView;
    // The page this screen was opened with and the page now shown; see onStartHost.
    private String mStartUrl;
    /**
     * Volatile because onPageStarted writes it on the UI thread while bridge methods read it on
     * the WebView's JavaScript thread.
     */
    private volatile String mCurrentUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        hideToolbarLayout();
        // Sizes the top spacer to the status bar height, since the toolbar layout is hidden.
        setActionBarHigh(DisplayUtils.getStatusBarHeight(mContext));


        String url = getIntent().getStringExtra("String1");
        mStartUrl = url;
        // Seeded with the start URL so the host check passes for calls made before the first
        // onPageStarted.
        mCurrentUrl = url;
        // Created in code rather than from the layout, so onDestroy must remove and destroy it
        // itself.
        bridgeWebView = new WebView(mContext);
        frame.addView(bridgeWebView);
        setWebViewConfig(bridgeWebView, mContext);
        bridgeWebView.setWebChromeClient(new WebChromeClient());
        bridgeWebView.loadUrl(url);
        // Page scripts reach the bridge as window.injectedObject; only methods marked
        // @JavascriptInterface are callable from them.
        bridgeWebView.addJavascriptInterface(new MyJavascriptInterface(this), "injectedObject");
        bridgeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the progress dialog that onPageStarted opened.
                dismissDialog();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Tracks redirects and followed links, so the bridge host check follows whatever
                // page is showing now.
                mCurrentUrl = url;
                showDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below API 26 the URL is loaded into this same WebView by hand and true is
                // returned; from 26 on, returning false lets the WebView load it itself.
                if (Build.VERSION.SDK_INT < 26) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Negative heights are ignored; otherwise the spacer is full width with exactly the given
     * height.
     */
    public void setActionBarHigh(int mHight) {
        if (mHight >= 0) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.height = mHight;
            topView.setLayoutParams(linearParams);
        }
    }


    @Override
    protected void initData() {

    }

    /**
     * 初始化ＷebView配置
     */
    public void setWebViewConfig(WebView webView, Context context) {
        if (webView == null) {
            return;
        }
        final WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);  //关闭缩放
        settings.setJavaScriptEnabled(true);//设置JS可用
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小

        // The app cache lives under the app's files directory.
        String cacheDirPath = context.getFilesDir().getAbsolutePath() + "/cache/";
        settings.setAppCachePath(cacheDirPath);
        settings.setAppCacheEnabled(true); //开启Application的缓存功能
        settings.setDomStorageEnabled(true); //设置了Dom Storage属性，如果应用的网页使用到了localstory对象，那么就一定要设置Dom Storage属性。
        settings.setAllowFileAccess(true);
        settings.setAppCacheMaxSize(8*1024*1024); //缓存上限8M
        // LOAD_NO_CACHE makes pages load from the network rather than from the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        // Fixes text at 100% so the system font scale does not resize page text.
        settings.setTextZoom(100);
        settings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an HTTPS page load some insecure subresources, as WebView
            // defines that mode; the setting exists only from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * An inner class so the bridge can reach the activity's fields; its methods run off the UI
     * thread, which is why share and goBack post their work with runOnUiThread.
     */
    public class MyJavascriptInterface {

        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Whether the page now shown is on the host of the page this screen was opened with. Only
         * such a page may use the bridge; a page reached by a link to another site gets nothing.
         */
        private boolean onStartHost() {
            // mCurrentUrl is read once into a local so the null check and the host parse see the
            // same value; a page on a different host than the start page yields false.
            String current = mCurrentUrl;
            return current != null && mStartUrl != null
                    && TextUtils.equals(Uri.parse(current).getHost(), Uri.parse(mStartUrl).getHost());
        }

        @android.webkit.JavascriptInterface
        public void jumpPage(String json) {
            if (!onStartHost()) {
                return;
            }

            // Malformed JSON, a non-object root or a missing "page" key all throw RuntimeException
            // and end the call silently.
            JsonParser parser = new JsonParser();
            JsonElement root;
            String page;
            try {
                root = parser.parse(json);
                page = root.getAsJsonObject().get("page").getAsString();
            } catch (RuntimeException e) {
                return;
            }

            // Page names are mapped to an index first; an unknown name leaves -1, which matches no
            // case, so nothing opens.
            int i = -1;
            switch (page) {
                case "message":
                    i = 0;
                    break;
                case "login":
                    i = 1;
                    break;
                case "invit":
                    i = 2;
                    break;
                case "personal":
                    i = 3;
                    break;
                case "askQuestions":
                    i = 4;
                    break;
            }

            switch (i) {
                case 0:
                    startActivity(new Intent(mContext, MessageIMActivity.class));
                    break;
                case 1:
                    intent = new Intent(mContext, LoginThirdActivity.class);
                    intent.putExtra("boolean1", false);
                    startActivity(intent);
                    break;

                case 2:
                    intent = new Intent(mContext, InviteListActivity.class);
                    startActivity(intent);
                    break;
                case 3:
                    String uuid;
                    try {
                        // Needs {"page":"personal","params":{"uuid":"u1"}}; that opens
                        // OtherUserInfoActivity with "String1" set to "u1", while a missing params
                        // or uuid opens nothing.
                        uuid = root.getAsJsonObject().get("params").getAsJsonObject().get("uuid").getAsString();
                    } catch (RuntimeException e) {
                        break;
                    }
                    intent = new Intent(mContext, OtherUserInfoActivity.class);
                    intent.putExtra("String1", uuid);
                    startActivity(intent);
                    break;
                case 4:
                    // The picked media come back to onActivityResult under REQUEST_QUEST_CODE.
                    PictureSelectorUtils.getImageMultipleOption(mContext, 3, REQUEST_QUEST_CODE);

                    break;


            }

        }

        @android.webkit.JavascriptInterface
        public void share(String info) {
            if (!onStartHost()) {
                return;
            }

            Gson gson = new Gson();
            // The page supplies the share fields as JSON; the share URL is then replaced on the UI
            // thread with the WebView's current URL, because WebView getters must run on that
            // thread.
            JSShareBean share = gson.fromJson(info, JSShareBean.class);

            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    Intent intent = new Intent(mContext, ShareDialogActivity.class);
                    share.setUrl(bridgeWebView.getUrl());
                    intent.putExtra("bean", share);
                    startActivity(intent);
                }
            });

        }

        @android.webkit.JavascriptInterface
        public String getUserInfo() {
            if (!onStartHost()) {
                // Off-host pages receive an empty string instead of user JSON.
                return "";
            }

            // Returns the locally stored user serialized by Gson.
            User user = User.load();

            Gson gson1 = new Gson();
            String json = gson1.toJson(user);
            Log.d("getUserInfo", json);
            return json;

        }

        @android.webkit.JavascriptInterface
        public void navigation(String json) {
            if (!onStartHost()) {
                return;
            }
            JsonParser parser = new JsonParser();
            double dLongitude;
            double dLatitude;
            String name;
            try {
                JsonElement root = parser.parse(json);
                // All three keys "long", "lat" and "name" are required, and an empty name also
                // stops the call; note that gotoMap takes latitude before longitude.
                dLongitude = root.getAsJsonObject().get("long").getAsDouble();
                dLatitude = root.getAsJsonObject().get("lat").getAsDouble();
                name = root.getAsJsonObject().get("name").getAsString();
            } catch (RuntimeException e) {
                return;
            }
            if (TextUtils.isEmpty(name)) {
                return;
            }
            JumpUtils.gotoMap(mContext, dLatitude, dLongitude, name);
        }


        @android.webkit.JavascriptInterface
        public void goBack() {
            // Steps back through the web history, or closes the screen once there is none, in the
            // same way as the hardware back key.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    boolean b = bridgeWebView.canGoBack();
                    if (b) {
                        bridgeWebView.goBack();
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * super is not called, so back never closes the screen while the WebView still has history.
     */
    @Override
    public void onBackPressed() {
        // 网页可后退时只后退网页，否则关闭页面
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                boolean b = bridgeWebView.canGoBack();
                if (b) {
                    bridgeWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed selection does nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

        switch (requestCode) {

            case REQUEST_QUEST_CODE:
                // 图片、视频、音频选择结果回调
                if (data != null) {
                    intent = new Intent(mContext, UploadQuestActivity.class);
                    // The selection list is cast to ArrayList so it can travel as the parcelable
                    // extra "bean".
                    intent.putParcelableArrayListExtra("bean", (ArrayList<? extends Parcelable>) selectList);
                    startActivity(intent);
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from the layout before destroy is called, and the field is
        // cleared afterwards.
        frame.removeAllViews();
        bridgeWebView.destroy();
        bridgeWebView = null;
        super.onDestroy();

    }
}
