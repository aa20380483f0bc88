/*
 * Shows a web page inside a Tencent X5 WebView built in code, and lets that page drive native
 * screens through a JavaScript object registered as injectedObject. The start URL comes from the
 * "String1" intent extra and is kept in mStartUrl, while onPageStarted keeps mCurrentUrl on the
 * page now loading. Each bridge method first compares the hosts of those two URLs and does nothing
 * when they differ. Bridge calls parse the page's JSON, then open activities, start order and
 * payment work through the presenter, or ask MobLink for an id. Answers go back to the page by
 * loading javascript: URLs that call page functions such as paySucceed, payCancel, getAddress and
 * getMobId.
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
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mob.moblink.ActionListener;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.AddressListBean;
import com.valvabex.zhixiaomei.bean.GoodsListBean;
import com.valvabex.zhixiaomei.bean.JSOrderBean;
import com.valvabex.zhixiaomei.bean.JSShareBean;
import com.valvabex.zhixiaomei.bean.OrderPayBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.contract.WebX5Contract;
import com.valvabex.zhixiaomei.mvp.presenter.WebX5Presenter;
import com.valvabex.zhixiaomei.utils.DisplayUtils;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.utils.PictureSelectorUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebX5Activity extends BaseActivity<WebX5Contract.Presenter> implements WebX5Contract.View{

    private static final String TAG = "WebX5Activity";

    /**
     * Stored by setOrderPayBean; while set, paySucceed and payError report its price and number
     * instead of goodsListBean's.
     */
    private OrderPayBean mOrderPayBean;

    /**
     * Filled only from the "bean" intent extra in initView; payDetail parses into a local of the
     * same name, so its result never lands here.
     */
    private GoodsListBean goodsListBean;

    @BindView(R.id.layout) LinearLayout layout;

    /**
     * Created in initView with the application context and added to layout in code rather than by
     * the layout file; onDestroy destroys it and sets it to null.
     */
    private WebView bridgeWebView;

    /**
     * Shared by jumpPage and onActivityResult; each use assigns a new Intent before starting it.
     */
    Intent intent;

    /**
     * This and REQUEST_ADDRESS_CODE tell onActivityResult whether a result comes from the image
     * picker for a question or from the address screen.
     */
    private int REQUEST_QUEST_CODE = 1003;

    private int REQUEST_ADDRESS_CODE = 1004;

    private Gson gson;

    @BindView(R.id.top_view) View topView;
    /**
     * Last MobLink id that reqMob took from its cache or from MobLink.
     */
    private String mobID;

    //mobid缓存
    private HashMap<String, String> mobIdCache;

    //初始链接与当前页面链接
    private String mStartUrl;
    /**
     * Written by onPageStarted and read by onStartHost, which every bridge method calls; volatile
     * makes each write visible to a reader on another thread.
     */
    private volatile String mCurrentUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_x5;
    }

    @Override
    protected void initMVP() {
        mPresenter = new WebX5Presenter(this);
    }

    @Override
    protected void initView() {
        mobIdCache = new HashMap<>();
        gson = new Gson();
        hideToolbarLayout();
        setActionBarHigh(DisplayUtils.getStatusBarHeight(mContext));
        /** 获取传递的web链接 */
        String s = getIntent().getStringExtra("String1");
        mStartUrl = s;
        mCurrentUrl = s;
        /** 获取传递的商品数据 */
        goodsListBean = (GoodsListBean) getIntent().getSerializableExtra("bean");
        /** 初始化webView */
        bridgeWebView = new WebView(getApplicationContext());
        // The view must have a parent before its params are read: addView gives it LinearLayout
        // params, and without it getLayoutParams would return null and the cast and field writes
        // below would fail.
        layout.addView(bridgeWebView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bridgeWebView.getLayoutParams();
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        bridgeWebView.setLayoutParams(params);
        bridgeWebView.setWebChromeClient(new WebChromeClient());
        // Added before the first loadUrl so the page's scripts can find injectedObject while it
        // loads; the instance holds this activity as its context.
        bridgeWebView.addJavascriptInterface(new MyJavascriptInterface(this), "injectedObject");

        setWebViewConfig(bridgeWebView, mContext);

        bridgeWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                // Every new page, including one reached by a link to another host, moves
                // mCurrentUrl, and that is what lets onStartHost refuse bridge calls from such a
                // page.
                mCurrentUrl = url;
            }

            // Both branches keep navigation inside this view: below API level 26 the view loads
            // the URL itself and reports it handled, and from 26 on returning false lets the
            // WebView load it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //推荐链接内，不跳转外置浏览器
                if (Build.VERSION.SDK_INT < 26) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });
        //httpshttp混合
        bridgeWebView.getSettings().setMixedContentMode(0);
        /** 通过控件 loadUrl 网页链接 */
        bridgeWebView.loadUrl(s);

    }

    /**
     * 设置ActionBar的高度
     * @param hight 以px为单位
     */
    public void setActionBarHigh(int hight) {
        // Negative heights are ignored and leave topView's params unchanged; initView passes the
        // status bar height, so the top space matches the status bar.
        if (hight >= 0) {
            //获取该控件布局参数，父类为XXXLayout，就用XXXLayoutParams，否则会出现高度不生效问题
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = hight;
            //调用setLayoutParams设置控件布局
            topView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Applies settings to the given view only, and a null view returns with no change. JavaScript
     * must stay enabled for injectedObject and the javascript: callbacks to work at all.
     */
    public void setWebViewConfig(WebView webView, Context context) {
        if (webView == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        //禁用放缩
        webSettings.setSupportZoom(false);
        //可用JS
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        // With the wide viewport, a page wider than the screen starts zoomed out to fit its width.
        webSettings.setLoadWithOverviewMode(true);

        //设置缓存路径
        webSettings.setAppCachePath(context.getFilesDir().getAbsolutePath()+"cache/");
        //启用缓存
        webSettings.setAppCacheEnabled(true);
        //启用存储
        webSettings.setDomStorageEnabled(true);
        //启用文件访问
        webSettings.setAllowFileAccess(true);
        //缓存大小8MB
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        //缓存模式-不使用缓存
        webSettings.setCacheMode(2);

        //设置wenView字体大小
        webSettings.setTextZoom(100);
        //设置支持多窗口
        webSettings.setSupportMultipleWindows(true);

    }

    /** 重写返回键, 返回上一页 */
    @Override
    public void onBackPressed() {
        // The check and goBack run on the UI thread; when the web history has no earlier page the
        // activity finishes instead.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                /** 回退 */
                bridgeWebView.canGoBack();
                if (bridgeWebView.canGoBack()) {
                    bridgeWebView.goBack(); //goBack()表示返回webView的上一页面
                } else {
                    finish();
                }
            }
        });
    }

    // 支付成功
    @Override
    public void paySucceed() {
        // Builds a map of price and number from mOrderPayBean when set, otherwise from
        // goodsListBean; with neither set the page's paySucceed is never called.
        Map<String, Object> map = new HashMap<>();
        if (mOrderPayBean != null) {
            map.put("price", mOrderPayBean.getPaidPrice());
            map.put("number", mOrderPayBean.getNumber());
            // The JsonObject's string form is its JSON text, placed inside single quotes as the
            // one argument of paySucceed.
            String urlParams = "javascript:paySucceed('" + getQuestBody(map) + "')";
            bridgeWebView.loadUrl(urlParams);
        }else if(goodsListBean != null){
            map.put("price", goodsListBean.getPaidPrice());
            map.put("number", goodsListBean.getNumber());
            String urlParams = "javascript:paySucceed('" + getQuestBody(map) + "')";
            bridgeWebView.loadUrl(urlParams);
        }

    }

    // 支付失败
    @Override
    public void payError() {
        // Same source order as paySucceed, but only the order number is passed to the page's
        // payCancel.
        if (mOrderPayBean != null) {
            String urlParams = "javascript:payCancel('" + mOrderPayBean.getNumber() + "')";
            bridgeWebView.loadUrl(urlParams);
        }else if(goodsListBean != null){
            String urlParams = "javascript:payCancel('" + goodsListBean.getNumber() + "')";
            bridgeWebView.loadUrl(urlParams);
        }
    }

    // 创建订单成功
    @Override
    public void setOrderPayBean(OrderPayBean bean) {
        // From here on this order takes precedence over goodsListBean in paySucceed and payError.
        mOrderPayBean = bean;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initData() {

    }

    /**
     * JS
     */
    public class MyJavascriptInterface {
        /**
         * Kept but unused by the bridge methods, which use the activity's mContext.
         */
        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Whether the page now shown is on the host of the page this screen was opened with. Only
         * such a page may use the bridge; a page reached by a link to another site gets nothing.
         */
        private boolean onStartHost() {
            // Read once into a local so the null test and the parse see the same value even if
            // onPageStarted writes again meanwhile.
            String current = mCurrentUrl;
            // Either URL being null gives false. A later page on the start host with another path
            // passes; after a link to a different host every bridge method returns early, and
            // getUserInfo returns an empty string.
            return current != null && mStartUrl != null
                    && TextUtils.equals(Uri.parse(current).getHost(), Uri.parse(mStartUrl).getHost());
        }

        /**
         * 跳转
         * @param msg
         */
        @JavascriptInterface
        public void jumpPage(String msg){
            if (!onStartHost()) {
                return;
            }
            // msg must be a JSON object with a string "page"; personal, evaluate and
            // makeAppointment also read a "params" object holding uuid, number or id, and a
            // missing member makes Gson's get return null so getAsString throws. An unknown page
            // name falls to default and does nothing.
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(msg);
            String page = jsonElement.getAsJsonObject().get("page").getAsString();
            Log.d("JavascriptInterface", page);
            switch (page){
                case "personal":
                    String uuid = jsonElement.getAsJsonObject().get("params").getAsJsonObject().get("uuid").getAsString();
                    intent = new Intent(mContext, OtherUserInfoActivity.class);
                    intent.putExtra("String1", uuid);
                    startActivity(intent);
                    break;
                case "message":
                    // 进入联系的会话界面
                    JumpUtils.gotoCustomer(mContext);
                    break;
                case "login":
                    // 登录
                    intent = new Intent(mContext, LoginThirdActivity.class);
                    intent.putExtra("boolean1", false);
                    startActivity(intent);
                    break;
                case "home":
                    // 回到首页
                    finishActivity();
                    break;
                case "order":
                    // 我的订单
                    intent = new Intent(mContext, MyOrderActivity.class);
                    startActivity(intent);
                    break;
                case "askQuestions":
                    // 发布问题
                    PictureSelectorUtils.getImageMultipleOption(mContext, 3, REQUEST_QUEST_CODE);
                    break;
                case "address":
                    // 买家地址
                    intent = new Intent(mContext, OrderAddressActivity.class);
                    intent.putExtra("String1", "web");
                    // The chosen address returns in onActivityResult under REQUEST_ADDRESS_CODE
                    // and is handed to the page's getAddress.
                    startActivityForResult(intent, REQUEST_ADDRESS_CODE);
                    break;
                case "invitPul":
                    // 邀请好友发布中
                    intent = new Intent(mContext, InvitePulListActivity.class);
                    startActivity(intent);
                    break;
                case "invit":
                    // 邀请我的
                    intent = new Intent(mContext, InviteListActivity.class);
                    startActivity(intent);
                    break;
                case "evaluate":
                    String number = jsonElement.getAsJsonObject().get("params").getAsJsonObject().get("number").getAsString();
                    // Only the order number goes to the presenter; no screen is opened here.
                    mPresenter.orderDetail(number);
                    break;
                case "makeAppointment":
                    String id = jsonElement.getAsJsonObject().get("params").getAsJsonObject().get("id").getAsString();
                    intent = new Intent(mContext, PhoneAppointActivity.class);
                    intent.putExtra("String1", id);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }

        /**
         * 原生分享
         * @param msg
         */
        @JavascriptInterface
        public void share(String msg){
            if (!onStartHost()) {
                return;
            }
            // Parsed on the calling thread; the URL is set inside the runnable, so the dialog
            // shares whatever page bridgeWebView shows when it runs, replacing any URL in msg.
            final JSShareBean share = gson.fromJson(msg, JSShareBean.class);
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

        /**
         * 创建订单
         * @param msg
         */
        @JavascriptInterface
        public void pay(String msg){
            if (!onStartHost()) {
                return;
            }
            // Only parsing happens on the calling thread; createOrder itself runs on the UI
            // thread.
            final JSOrderBean jsOrderBean = gson.fromJson(msg, JSOrderBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPresenter.createOrder(jsOrderBean);
                }
            });
        }
        /**
         * 根据订单支付
         * @param msg
         */
        @JavascriptInterface
        public void payDetail(String msg){
            if (!onStartHost()) {
                return;
            }
            // This local shadows the goodsListBean field, so paying by an existing order leaves
            // the field as the intent set it.
            GoodsListBean goodsListBean = gson.fromJson(msg, GoodsListBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPresenter.payOrder(goodsListBean);
                }
            });
        }

        // 分享图片
        @JavascriptInterface
        public void shareImage(String msg) {
            if (!onStartHost()) {
                return;
            }
            // Unlike share, the bean is passed on as parsed, so any URL it carries is kept.
            JSShareBean share = new Gson().fromJson(msg, JSShareBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(mContext, ShareDialogActivity.class);
                    intent.putExtra("bean", share);
                    startActivity(intent);
                }
            });
        }

        // 获取用户信息
        @JavascriptInterface
        public String getUserInfo() {
            if (!onStartHost()) {
                return "";
            }
            // The stored user goes to the page as JSON text in the return value.
            User user = User.load();
            String info = new Gson().toJson(user);
            Log.d("getUserInfo", "user info loaded");
            return info;
        }

        @JavascriptInterface
        public void navigation(String msg) {
            if (!onStartHost()) {
                return;
            }
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(msg);
            // The page sends "long", "lat" and "name"; gotoMap takes latitude before longitude.
            double longitude = jsonElement.getAsJsonObject().get("long").getAsDouble();
            double latitude = jsonElement.getAsJsonObject().get("lat").getAsDouble();
            String addressName = jsonElement.getAsJsonObject().get("name").getAsString();
            // An empty name stops here and no map is opened.
            if (TextUtils.isEmpty(addressName)) {
                return;
            }
            JumpUtils.gotoMap(mContext, latitude, longitude, addressName);
        }

        @JavascriptInterface
        public void reqMob(){
            if (!onStartHost()) {
                return;
            }
            // The whole lookup runs on the UI thread, and onResult switches back to it too, so
            // every read and write of mobIdCache happens on that thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final User user = User.load();
                    //获取key去缓存拿id，没有则重新获取。拿到后将key和mobId存入缓存。
                    if(mobIdCache.containsKey(user.getUserinfoVO().getInviteCode())){
                        // A non-empty cached id is sent to getMobId at once; an empty one falls
                        // through and asks MobLink again.
                        mobID =  mobIdCache.get(user.getUserinfoVO().getInviteCode());
                        if (!TextUtils.isEmpty(mobID)){
                            String urlParams = "javascript:getMobId('" + mobID + "')";
                            bridgeWebView.loadUrl(urlParams);
                            return;
                        }
                    }
                    // 以邀请码作为场景参数
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    // The invite code is both the scene parameter and the cache key, so a repeated
                    // call for the same code is answered from the cache.
                    params.put("code", user.getUserinfoVO().getInviteCode());
                    Scene scene = new Scene();
                    scene.setPath(LINK_PATH);
                    scene.setParams(params);
                    // MobLink answers asynchronously; onResult posts to the UI thread before
                    // touching the cache and the page.
                    MobLink.getMobID(scene, new ActionListener<String>() {
                        public void onResult(String mobId) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only a non-null id is cached; a null one still reaches
                                    // getMobId, where string concatenation turns it into the text
                                    // null.
                                    if (mobId != null) {
                                        mobID = mobId;
                                        mobIdCache.put(user.getUserinfoVO().getInviteCode(), mobId);
                                    } else {
                                        Toast.makeText(mContext, "Get MobID Failed!", Toast.LENGTH_SHORT).show();
                                    }

                                    String urlParams = "javascript:getMobId('" + mobId + "')";
                                    bridgeWebView.loadUrl(urlParams);
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Errors only show a toast; the page gets no getMobId call.
                            if (throwable != null) {
                                Toast.makeText(mContext, "error = " + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        }

    }

    /**
     * Path given to the MobLink scene in reqMob.
     */
    public static final String LINK_PATH = "/path";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. The picker result is read before the request
        // code is checked, for both codes.
        if (resultCode == RESULT_OK) { // 接收返回结果
            // 视频或图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (requestCode == REQUEST_QUEST_CODE) { // 发布问题
                // Null data only stops the question branch; the address branch reads data
                // directly.
                if (data == null) {
                    return;
                }
                intent = new Intent(mContext, UploadQuestActivity.class);
                intent.putParcelableArrayListExtra("bean", (ArrayList<? extends Parcelable>) selectList);
                startActivity(intent);
            }
            if (requestCode == REQUEST_ADDRESS_CODE) { // 地址回调
                // The address screen returns an AddressListBean under "bean", which is sent to
                // getAddress as JSON text.
                AddressListBean addressListBean = (AddressListBean) data.getSerializableExtra("bean");
                String info = new Gson().toJson(addressListBean);
                String urlParams = "javascript:getAddress('" + info + "')";
                bridgeWebView.loadUrl(urlParams);

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the view and drops the field so no later call reaches a destroyed view.
        if (bridgeWebView != null) {
            bridgeWebView.destroy();
            bridgeWebView = null;
        }
        if (bridgeWebView != null) {
            ViewParent parent = bridgeWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(bridgeWebView);
            }
            bridgeWebView.stopLoading();
            bridgeWebView.getSettings().setJavaScriptEnabled(false);
            bridgeWebView.clearHistory();
            bridgeWebView.removeAllViews();
            bridgeWebView.destroy();
            bridgeWebView = null;
            Runtime.getRuntime().gc();
        }
        super.onDestroy();
    }
    /**
     * 将map对象封装成json对象
     * @param map 参数
     * @return 返回封装json对象
     */
    private static JsonObject getQuestBody(Map<String, Object> map){
        // Round-trips through text: Gson writes the map as a JSON string and JsonParser reads it
        // back as a JsonObject, whose toString gives the JSON that paySucceed embeds.
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = jsonParser.parse(strEntity).getAsJsonObject();
        return jsonObject;
    }

}
