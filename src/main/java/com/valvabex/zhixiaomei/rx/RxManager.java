package com.valvabex.zhixiaomei.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds a presenter's subscriptions so they can be ended together.
 */
public class RxManager {
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Keeps the subscription (an RxSubscriber is one too) until clear().
     */
    public void add(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * Disposes every held subscription; the manager can be used again afterwards.
     */
    public void clear() {
        mDisposables.clear();
    }
}
