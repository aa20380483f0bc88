/* Stand-in for MobPush (not served by any registry): pushing needs Mob's push server, which can't
   be reached here, so nothing is pushed and alias requests fail. Receivers stay registered. */
package com.mob.pushsdk;

import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Push service.
 */
public final class MobPush {

    /** Operation code of setting an alias. */
    private static final int OPERATION_SET = 0;
    /** Error code of a request the server did not answer. */
    private static final int ERROR_UNREACHABLE = -1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<MobPushReceiver> RECEIVERS = new ArrayList<>();

    private MobPush() {
    }

    /**
     * Registers receiver for push events.
     */
    public static void addPushReceiver(MobPushReceiver receiver) {
        RECEIVERS.add(receiver);
    }

    /**
     * Asks to push to this device under alias; the receivers hear on the main thread that the
     * request failed.
     */
    public static void setAlias(String alias) {
        MAIN.post(() -> {
            for (MobPushReceiver receiver : RECEIVERS) {
                receiver.onAliasCallback(MobSDK.getContext(), alias, ERROR_UNREACHABLE, OPERATION_SET);
            }
        });
    }
}
