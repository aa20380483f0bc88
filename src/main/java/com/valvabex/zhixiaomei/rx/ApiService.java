/*
 * Declares the app's HTTP endpoints for Retrofit, one method per call, each returning an RxJava
 * Observable that is cold, so no request goes out until something subscribes. Most methods take a
 * header map plus a Gson JsonObject sent as the JSON body, and paged results come back wrapped in
 * BaseListBean. Methods marked @Url take a full address from the caller. The multipart uploads
 * send no header map. Several paths are declared twice with different return types (for example
 * ucenter/follow/pageList), and the declared type alone decides how the same response is parsed.
 * Paths starting with "/" resolve from the host root, not under the base URL's path.
 */
package com.valvabex.zhixiaomei.rx;

import com.google.gson.JsonObject;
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
import com.valvabex.zhixiaomei.bean.GiftListBean;
import com.valvabex.zhixiaomei.bean.Goods;
import com.valvabex.zhixiaomei.bean.GoodsListBean;
import com.valvabex.zhixiaomei.bean.GoodsSubject;
import com.valvabex.zhixiaomei.bean.HospitalBean;
import com.valvabex.zhixiaomei.bean.HotCity;
import com.valvabex.zhixiaomei.bean.HotWordBean;
import com.valvabex.zhixiaomei.bean.IncomeListBean;
import com.valvabex.zhixiaomei.bean.InformBean;
import com.valvabex.zhixiaomei.bean.InviteFriendBean;
import com.valvabex.zhixiaomei.bean.InviteListBean;
import com.valvabex.zhixiaomei.bean.LiveFinishBean;
import com.valvabex.zhixiaomei.bean.LiveRatingBean;
import com.valvabex.zhixiaomei.bean.LiveRecordBean;
import com.valvabex.zhixiaomei.bean.MainAttentionBean;
import com.valvabex.zhixiaomei.bean.MainDiarySubjectBean;
import com.valvabex.zhixiaomei.bean.MainManBean;
import com.valvabex.zhixiaomei.bean.MainManSubjectBean;
import com.valvabex.zhixiaomei.bean.MainTopicBean;
import com.valvabex.zhixiaomei.bean.MessageListBean;
import com.valvabex.zhixiaomei.bean.MoreShop;
import com.valvabex.zhixiaomei.bean.MyRoom;
import com.valvabex.zhixiaomei.bean.NewAppBean;
import com.valvabex.zhixiaomei.bean.OpenLiveBack;
import com.valvabex.zhixiaomei.bean.OrderPayBean;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.bean.PulDepositFlowBean;
import com.valvabex.zhixiaomei.bean.RaskRulesBean;
import com.valvabex.zhixiaomei.bean.RealNameBean;
import com.valvabex.zhixiaomei.bean.RechargeBean;
import com.valvabex.zhixiaomei.bean.ShopHotSearchBean;
import com.valvabex.zhixiaomei.bean.ShowLive;
import com.valvabex.zhixiaomei.bean.ThirdTokenBean;
import com.valvabex.zhixiaomei.bean.TopicSubjectBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.bean.UserAgain;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;
import com.valvabex.zhixiaomei.bean.ZanCollectBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * API接口
 */

public interface ApiService {

    /**
     * 获取用户信息
     */
    @POST("ucenter/user/getUserinfo")
    Observable<User> getUserinfo(@HeaderMap Map<String, Object> maps,
                                 @Body JsonObject body);


    @FormUrlEncoded
    @POST("Interface/getDisclaimer")
    Observable<String> getUserAgreement(@HeaderMap Map<String, Object> maps,
                                        @FieldMap Map<String, Object> body);

    /**
     * APP版本号
     */
    @POST("ucenter/versionInfo/versionPush")
    Observable<NewAppBean> getVersionPush(@HeaderMap Map<String, Object> maps, @Body JsonObject body);


    /**
     * 修改用户信息
     */
    @POST("ucenter/user/updateUserinfo")
    Observable<Object> updateUserinfo(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 我的分享数据
     */
    @POST("ucenter/invite/inviteList")
    Observable<BaseListBean<InviteListBean>> inviteFriend(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 邀请好友分享 数据
     */
    @POST("ucenter/invite/inviteFriend")
    Observable<InviteFriendBean> getInviteFriend(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 邀请收益明细列表
     */
    @POST("ucenter/invite/inviteIncomeDetailList")
    Observable<BaseListBean<InviteListBean>> inviteIncomeDetailList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 任务说明
     */
    @POST("ucenter/taskRules/getList")
    Observable<List<RaskRulesBean>> taskRulesList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     *   app -》我的-》任务-》查看任务
     *   获取用户获得的收益列表
     */
    @POST("ucenter/balanceIncomeDetails/pageList")
    Observable<BaseListBean<CashListBean>> cashGetList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 第三方登录获取token
     */
    @POST("auth/oauth/third")
    Observable<ThirdTokenBean> getThirdToken(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 重新登录
     */
    @POST("auth/oauth/again")
    Observable<UserAgain> loginAgain(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 根据手机号和验证码手动登录（app端）
     */
    @POST("auth/oauth/mobile")
    Observable<UserAgain> loginBySmsCode(@HeaderMap Map<String, Object> maps, @Body JsonObject body);
    /**
     * 根据手机号和验证码和微信token登录
     */
    @POST("ucenter/user/loginBindPhone")
    Observable<User> getBindPhoneCode(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 根据手机号和验证码和微博token登录
     */
    @POST("auth/oauth/mob")
    Observable<UserAgain> mobLogin(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 从租户通讯录里面搜索符合的用户
     */
    @POST("ucenter/user/recommendUser")
    Observable<BaseListBean<AttentionBean>> recommendUser(@HeaderMap Map<String, Object> maps, @Body JsonObject body);


    /**
     * 获取短信验证码
     */
    @POST("ucenter/code/sms")
    Observable<String> getSMSCode(@HeaderMap Map<String, Object> maps, @Body JsonObject body);


    /**
     * 发送短信接口
     */
    @GET
    Observable<ResponseBody> getSmsCode(@HeaderMap Map<String, Object> maps, @Url() String url);

    /**
     * 获取banner
     */
    @POST("information/banner/pageList")
    Observable<BannerBean> getBanner(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 获取热搜词
     */
    @GET("information/hotWord/getList")
    Observable<List<HotWordBean>> getHotWordList(@HeaderMap Map<String, Object> maps);

    /**
     * 获取推荐项目
     */
    @GET("information/project/getRecommend")
    Observable<List<ProjectBean>> getRecommend(@HeaderMap Map<String, Object> maps);


    /**
     * 获取一级项目
     */
    @GET("information/project/getParentList")
    Observable<List<MainDiarySubjectBean>> getParentList(@HeaderMap Map<String, Object> maps);

    /**
     * 获取二级项目
     */
    @GET("information/project/getChildList")
    Observable<List<ProjectBean>> getChildList(@HeaderMap Map<String, Object> maps, @Query("parentId") int parentId);


    /**
     * 设置交易密码是否存在
     */
    @POST("ucenter/wallet/isSetTransactionPin")
    Observable<Boolean> checkHavePassWord(@HeaderMap Map<String, Object> maps, @Body JsonObject body
    );

    /**
     * 提交交易密码
     */
    @POST("ucenter/wallet/setTransactionPin")
    Observable<Boolean> setPassword(@HeaderMap Map<String, Object> maps, @Body JsonObject body
    );


    /**
     * 验证当前设置的交易密码
     */
    @POST("ucenter/wallet/verifyTransactionPin")
    Observable<Boolean> checkVerCode(@HeaderMap Map<String, Object> maps, @Body JsonObject body
    );

    /**
     * 校验验证码
     */
    @POST("ucenter/wallet/verifyCode")
    Observable<Object> checkCode(@HeaderMap Map<String, Object> maps, @Body JsonObject body
    );


    /**
     * 我的钱包界面
     */
    @POST("ucenter/wallet/walletInfo")
    Observable<WalletInfoBean> walletInfo(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 钱包统计
     */
    @POST("ucenter/wallet/balanceStatistics")
    Observable<BalanceBean> balanceStatistics(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 余额提现列表
     */
    @POST("ucenter/balanceWithdrawal/pageList")
    Observable<BaseListBean<DepositRecordBean>> balanceWithdrawalList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 余额提现
     */
    @POST("ucenter/balanceWithdrawal/save")
    Observable<Integer> getCrash(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 翠钻收益记录
     */
    @POST("ucenter/currencyIncomeDetails/pageList")
    Observable<BaseListBean<IncomeListBean>> getIncomePageList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 翠钻提现
     */
    @POST("ucenter/currencyWithdrawal/save")
    Observable<Boolean> currencyWithdrawalSave(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 获取当前可提现翠钻
     */
    @POST("ucenter/wallet/currencyTodayIncreased")
    Observable<Integer> currencyTodayIncreased(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 提现审核记录
     */
    @POST("ucenter/currencyWithdrawal/pageList")
    Observable<BaseListBean<DepositRecordBean>> pulDrawalList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 提现详情
     */
    @POST("ucenter/currencyWithdrawal/detail")
    Observable<PulDepositFlowBean> getDepositFlowInfo(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 充值详情
     */
    @POST("ucenter/balanceRecharge/detail")
    Observable<CrashRechargeInfo> getRechargeDetail(@HeaderMap Map<String, Object> maps, @Body JsonObject body);


    /**
     * 现金提现详情
     */
    @POST("ucenter/balanceWithdrawal/detail")
    Observable<DepositRecordBean> getCrashDepositFlowInfo(@HeaderMap Map<String, Object> maps, @Body JsonObject body);


    /**
     * 实名认证详情
     */
    @POST("ucenter/certificationRecord/certificationDetail")
    Observable<RealNameBean> getRealNameInfo(@HeaderMap Map<String, Object> maps, @Body JsonObject body);


    /**
     * 余额充值列表
     */
    @POST("ucenter/balanceRecharge/pageList")
    Observable<BaseListBean<RechargeBean>> balanceRechargeList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 创建余额充值订单（创建订单）
     */
    @POST("/ucenter/balanceRecharge/save")
    Observable<OrderPayBean> balanceRecharge(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 钱包支付宝支付结果通知
     */
    @POST("/ucenter/wallet/aliPayResultNotify")
    Observable<String> aliPayResultNotify(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 订单支付宝支付结果确认
     */
    @POST("/shop/order/aliPayResultNotify")
    Observable<String> alipayResultConfirm(@HeaderMap Map<String, Object> maps, @Body JsonObject body);
    /**
     * 微信登录获取accessToken
     */
    @GET
    Observable<ResponseBody> getWechatAccessToken(@Url String url);
    /**
     * 微信登录获取userInfo
     */
    @GET
    Observable<ResponseBody> getWechatUserInfo(@Url String url);

    /**
     * 微博登录
     */
    @GET
    Observable<ResponseBody> loginByWeiBo(@Url String url);

    /**
     * 实名提交
     */
    @POST("ucenter/certificationRecord/save")
    Observable<Boolean> certificationRecord(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 根据id查询医生
     */
    @GET("information/doctor/getById")
    Observable<DoctorBean> getDoctorInfo(@HeaderMap Map<String, Object> maps, @Query("id") String userUuid);

    /**
     * 推荐医生列表
     */
    @GET("information/doctor/recommendList")
    Observable<List<DoctorBean>> getDoctorList(@HeaderMap Map<String, Object> maps);

    /**
     * 获取所有医生列表
     */
    @POST("information/doctor/pageList")
    Observable<BaseListBean<DoctorBean>> getAllDoctorList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 首页关注
     */
    @POST("information/home/followList")
    Observable<MainAttentionBean> getHomeFollow(@HeaderMap Map<String, Object> maps, @Body JsonObject body);
    /**
     * 预约记录列表
     */
    @POST("information/doctorAppoint/pageList")
    Observable<BaseListBean<AppointBean>> doctorAppoint(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     *  app个人中心-我的关注
     */
    @POST("ucenter/follow/pageList")
    Observable<FollowBean> getFollowPage(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     *  app个人中心-我的关注（分页列表）
     */
    @POST("ucenter/follow/pageList")
    Observable<BaseListBean<FollowBean.RecordsBean>> getFollowListPage(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 获取首页关注列表
     */

    @POST("information/home/followList")
    Observable<BaseListBean<AttentionBean>> getHomeFollowList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 获取热门城市
     */

    @GET("information/hotCity/getList")
    Observable<List<HotCity>> getHotCitys(@HeaderMap Map<String, Object> maps);

    /**
     * 添加预约
     */
    @POST("information/doctorAppoint/add")
    Observable<Object> AddAppoint(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 商城项目分类
     */
    @POST("shop/homeCategory/getList")
    Observable<List<GoodsSubject>> getGoodsSubject(@HeaderMap Map<String, Object> maps);

    /**
     * 商城首页医美选辑
     */
    @POST("shop/goods/homeList")
    Observable<List<Goods>> getGoodsHomeList(@HeaderMap Map<String, Object> maps);

    /**
     * 首页优惠券列表
     */
    @GET("shop/coupon/appHomeList")
    Observable<List<CouponBean>> appHomeList(@HeaderMap Map<String, Object> maps, @Query("userUuid") String userUuid);

    /**
     * 商城商品信息
     */

    @POST("shop/goods/pageList")
    Observable<BaseListBean<Goods>> getGoodList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 医院列表
     */
    @POST("information/hospital/pageList")
    Observable<BaseListBean<HospitalBean>> getHospitals(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 商品详情
     */
    @POST("shop/goods/detail")
    Observable<Goods> getShopRecommend(@HeaderMap Map<String, Object> maps, @Body JsonObject body);



    /**
     * 返回所有热搜数据
     */
    @POST("shop/hotWord/getList")
    Observable<List<ShopHotSearchBean>> getHotSearch(@HeaderMap Map<String, Object> maps);

    /**
     * 肌肤分析
     */
    @Multipart
    @POST("zuul/information/face/skinAnalyze")
    Observable<List<FaceBean>>skinAnalyze(@Part List<MultipartBody.Part> partList);

    /**
     * 人脸识别，地址由调用方传入
     */
    @Multipart
    @POST
    Observable<ResponseBody> faceApp(@Url String url, @Part List<MultipartBody.Part> partList);

    /**
     * 新增地址
     */
    @POST("shop/address/save")
    Observable<Boolean> addNewAddress(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 修改地址
     */

    @POST("shop/address/update")
    Observable<Boolean> editAddress(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 地址列表
     */
    @POST("shop/address/getList")
    Observable<List<AddressListBean>> getAddressList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 删除地址
     */
    @POST("shop/address/delete")
    Observable<Boolean> deleteAddress(@HeaderMap Map<String, Object> maps, @Body JsonObject body);
    /**
     * 首页发现列表
     */
    @POST("information/home/pageList")
    Observable<BaseListBean<AllTypeBean>> getMainFindList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);
    /**
     * 话题列表
     */
    @POST("information/hotTopic/pageList")
    Observable<BaseListBean<MainTopicBean>> getMainTopicList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);
    /**
     * 找问题界面
     */
    @POST("information/problem/pageList")
    Observable<BaseListBean<AllTypeBean>> getMainQuestsList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);
    /**
     * 获取日记列表
     */
    @POST("information/diary/pageList")
    Observable<BaseListBean<AllTypeBean>> getMainDiaryDeitailList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);
    /**
     * 帖子列表
     */
    @POST("information/card/pageList")
    Observable<BaseListBean<AllTypeBean>> getPostList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);
    /**
     * 我的日记
     */
    @POST("information/diaryBook/pageList")
    Observable<BaseListBean<AllTypeBean>> getMyDiaryList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);
    /**
     * 我的收藏
     */
    @POST("information/myInfo/getCollect")
    Observable<BaseListBean<AllTypeBean>> getMyCollectList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);
    /**
     * 获取我的问题列表
     */
    @POST("information/problem/pageList")
    Observable<BaseListBean<AllTypeBean>> getMyQuestList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);
    /**
     * 获取我的帖子列表
     */
    @POST("information/card/pageList")
    Observable<BaseListBean<AllTypeBean>> getMyPostList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 获取问答列表
     */
    @POST("information/man/pageList")
    Observable<BaseListBean<MainManBean>> getManPage(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 获取问答分类
     */
    @POST("information/manProject/getList")
    Observable<List<MainManSubjectBean>> manProject(@HeaderMap Map<String, Object> maps);

    /**
     * 一级话题推荐项目
     */
    @GET("information/hotTopic/getList")
    Observable<List<TopicSubjectBean>> getTopicList(@HeaderMap Map<String, Object> maps);

    /**
     * 话题推荐
     */
    @POST("information/hotTopic/recommendList")
    Observable<List<TopicSubjectBean>>  getTopicSubject(@HeaderMap Map<String, Object> maps);
    /**
     * 更多
     */
    @POST("shop/category/getList")
    Observable<List<MoreShop>> getMoreShop(@HeaderMap Map<String, Object> maps);

    /**
     * 日记本列表
     */
    @POST("information/diaryBook/pageList")
    Observable<BaseListBean<AllTypeBean>> getMainDiaryList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 获取收藏列表
     */
    @POST("information/myInfo/getCollect")
    Observable<BaseListBean<AllTypeBean>> getCollect(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 新增日记本
     */
    @POST("information/diaryBook/add")
    Observable<Object> addDiaryBookVO(@HeaderMap Map<String, Object> maps, @Body JsonObject body);


    /**
     * 新增帖子
     */
    @POST("information/card/add")
    Observable<Object> addCard(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 新增问题
     */
    @POST("information/problem/add")
    Observable<Object> addProblemVO(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 创建订单
     */
    @POST("shop/order/create")
    Observable<OrderPayBean> createOrder(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 提交评论
     */
    @POST("shop/evaluate/save")
    Observable<Boolean> evaluateGood(@HeaderMap Map<String, Object> maps, @Body JsonObject body);


    /**
     * 新增日记
     */
    @POST("information/diary/add")
    Observable<Object> addDiaryVO(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 根据id获用户信息
     */
    @POST("ucenter/user/getPartUserinfo")
    Observable<User> getPartUserinfo(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 关注用户 好友
     */
    @POST("ucenter/follow/save")
    Observable<Boolean>addCare(@HeaderMap Map<String, Object> maps,@Body JsonObject body);

    /**
     * 取消关注关注用户 好友
     */
    @POST("ucenter/follow/cancelFriend")
    Observable<Boolean>cancelCare(@HeaderMap Map<String, Object> maps,@Body JsonObject body);

    /**
     * 上传文件
     */
    @Multipart
    @POST("zuul/media/upload/singleFile")
    Observable<UpPicBean>singleFile(@Part List<MultipartBody.Part> partList);

    /**
     * 根据用户的id返回所有的日记表
     */
    @GET("information/diaryBook/getListByUser")
    Observable<List<AllTypeBean>> getUserBooks(@HeaderMap Map<String, Object> maps, @Query("userUuid") String userUuid);

    /**
     * 我的订单列表
     */
    @POST("shop/order/pageList")
    Observable<BaseListBean<GoodsListBean>> getMyOrderList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 订单详情
     */
    @POST("shop/order/detail")
    Observable<GoodsListBean> orderDetail(@HeaderMap Map<String, Object> maps, @Body JsonObject body);
    /**
     * 意见反馈
     */
    @POST("information/feedback/add")
    Observable<Object> feedback(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 举报原因
     */
    @GET("information/reportReason/getList")
    Observable<List<InformBean>> getReportReason(@HeaderMap Map<String, Object> maps);

    /**
     * 举报
     */
    @POST("information/report/add")
    Observable<Object> addReport(@HeaderMap Map<String, Object> maps, @Body JsonObject body);
    /**
     * 删除订单
     */
    @POST("shop/order/delete")
    Observable<Object> deleteOrder(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 我的评论列表
     */
    @POST("information/myInfo/getComment")
    Observable<BaseListBean<CommentListBean>> getCommentList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);
    /**
     * 点赞收藏
     */
    @POST("information/myInfo/getPraiseCollect")
    Observable<BaseListBean<ZanCollectBean>> getPraiseCollect(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 消息列表
     */
    @POST("information/message/pageList")
    Observable<BaseListBean<MessageListBean>> getMessageList(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 订单状态修改
     */
    @POST("shop/order/updateStatus")
    Observable<Object> updateOrderStatus(@HeaderMap Map<String, Object> maps, @Body JsonObject body);
    /**
     * 取消订单
     */
    @POST("shop/order/cancel")
    Observable<Object> cancelOrder(@HeaderMap Map<String, Object> maps, @Body JsonObject body);

    /**
     * 直播间列表
     */
    @POST("live/room/pageList")
    Observable<BaseListBean<RoomInfo>> getRoomList(@HeaderMap Map<String, Object> headerMap, @Body JsonObject body);

    /**
     * 获取我的房间，用来查看我是否开过房间
     */
    @POST("live/room/myRoom")
    Observable<MyRoom> getMyRoom(@HeaderMap Map<String, Object> headerMap, @Body JsonObject body);

    /**
     * 获取用户签名
     */
    @GET("live/room/getUserSig")
    Observable<String> getUserSig(@HeaderMap Map<String, Object> headerMap, @Query("userUuid") String userUuid);

    /**
     * 申请直播
     * @param headerMap
     * @param body
     * @return
     */
    @POST("live/room/openLive")
    Observable<OpenLiveBack> openLive(@HeaderMap Map<String, Object> headerMap, @Body JsonObject body);

    /**
     * 获取所有的礼物 组件点开时调用
     * @param headerMap
     * @param body
     * @return
     */
    @POST("live/present/pageList")
    Observable<GiftListBean> getGiftList(@HeaderMap Map<String, Object> headerMap, @Body JsonObject body);

    /**
     * 发送礼物
     * @param headerMap
     * @param body
     * @return
     */
    @POST("live/presentRecord/add")
    Observable<Object> sendGift(@HeaderMap Map<String, Object> headerMap, @Body JsonObject body);

    /***********************************直播相关***********************************/

    /**
     * 观众退出房间
     * @param headerMap
     * @param body
     * @return
     */
    @POST("live/room/outRoom")
    Observable<Object> audienceOutRoom(@HeaderMap Map<String, Object> headerMap, @Body JsonObject body);

    /**
     * 主播关闭直播
     * @param headerMap
     * @param body
     * @return
     */
    @POST("live/room/closeLive")
    Observable<LiveFinishBean> closeLive(@HeaderMap Map<String, Object> headerMap, @Body JsonObject body);

    /**
     * 更新房间信息
     * @param headerMap
     * @param body
     * @return
     */
    @POST("live/room/update")
    Observable<Object> roomUpdate(@HeaderMap Map<String, Object> headerMap, @Body JsonObject body);

    /**
     * 查询直播配置
     * @param headerMap
     * @param body
     * @return
     */
    @POST("live/config/detailByName")
    Observable<ShowLive> detailByName(@HeaderMap Map<String, Object> headerMap, @Body JsonObject body);

    /**
     * 观众进入直播间
     * @param headerMap
     * @param body
     * @return
     */
    @POST("live/room/inRoom")
    Observable<Object> audienceInRoom(@HeaderMap Map<String, Object> headerMap, @Body JsonObject body);

    /**
     * 关注
     * @param headerMap
     * @param body
     * @return
     */
    @POST("live/events/addFollow")
    Observable<Object> addFollow(@HeaderMap Map<String, Object> headerMap, @Body JsonObject body);

    /**
     * 点赞
     * @param headerMap
     * @param body
     * @return
     */
    @POST("live/events/addLike")
    Observable<Object> addLike(@HeaderMap Map<String, Object> headerMap, @Body JsonObject body);

    /**
     * 评论
     * @param headerMap
     * @param body
     * @return
     */
    @POST("live/events/addComment")
    Observable<Object> addComment(@HeaderMap Map<String, Object> headerMap, @Body JsonObject body);

    /**
     * 获取整个直播间的PUL
     * @param headerMap
     * @param body
     * @return
     */
    @POST("live/events/getTotalPul")
    Observable<Integer> getTotalPul(@HeaderMap Map<String, Object> headerMap, @Body JsonObject body);

    /**
     * 获取一众主播的PUL
     * @param headerMap
     * @param body
     * @return
     */
    @POST("live/room/getPul")
    Observable<LiveRatingBean> getPul(@HeaderMap Map<String, Object> headerMap, @Body JsonObject body);

    /**
     * 获取点赞数
     * @param headerMap
     * @param body
     * @return
     */
    @POST("live/events/getLikeNum")
    Observable<Integer> getLikeNum(@HeaderMap Map<String, Object> headerMap, @Body JsonObject body);

    /**
     * 获取直播的赠送记录
     * @param headerMap
     * @param body
     * @return
     */
    @POST("live/presentRecord/presentList")
    Observable<BaseListBean<AudienceListBean>> presentRecord(@HeaderMap Map<String, Object> headerMap, @Body JsonObject body);

    /**
     * 返回直播所有数据
     * @param headerMap
     * @param body
     * @return
     */
    @POST("live/events/getAllDay")
    Observable<LiveRecordBean> getAllDay(@HeaderMap Map<String, Object> headerMap, @Body JsonObject body);

}
