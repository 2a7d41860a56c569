package com.syrerix.videobilibiliplayer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as shown under a video.
 */
public class DateUtils {

    /**
     * The month and day ("MM-dd") of a server timestamp, which may come in seconds or in
     * milliseconds (values below 10^12 are taken as seconds).
     */
    public static String getMonthTime(long timestamp) {
        long millis = timestamp < 1000000000000L ? timestamp * 1000 : timestamp;
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
