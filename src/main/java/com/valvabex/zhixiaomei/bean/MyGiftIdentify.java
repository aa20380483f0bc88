/*
 * Contract for a gift entry: its id, count, user id, display time, latest refresh time, display
 * position and send size, each with a getter and a setter. Because it extends Comparable, every
 * implementation must define compareTo against other entries.
 */
package com.valvabex.zhixiaomei.bean;

public interface MyGiftIdentify extends Comparable<MyGiftIdentify>{


    /**
     * 我的礼物id
     */
    int getTheGiftId();
    void setTheGiftId(int theGiftId);

    /**
     * 我的礼物数量
     */
    int getTheGiftCount();

    void setTheGiftCount(int theGiftCount);

    /**
     * 用户id
     */
    String getTheUserId();

    void setTheUserId(String theUserId);

    /**
     * 我的礼物显示时间
     */
    long getTheGiftStay();

    void setTheGiftStay(long theGiftStay);

    /**
     * 我的礼物最新刷新时间
     */
    long getTheLatestRefreshTime();

    void setTheLatestRefreshTime(long theLatestRefreshTime);


    /**
     * 我的礼物展示位置
     */
    int getTheCurrentIndex();

    void setTheCurrentIndex(int theCurrentIndex);

    int getTheSendGiftSize();
    void setTheSendGiftSize(int theSendGiftSize);
}
