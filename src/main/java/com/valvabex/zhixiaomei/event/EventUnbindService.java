package com.valvabex.zhixiaomei.event;

/**
 * Posted on RxBus by the download service when it is done, so the screen that bound it unbinds.
 */
public class EventUnbindService {
}
