/*
 * Formatting helpers for display text: separator grouping, phone masking, cents to yuan,
 * distances, large counts and a duration label.
 */
package com.valvabex.zhixiaomei.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class StringUtils {
    /**
     * The builder grows while scanned; slots are startIndex, then every subLength+1 after. A
     * separator is inserted at each slot unless present, and one found elsewhere is deleted and
     * the scan restarts at 0. Example: "12345678", 3, 4, ' ' gives "123 4567 8".
     */
    public static String separateString(String str, int startIndex, int subLength, char separator) {
        StringBuilder resultStr = new StringBuilder(str);
        int count = 0;
        for (int i = 0; i < resultStr.length(); i++) {
            if (i == startIndex + subLength * count + count) { //  这里是在需要插入分隔符的位置
                count++;
                char tempChar = resultStr.charAt(i);
                if (separator != tempChar) {
                    resultStr.insert(i, separator);
                }
            } else { //  这里是不需要插入分隔符号的位置
                char tempChar = resultStr.charAt(i);

                if (separator == tempChar) {
                    resultStr.deleteCharAt(i);
                    count = 0;
                    i = -1;  // 重头开始找分隔符位置
                }
            }
        }

        return resultStr.toString();
    }

    public static String getPhoneX(String phone) {
        // phone needs at least 7 characters; "01234567890" becomes "012****7890".
        return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
    }

    /**
     * money is in hundredths: 1234 gives "12.34", 100 gives "1.00"; dividing by 100 always
     * terminates, so divide needs no scale.
     */
    public static String getYuan(int money) {
        BigDecimal b1 = new BigDecimal(String.valueOf(money));
        BigDecimal b2 = new BigDecimal(100);
        String a = b1.divide(b2).toString();
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(new BigDecimal(a));
    }

    public static String getKm(double distance) {
        String format;
        // Below 1000 the value is truncated with no unit (999.9 gives "999"); otherwise 1534 gives
        // "≤1.53km".
        if (distance < 1000) {
            format = String.valueOf((int)distance);
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            format = "≤" + df.format(distance / 1000) + "km";
        }
        return format;
    }

    public static String getW(int onlineSize) {
        String format;
        // From 10000 up, counts use units of ten thousand: 12345 gives "1.2w".
        if (onlineSize < 10000) {
            format = String.valueOf(onlineSize);
        } else {
            DecimalFormat df = new DecimalFormat("0.0");
            format = df.format(onlineSize / 10000.0) + "w";
        }
        return format;
    }

    public static String getWorkLong(String workJustTime) {

        // Checked as year, mons, then days, keeping the text before the match: "3year" gives "3年";
        // no match gives "无".
        return workJustTime.contains("year") ? workJustTime.split("year")[0] + "年" : workJustTime.contains("mons") ? workJustTime.split("mons")[0] + "月": workJustTime.contains("days")? workJustTime.split("days")[0] + "天":"无";
    }
}
