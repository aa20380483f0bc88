/* Stand-in for Mob's MobSDK core (not served by any registry; Mob's servers can't be reached
   here): the privacy-consent report and the application context. */
package com.mob;

import android.content.Context;

import com.mob.secverify.OperationCallback;
import com.mob.secverify.exception.VerifyException;

/**
 * Entry point shared by Mob's SDKs.
 */
public final class MobSDK {

    private MobSDK() {
    }

    /**
     * Reports whether the user accepted the privacy policy. Mob's server is unreachable, so the
     * report is not delivered; a given callback hears the failure.
     */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onFailure(new VerifyException("隐私授权结果提交失败：服务不可用"));
        }
    }

    /**
     * The application's context.
     */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
