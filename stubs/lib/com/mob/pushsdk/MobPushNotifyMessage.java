/* Stand-in for MobPush's MobPushNotifyMessage (not served by any registry): a pushed notification.
   Nothing is pushed here. */
package com.mob.pushsdk;

/**
 * A notification push message.
 */
public class MobPushNotifyMessage {
}
