/* Stand-in for MobPush's MobPushCustomMessage (not served by any registry): a pushed custom
   message. Nothing is pushed here. */
package com.mob.pushsdk;

/**
 * A custom (in-app) push message.
 */
public class MobPushCustomMessage {
}
