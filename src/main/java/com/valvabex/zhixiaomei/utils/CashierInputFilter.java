package com.valvabex.zhixiaomei.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Money input: digits with at most one point and two decimals, no leading zero before another
 * digit, and no amount above 1,000,000. A point typed first becomes "0.". Edits that would break a
 * rule are dropped.
 */
public class CashierInputFilter implements InputFilter {
    private static final Pattern AMOUNT = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{0,2})?$");
    private static final BigDecimal MAX_VALUE = new BigDecimal(1000000);

    /**
     * Checks the text the edit would produce; returns null to accept the edit, "" to drop it, or
     * the inserted text with a leading zero when the field would hold only a point.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String inserted = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + inserted + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (".".equals(result)) {
            return "0" + inserted;
        }
        if (!AMOUNT.matcher(result).matches() || new BigDecimal(result).compareTo(MAX_VALUE) > 0) {
            return dend > dstart ? dest.subSequence(dstart, dend) : "";
        }
        return null;
    }
}
