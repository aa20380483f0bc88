package com.valvabex.zhixiaomei.event;

/**
 * Posted on RxBus when the wallet balance changed, so the figures showing it reload.
 */
public class EventMoneyChange {
}
