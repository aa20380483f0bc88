/*
 * Base presenter that holds a view and an activity context, plus two lazily created RxManager
 * groups whose subscriptions are cleared in onStop and onDestroy. It also runs two payment flows.
 * doAlipay runs the Alipay SDK call on an io thread and reads the result status on the main
 * thread; on success it asks the server to confirm or notify the order. doWeCatpay sends a WeChat
 * pay request and listens on RxBus for the EventPayResult that reports the outcome. Results reach
 * the view through paySucceed, payError and toast. The public mContext is used by the Alipay task
 * and by the WeChat toasts.
 */
package com.valvabex.zhixiaomei.base.mvp;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.valvabex.zhixiaomei.bean.OrderPayBean;
import com.valvabex.zhixiaomei.bean.PayOrderFinishBean;
import com.valvabex.zhixiaomei.event.EventPayResult;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.rx.RxManager;
import com.valvabex.zhixiaomei.rx.RxSubscriber;
import com.valvabex.zhixiaomei.utils.TencentUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * presenter基类
 */
public abstract class APresenter<V extends IView> {

    /**
     * Set to null in onDestroy, which is why the toast helpers and the server callbacks check it
     * before use.
     */
    protected V mView;
    public Activity mContext;
    /**
     * Created on the first add and discarded in onStop, so any add after onStop starts a fresh
     * group.
     */
    private RxManager mRxManager2Stop;
    private RxManager mRxManager2Destroy;
    private Disposable mDisposable;

    public APresenter(V view) {
        this.mView = view;
    }

    public void addRx2Stop(RxSubscriber rxSubscriber) {
        if (mRxManager2Stop == null) {
            mRxManager2Stop = new RxManager();
        }
        mRxManager2Stop.add(rxSubscriber);
    }

    public void addRx2Stop(Disposable disposable) {
        if (mRxManager2Stop == null) {
            mRxManager2Stop = new RxManager();
        }
        mRxManager2Stop.add(disposable);
    }

    /**
     * Clears every subscription added through addRx2Stop. The manager is then dropped, so the next
     * add creates a new one.
     */
    public void onStop() {
        if (mRxManager2Stop != null) {
            mRxManager2Stop.clear();
            mRxManager2Stop = null;
        }
    }

    public void addRx2Destroy(RxSubscriber rxSubscriber) {
        if (mRxManager2Destroy == null) {
            mRxManager2Destroy = new RxManager();
        }
        mRxManager2Destroy.add(rxSubscriber);
    }

    public void addRx2Destroy(Disposable disposable) {
        if (mRxManager2Destroy == null) {
            mRxManager2Destroy = new RxManager();
        }
        mRxManager2Destroy.add(disposable);
    }

    /**
     * Clears the destroy group and drops the view and context. After this, the toast helpers do
     * nothing because mView is null.
     */
    public void onDestroy() {
        if (mRxManager2Destroy != null) {
            mRxManager2Destroy.clear();
            mRxManager2Destroy = null;
        }
        mView = null;
        mContext = null;
    }

    /**
     * Creates the destroy group on demand so callers can add to it directly. Anything added this
     * way is still cleared by onDestroy.
     */
    public RxManager getRxManager2Destroy() {
        if (mRxManager2Destroy == null) {
            mRxManager2Destroy = new RxManager();
        }
        return mRxManager2Destroy;
    }


    protected void toast(String msg) {
        if (mView != null) {
            mView.toast(msg);
        }
    }

    protected void toast(int msgRes) {
        if (mView != null) {
            mView.toast(msgRes);
        }
    }


    /**
     * 支付宝支付
     *
     * @param orderString 支付宝订单信息
     * @param type        支付流程类型:0.确认支付结果，1.通知服务器订单信息
     */
    protected void doAlipay(String orderString, int type) {
        // payV2 is a blocking call, so it runs on an io thread, and its single result is handled
        // on the main thread.
        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
            PayTask alipay = new PayTask(mContext);
            Map<String, String> result = alipay.payV2(orderString, true);
            emitter.onNext(result);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> alipayResult(result, type),
                        throwable -> toast("支付失败")
                );
    }

    /**
     * Logs every key of the SDK result, then branches on resultStatus. Only "9000" goes on to the
     * server: type 0 confirms, type 1 notifies, and any other type does nothing more. "8000" also
     * dismisses the dialog and "6001" also calls payError, while the other statuses only toast.
     * Example: {resultStatus=6001} shows the cancel toast and then reports payError.
     */
    private void alipayResult(Map<String, String> result, int type) {
        for (Map.Entry<String, String> e : result.entrySet()) {
            Log.d("alipayResult", e.getKey() + "-->" + e.getValue());
        }
        switch (result.get("resultStatus")) {
            case "9000":
                if (type == 0) {
                    alipayResultConfirm(result.get("result"));
                } else if (1 == type) {
                    aliPayResultNotify(result.get("result"));
                }
                break;
            case "8000":
                toast("此订单正在处理中");
                mView.dismissDialog();
                break;
            case "4000":
                toast("支付失败");
                break;
            case "5000":
                toast("重复请求");
                break;
            case "6001":
                toast("支付取消");
                mView.payError();
                break;
            case "6002":
                toast("网络连接出错");
                break;
            case "6004":
                toast("支付异常");
                break;
            default:
                toast("支付失败");
                break;
        }
    }

    /**
     * 支付接口回调确认
     */
    private void alipayResultConfirm(String result) {
        Gson gson = new Gson();
        // The SDK's result string is parsed as JSON, and only the out_trade_no inside
        // alipay_trade_app_pay_response is sent to the server.
        PayOrderFinishBean aliPayResultBean = gson.fromJson(result, PayOrderFinishBean.class);

        // Added to the destroy group, so this request is cleared along with that group in
        // onDestroy.
        addRx2Destroy(new RxSubscriber<String>(Api.alipayResultConfirm(aliPayResultBean.getAlipay_trade_app_pay_response().getOut_trade_no())) {

            @Override
            protected void _onNext(String s) {
                toast("支付成功");
                if (mView != null) {
                    mView.paySucceed();
                }
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
            }

            // An empty response also counts as success, so both this path and _onNext call
            // paySucceed.
            @Override
            protected void _onNull(String msg) {
                toast("支付成功");
                if (mView != null) {
                    mView.paySucceed();
                }
            }
        });
    }

    /**
     * 通知服务器订单信息
     *
     * @param result
     */
    private void aliPayResultNotify(String result) {
        Gson gson = new Gson();
        // Parses the result the same way as the confirm path; only the Api endpoint differs.
        PayOrderFinishBean aliPayResultBean = gson.fromJson(result, PayOrderFinishBean.class);

        addRx2Destroy(new RxSubscriber<String>(Api.aliPayResultNotify(aliPayResultBean.getAlipay_trade_app_pay_response().getOut_trade_no())) {

            @Override
            protected void _onNext(String s) {
                toast("支付成功");
                if (mView != null) {
                    mView.paySucceed();
                }
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
            }

            @Override
            protected void _onNull(String msg) {
                toast("支付成功");
                if (mView != null) {
                    mView.paySucceed();
                }
            }
        });
    }


    /**
     * 微信支付
     *
     * @param wxPayAppOrderResultBean 微信订单信息
     */
    protected void doWeCatpay(OrderPayBean.WxPayAppOrderResultBean wxPayAppOrderResultBean) {
        // The listener is registered before the request is sent, so it is already subscribed when
        // the pay result is posted.
        registerEvent();
        IWXAPI iwxapi = TencentUtils.getInstance().getIWXAPI();

        PayReq request = new PayReq();
        request.appId = wxPayAppOrderResultBean.getAppId();
        request.partnerId = wxPayAppOrderResultBean.getPartnerId();
        request.prepayId = wxPayAppOrderResultBean.getPrepayId();
        request.nonceStr = wxPayAppOrderResultBean.getNonceStr();
        request.timeStamp = wxPayAppOrderResultBean.getTimeStamp();
        // The same fixed package value is sent with every request.
        request.packageValue = "Sign=WXPay";
        request.sign = wxPayAppOrderResultBean.getSign();

        // sendReq returns whether the request was handed to WeChat. That value is only logged, and
        // the actual outcome arrives later through RxBus.
        Log.d("doWeCatpay", "doWepay: " + iwxapi.sendReq(request));
    }

    /**
     * 接受回调
     */
    private void registerEvent() {
        // Each call replaces mDisposable. The listener removes itself on the first event, so one
        // subscription serves one payment.
        mDisposable = RxBus.getInstance()
                .register(EventPayResult.class)
                .subscribe(resp -> {
                            unRegisterEvent();
                            // errCode 0 reports success and -2 reports cancellation through
                            // payError, while -1 only shows a toast. Any other code is ignored.
                            switch (resp.getPayResp().errCode) {
                                case 0:
                                    //支付成功
                                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                                    Log.d("pay", "onResp: resp.errCode = 0   支付成功");
                                    mView.paySucceed();
                                    break;
                                case -1:
                                    //支付错误
                                    Toast.makeText(mContext, "支付错误", Toast.LENGTH_SHORT).show();
                                    Log.d("pay", "onResp: resp.errCode = -1  支付错误");
                                    break;
                                case -2:
                                    //用户支付取消
                                    Log.d("pay", "onResp: resp.errCode = -2  用户取消");
                                    Toast.makeText(mContext, "用户取消支付", Toast.LENGTH_SHORT).show();
                                    mView.payError();
                                    break;
                            }
                        },
                        throwable -> {
                        }
                );
        // Also added to the stop group, so stopping the screen before the result arrives cancels
        // the listener.
        addRx2Stop(mDisposable);
    }

    private void unRegisterEvent() {
        // The guard makes this a no-op when the listener was already disposed, for example by
        // onStop.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
