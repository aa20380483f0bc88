/* Stand-in for ShareSDK's Platform (not served by any registry): third-party login needs the
   platform's app and servers, which can't be reached here, so authorize and showUser report an
   error to the listener. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * A third-party platform account.
 */
public abstract class Platform {

    /** Action of an authorization request. */
    private static final int ACTION_AUTHORIZING = 1;
    /** Action of a user info request. */
    private static final int ACTION_USER_INFOR = 8;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final PlatformDb mDb;
    private PlatformActionListener mListener;

    protected Platform(String name) {
        mDb = new PlatformDb(name);
    }

    /**
     * The platform's stored account data.
     */
    public PlatformDb getDb() {
        return mDb;
    }

    /**
     * Whether a stored authorization can be used.
     */
    public boolean isAuthValid() {
        return mDb.hasToken();
    }

    /**
     * Sets who hears the outcome of requests.
     */
    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * Asks the user to authorize the app; the listener hears on the main thread that the
     * platform could not be reached.
     */
    public void authorize() {
        fail(ACTION_AUTHORIZING);
    }

    /**
     * Fetches the user's profile (account null for the logged-in user); the listener hears on the
     * main thread that the platform could not be reached.
     */
    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    private void fail(int action) {
        final PlatformActionListener listener = mListener;
        MAIN.post(() -> listener.onError(this, action,
                new IOException(mDb.getPlatformNname() + "服务不可用，无法完成授权")));
    }
}
