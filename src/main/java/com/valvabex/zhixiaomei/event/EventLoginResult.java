package com.valvabex.zhixiaomei.event;

/**
 * Posted on RxBus whenever the login state or the stored user changed (login, logout, profile
 * update), so screens reload the user.
 */
public class EventLoginResult {
}
