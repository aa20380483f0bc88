package com.valvabex.zhixiaomei.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date parts and the app's date text ("yyyy-MM-dd").
 */
public class MyDateUtils {

    /**
     * This year, e.g. 2021.
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * This month, 1 for January to 12 for December.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Today's day of the month, 1 to 31.
     */
    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The date as "yyyy-MM-dd", e.g. "2021-03-08".
     */
    public static String dateToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
