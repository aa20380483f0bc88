/* Stand-in for MobPush's MobPushReceiver (not served by any registry): hears push messages and
   the results of alias and tag requests. */
package com.mob.pushsdk;

import android.content.Context;

/**
 * Push events.
 */
public interface MobPushReceiver {

    /**
     * A custom message arrived.
     */
    void onCustomMessageReceive(Context context, MobPushCustomMessage message);

    /**
     * A notification arrived.
     */
    void onNotifyMessageReceive(Context context, MobPushNotifyMessage message);

    /**
     * The user opened a notification.
     */
    void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message);

    /**
     * Result of a tags request; errorCode 0 means success.
     */
    void onTagsCallback(Context context, String[] tags, int errorCode, int operation);

    /**
     * Result of an alias request; errorCode 0 means success.
     */
    void onAliasCallback(Context context, String alias, int errorCode, int operation);
}
