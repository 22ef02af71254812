package com.pelvirio.job91company.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing, formatting and differences.
 */
public class DateUtil {

    /**
     * Parses the start of str with the pattern (trailing text is ignored, so "2019-03-01" parses
     * with "yyyy-MM"). Returns null for an empty or unparseable string.
     */
    public static Date parseStrToDate(String str, String pattern) {
        if (str == null || str.trim().isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Formats the date with the pattern; "" for a null date.
     */
    public static String parseDateToStr(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The current time in milliseconds, as text, for unique upload names.
     */
    public static String createTimeSteamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * The time between two dates as {days, hours, minutes, seconds}, each the remainder after
     * the larger unit: 1 day 3 hours apart gives {1, 3, 0, 0}. The order of the dates does not
     * matter; a null date gives all zeros.
     */
    public static long[] getDistanceTime(Date one, Date two) {
        if (one == null || two == null) {
            return new long[]{0, 0, 0, 0};
        }
        long diff = Math.abs(two.getTime() - one.getTime());
        long day = diff / (24L * 60 * 60 * 1000);
        long hour = diff / (60L * 60 * 1000) - day * 24;
        long min = diff / (60L * 1000) - day * 24 * 60 - hour * 60;
        long sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
        return new long[]{day, hour, min, sec};
    }

    /**
     * The last day of a month; month counts from 0 as in Calendar, and a month past 11 rolls
     * into the next year.
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Calendar days from today to the date: 0 today, 1 tomorrow, negative for past days.
     */
    public static int getDayString(Date date) {
        Calendar today = Calendar.getInstance();
        startOfDay(today);
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        startOfDay(day);
        long diff = day.getTimeInMillis() - today.getTimeInMillis();
        return (int) Math.round(diff / (24d * 60 * 60 * 1000));
    }

    private static void startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * The whole months from start to end as {years, months}: 2020-01 to 2021-03 gives {1, 2}.
     * Dates that do not parse with the pattern are read as "yyyy-MM"; if either still does not
     * parse, or end is before start, the result is {0, 0}.
     */
    public static int[] getTimeIntervalArray(String start, String end, String pattern) {
        Date startDate = parseStrToDate(start, pattern);
        if (startDate == null) {
            startDate = parseStrToDate(start, "yyyy-MM");
        }
        Date endDate = parseStrToDate(end, pattern);
        if (endDate == null) {
            endDate = parseStrToDate(end, "yyyy-MM");
        }
        if (startDate == null || endDate == null) {
            return new int[]{0, 0};
        }
        Calendar s = Calendar.getInstance();
        s.setTime(startDate);
        Calendar e = Calendar.getInstance();
        e.setTime(endDate);
        int months = (e.get(Calendar.YEAR) - s.get(Calendar.YEAR)) * 12
                + e.get(Calendar.MONTH) - s.get(Calendar.MONTH);
        if (months < 0) {
            return new int[]{0, 0};
        }
        return new int[]{months / 12, months % 12};
    }
}
