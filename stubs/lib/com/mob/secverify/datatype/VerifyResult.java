/* Stand-in for Mob SecVerify's VerifyResult (not served by any registry): the operator tokens of a
   completed one-key login, which the app sends to its server. */
package com.mob.secverify.datatype;

/**
 * Tokens proving the phone number.
 */
public class VerifyResult {

    private final String opToken;
    private final String token;
    private final String operator;

    /**
     * Result of a completed verification.
     */
    public VerifyResult(String opToken, String token, String operator) {
        this.opToken = opToken;
        this.token = token;
        this.operator = operator;
    }

    /**
     * Operator token.
     */
    public String getOpToken() {
        return opToken;
    }

    /**
     * Mob token.
     */
    public String getToken() {
        return token;
    }

    /**
     * Operator name.
     */
    public String getOperator() {
        return operator;
    }
}
