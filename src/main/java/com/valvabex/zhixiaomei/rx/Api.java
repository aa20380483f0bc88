/*
 * Static request layer for the app's backend. Nearly every public method fills a parameter map,
 * turns it into a Gson JsonObject with getQuestBody, and pairs it with headers from
 * createHeadersMap. It passes both to the matching method of the ApiService proxy that the static
 * initializer builds once, then composes RxSchedulers.io_main() so callers receive a ready
 * Observable. Identity comes from User.load(), which methods re-read into the shared static user
 * field when they are called. The uuid, wallet id and token therefore reflect local storage when
 * the Observable is built, not when it is subscribed. File uploads send multipart parts instead of
 * JSON, and getSmsCode and getRandomCode fetch a full URL and parse the raw body with Gson
 * themselves.
 */
package com.valvabex.zhixiaomei.rx;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.PlatformDb;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.tools.ToastUtils;
import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.tools.utils.DeviceHelper;
import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.Living.roomutil.commondef.RoomInfo;
import com.valvabex.zhixiaomei.bean.AddressListBean;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.AppointBean;
import com.valvabex.zhixiaomei.bean.AttentionBean;
import com.valvabex.zhixiaomei.bean.AudienceListBean;
import com.valvabex.zhixiaomei.bean.BalanceBean;
import com.valvabex.zhixiaomei.bean.BannerBean;
import com.valvabex.zhixiaomei.bean.BaseListBean;
import com.valvabex.zhixiaomei.bean.CashListBean;
import com.valvabex.zhixiaomei.bean.CommentListBean;
import com.valvabex.zhixiaomei.bean.CouponBean;
import com.valvabex.zhixiaomei.bean.CrashRechargeInfo;
import com.valvabex.zhixiaomei.bean.DepositRecordBean;
import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.valvabex.zhixiaomei.bean.FaceBean;
import com.valvabex.zhixiaomei.bean.FollowBean;
import com.valvabex.zhixiaomei.bean.GetYzmBean;
import com.valvabex.zhixiaomei.bean.GiftListBean;
import com.valvabex.zhixiaomei.bean.Goods;
import com.valvabex.zhixiaomei.bean.GoodsListBean;
import com.valvabex.zhixiaomei.bean.GoodsSubject;
import com.valvabex.zhixiaomei.bean.HospitalBean;
import com.valvabex.zhixiaomei.bean.HotCity;
import com.valvabex.zhixiaomei.bean.HotWordBean;
import com.valvabex.zhixiaomei.bean.IncomeListBean;
import com.valvabex.zhixiaomei.bean.InformBean;
import com.valvabex.zhixiaomei.bean.InterviewTime;
import com.valvabex.zhixiaomei.bean.InviteFriendBean;
import com.valvabex.zhixiaomei.bean.InviteListBean;
import com.valvabex.zhixiaomei.bean.JSOrderBean;
import com.valvabex.zhixiaomei.bean.LiveFinishBean;
import com.valvabex.zhixiaomei.bean.LiveRatingBean;
import com.valvabex.zhixiaomei.bean.LiveRecordBean;
import com.valvabex.zhixiaomei.bean.Location;
import com.valvabex.zhixiaomei.bean.MainAttentionBean;
import com.valvabex.zhixiaomei.bean.MainDiarySubjectBean;
import com.valvabex.zhixiaomei.bean.MainManBean;
import com.valvabex.zhixiaomei.bean.MainManSubjectBean;
import com.valvabex.zhixiaomei.bean.MainTopicBean;
import com.valvabex.zhixiaomei.bean.Menu;
import com.valvabex.zhixiaomei.bean.MessageListBean;
import com.valvabex.zhixiaomei.bean.MoreShop;
import com.valvabex.zhixiaomei.bean.MyRoom;
import com.valvabex.zhixiaomei.bean.NewAppBean;
import com.valvabex.zhixiaomei.bean.OpenLiveBack;
import com.valvabex.zhixiaomei.bean.OrderDate;
import com.valvabex.zhixiaomei.bean.OrderPayBean;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.bean.PulDepositFlowBean;
import com.valvabex.zhixiaomei.bean.RandomCodeBean;
import com.valvabex.zhixiaomei.bean.RaskRulesBean;
import com.valvabex.zhixiaomei.bean.RealNameBean;
import com.valvabex.zhixiaomei.bean.RechargeBean;
import com.valvabex.zhixiaomei.bean.RecommendPersonBean;
import com.valvabex.zhixiaomei.bean.ShopHotSearchBean;
import com.valvabex.zhixiaomei.bean.ShowLive;
import com.valvabex.zhixiaomei.bean.ThirdTokenBean;
import com.valvabex.zhixiaomei.bean.TopicSubjectBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.bean.UserAgain;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;
import com.valvabex.zhixiaomei.bean.ZanCollectBean;
import com.valvabex.zhixiaomei.db.DataCacheDbManager;
import com.valvabex.zhixiaomei.utils.AppUtils;
import com.valvabex.zhixiaomei.utils.BitmapUtil;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.socks.library.KLog;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.MD5Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Api管理类
 */
public class Api {

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String TAG = "Api";
    /**
     * Single service proxy shared by every request method; it is assigned once in the static
     * block, so every call reuses the same underlying client configuration from RetrofitUtils.
     */
    private static final ApiService API_SERVICE;
    /**
     * Holds whichever profile User.load() returned most recently. Many request methods and both
     * createHeadersMap overloads reassign it before reading it, so it is a scratch slot rather
     * than a stable cache: do not rely on its value outside the method that just loaded it.
     */
    private static User user;
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    static {
        // Runs on first use of the class, before any request method can execute. If building the
        // proxy throws, Java reports it as an ExceptionInInitializerError and every later use of
        // Api fails.
        API_SERVICE = RetrofitUtils.getInstance().getProxy(ApiService.class);
    }

    //拼接url参数
    private static String getQueryString(Map<String, String> stringMap) {
        // Joins the entries as key=value pairs separated by '&', in the map's own iteration order,
        // with values appended through StringBuilder's string conversion and no URL encoding. For
        // example, a map holding page to 1 and size to 10 yields "page=1&size=10" or
        // "size=10&page=1" depending on the HashMap order. An empty map yields an empty string.
        StringBuilder result = new StringBuilder();
        Set<String> keySet = stringMap.keySet();
        for (String key : keySet) {
            // The builder is still empty only before the first pair is written, so this branch
            // omits the leading '&' for the first entry. Every later entry takes the else branch.
            if (result.toString().equals("")) {
                result.append(key).append("=").append(stringMap.get(key));
            } else {
                result.append("&").append(key).append("=").append(stringMap.get(key));
            }
        }
        return result.toString();
    }

    /**
     * 创建请求body
     *
     * @param map map
     * @return JsonObject
     */
    private static JsonObject getQuestBody(Map map) {
        // Round-trips the map through a JSON string so the body keeps JSON types. Integer and Long
        // values become numbers, Boolean values become true or false, String values become quoted
        // strings, and lists or arrays of beans become arrays of objects. For example, page 1 and
        // size "10" produce {"page":1,"size":"10"}.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
        return jsonObject;
    }

    /**
     * 创建文件参数
     */
    private static MultipartBody.Part createMultipartBody(String key, String path) {
        // Builds one form part whose filename is the last path segment, taken from File.getName().
        // For example, "/cache/compressPic123.jpg" is sent with the filename compressPic123.jpg
        // under the given field key. The file is read when OkHttp writes the body, so it must
        // still exist at that point.
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData(key, file.getName(), requestFile);
        return body;
    }

    /**
     * 创建请求params Map 用作添加通用属性
     */
    private static Map<String, Object> createParamsMap() {
        // Returns a fresh, empty HashMap on every call. Methods that start from this map and those
        // that call new HashMap directly build identical request bodies.
        Map<String, Object> paramsMap = new HashMap<>();
        return paramsMap;
    }

    /**
     * 创建请求header Map
     */
    private static Map<String, Object> createHeadersMap() {
        // Reloads the stored user on each call so that a token saved after a login is picked up by
        // the very next request.
        Map<String, Object> headerMap = new HashMap<>();
        user = User.load();
        // TextUtils.isEmpty treats both null and "" as empty. A signed-out user therefore falls
        // through to the app-level Constant.getAuthorization() value instead of sending an empty
        // "Bearer " header.
        if (!TextUtils.isEmpty(user.getAccess_token())) {
            headerMap.put("Authorization", "Bearer " + user.getAccess_token());
        } else {
            headerMap.put("Authorization", Constant.getAuthorization());
        }
        // Marks every JSON request as UTF-8 JSON. The multipart uploads in skinAnalyze and
        // singleFile do not use this map at all.
        headerMap.put("content-type", "application/json;charset=UTF-8");
        return headerMap;
    }

    /**
     * 创建请求header Map
     */
    private static Map<String, Object> createHeadersMap(boolean flag) {
        // Used by loginBySmsCode, loginAgain, getThirdToken and mobLogin, which always send the
        // app-level authorization even when a token is stored. The boolean argument only selects
        // this overload; its value is never read.
        Map<String, Object> headerMap = new HashMap<>();
        user = User.load();
        headerMap.put("Authorization", Constant.getAuthorization());
        headerMap.put("content-type", "application/json;charset=UTF-8");
        return headerMap;
    }

    /**
     * 创建请求file List 用作多文件上传
     */
    private static List<MultipartBody.Part> createParamsList() {
        List<MultipartBody.Part> paramsList = new ArrayList<>();
        return paramsList;
    }

    /**
     * Wraps a request with a local JSON cache keyed by id. With useCache set, each emitted value
     * is serialized with Gson and stored under id. If the request later fails, the stored JSON is
     * parsed back with the TypeToken's type and emitted in place of the error. Subscription moves
     * to the io scheduler and delivery to the Android main thread.
     */
    private static <T> Observable<T> observableTransform(Observable<T> observable, String id, TypeToken<T> token,
                                                         boolean useCache) {
        // Runs before the subscriber sees each value, so the cache holds the newest successful
        // response for this id.
        return observable.doOnNext(t -> {
            KLog.d(TAG, "doOnNext: ");
            if (useCache) {
                String json = new Gson().toJson(t);
                DataCacheDbManager.getInstance().insert(id, json);
            }
        }).onErrorResumeNext(observer -> {
            KLog.d(TAG, "onErrorResumeNext: " + Thread.currentThread().getName());
            if (useCache) {
                try {
                    String json = DataCacheDbManager.getInstance().queryJsonByTag(id);
                    if (!TextUtils.isEmpty(json)) {
                        T object = new Gson().fromJson(json, token.getType());
                        // Emits the cached object and returns without calling onError.
                        observer.onNext(object);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached when caching is off, when no JSON is stored for id, or when reading or
            // parsing the cache threw. The subscriber then receives a Throwable whose message is
            // HttpCode.CODE_30001's code string.
            observer.onError(new Throwable(HttpCode.CODE_30001.getCode()));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 监测新版本
     */
    public static Observable<NewAppBean> versionPush(Context context) {
        // Sends the installed versionCode so the server can judge whether a newer build exists.
        Map<String, Object> map = createParamsMap();
        map.put("versionCode", AppUtils.getVersionCode(context));
        // delay(2, SECONDS) holds back each successful response for two seconds before it reaches
        // the subscriber. In RxJava's default delay, an error is not delayed.
        return API_SERVICE.getVersionPush(createHeadersMap(),
                getQuestBody(map))
                .delay(2, TimeUnit.SECONDS).compose(RxSchedulers.io_main());
    }

    /**
     * 查询直播模块显示配置
     */
    public static Observable<ShowLive> detailByName() {
        Map<String, Object> map = new HashMap<>();
        // Looks up a server-side configuration entry by the fixed name LIVE_MODULE_DISPLAY. The
        // response decides whether the live module is shown.
        map.put("name", "LIVE_MODULE_DISPLAY");
        return API_SERVICE.detailByName(createHeadersMap(),
                getQuestBody(map))
                .compose(RxSchedulers.io_main());
    }

    /**
     * 获取用户日记本
     */
    public static Observable<List<AllTypeBean>> getUserBooks() {
        user = User.load();
        // The user's uuid travels as a separate argument to getUserBooks rather than inside a JSON
        // body.
        return API_SERVICE.getUserBooks(createHeadersMap(), user.getUuid()).compose(RxSchedulers.io_main());
    }

    /**
     * @param page        分页页数
     * @param neredByUser true 按距离
     * @param area        关键字搜索
     * @param sort        排序参数
     * @return 所有医院列表
     */
    public static Observable<BaseListBean<HospitalBean>> getHospitals(int page, boolean neredByUser,
                                                                      String cityName, String area, int sort) {
        // Constant.ADDRESS_INFO is the last known AMap location and may be null, for example
        // before the first location fix arrives.
        AMapLocation mapLocation =
                Constant.ADDRESS_INFO;
        Map<String, Object> map = new HashMap<>();
        // Coordinates are sent only when distance sorting is requested and a location is known.
        // When the location is null, the request silently becomes a plain list with no position
        // data.
        if (neredByUser && mapLocation != null) {
            map.put("lat", mapLocation.getLatitude());
            map.put("lon", mapLocation.getLongitude());
        }
        if (sort != 0) {
            map.put("sort", sort);
        }
        // "全国" means the whole country, so choosing it or passing an empty name sends no city
        // filter at all.
        if (!TextUtils.isEmpty(cityName) && !"全国".equals(cityName)) {
            map.put("city", cityName);
        }
        if (!TextUtils.isEmpty(area)) {
            map.put("keyword", area);
        }
        map.put("page", page);
        // Gson writes this size as the JSON string "10". Most other list calls in this class put
        // the integer 10, which is written as the number 10.
        map.put("size", String.valueOf(10));
        return API_SERVICE.getHospitals(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    /**
     * 获取所有医生
     *
     * @param id          id
     * @param nearByUser  true 按距离
     * @param page        page
     * @param cityName    城市
     * @param area        area
     * @param sort        排序
     * @param priceSort   认证类型
     */
    public static Observable<BaseListBean<DoctorBean>> getAllDoctorList(int id,
                                                                        boolean nearByUser,
                                                                        int page,
                                                                        String cityName,
                                                                        String area,
                                                                        int sort,
                                                                        int priceSort) {
        AMapLocation mapLocation =
                Constant.ADDRESS_INFO;
        Map<String, Object> map = new HashMap<>();
        // -1 is the "no hospital" sentinel: with -1 the doctor list is not restricted to a
        // hospital. Any other id is sent as hospitalId.
        if (id != -1) {
            map.put("hospitalId", id);
        }
        if (nearByUser && mapLocation != null) {
            map.put("lat", mapLocation.getLatitude());
            map.put("lon", mapLocation.getLongitude());
        }
        // A priceSort value of 0 means no filter. A non-zero value is sent under the key
        // "authentication", not under a price key.
        if (priceSort != 0) {
            map.put("authentication", priceSort);
        }
        if (sort != 0) {
            map.put("sort", sort);
        }
        if (!TextUtils.isEmpty(cityName) && !"全国".equals(cityName)) {
            map.put("city", cityName);
        }
        if (!TextUtils.isEmpty(area)) {
            map.put("keyword", area);
        }
        map.put("page", page);
        map.put("size", 10);
        return API_SERVICE.getAllDoctorList(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    //获取短信验证码
    public static Observable<String> getSMSCode(String phone, int orderInfo) {

        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The caller's int is sent unchanged as "source", letting the server tell apart which flow
        // requested the code.
        map.put("source", orderInfo);
        return API_SERVICE.getSMSCode(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 展示获得PUL数目
     */
    public static Observable<LiveRatingBean> getPul(String roomId) {
        // The room's PUL figure is requested for the stored user's uuid, so the result is specific
        // to the signed-in viewer.
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("userUuid", user.getUuid());
        return API_SERVICE.getPul(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * PUL提现支付流程
     */
    public static Observable<PulDepositFlowBean> getDepositFlowInfo(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return API_SERVICE.getDepositFlowInfo(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 余额提现流程
     */
    public static Observable<DepositRecordBean> getCrashDepositFlowInfo(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return API_SERVICE.getCrashDepositFlowInfo(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 消息列表
     *
     * @param page 页码
     */
    public static Observable<BaseListBean<MessageListBean>> getMessageList(int page) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("fromUser", user.getUuid());
        // state is fixed at 2 and fromUser is the stored user, so this list only ever covers the
        // signed-in user's messages in that one state.
        map.put("state", 2);
        map.put("page", page);
        map.put("size", String.valueOf(10));
        return API_SERVICE.getMessageList(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 充值
     *
     * @param payAmount 金额(元)
     * @param type      支付渠道
     */
    public static Observable<OrderPayBean> balanceRecharge(float payAmount, String type) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("walletId", user.getWalletId());
        map.put("userUuid", user.getUuid());
        // Converts yuan to an integer count of hundredths with Math.round, which on a float
        // returns an int. For example, 12.34f times 100 gives about 1234.0 and rounds to 1234.
        // Rounding also absorbs float error, such as 0.1f times 100 coming out as 10.000000149 and
        // rounding to 10.
        map.put("amount", Math.round(payAmount * 100));
        map.put("tradeType", "APP");
        map.put("tradeChannel", type);
        return API_SERVICE.balanceRecharge(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 绑定手机号并登录
     */
    public static Observable<User> getBindPhoneCode(String openId, int type, String phone, String code, String shareUuid) {

        Map<String, Object> map = new HashMap<>();
        map.put("openId", openId);
        map.put("loginType", type);
        map.put("phone", phone);
        map.put("code", code);
        // The invite code is added only when a share uuid is present, so an empty value sends no
        // inviteCode key.
        if (!TextUtils.isEmpty(shareUuid)) {
            map.put("inviteCode", shareUuid);
        }
        return API_SERVICE.getBindPhoneCode(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 判断是否设置支付密码
     */
    public static Observable<Boolean> checkHavePassWord() {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("userUuid", user.getUuid());

        return API_SERVICE.checkHavePassWord(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 获取用户关系
     */
    public static Observable<FollowBean> getFollowPage(String type, int page) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("fromUser", user.getUuid());
        map.put("page", page);
        map.put("size", String.valueOf(10));
        return API_SERVICE.getFollowPage(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    //查询评论
    public static Observable<BaseListBean<CommentListBean>> getCommentList(int page) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("userUuid", user.getUuid());
        map.put("page", page);
        map.put("size", 10);
        return API_SERVICE.getCommentList(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    /**
     * 查询我的订单商品列表
     *
     * @param page   页码
     * @param status all全部
     */
    public static Observable<BaseListBean<GoodsListBean>> getMyOrderList(int page, String status) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        // Maps the tab name to a numeric status: "pay" to 1, "receive" to 23, "evaluate" to 6,
        // "cancel" to 7 and "done" to 8. Any other value, including "all" and null, sends no
        // status and so requests orders in every status.
        if ("pay".equals(status)) {
            map.put("status", 1);
        } else if ("receive".equals(status)) {
            map.put("status", 23);
        } else if ("evaluate".equals(status)) {
            map.put("status", 6);
        } else if ("cancel".equals(status)) {
            map.put("status", 7);
        } else if ("done".equals(status)) {
            map.put("status", 8);
        }
        map.put("userUuid", user.getUuid());
        map.put("page", page);
        map.put("size", 10);
        return API_SERVICE.getMyOrderList(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 取消关注
     */
    public static Observable<Boolean> cancelCare(AttentionBean attentionBean) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("fromUser", user.getUuid());
        map.put("toUser", attentionBean.getUuid());
        return API_SERVICE.cancelCare(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 取消关注
     */
    public static Observable<Boolean> cancelCare(FollowBean.RecordsBean attentionBean) {
        Map<String, Object> map = new HashMap<>();
        // Uses the record's own direction unchanged: the relation from getFromUser() to
        // getToUser() is cancelled.
        map.put("fromUser", attentionBean.getFromUser());
        map.put("toUser", attentionBean.getToUser());
        return API_SERVICE.cancelCare(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * Same request as cancelCare(FollowBean.RecordsBean), but with fromUser and toUser swapped. It
     * cancels the reverse relation, from the record's toUser back to its fromUser.
     */
    public static Observable<Boolean> cancelNewCare(FollowBean.RecordsBean attentionBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("fromUser", attentionBean.getToUser());
        map.put("toUser", attentionBean.getFromUser());
        return API_SERVICE.cancelCare(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * Confirms an Alipay result by sending the order number under the key "orderNumber".
     */
    public static Observable<String> alipayResultConfirm(String orderNumber) {
        Map<String, Object> map = createParamsMap();
        map.put("orderNumber", orderNumber);
        return API_SERVICE.alipayResultConfirm(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * Uses the same order number as alipayResultConfirm but sends it under the key "outTradeNo" to
     * a different endpoint.
     */
    public static Observable<String> aliPayResultNotify(String orderNumber) {
        Map<String, Object> map = createParamsMap();
        map.put("outTradeNo", orderNumber);
        return API_SERVICE.aliPayResultNotify(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 取消关注
     */
    public static Observable<Boolean> cancelCare(String bean) {
        // The follower is always the stored user. The argument is taken directly as the uuid of
        // the user being unfollowed.
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("fromUser", user.getUuid());
        map.put("toUser", bean);
        return API_SERVICE.cancelCare(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 查询用户地址列表
     *
     * @return AddressListBean
     */
    public static Observable<List<AddressListBean>> getAddressList() {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("userUuid", user.getUuid());
        return API_SERVICE.getAddressList(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 添加新的地址
     *
     * @param name     name
     * @param address  address
     * @param isSelect isSelect
     * @return 是否成功
     */
    public static Observable<Boolean> addNewAddress(String name,
                                                    String phone,
                                                    String province,
                                                    String city,
                                                    String area,
                                                    String address,
                                                    boolean isSelect) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("userUuid", user.getUuid());
        // The country is fixed to "中国"; only province, city and district come from the caller, and
        // "area" is sent under the key "district".
        map.put("country", "中国");
        map.put("province", province);
        map.put("city", city);
        map.put("district", area);
        map.put("address", address);
        map.put("name", name);
        map.put("phone", phone);
        map.put("isDefault", isSelect);
        return API_SERVICE.addNewAddress(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    /**
     * 编辑已存在地址
     *
     * @param name     name
     * @param address  address
     * @param isSelect isSelect
     * @return 是否成功
     */
    public static Observable<Boolean> editAddress(int id,
                                                  String name,
                                                  String phone,
                                                  String province,
                                                  String city,
                                                  String area,
                                                  String address,
                                                  boolean isSelect) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        // Carries the same fields as addNewAddress plus the existing address id. isDefault is sent
        // as a JSON boolean.
        map.put("id", id);
        map.put("userUuid", user.getUuid());
        map.put("country", "中国");
        map.put("province", province);
        map.put("city", city);
        map.put("district", area);
        map.put("address", address);
        map.put("name", name);
        map.put("phone", phone);
        map.put("isDefault", isSelect);
        return API_SERVICE.editAddress(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 删除地址
     *
     * @param id 地址id
     * @return 是否删除成功
     */
    public static Observable<Boolean> deleteAddress(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return API_SERVICE.deleteAddress(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    /**
     * 添加关注
     *
     * @param attentionBean 对方
     */
    public static Observable<Boolean> addCare(FollowBean.RecordsBean attentionBean) {
        // Builds the follow in reverse of the record: the record's "to" side becomes the follower
        // and its "from" side the followed user. Head images and nicknames are swapped the same
        // way, so each side keeps its own profile data.
        Map<String, Object> map = new HashMap<>();
        map.put("fromUser", attentionBean.getToUser());
        map.put("fromHeadImage", attentionBean.getToHeadImage());
        map.put("fromNickname", attentionBean.getToNickname());
        map.put("toUser", attentionBean.getFromUser());
        map.put("toHeadImage", attentionBean.getFromHeadImage());
        map.put("toNickname", attentionBean.getFromNickname());
        return API_SERVICE.addCare(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    /**
     * 关注人
     */
    public static Observable<Boolean> followSave(User attentionBean) {
        // The follower's uuid, head image and nickname come from the stored user. The target's
        // three values come from the argument. The two overloads that follow build the same body
        // from AttentionBean and RecommendPersonBean.
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("fromUser", user.getUuid());
        map.put("fromHeadImage", user.getHeadImage());
        map.put("fromNickname", user.getNickname());
        map.put("toUser", attentionBean.getUuid());
        map.put("toHeadImage", attentionBean.getHeadImage());
        map.put("toNickname", attentionBean.getNickname());
        return API_SERVICE.addCare(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 关注人
     */
    public static Observable<Boolean> followSave(AttentionBean attentionBean) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("fromUser", user.getUuid());
        map.put("fromHeadImage", user.getHeadImage());
        map.put("fromNickname", user.getNickname());
        map.put("toUser", attentionBean.getUuid());
        map.put("toHeadImage", attentionBean.getHeadImage());
        map.put("toNickname", attentionBean.getNickname());
        return API_SERVICE.addCare(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 关注人
     */
    public static Observable<Boolean> followSave(RecommendPersonBean attentionBean) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("fromUser", user.getUuid());
        map.put("fromHeadImage", user.getHeadImage());
        map.put("fromNickname", user.getNickname());
        map.put("toUser", attentionBean.getUuid());
        map.put("toHeadImage", attentionBean.getHeadImage());
        map.put("toNickname", attentionBean.getNickname());
        return API_SERVICE.addCare(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 获取用户关系列表
     */
    public static Observable<BaseListBean<FollowBean.RecordsBean>> getFollowListPage(String type,
                                                                                     int page,
                                                                                     boolean hasSub) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        // A type of "t" matches records where the stored user is toUser. Any other value, null
        // included, matches records where the stored user is fromUser.
        if ("t".equals(type)) {
            map.put("toUser", user.getUuid());
        } else {
            map.put("fromUser", user.getUuid());
        }
        map.put("page", page);
        map.put("size", String.valueOf(10));
        map.put("isNeedStatisticalData", hasSub);
        return API_SERVICE.getFollowListPage(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 我的分享
     */
    public static Observable<BaseListBean<InviteListBean>> inviteFriend(int page, int type) {
        // Gson writes size as the string "10". type is sent as an int chosen by the caller.
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", String.valueOf(10));
        map.put("fromUser", user.getUuid());
        map.put("type", type);
        return API_SERVICE.inviteFriend(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * Lists the same invite records as inviteFriend but against the income-detail endpoint, with
     * no type filter.
     */
    public static Observable<BaseListBean<InviteListBean>> inviteIncomeDetailList(int page) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", String.valueOf(10));
        map.put("fromUser", user.getUuid());
        return API_SERVICE.inviteIncomeDetailList(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    /**
     * 展示好友邀请功能
     */
    public static Observable<InviteFriendBean> getInviteFriend() {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("fromUser", user.getUuid());
        return API_SERVICE.getInviteFriend(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    //短信验证码登录
    public static Observable<UserAgain> loginBySmsCode(String phone, String code, String shareUuid) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // An empty code sends no code key. The phone number alone reaches the server in that case.
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        // Put even when shareUuid is null or empty, unlike getBindPhoneCode, which leaves the key
        // out.
        map.put("inviteCode", shareUuid);
        return API_SERVICE.loginBySmsCode(createHeadersMap(true), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 校验验证码
     *
     * @param code 验证码
     */
    public static Observable<Object> checkCode(String code) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        // The phone number comes from the stored user, so the code is checked against the number
        // saved on the device, not one passed by the caller.
        map.put("phone", user.getPhone());
        map.put("code", code);
        return API_SERVICE.checkCode(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    /**
     * 获取用户信息
     */
    public static Observable<User> getUserinfo(String uuid) {
        // Sets the MobPush alias to the MD5 of the uuid at call time, before the request exists.
        // The alias therefore changes even if the Observable is never subscribed.
        MobPush.setAlias(MD5Utils.getMD5String(uuid));
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        return API_SERVICE.getUserinfo(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    public static Observable<User> getOtherUserinfo(String uuid) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        // fromUuid is sent only when a user is signed in, so anonymous viewers fetch the profile
        // without it.
        if (!TextUtils.isEmpty(user.getUuid())) {
            map.put("fromUuid", user.getUuid());
        }
        return API_SERVICE.getPartUserinfo(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 我的钱包
     */
    public static Observable<WalletInfoBean> walletInfo() {
        Map<String, Object> map = new HashMap<>();
        user = User.load();
        map.put("userUuid", user.getUuid());
        return API_SERVICE.walletInfo(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    /**
     * 钱包提现
     *
     * @param amount   提现数额
     * @param realName 真实姓名
     * @param nickName 昵称
     * @param zfb      支付宝
     */
    public static Observable<Integer> getCrash(String amount, String realName,
                                               String nickName, String zfb) {
        Map<String, Object> map = new HashMap<>();
        user = User.load();
        map.put("walletId", user.getWalletId());
        map.put("userUuid", user.getUuid());
        // Parses the typed amount as a double and converts it to hundredths; Math.round on a
        // double returns a long. For example, "12.5" becomes 1250. A non-numeric string throws
        // NumberFormatException, and null throws NullPointerException, both during this call and
        // before any Observable is returned.
        map.put("amount", Math.round(Double.valueOf(amount) * 100));
        map.put("name", realName);
        map.put("nickname", nickName);
        map.put("account", zfb);
        return API_SERVICE.getCrash(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    /**
     * 今日新增
     */
    public static Observable<Integer> currencyTodayIncreased(String flowsId) {
        Map<String, Object> map = new HashMap<>();
        // The argument, named flowsId, is sent under the key walletId.
        map.put("walletId", flowsId);
        return API_SERVICE.currencyTodayIncreased(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    /**
     * 每日任务
     */
    public static Observable<List<RaskRulesBean>> taskRulesList() {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("userUuid", user.getUuid());
        return API_SERVICE.taskRulesList(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * PUL提现申请
     *
     * @param walletId   钱包id
     * @param address    提现地址
     * @param amount     金额
     * @param commission 拟获得金额
     * @param code       验证码
     */
    public static Observable<Boolean> currencyWithdrawalSave(int walletId, String address,
                                                             String amount, float commission,
                                                             String code, String payPassWord) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("walletId", walletId);
        map.put("userUuid", user.getUuid());
        map.put("address", address);
        // Unlike getCrash, the amount is forwarded as the caller's string without conversion to
        // hundredths.
        map.put("amount", amount);
        map.put("commission", commission);
        map.put("phone", user.getPhone());
        map.put("code", code);
        // The payment PIN is sent as its MD5 hex string and never in plain form. setPassword and
        // checkVerCode hash it the same way.
        map.put("transactionPin", MD5Utils.getMD5String(payPassWord));
        return API_SERVICE.currencyWithdrawalSave(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 余额统计
     *
     * @param walletId 钱包id
     */
    public static Observable<BalanceBean> balanceStatistics(int walletId) {
        Map<String, Object> map = new HashMap<>();
        map.put("walletId", walletId);
        return API_SERVICE.balanceStatistics(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    /**
     * 充值记录
     */
    public static Observable<BaseListBean<RechargeBean>> balanceRechargeList(int page) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("userUuid", user.getUuid());
        map.put("page", page);
        map.put("size", 10);
        // Only recharge records with tradeState SUCCESS are requested.
        map.put("tradeState", "SUCCESS");
        return API_SERVICE.balanceRechargeList(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 交易流总览(收入,支出)
     */
    public static Observable<BaseListBean<CashListBean>> cashGetList(int walletId, String type, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("walletId", walletId);
        map.put("page", page);
        map.put("size", 10);
        return API_SERVICE.cashGetList(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    /***
     * 余额提现记录
     */
    public static Observable<BaseListBean<DepositRecordBean>> balanceWithdrawalList(int walletId, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("walletId", walletId);
        map.put("page", page);
        map.put("size", 10);
        return API_SERVICE.balanceWithdrawalList(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    /***
     * @return PUL提现记录
     */
    public static Observable<BaseListBean<DepositRecordBean>> pulDrawalList(int walletId, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("walletId", walletId);
        map.put("page", page);
        map.put("size", 10);
        return API_SERVICE.pulDrawalList(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 收入支出详情
     */
    public static Observable<BaseListBean<IncomeListBean>> getIncomePageList(String type, int walletId, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("walletId", walletId);
        map.put("page", page);
        map.put("size", 10);
        return API_SERVICE.getIncomePageList(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    /**
     * 获取我的帖子
     *
     * @param page page
     * @return all
     */
    public static Observable<BaseListBean<AllTypeBean>> getMyPostList(int page) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        map.put("userUuid", user.getUuid());
        // Fixes neState at 3 for the stored user's posts. getMyQuestList applies the same filter.
        map.put("neState", 3);
        return API_SERVICE.getMyPostList(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    /**
     * 获取日记列表
     */
    public static Observable<BaseListBean<AllTypeBean>> getMyDiaryList(int page) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        map.put("userUuid", user.getUuid());
        return API_SERVICE.getMyDiaryList(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 获取问答列表
     */
    public static Observable<BaseListBean<AllTypeBean>> getMyQuestList(int page) {
        user = User.load();
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", 10);
        params.put("userUuid", user.getUuid());
        params.put("neState", 3);
        return API_SERVICE.getMyQuestList(createHeadersMap(),
                getQuestBody(params)).compose(RxSchedulers.io_main());
    }

    /**
     * 获取我的收藏
     */
    public static Observable<BaseListBean<AllTypeBean>> getMyCollectList(int page) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        map.put("userUuid", user.getUuid());
        return API_SERVICE.getMyCollectList(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 获取赞和收藏
     */
    public static Observable<BaseListBean<ZanCollectBean>> getPraiseCollect(int page) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        map.put("userUuid", user.getUuid());
        return API_SERVICE.getPraiseCollect(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    /**
     * 获取主页相关项目分类
     *
     * @param projectId 项目分类
     */
    public static Observable<BaseListBean<AllTypeBean>> getMainFindList(int projectId, int page,
                                                                        String area) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        // -1 is the "all projects" sentinel. An empty keyword sends no keyword key.
        if (projectId != -1) {
            map.put("projectId", projectId);
        }
        if (!TextUtils.isEmpty(area)) {
            map.put("keyword", area);
        }
        return API_SERVICE.getMainFindList(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 找达人
     *
     * @param page 分页
     */
    public static Observable<BaseListBean<MainManBean>> getManPage(int page, int projectId) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        map.put("state", 1);
        if (projectId != -1) {
            map.put("projectId", projectId);
        }
        return API_SERVICE.getManPage(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 获取首页提问
     *
     * @param page 分页
     * @return all
     */
    public static Observable<BaseListBean<AllTypeBean>> getMainQuestsList(int page, String userUuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        map.put("state", 2);
        if (!TextUtils.isEmpty(userUuId)) {
            map.put("userUuid", userUuId);
        }
        return API_SERVICE.getMainQuestsList(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 获取首页收藏
     *
     * @param page 分页
     * @return all
     */
    public static Observable<BaseListBean<AllTypeBean>> getCollect(int page, String userUuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        if (!TextUtils.isEmpty(userUuId)) {
            map.put("userUuid", userUuId);
        }
        return API_SERVICE.getCollect(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    //获取话题列表
    public static Observable<BaseListBean<MainTopicBean>> getMainTopicList(int page, String orderBy) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderBy", orderBy);
        map.put("page", page);
        map.put("size", 10);
        map.put("state", 1);
        return API_SERVICE.getMainTopicList(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    //首页日记本下所有日记
    public static Observable<BaseListBean<AllTypeBean>> getMainDiaryList(int projectId, int page, String useUuId) {
        Map<String, Object> map = new HashMap<>();
        // Here 0 is the "no project" value. Elsewhere, getMainFindList and getManPage use -1 for
        // the same purpose.
        if (projectId != 0) {
            map.put("projectId", projectId);
        }
        if (!TextUtils.isEmpty(useUuId)) {
            map.put("userUuid", useUuId);
        }
        map.put("page", page);
        map.put("size", 10);
        map.put("state", 2);
        return API_SERVICE.getMainDiaryList(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    // 获取日记详情
    public static Observable<BaseListBean<AllTypeBean>> getMainDiaryDeitailList(int projectId, int page, String useUuId) {
        Map<String, Object> map = new HashMap<>();
        if (projectId != 0) {
            map.put("projectId", projectId);
        }
        if (!TextUtils.isEmpty(useUuId)) {
            map.put("userUuid", useUuId);
        }
        map.put("page", page);
        map.put("size", 10);
        map.put("state", 2);
        return API_SERVICE.getMainDiaryDeitailList(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    // 设置支付密码
    public static Observable<Boolean> setPassword(String passowrd, String againPassword) {
        user = User.load();

        Map<String, Object> map = new HashMap<>();
        map.put("id", user.getWalletId());
        // Both entries are MD5-hashed, so the two values sent are equal exactly when the typed
        // strings are equal.
        map.put("transactionPin", MD5Utils.getMD5String(passowrd));
        map.put("againTransactionPin", MD5Utils.getMD5String(againPassword));
        map.put("userUuid", user.getUuid());
        return API_SERVICE.setPassword(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    // 校验支付密码
    public static Observable<Boolean> checkVerCode(String passowrd) {
        user = User.load();

        Map<String, Object> map = new HashMap<>();
        map.put("id", user.getWalletId());
        map.put("transactionPin", MD5Utils.getMD5String(passowrd));
        map.put("userUuid", user.getUuid());
        return API_SERVICE.checkVerCode(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    //帖子列表
    public static Observable<BaseListBean<AllTypeBean>> getPostList(int page, String topicUuid) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(topicUuid)) {
            // The value of topicUuid is sent under the key userUuid. Empty or null sends no
            // filter.
            map.put("userUuid", topicUuid);
        }
        map.put("page", page);
        map.put("size", 10);
        map.put("state", 2);
        return API_SERVICE.getPostList(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    //获取一级项目
    public static Observable<List<MainDiarySubjectBean>> getParentList() {
        // GET-style calls like this take headers only; the authorization still follows the stored
        // token.
        return API_SERVICE.getParentList(createHeadersMap()).compose(RxSchedulers.io_main());

    }

    //获取热门城市
    public static Observable<List<HotCity>> getHotCitys() {
        return API_SERVICE.getHotCitys(createHeadersMap()).compose(RxSchedulers.io_main());
    }

    //根据手机号获取验证码
    public static Observable<GetYzmBean> getSmsCode(String phone) {
        // The phone number is concatenated into the URL path without encoding, and the base comes
        // from Constant.getBaseUrl().
        String url = Constant.getBaseUrl() + "auth/smsCode/" + phone;
        return API_SERVICE.getSmsCode(createHeadersMap(), url)
                .map(responseBody -> {
                    // Reads the raw body as UTF-8 and parses it into GetYzmBean. bytes() can throw
                    // IOException; inside map, any thrown exception reaches the subscriber as
                    // onError.
                    String jsonString = new String(responseBody.bytes(), "UTF-8");
                    KLog.d("json++++++++++", jsonString);
                    return new Gson().fromJson(jsonString, GetYzmBean.class);
                })
                .compose(RxSchedulers.io_main());
    }

    //获取二级项目
    public static Observable<List<ProjectBean>> getChildList(int id) {
        return API_SERVICE.getChildList(createHeadersMap(), id).compose(RxSchedulers.io_main());
    }

    //获取医生列表
    public static Observable<List<DoctorBean>> getDoctorList() {
        return API_SERVICE.getDoctorList(createHeadersMap()).compose(RxSchedulers.io_main());
    }

    //获取更多自营商城列表
    public static Observable<List<MoreShop>> getMoreShop() {
        return API_SERVICE.getMoreShop(createHeadersMap()).compose(RxSchedulers.io_main());
    }

    //获取热词列表
    public static Observable<List<HotWordBean>> getHotWordList() {
        return API_SERVICE.getHotWordList(createHeadersMap()).compose(RxSchedulers.io_main());
    }

    //关注页面
    public static Observable<MainAttentionBean> getHomeFollow(int page) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        map.put("userUuid", user.getUuid());
        return API_SERVICE.getHomeFollow(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    //关注列表
    public static Observable<BaseListBean<AttentionBean>> getHomeFollowList(int page) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        map.put("userUuid", user.getUuid());
        return API_SERVICE.getHomeFollowList(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    //推荐用户
    public static Observable<BaseListBean<AttentionBean>> recommendUser(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        return API_SERVICE.recommendUser(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    //推荐用户
    public static Observable<BaseListBean<AttentionBean>> recommendUser() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("size", 10);
        return API_SERVICE.recommendUser(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    //我的预约
    public static Observable<BaseListBean<AppointBean>> doctorAppoint(int page) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        map.put("userUuid", user.getUuid());
        return API_SERVICE.doctorAppoint(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 发布
     */
    public static Observable<Object> addCard(String title,
                                             String content,
                                             List<Integer> projectId,
                                             PoiItem location,
                                             List<Integer> topicId,
                                             List<UpPicBean> pic) {
        user = User.load();
        AMapLocation mapLocation =
                Constant.ADDRESS_INFO;
        Map<String, Object> map = new HashMap<>();
        // location must be non-null, since its getAdName() is read unconditionally and only this
        // name is taken from the chosen POI.
        map.put("address", location.getAdName());
        // area, city, province and coordinates come from the device's last AMap fix, not from the
        // chosen POI. All four are left out when no fix is available.
        if (mapLocation != null) {
            map.put("area", mapLocation.getDistrict());
            map.put("city", mapLocation.getCity());
            map.put("location", new Location(mapLocation.getLatitude(),
                    mapLocation.getLongitude()));
            map.put("province", mapLocation.getProvince());
        }
        map.put("content", content);
        map.put("pic", pic);
        // pic must be non-null here. picCount mirrors the list size, so an empty list sends
        // picCount 0.
        map.put("picCount", pic.size());
        map.put("projectId", projectId);
        map.put("title", title);
        map.put("topicId", topicId);
        map.put("userUuid", user.getUuid());
        return API_SERVICE.addCard(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    public static Observable<Object> feedback(String content,
                                              List<UpPicBean> pic) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("pic", pic);
        map.put("nickname", user.getNickname());
        map.put("userUuid", user.getUuid());
        return API_SERVICE.feedback(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    /**
     * 添加日记本
     */
    public static Observable<Object> addDiaryBookVO(int doctorId, int hosptialId, String time,
                                                    List<UpPicBean> pic, int projectId, String title) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("hospitalId", hosptialId);
        map.put("operationTime", time);
        map.put("pic", pic);
        map.put("picCount", pic.size());
        map.put("projectId", projectId);
        map.put("title", title);
        map.put("userUuid", user.getUuid());
        return API_SERVICE.addDiaryBookVO(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 添加日记
     *
     * @param title   title
     * @param content content
     * @param pics    pic
     * @param bean    bean
     * @return Object
     */
    public static Observable<Object> addDiaryVO(String title,
                                                String content,
                                                List<UpPicBean> pics,
                                                AllTypeBean bean) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("pic", pics);
        map.put("picCount", pics.size());
        map.put("title", title);
        map.put("content", content);
        map.put("bookId", bean.getId());
        map.put("userUuid", user.getUuid());
        return API_SERVICE.addDiaryVO(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    /**
     * 添加提问
     *
     * @param title   title
     * @param content 内容
     * @param pic     图片
     * @return 是否添加成功
     */
    public static Observable<Object> addProblemVO(String title,
                                                  String content,
                                                  List<UpPicBean> pic,
                                                  List<Integer> projectId) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        // Tolerates a null picture list: the pic key is omitted and picCount becomes 0.
        if (pic != null) {
            map.put("pic", pic);
        }
        map.put("picCount", pic == null ? 0 : pic.size());
        map.put("title", title);
        map.put("content", content);
        map.put("projectId", projectId);
        map.put("userUuid", user.getUuid());
        return API_SERVICE.addProblemVO(createHeadersMap(), getQuestBody(map))
                .compose(RxSchedulers.io_main());
    }


    /**
     * 商品列表
     */
    public static Observable<BaseListBean<Goods>> getGoodList(int page, GoodsSubject selecte0,
                                                              String mGoodsRange, String searhtext) {

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        map.put("isActive", true);
        if (selecte0 != null) {
            // Picks the leaf id: categoryId when it is not -1, otherwise the subject's own id. A
            // parentId of 0 sends a one-element path, and any other parent sends [parent, leaf].
            // For example, categoryId -1, id 12 and parentId 3 send categoryId [3,12].
            int id = -1;
            if (selecte0.getCategoryId() != -1) {
                id = selecte0.getCategoryId();
            } else {
                id = selecte0.getId();
            }
            if (selecte0.getParentId() == 0) {
                map.put("categoryId", new int[]{id});
            } else {
                map.put("categoryId", new int[]{selecte0.getParentId(), id});
            }
        }
        if (!TextUtils.isEmpty(mGoodsRange)) {
            map.put("saleScope", mGoodsRange);
        }
        if (!TextUtils.isEmpty(searhtext)) {
            map.put("name", searhtext);
        }
        return API_SERVICE.getGoodList(createHeadersMap(), getQuestBody(map))
                .compose(RxSchedulers.io_main());
    }


    /**
     * 商品列表
     */
    public static Observable<BaseListBean<Goods>> getGoodList(int page, GoodsSubject selecte0,
                                                              String mGoodsRange, int shopType, boolean baoyou, boolean xinminkuan) {

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        map.put("isActive", true);
        if (selecte0 != null) {
            int id = -1;
            if (selecte0.getCategoryId() != -1) {
                id = selecte0.getCategoryId();
            } else {
                id = selecte0.getId();
            }
            if (selecte0.getParentId() == 0) {
                map.put("categoryId", new int[]{id});
            } else {
                map.put("categoryId", new int[]{selecte0.getParentId(), id});
            }
        }
        if (!TextUtils.isEmpty(mGoodsRange)) {
            map.put("saleScope", mGoodsRange);
        }
        // A shopType of 0 sends no type. The two flags are added only when true, so false means
        // the filter is absent, not a request for false values.
        if (shopType != 0) {
            map.put("type", shopType);
        }
        if (baoyou) {
            map.put("isOptimization", true);
        }

        if (xinminkuan) {
            map.put("isNewProduct", true);
        }

        return API_SERVICE.getGoodList(createHeadersMap(), getQuestBody(map))
                .compose(RxSchedulers.io_main());
    }

    /**
     * 话题推荐
     */
    public static Observable<List<TopicSubjectBean>> getTopicSubject() {
        return API_SERVICE.getTopicSubject(createHeadersMap()).compose(RxSchedulers.io_main());
    }

    /**
     * 获取所有话题
     */
    public static Observable<List<TopicSubjectBean>> getTopicList() {
        return API_SERVICE.getTopicList(createHeadersMap()).compose(RxSchedulers.io_main());
    }

    public static Observable<List<ProjectBean>> getRecommend() {
        return API_SERVICE.getRecommend(createHeadersMap()).compose(RxSchedulers.io_main());
    }


    public static Observable<List<InformBean>> getReportReason() {
        return API_SERVICE.getReportReason(createHeadersMap()).compose(RxSchedulers.io_main());

    }


    public static Observable<Object> addReport(String content,
                                               int infId,
                                               String infType,
                                               int reasonId,
                                               String toUuid,
                                               List<UpPicBean> pics) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("fromUuid", user.getUuid());
        map.put("infId", infId);
        map.put("infType", infType);
        map.put("reasonId", reasonId);
        map.put("toUuid", toUuid);
        // Evidence pictures are optional; a null list sends no pic key.
        if (pics != null) {
            map.put("pic", pics);
        }
        return API_SERVICE.addReport(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    public static Observable<Goods> getShopRecommend(int id) {
        Map<String, Object> m = new HashMap<>();
        m.put("id", id);
        return API_SERVICE.getShopRecommend(createHeadersMap(), getQuestBody(m)).compose(RxSchedulers.io_main());

    }

    /**
     * 获取刷脸检测项目
     *
     * @param path 照片在文件夹的位置
     */
    public static Observable<List<FaceBean>> skinAnalyze(String path) {
        List<MultipartBody.Part> fileList = createParamsList();
        // With an empty or null path, fileList stays empty and the request is sent with no file
        // part.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // MultipartBody.Part is used to send also the actual file name
            fileList.add(MultipartBody.Part.createFormData("file",
                    file.getName(),
                    requestFile));
        }
        // This upload passes only the multipart list. It receives no headers map, so no
        // Authorization header is set here.
        return API_SERVICE.skinAnalyze(fileList
        ).compose(RxSchedulers.io_main());
    }


    public static Observable<BannerBean> getBanner(String module) {
        Map<String, Object> map = new HashMap<>();
        map.put("module", module);
        map.put("page", 1);
        map.put("size", 10);
        map.put("source", "app");
        return API_SERVICE.getBanner(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    public static Observable<String> getUserSig() {
        user = User.load();
        return API_SERVICE.getUserSig(createHeadersMap(), user.getUuid()).compose(RxSchedulers.io_main());
    }

    /**
     * 获取搜索热词
     */
    public static Observable<List<ShopHotSearchBean>> getHotSearch() {

        return API_SERVICE.getHotSearch(createHeadersMap()).compose(RxSchedulers.io_main());
    }

    /**
     * 获取商城首页商品
     */
    public static Observable<List<Goods>> getGoodsHomeList() {
        return API_SERVICE.getGoodsHomeList(createHeadersMap()).compose(RxSchedulers.io_main());
    }


    /**
     * 获取商品分类
     */
    public static Observable<List<GoodsSubject>> getGoodsSubject() {
        return API_SERVICE.getGoodsSubject(createHeadersMap()).compose(RxSchedulers.io_main());
    }

    /**
     * 获取项目一级目录
     */
    public static Observable<List<MainManSubjectBean>> manProject() {
        return API_SERVICE.manProject(createHeadersMap()).compose(RxSchedulers.io_main());
    }


    /**
     * 更新用户信息
     *
     * @param imgLocalPath 头像
     * @param screenList   资料项
     */
    public static Observable<Object> updateUserinfo(String imgLocalPath, List<Menu> screenList,
                                                    String province,
                                                    String city,
                                                    String district) {
        user = User.load();
        // Empty or null location fields fall back to the values already stored in the user's
        // profile. getUserinfoVO() must therefore be non-null whenever any of them is empty.
        String province1 = TextUtils.isEmpty(province) ? user.getUserinfoVO().getProvince() : province;
        String city1 = TextUtils.isEmpty(city) ? user.getUserinfoVO().getCity() : city;
        String district1 = TextUtils.isEmpty(district) ? user.getUserinfoVO().getDistrict() : district;

        Map<String, Object> map = new HashMap<>();
        map.put("headImage", imgLocalPath);
        map.put("uuid", user.getUuid());
        // Reads fixed positions of the profile menu: 0 nickname, 2 gender, 4 birthday and 8
        // description. screenList needs at least nine entries, or get(8) throws
        // IndexOutOfBoundsException.
        map.put("nickname", screenList.get(0).getValue());
        map.put("gender", screenList.get(2).getValue());
        map.put("birthday", screenList.get(4).getValue());
        map.put("description", screenList.get(8).getValue());
        map.put("country", "中国");
        // The current device coordinates are attached only when a location fix exists. They are
        // read from Constant.ADDRESS_INFO, not from the province, city and district arguments.
        if (Constant.ADDRESS_INFO != null) {
            map.put("location", new Location(Constant.ADDRESS_INFO.getLatitude(), Constant.ADDRESS_INFO.getLongitude()));
        }
        map.put("province", province1);
        map.put("city", city1);
        map.put("district", district1);
        // The street address is always cleared to an empty string by this update.
        map.put("address", "");
        return API_SERVICE.updateUserinfo(createHeadersMap(), getQuestBody(map))
                .compose(RxSchedulers.io_main());
    }

    /**
     * 提交认证申请
     */
    public static Observable<Boolean> certificationRecord(int type, String nationlity, String name, String idCare) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("userUuid", user.getUuid());
        map.put("type", type);
        map.put("country", nationlity);
        map.put("idCard", idCare);
        map.put("realname", name);
        map.put("identityFormDetail", new JSONObject());
        return API_SERVICE.certificationRecord(createHeadersMap(), getQuestBody(map))
                .compose(RxSchedulers.io_main());
    }

    /**
     * 售后服务评价
     *
     * @param goodsListBean  订单
     * @param content        评价内容
     * @param descriptionMat 商品评分
     * @param serviceAtitude 服务评分
     * @param logisticsSpeed 物流评分
     * @param pics           图片
     */
    public static Observable<Boolean> evaluateGood(GoodsListBean goodsListBean,
                                                   String content,
                                                   int descriptionMat,
                                                   int serviceAtitude,
                                                   int logisticsSpeed,
                                                   List<UpPicBean> pics) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("pic", pics);
        // Order number, goods id and hospital id come from the order bean. The three scores are
        // sent as the caller's ints without range checks here.
        map.put("orderNumber", goodsListBean.getNumber());
        map.put("goodsId", goodsListBean.getGoodsId());
        map.put("hospitalId", goodsListBean.getHospitalId());
        map.put("userUuid", user.getUuid());
        map.put("scoreGoods", descriptionMat);
        map.put("scoreService", serviceAtitude);
        map.put("scorePost", logisticsSpeed);
        return API_SERVICE.evaluateGood(createHeadersMap(), getQuestBody(map))
                .compose(RxSchedulers.io_main());
    }

    public static Observable<DoctorBean> getDoctorInfo(String doctorId) {
        return API_SERVICE.getDoctorInfo(createHeadersMap(), doctorId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 查询实名认证信息
     */
    public static Observable<RealNameBean> getRealNameInfo() {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("userUuid", user.getUuid());
        return API_SERVICE.getRealNameInfo(createHeadersMap(), getQuestBody(map))
                .compose(RxSchedulers.io_main());
    }

    public static Observable<CrashRechargeInfo> getRechargeDetail(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return API_SERVICE.getRechargeDetail(createHeadersMap(), getQuestBody(map))
                .compose(RxSchedulers.io_main());
    }

    /**
     * 预约医生
     *
     * @param bean          bean
     * @param projectBean   projectBean
     * @param s             预约类型
     * @param hospitalBeans orderDate
     * @param remarks       时间说明
     */
    public static Observable<Object> AddAppoint(String phone,
                                                DoctorBean bean,
                                                ProjectBean projectBean,
                                                int s,
                                                OrderDate hospitalBeans,
                                                String remarks) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", bean.getId());
        map.put("hospitalId", bean.getHospitalId());
        // interviewTime combines the chosen weekday, time slot and remarks. When no date is
        // chosen, remarks are not sent at all.
        if (hospitalBeans != null) {
            map.put("interviewTime", new InterviewTime(hospitalBeans.getWeek(), hospitalBeans.getUpTime(), remarks));
        }
        map.put("phone", phone);
        map.put("projectId", projectBean.getId());
        map.put("type", s);
        map.put("userUuid", user.getUuid());
        return API_SERVICE.AddAppoint(createHeadersMap(), getQuestBody(map))
                .compose(RxSchedulers.io_main());
    }

    /**
     * 创建订单
     *
     * @return OrderPayBean
     */
    public static Observable<OrderPayBean> createOrder(JSOrderBean jsOrderBean) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("userUuid", user.getUuid());
        // -1 marks an absent goods or hospital id, and an empty goodsDetailId is omitted. Price,
        // quantity, deduction, postage, address and payment type are always sent.
        if (jsOrderBean.getGoodsId() != -1) {
            map.put("goodsId", jsOrderBean.getGoodsId());
        }

        if (!TextUtils.isEmpty(jsOrderBean.getGoodsDetailId())) {
            map.put("goodsDetailId", jsOrderBean.getGoodsDetailId());
        }
        if (jsOrderBean.getHospitalId() != -1) {
            map.put("hospitalId", jsOrderBean.getHospitalId());
        }
        map.put("unitPrice", jsOrderBean.getUnitPrice());
        map.put("num", jsOrderBean.getNum());
        map.put("currencyDeduction", jsOrderBean.getCurrencyDeduction());
        map.put("postage", jsOrderBean.getPostage());
        map.put("addressId", jsOrderBean.getAddressId());
        map.put("payType", jsOrderBean.getPayType());

        return API_SERVICE.createOrder(createHeadersMap(), getQuestBody(map))
                .compose(RxSchedulers.io_main());
    }


    /**
     * 创建订单
     *
     * @param goods 商品
     * @return OrderPayBean
     */
    public static Observable<OrderPayBean> createOrder(final GoodsListBean goods) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("userUuid", user.getUuid());
        if (goods.getGoodsId() != -1) {
            map.put("goodsId", goods.getGoodsId());
        }

        // goodsDetailId is read through two nested getGoodsDetail() calls and is never skipped.
        // Both nested objects must be non-null.
        map.put("goodsDetailId", goods.getGoodsDetail().getGoodsDetail().getId());
        if (goods.getHospitalId() != -1) {
            map.put("hospitalId", goods.getHospitalId());
        }
        map.put("unitPrice", goods.getUnitPrice());
        map.put("num", goods.getNum());
        map.put("currencyDeduction", goods.getCurrencyDeduction());
        map.put("postage", goods.getPostage());
        map.put("addressId", goods.getAddressId());
        map.put("payType", goods.getPayType());

        return API_SERVICE.createOrder(createHeadersMap(), getQuestBody(map))
                .compose(RxSchedulers.io_main());
    }


    public static Observable<Object> cancelOrder(String orderNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("number", orderNum);
        return API_SERVICE.cancelOrder(createHeadersMap(), getQuestBody(map))
                .compose(RxSchedulers.io_main());
    }


    public static Observable<Object> deleteOrder(String orderNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("number", orderNum);
        return API_SERVICE.deleteOrder(createHeadersMap(), getQuestBody(map))
                .compose(RxSchedulers.io_main());
    }

    public static Observable<Object> updateOrderStatus(String orderNum, String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("number", orderNum);
        map.put("scene", status);
        return API_SERVICE.updateOrderStatus(createHeadersMap(), getQuestBody(map))
                .compose(RxSchedulers.io_main());
    }

    public static Observable<GoodsListBean> orderDetail(String number) {
        Map<String, Object> map = new HashMap<>();
        map.put("number", number);
        return API_SERVICE.orderDetail(createHeadersMap(), getQuestBody(map))
                .compose(RxSchedulers.io_main());
    }

    //单个文件上传，图片超过3MB时返回null
    public static Observable<UpPicBean> singleFile(Context context, String filePath, String fileCode) {
        boolean fileFlag = filePath.contains("content");
        if (fileFlag) {
            filePath = FileUtils.getRealPathFromUri(context, Uri.parse(filePath));
        }
        //图片压缩
        String newPath = BitmapUtil.compressImage(filePath, context.getCacheDir() + "/compressPic" + System.nanoTime() + ".jpg");
        File compress = new File(newPath);
        // Uses the compressed copy when it was written and otherwise falls back to the original
        // file.
        if (compress.exists()) {
            filePath = newPath;
            Log.d(TAG, "图片压缩上传");
        } else {
            Log.d(TAG, "图片压缩失败");
        }
        long size = FileUtil.getFileSize(new File(filePath));
        // The limit is 3 × 1024 × 1024 = 3,145,728 bytes, checked after compression. Over the
        // limit, a toast is shown and null is returned instead of an Observable, so callers must
        // check for null before composing or subscribing.
        if(size > 3* 1024* 1024 ) {
            ToastUtils.s(context, "图片太大");
            return null;
        }

        user = User.load();
        List<MultipartBody.Part> fileList = createParamsList();
        // The user uuid, the fileType code and the file itself are added only when both path and
        // code are non-empty. Otherwise the upload goes out with an empty part list.
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(fileCode)) {
            fileList.add(MultipartBody.Part.createFormData("userUUID", user.getUuid()));
            fileList.add(MultipartBody.Part.createFormData("fileType", fileCode));
            fileList.add(createMultipartBody("file", filePath));
        }

        // Like skinAnalyze, this call sends only the multipart list and no headers map.
        return API_SERVICE.singleFile(
                fileList
        ).compose(RxSchedulers.io_main());
    }


    /**
     * 再次登录
     *
     * @return user
     */
    public static Observable<UserAgain> loginAgain() {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        // The "phone" field carries the MD5 of the stored openid for third-party accounts, and the
        // MD5 of the stored phone number otherwise.
        if (!TextUtils.isEmpty(user.getOpenid())) {
            map.put("phone", MD5Utils.getMD5String(user.getOpenid()));
        } else {
            map.put("phone", MD5Utils.getMD5String(user.getPhone()));
        }

        // The stored code is also sent hashed, together with the plain uuid, so the server can
        // re-authenticate without a new SMS.
        map.put("code", MD5Utils.getMD5String(user.getCode()));
        map.put("userUuid", user.getUuid());
        return API_SERVICE.loginAgain(createHeadersMap(true),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }


    //获取用户协议
    public static Observable<String> getUserAgreement() {
        HashMap<String, Object> requestBody = new HashMap<>();
        // The empty map is passed as-is instead of going through getQuestBody.
        return API_SERVICE.getUserAgreement(createHeadersMap(), requestBody)
                .compose(RxSchedulers.io_main());
    }


    /**
     * 获取第三方登录的token
     */
    public static Observable<ThirdTokenBean> getThirdToken(PlatformDb platformDb, String randomCode, Long timeStamp) {
        user = User.load();
        Map<String, Object> map = createParamsMap();
        map.put("openId", platformDb.getUserId());
        // Maps the platform name to loginType: Wechat 1, QQ 2 and SinaWeibo 3. Any other platform
        // sends no loginType.
        if ("Wechat".equals(platformDb.getPlatformNname())) {
            map.put("loginType", 1);
        } else if ("QQ".equals(platformDb.getPlatformNname())) {
            map.put("loginType", 2);
        } else if ("SinaWeibo".equals(platformDb.getPlatformNname())) {
            map.put("loginType", 3);
        }
        map.put("headImage", platformDb.getUserIcon());
        map.put("nickname", platformDb.getUserName());
        // Gender "m" becomes "男" and "f" becomes "女". Anything else, null included, becomes "保密".
        if ("m".equals(platformDb.getUserGender())) {
            map.put("gender", "男");
        } else if ("f".equals(platformDb.getUserGender())) {
            map.put("gender", "女");
        } else {
            map.put("gender","保密");
        }
        map.put("code", randomCode);
        map.put("timestamp", timeStamp);
        // The invite code is read from the stored user rather than passed in. mobLogin does the
        // same.
        map.put("inviteCode", user.getBeShareInviteCode());
        return API_SERVICE.getThirdToken(createHeadersMap(true), getQuestBody(map))
                .compose(RxSchedulers.io_main());
    }

    /**
     * 第三方登录前获取随机码
     */
    public static Observable<RandomCodeBean> getRandomCode(String openId, Long timeStamp) {
        // openId and the timestamp form path segments of the URL, concatenated without encoding.
        // This call goes through getWechatUserInfo with no headers.
        String url = Constant.getBaseUrl() + "auth/thirdLoginPrepare/" + openId + "/" + timeStamp;
        return API_SERVICE.getWechatUserInfo(url)
                .map(responseBody -> {
                    // Decodes the body as UTF-8 and parses it into RandomCodeBean. An IOException
                    // from bytes() or a Gson parse error reaches the subscriber as onError.
                    String jsonString = new String(responseBody.bytes(), "UTF-8");
                    KLog.d("json++++++++++", jsonString);
                  return new Gson().fromJson(jsonString, RandomCodeBean.class);
                })
                .compose(RxSchedulers.io_main());
    }

    //Mob
    public static Observable<UserAgain> mobLogin(VerifyResult verifyResult, Context context) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        // Forwards the operator token, operator type and token from the one-tap verification
        // result unchanged.
        map.put("operatorToken", verifyResult.getOpToken());
        map.put("operatorType", verifyResult.getOperator());
        map.put("token", verifyResult.getToken());
        // Adds the app signature MD5 that Mob's DeviceHelper reports for the Mob SDK context.
        map.put("md5", DeviceHelper.getInstance(MobSDK.getContext()).getSignMD5());
        map.put("inviteCode", user.getBeShareInviteCode());
        return API_SERVICE.mobLogin(createHeadersMap(true),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    public static Observable<BaseListBean<RoomInfo>> getRoomList(int page, int size) {
        Map<String, Object> map = createParamsMap();
        map.put("page", page);
        // Unlike the fixed-size lists, the page size here is chosen by the caller.
        map.put("size", size);
        return API_SERVICE.getRoomList(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    public static Observable<BaseListBean<AudienceListBean>> presentRecord(String roomId) {
        Map<String, Object> map = createParamsMap();
        map.put("roomId", roomId);
        return API_SERVICE.presentRecord(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    public static Observable<GiftListBean> getGiftList() {
        Map<String, Object> map = createParamsMap();
        // Sends an empty name, which matches no particular gift by name.
        map.put("name", "");
        return API_SERVICE.getGiftList(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    public static Observable<Object> sendGift(String anchorUuid,
                                              String roomId,
                                              GiftListBean.RecordsBean recordsBean) {
        user = User.load();
        Map<String, Object> map = createParamsMap();
        map.put("userUuid", user.getUuid());
        map.put("anchorUuid", anchorUuid);
        map.put("presentId", recordsBean.getId());
        // One gift is sent per call; number is fixed at 1 with the gift's id as presentId.
        map.put("number", 1);
        map.put("roomId", roomId);
        return API_SERVICE.sendGift(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    public static Observable<MyRoom> getMyRoom() {
        user = User.load();
        Map<String, Object> map = createParamsMap();
        // The stored user's uuid is sent as anchorUuid, so this fetches the signed-in user's own
        // room.
        map.put("anchorUuid", user.getUuid());
        return API_SERVICE.getMyRoom(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    public static Observable<LiveRecordBean> getAllDay(String roomId, int state) {
        user = User.load();
        Map<String, Object> map = createParamsMap();
        map.put("roomId", roomId);
        map.put("state", state);
        return API_SERVICE.getAllDay(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    public static Observable<OpenLiveBack> openLive(String roomId, int openLiveId) {
        user = User.load();
        Map<String, Object> map = createParamsMap();
        map.put("roomId", roomId);
        map.put("id", openLiveId);
        map.put("anchorUuid", user.getUuid());
        return API_SERVICE.openLive(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    public static Observable<LiveFinishBean> closeLive(String roomId, String eventId, long endTime) {
        Map<String, Object> map = createParamsMap();
        map.put("roomId", roomId);
        // The caller's endTime is sent under the key liveTime, alongside the room and event ids.
        map.put("liveTime", endTime);
        map.put("eventId", eventId);
        return API_SERVICE.closeLive(createHeadersMap(), getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * Pairs with audienceOutRoom, which sends the same roomId and userUuid to the leave endpoint.
     */
    public static Observable<Object> audienceInRoom(String roomId) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("userUuid", user.getUuid());
        return API_SERVICE.audienceInRoom(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    public static Observable<Object> audienceOutRoom(String roomId) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("userUuid", user.getUuid());
        return API_SERVICE.audienceOutRoom(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 点赞
     *
     * @param roomId roomId
     * @return  addLike
     */
    public static Observable<Object> addLike(String roomId) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("userUuid", user.getUuid());
        return API_SERVICE.addLike(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 发送评论
     *
     * @param mRoomId   roomid
     * @param trim      文字消息
     */
    public static Observable<Object> addComment(String mRoomId, String trim) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", mRoomId);
        map.put("comment", trim);
        map.put("userUuid", user.getUuid());
        return API_SERVICE.addComment(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 获取点赞数
     *
     * @param roomIdLike   roomId
     */
    public static Observable<Integer> getLikeNum(String roomIdLike) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomIdLike);
        return API_SERVICE.getLikeNum(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 关注主播
     *
     * @param mRoomIdFollow roomId
     * @param state         state
     * @return  addFollow
     */
    public static Observable<Object> addFollow(String mRoomIdFollow, int state) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", mRoomIdFollow);
        map.put("state", state);
        return API_SERVICE.addFollow(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    public static Observable<Integer> getTotalPul(String roomId) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        return API_SERVICE.getTotalPul(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    public static Observable<Object> roomUpdate(MyRoom mMyRoom,
                                                String name,
                                                String desc,
                                                List<UpPicBean> upDataPic,
                                                boolean isHuifang) {
        user = User.load();
        Map<String, Object> map = new HashMap<>();
        map.put("id", mMyRoom.getId());
        map.put("roomId", mMyRoom.getRoomId());
        map.put("name", name);
        map.put("roomIntroduce", desc);
        map.put("isPlayback", isHuifang);
        // Only the first picture becomes frontCover. A null or empty list leaves the key out and
        // sends no cover.
        if (upDataPic != null && upDataPic.size() > 0) {
            map.put("frontCover", upDataPic.get(0));
        }

        return API_SERVICE.roomUpdate(createHeadersMap(),
                getQuestBody(map)).compose(RxSchedulers.io_main());
    }

    /**
     * 获取优惠券数据
     */
    public static Observable<List<CouponBean>> appHomeList() {
        // The stored uuid is passed as its own argument to appHomeList instead of inside a JSON
        // body.
        user = User.load();
        return API_SERVICE.appHomeList(createHeadersMap(),
                user.getUuid()).compose(RxSchedulers.io_main());
    }
}
