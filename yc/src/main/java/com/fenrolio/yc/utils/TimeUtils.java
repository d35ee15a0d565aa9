/*
 * Formats dates with Locale.CHINA patterns in the device's default time zone.
 */
package com.fenrolio.yc.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * Shared format with minute precision, meant for passing to getTime.
     */
    public static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    /**
     * The day `days` days after date, as yyyy-MM-dd.
     */
    public static String getDateAfter(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding days rolls over month and year ends: the 30th of a 31-day month plus 3 gives the
        // 2nd of the next month. A negative days value goes back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * The result follows the pattern and time zone of the format passed in.
     */
    public static String getTime(long timeMillis, SimpleDateFormat format) {
        return format.format(new Date(timeMillis));
    }
}
