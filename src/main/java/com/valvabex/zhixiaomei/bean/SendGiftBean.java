package com.valvabex.zhixiaomei.bean;

/**
 * One gift sent in a live room, as shown in the reward (combo) rows: who sent which gift, how
 * many in this send, the running combo count, how long the row stays and where it is shown.
 */
public class SendGiftBean implements MyGiftIdentify, Cloneable {
    private int theGiftId;
    private String theUserId;
    private String userPic;
    private String userName;
    private String giftName;
    private String giftImg;
    /**
     * Gifts in this send; one per send.
     */
    private int theSendGiftSize = 1;
    /**
     * Running combo count of the row this gift is shown in.
     */
    private int theGiftCount;
    private long theGiftStay;
    private long theLatestRefreshTime;
    private int theCurrentIndex;

    /**
     * @param userId   sender's user id
     * @param userPic  sender's avatar URL
     * @param giftId   gift id
     * @param userName sender's nickname
     * @param giftName gift name
     * @param giftImg  gift icon URL
     * @param stay     how long the row stays after its last refresh, in ms
     */
    public SendGiftBean(String userId, String userPic, int giftId, String userName,
                        String giftName, String giftImg, long stay) {
        this.theUserId = userId;
        this.userPic = userPic;
        this.theGiftId = giftId;
        this.userName = userName;
        this.giftName = giftName;
        this.giftImg = giftImg;
        this.theGiftStay = stay;
        this.theLatestRefreshTime = System.currentTimeMillis();
    }

    /** Sender's avatar URL. */
    public String getUserPic() {
        return userPic;
    }

    /** Sender's nickname. */
    public String getUserName() {
        return userName;
    }

    /** Gift name. */
    public String getGiftName() {
        return giftName;
    }

    /** Gift icon URL. */
    public String getGiftImg() {
        return giftImg;
    }

    @Override
    public int getTheGiftId() {
        return theGiftId;
    }

    @Override
    public void setTheGiftId(int theGiftId) {
        this.theGiftId = theGiftId;
    }

    @Override
    public int getTheGiftCount() {
        return theGiftCount;
    }

    @Override
    public void setTheGiftCount(int theGiftCount) {
        this.theGiftCount = theGiftCount;
    }

    @Override
    public String getTheUserId() {
        return theUserId;
    }

    @Override
    public void setTheUserId(String theUserId) {
        this.theUserId = theUserId;
    }

    @Override
    public long getTheGiftStay() {
        return theGiftStay;
    }

    @Override
    public void setTheGiftStay(long theGiftStay) {
        this.theGiftStay = theGiftStay;
    }

    @Override
    public long getTheLatestRefreshTime() {
        return theLatestRefreshTime;
    }

    @Override
    public void setTheLatestRefreshTime(long theLatestRefreshTime) {
        this.theLatestRefreshTime = theLatestRefreshTime;
    }

    @Override
    public int getTheCurrentIndex() {
        return theCurrentIndex;
    }

    @Override
    public void setTheCurrentIndex(int theCurrentIndex) {
        this.theCurrentIndex = theCurrentIndex;
    }

    @Override
    public int getTheSendGiftSize() {
        return theSendGiftSize;
    }

    @Override
    public void setTheSendGiftSize(int theSendGiftSize) {
        this.theSendGiftSize = theSendGiftSize;
    }

    /**
     * Orders by the latest refresh time, the least recently refreshed first, so that it is the
     * first to give up its row.
     */
    @Override
    public int compareTo(MyGiftIdentify o) {
        return Long.compare(theLatestRefreshTime, o.getTheLatestRefreshTime());
    }

    /**
     * A shallow copy, so that a row can keep its own count apart from the sent gift.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
