package com.valvabex.zhixiaomei.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Turns a stored birthday into an age.
 */
public class BirthdayToAgeUtil {

    /**
     * Full years from a "yyyy-MM-dd" birthday (a time after the date is ignored) to today, e.g.
     * "2000-06-01" gives "20" on 2021-05-31 and "21" on 2021-06-01. An unreadable date gives "".
     */
    public static String BirthdayToAge(String birthday) {
        Calendar born = Calendar.getInstance();
        try {
            born.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday));
        } catch (ParseException e) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return String.valueOf(age);
    }
}
