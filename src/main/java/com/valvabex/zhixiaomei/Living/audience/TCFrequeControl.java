package com.valvabex.zhixiaomei.Living.audience;

import java.util.ArrayDeque;

/**
 * Rate limit: lets at most a given number of triggers through in any window of given seconds.
 */
public class TCFrequeControl {
    private final ArrayDeque<Long> mTimes = new ArrayDeque<>();
    private int mCounts;
    private long mWindowMs;

    /** Allows counts triggers per seconds seconds. */
    public void init(int counts, int seconds) {
        mCounts = counts;
        mWindowMs = seconds * 1000L;
        mTimes.clear();
    }

    /** True, and counted, when one more trigger fits in the window ending now. */
    public boolean canTrigger() {
        long now = System.currentTimeMillis();
        while (!mTimes.isEmpty() && now - mTimes.peekFirst() >= mWindowMs) {
            mTimes.pollFirst();
        }
        if (mTimes.size() >= mCounts) {
            return false;
        }
        mTimes.addLast(now);
        return true;
    }
}
