/* Stand-in for Mob SecVerify's VerifyCallback (not served by any registry): outcome of the
   one-key login page. */
package com.mob.secverify;

import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;

/**
 * Hears how one-key login ended.
 */
public interface VerifyCallback {

    /**
     * The user chose another way to log in.
     */
    void onOtherLogin();

    /**
     * The user closed the login page.
     */
    void onUserCanceled();

    /**
     * The operator confirmed the number; data carries its tokens.
     */
    void onComplete(VerifyResult data);

    /**
     * One-key login failed.
     */
    void onFailure(VerifyException e);
}
