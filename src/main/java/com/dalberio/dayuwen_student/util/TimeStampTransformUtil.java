package com.dalberio.dayuwen_student.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates, durations and scores as the screens show them. Dates come as strings holding either a
 * millisecond timestamp or the server's date text; durations passed to formatTime are seconds,
 * to formatTime2 milliseconds.
 */
public class TimeStampTransformUtil {

    /**
     * A timestamp in milliseconds, sent as digits, becomes "yyyy-MM-dd HH:mm". Date text is kept,
     * without the fraction of a database timestamp: "2018-06-16 10:00:00.0" gives
     * "2018-06-16 10:00:00".
     */
    public static String getCorrectDate(String date) {
        // A negative timestamp contains a '-', so it takes the date-text path instead.
        if (TextUtils.isDigitsOnly(date)) {
            // The date is formatted in the device's time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(date)));
        }
        int dot = date.indexOf('.');
        return dot >= 0 ? date.substring(0, dot) : date;
    }

    /**
     * Reads a date given as "yyyy-MM-dd", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss" into a
     * timestamp in milliseconds; text that is none of these gives 0.
     */
    public static long getTime(String date) {
        String pattern;
        // The pattern is chosen by length alone: 10 characters as in "2018-06-16", 16 as in
        // "2018-06-16 10:00". Any other length is read with seconds. Parsing stops after the
        // pattern, so a trailing ".0" still reads.
        if (date.length() == 10) {
            pattern = "yyyy-MM-dd";
        } else if (date.length() == 16) {
            pattern = "yyyy-MM-dd HH:mm";
        } else {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The day of a date: a timestamp in milliseconds, sent as digits, or date text such as
     * "2018-06-16 10:00:00.0", both give "yyyy-MM-dd".
     */
    public static String getYearMonthDay(String date) {
        if (TextUtils.isDigitsOnly(date)) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(date)));
        }
        // The first ten characters are the "yyyy-MM-dd" part. Shorter text is returned unchanged.
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    /**
     * Seconds as "mm:ss"; minutes go past 59, e.g. 3725 gives "62:05".
     */
    public static String formatTime(long second) {
        return String.format(Locale.CHINA, "%02d:%02d", second / 60, second % 60);
    }

    /**
     * Milliseconds as minutes and seconds, e.g. 125000 gives "2分05秒".
     */
    public static String formatTime2(long millis) {
        // Milliseconds below a whole second are dropped, e.g. 1999 gives "0分01秒".
        long second = millis / 1000;
        return String.format(Locale.CHINA, "%d分%02d秒", second / 60, second % 60);
    }

    /**
     * Rounds half up to one decimal place, e.g. 85.25 gives 85.3.
     */
    public static double keepOneDecimalPlace(double value) {
        // valueOf uses the shortest decimal form of the double, so 85.25 rounds as it is written
        // and not by its binary value.
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }
}
