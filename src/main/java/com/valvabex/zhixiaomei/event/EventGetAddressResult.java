package com.valvabex.zhixiaomei.event;

/**
 * Posted on RxBus when the user asks to locate the city again, so the main screen restarts
 * location in its fast mode.
 */
public class EventGetAddressResult {
}
