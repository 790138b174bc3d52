/*
 * Formats millisecond timestamps with three fixed patterns, using the device's default time zone
 * and locale.
 */
package ph.com.TelbeBex.www.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化(服务端时间为毫秒)
 */
public class DateUtil {

    private final static String YMD = "yyyy-MM-dd";
    private final static String YMDHm = "yyyy-MM-dd HH:mm";
    private final static String YMDss = "yyyy-MM-dd HH:mm:ss";

    private static String format(long millis, String pattern) {
        // A new SimpleDateFormat per call avoids sharing a formatter between threads. For a device
        // in UTC, 0 with the minute pattern gives 1970-01-01 00:00.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * yyyy-MM-dd
     */
    public static String formatYMD(long millis) {
        return format(millis, YMD);
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String formatYMDHm(long millis) {
        return format(millis, YMDHm);
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String formatYMDss(long millis) {
        return format(millis, YMDss);
    }
}
