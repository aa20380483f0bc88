/* Stand-in for ShareSDK's Wechat platform (微信好友; not served by any registry). */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/**
 * The Wechat platform.
 */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    /**
     * The platform; get the shared instance from ShareSDK.getPlatform(NAME).
     */
    public Wechat() {
        super(NAME);
    }
}
