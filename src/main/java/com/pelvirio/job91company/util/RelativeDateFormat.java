/*
 * Picks the largest unit the elapsed time reaches and rounds down, e.g. 90 minutes gives "1小时前"
 * and 3 days gives "3天前".
 */
package com.pelvirio.job91company.util;

import java.util.Date;

/**
 * A past time as text relative to now: "刚刚", "5分钟前", "3小时前", "昨天", "4天前", "2月前",
 * "1年前".
 */
public class RelativeDateFormat {
    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 3600000L;
    private static final long ONE_DAY = 86400000L;
    /**
     * Months and years are fixed at 30 and 365 days, so 45 days gives "1月前" and 400 days "1年前".
     */
    private static final long ONE_MONTH = 30L * ONE_DAY;
    private static final long ONE_YEAR = 365L * ONE_DAY;

    public static String format(Date date) {
        // A future date gives a negative delta, which is below ONE_MINUTE and so reads "刚刚"; a
        // null date throws.
        long delta = System.currentTimeMillis() - date.getTime();
        if (delta < ONE_MINUTE) {
            return "刚刚";
        }
        if (delta < ONE_HOUR) {
            return (delta / ONE_MINUTE) + "分钟前";
        }
        if (delta < ONE_DAY) {
            return (delta / ONE_HOUR) + "小时前";
        }
        // Any delta from 24 up to 48 hours reads "昨天", whatever the calendar day.
        if (delta < 2L * ONE_DAY) {
            return "昨天";
        }
        if (delta < ONE_MONTH) {
            return (delta / ONE_DAY) + "天前";
        }
        if (delta < ONE_YEAR) {
            return (delta / ONE_MONTH) + "月前";
        }
        return (delta / ONE_YEAR) + "年前";
    }
}
