package com.valvabex.zhixiaomei.event;

/**
 * Posted on RxBus to bring the user to the home tab's find page (e.g. to like or comment on
 * posts for a task).
 */
public class JumpToFind {
}
