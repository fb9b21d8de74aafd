package com.ixronex.app.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Parses the server's date strings ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") and formats dates for
 * display.
 */
public class DateUtil {

    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_DATE = "yyyy-MM-dd";

    /**
     * Null when the text is empty or matches neither pattern.
     */
    public static Date parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            return new SimpleDateFormat(PATTERN_DATE_TIME, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat(PATTERN_DATE, Locale.CHINA).parse(date);
            } catch (ParseException ignore) {
                return null;
            }
        }
    }

    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * e.g. 2024.05.01
     */
    public static String formatDate(Date date) {
        return format(date, "yyyy.MM.dd");
    }

    /**
     * e.g. 05月01日
     */
    public static String getMonthDay(Date date) {
        return format(date, "MM月dd日");
    }

    /**
     * e.g. 2024-05-01
     */
    public static String getTime(Date date) {
        return format(date, PATTERN_DATE);
    }

    /**
     * Card expiry style, e.g. 05/24: month, then the two-digit year.
     */
    public static String getYearMonth(Date date) {
        return format(date, "MM/yy");
    }

    /**
     * The time of day of a date string, e.g. 19:30.
     */
    public static String parseHourMin(String date) {
        return format(parseDate(date), "HH:mm");
    }

    /**
     * e.g. 2024年05月01日
     */
    public static String parseYearHourMin(String date) {
        return format(parseDate(date), "yyyy年MM月dd日");
    }

    /**
     * The time of day a showing that starts at date and lasts the given minutes ends, e.g. 21:30.
     */
    public static String parseEndTime(String date, int minutes) {
        Date start = parseDate(date);
        if (start == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        calendar.add(Calendar.MINUTE, minutes);
        return format(calendar.getTime(), "HH:mm");
    }

    /**
     * Milliseconds of a date string, 0 when it cannot be read.
     */
    public static long dateToMill(String date) {
        Date parsed = parseDate(date);
        return parsed == null ? 0 : parsed.getTime();
    }
}
