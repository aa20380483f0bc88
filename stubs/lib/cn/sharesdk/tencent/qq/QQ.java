/* Stand-in for ShareSDK's QQ platform (QQ; not served by any registry). */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/**
 * The QQ platform.
 */
public class QQ extends Platform {

    public static final String NAME = "QQ";

    /**
     * The platform; get the shared instance from ShareSDK.getPlatform(NAME).
     */
    public QQ() {
        super(NAME);
    }
}
