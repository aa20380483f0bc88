/* Stand-in for Mob SecVerify (not served by any registry): one-key login by the operator's number
   check needs Mob's and the operator's servers, which can't be reached here, so every check fails
   and the app falls back to its other login ways. */
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.exception.VerifyException;

/**
 * One-key login.
 */
public final class SecVerify {

    private static final String UNAVAILABLE = "一键登录不可用：无法连接认证服务";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    static UiSettings sUiSettings;
    static boolean sAutoFinishOAuthPage = true;

    private SecVerify() {
    }

    /**
     * Checks that one-key login can run; the callback hears on the main thread that it can't.
     */
    public static void preVerify(OperationCallback<?> callback) {
        MAIN.post(() -> callback.onFailure(new VerifyException(UNAVAILABLE)));
    }

    /**
     * Opens the login page; the callback hears on the main thread that one-key login failed.
     */
    public static void verify(VerifyCallback callback) {
        MAIN.post(() -> callback.onFailure(new VerifyException(UNAVAILABLE)));
    }

    /**
     * Keeps the looks of the login page.
     */
    public static void setUiSettings(UiSettings uiSettings) {
        sUiSettings = uiSettings;
    }

    /**
     * Whether the login page closes by itself after login.
     */
    public static void autoFinishOAuthPage(boolean autoFinish) {
        sAutoFinishOAuthPage = autoFinish;
    }

    /**
     * Closes the login page; it never opens here, so there is nothing to close.
     */
    public static void finishOAuthPage() {
    }
}
