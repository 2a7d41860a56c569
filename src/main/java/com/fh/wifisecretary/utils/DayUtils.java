/*
 * Day arithmetic on epoch milliseconds: a same-day test in a given time zone, local-midnight
 * truncation, and recording the current time under "lastLoginTime".
 */
package com.fh.wifisecretary.utils;

import android.text.format.DateUtils;

import java.util.TimeZone;

public class DayUtils {

     /**
      * First rejects pairs 24 hours or more apart, then compares local day numbers, so 23:00 and
      * 01:00 the next day are under 24 hours apart but still differ.
      */
     public static boolean isSameDay(long time1, long time2, TimeZone timeZone2) {
        final long diff = time1 - time2;
        return diff < DateUtils.DAY_IN_MILLIS && diff > -DateUtils.DAY_IN_MILLIS
                && millis2Days(time1, timeZone2) == millis2Days(time2, timeZone2);
     }

    private static long millis2Days(long timeMillis, TimeZone timeZone) {
        // The offset shifts UTC into local time before whole days are counted: in UTC+8,
        // 57,600,000 plus 28,800,000 gives 86,400,000, which is day 1, already the next local day.
        return (timeMillis + timeZone.getOffset(timeMillis)) / DateUtils.DAY_IN_MILLIS;
    }

    public static void recordCurrentTime() {
        SpUtil.getInstance().setLongValue("lastLoginTime", System.currentTimeMillis());
    }

    public static long getZeroClockTimestamp(long time) {

        //获取当前系统所在时区
        TimeZone tz = TimeZone.getDefault();

        //考虑时区，获取时间
        long todayZeroSecond = (time + tz.getRawOffset()) % DateUtils.DAY_IN_MILLIS;

        return time - todayZeroSecond;
    }
}
