package com.valvabex.zhixiaomei.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus. Events are delivered synchronously, on the sender's thread, to the
 * subscribers registered for their class at the time they are sent.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    /**
     * Sends an event to every current subscriber of its class.
     */
    public void send(Object event) {
        mBus.onNext(event);
    }

    /**
     * The events of the given class sent from now on.
     */
    public <T> Observable<T> register(Class<T> eventType) {
        return mBus.ofType(eventType);
    }
}
