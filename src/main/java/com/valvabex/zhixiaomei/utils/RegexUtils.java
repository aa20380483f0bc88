package com.valvabex.zhixiaomei.utils;

import java.util.regex.Pattern;

/**
 * Format checks of what users type: phone numbers, codes and ID card numbers.
 */
public class RegexUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD_18 = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    private static final Pattern ID_CARD_15 = Pattern.compile("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    /**
     * Weights of the first 17 digits of an 18-digit ID number (GB 11643).
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * Whether the text is a mainland mobile number: 11 digits starting 13 to 19.
     */
    public static boolean isMobilePhoneNumber(String phone) {
        return MOBILE.matcher(phone).matches();
    }

    /**
     * Whether the text is exactly length digits, e.g. a 6-digit verification code.
     */
    public static boolean isInteger(String text, int length) {
        return Pattern.matches("^\\d{" + length + "}$", text);
    }

    /**
     * Whether the text is a resident ID number: 15 digits, or 18 characters whose last one matches
     * the check code of the first 17 digits.
     */
    public static boolean isIdCardPwd(String idCard) {
        if (ID_CARD_15.matcher(idCard).matches()) {
            return true;
        }
        if (!ID_CARD_18.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }
}
