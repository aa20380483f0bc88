/* Stand-in for Mob SecVerify's VerifyException (not served by any registry): why one-key login
   failed. */
package com.mob.secverify.exception;

/**
 * Failure of a verification step.
 */
public class VerifyException extends Exception {

    /**
     * A failure described by message.
     */
    public VerifyException(String message) {
        super(message);
    }
}
