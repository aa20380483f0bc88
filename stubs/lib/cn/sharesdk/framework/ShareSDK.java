/* Stand-in for ShareSDK (not served by any registry): the platforms the app logs in and shares
   with, one instance each so their stored data lasts. */
package cn.sharesdk.framework;

import java.util.HashMap;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Platform registry.
 */
public final class ShareSDK {

    private static final HashMap<String, Platform> PLATFORMS = new HashMap<>();

    private ShareSDK() {
    }

    /**
     * The platform with the given NAME, or null for an unknown name.
     */
    public static synchronized Platform getPlatform(String name) {
        if (!PLATFORMS.containsKey(name)) {
            PLATFORMS.put(name, create(name));
        }
        return PLATFORMS.get(name);
    }

    private static Platform create(String name) {
        switch (name) {
            case Wechat.NAME:
                return new Wechat();
            case WechatMoments.NAME:
                return new WechatMoments();
            case QQ.NAME:
                return new QQ();
            case SinaWeibo.NAME:
                return new SinaWeibo();
            default:
                return null;
        }
    }
}
