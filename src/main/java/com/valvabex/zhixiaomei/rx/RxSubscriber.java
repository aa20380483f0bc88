package com.valvabex.zhixiaomei.rx;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.valvabex.zhixiaomei.App;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

/**
 * Subscribes itself to the given request when constructed and turns its outcome into one call:
 * _onNext with the payload; _onNull with the server's msg when the reply is a success (code 200)
 * without data; _onError with a message for anything else (the server's msg for an error code,
 * a network message when the request could not be made). It is a Disposable, so presenters keep
 * it in an RxManager to end it with the screen.
 */
public abstract class RxSubscriber<T> extends DisposableObserver<T> {
    private static final String TAG = "RxSubscriber";

    public RxSubscriber(Observable<T> observable) {
        observable.subscribe(this);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (HttpCode.CODE_200.getCode().equals(apiException.getCode())) {
                _onNull(apiException.getMessage());
            } else {
                _onError(apiException.getMessage());
            }
        } else if (e instanceof IOException || HttpCode.CODE_30001.getCode().equals(e.getMessage())) {
            Log.w(TAG, "network failure", e);
            _onError(HttpCode.CODE_30001.getMsg());
        } else if (e instanceof HttpException) {
            _onError("服务器异常（" + ((HttpException) e).code() + "）");
        } else {
            Log.e(TAG, "request failed", e);
            _onError("请求失败");
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * The payload of a successful reply.
     */
    protected abstract void _onNext(T t);

    /**
     * Default handling shows the message to the user.
     */
    protected void _onError(String message) {
        Log.d(TAG, "_onError: " + message);
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A successful reply without data; msg is the server's message. Default handling only logs.
     */
    protected void _onNull(String msg) {
        Log.d(TAG, "_onNull: " + msg);
    }
}
