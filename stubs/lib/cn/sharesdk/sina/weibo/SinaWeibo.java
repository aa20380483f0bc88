/* Stand-in for ShareSDK's SinaWeibo platform (新浪微博; not served by any registry). */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

/**
 * The SinaWeibo platform.
 */
public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    /**
     * The platform; get the shared instance from ShareSDK.getPlatform(NAME).
     */
    public SinaWeibo() {
        super(NAME);
    }
}
