/* Stand-in for ShareSDK's PlatformDb (not served by any registry): the account data a platform
   keeps after authorization. It holds whatever values are put into it. */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stored account data of one platform.
 */
public class PlatformDb {

    private final String mPlatformName;
    private final HashMap<String, String> mValues = new HashMap<>();

    /**
     * Empty store of the named platform.
     */
    public PlatformDb(String platformName) {
        mPlatformName = platformName;
    }

    /**
     * Stores value under key (for example "userID", "nickname", "icon", "gender", "token").
     */
    public void put(String key, String value) {
        mValues.put(key, value);
    }

    /**
     * Name of the platform, such as "Wechat", "QQ" or "SinaWeibo".
     */
    public String getPlatformNname() {
        return mPlatformName;
    }

    /**
     * The user's id on the platform.
     */
    public String getUserId() {
        return mValues.get("userID");
    }

    /**
     * The user's nickname.
     */
    public String getUserName() {
        return mValues.get("nickname");
    }

    /**
     * Address of the user's avatar.
     */
    public String getUserIcon() {
        return mValues.get("icon");
    }

    /**
     * "m", "f" or null.
     */
    public String getUserGender() {
        return mValues.get("gender");
    }

    /**
     * Whether an access token is stored.
     */
    boolean hasToken() {
        return mValues.get("token") != null;
    }
}
