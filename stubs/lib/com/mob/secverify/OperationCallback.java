/* Stand-in for Mob SecVerify's OperationCallback (not served by any registry): result of an
   asynchronous SDK operation. */
package com.mob.secverify;

import com.mob.secverify.exception.VerifyException;

/**
 * Hears how an operation ended.
 */
public interface OperationCallback<T> {

    /**
     * The operation succeeded with data.
     */
    void onComplete(T data);

    /**
     * The operation failed.
     */
    void onFailure(VerifyException e);
}
