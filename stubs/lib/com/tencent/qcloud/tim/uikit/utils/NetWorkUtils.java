/* Stand-in for TUIKit's NetWorkUtils (TUIKit is not available here): only the IM connection flag. */
package com.tencent.qcloud.tim.uikit.utils;

/**
 * IM connection state.
 */
public class NetWorkUtils {
    /** True once TUIKit.init has started the local IM. */
    public static boolean sIMSDKConnected = false;
}
