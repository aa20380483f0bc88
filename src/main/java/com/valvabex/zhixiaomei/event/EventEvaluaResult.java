package com.valvabex.zhixiaomei.event;

/**
 * Posted on RxBus after an order has been evaluated, so the "to evaluate" order list reloads.
 */
public class EventEvaluaResult {
}
