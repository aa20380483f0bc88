/* Stand-in for MobLink (not served by any registry): links that reopen a scene in the app need
   Mob's link server, which can't be reached here, so no link id is issued and no scene comes
   back. */
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Scene links.
 */
public final class MobLink {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MobLink() {
    }

    /**
     * Asks for a link id for scene; the listener hears on the main thread that the server could
     * not be reached.
     */
    public static void getMobID(Scene scene, ActionListener<String> listener) {
        MAIN.post(() -> listener.onError(new IOException("MobLink服务不可用，无法获取MobID")));
    }

    /**
     * Hands a new intent to MobLink to look for a scene; resolving it needs the server, so no
     * scene reaches the activity.
     */
    public static void updateNewIntent(Intent intent, Activity activity) {
    }
}
