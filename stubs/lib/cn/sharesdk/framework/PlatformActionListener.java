/* Stand-in for ShareSDK's PlatformActionListener (not served by any registry): outcome of a
   platform request (authorize, user info). */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Hears how a platform request ended; action tells which request it was.
 */
public interface PlatformActionListener {

    /**
     * The request succeeded with the platform's data.
     */
    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    /**
     * The request failed.
     */
    void onError(Platform platform, int action, Throwable throwable);

    /**
     * The user cancelled the request.
     */
    void onCancel(Platform platform, int action);
}
