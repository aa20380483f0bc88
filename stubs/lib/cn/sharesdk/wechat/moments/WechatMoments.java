/* Stand-in for ShareSDK's WechatMoments platform (微信朋友圈; not served by any registry). */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/**
 * The WechatMoments platform.
 */
public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    /**
     * The platform; get the shared instance from ShareSDK.getPlatform(NAME).
     */
    public WechatMoments() {
        super(NAME);
    }
}
