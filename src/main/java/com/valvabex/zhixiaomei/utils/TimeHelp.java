package com.valvabex.zhixiaomei.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Friendly times for message lists.
 */
public class TimeHelp {

    /**
     * Turns a server time "yyyy-MM-dd HH:mm:ss" into how it reads in a list: "刚刚" under a
     * minute ago, "5分钟前" under an hour, "3小时前" earlier today, "昨天 18:30", "03-08 18:30"
     * this year, else "2020-03-08". Text that is not such a time is returned as it is.
     */
    public static String strToDate(String time) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        if (!then.before(today)) {
            return diff >= 0 ? diff / (60 * 60 * 1000L) + "小时前" : format("HH:mm", date);
        }
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (!then.before(today)) {
            return "昨天 " + format("HH:mm", date);
        }
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return format("MM-dd HH:mm", date);
        }
        return format("yyyy-MM-dd", date);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
