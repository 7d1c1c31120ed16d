package com.gallero.mycoupons.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化. Server times look like "yyyy-MM-dd HH:mm:ss"; dates picked in the app look like
 * "yyyy-M-d". Both are accepted.
 */
public class DateFormatUtils {

    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_DATE = "yyyy-MM-dd";

    private DateFormatUtils() {
    }

    /**
     * 只保留日期部分, "2019-3-5 10:00:00" gives "2019-03-05". Null gives "", and text that is not a
     * date comes back unchanged.
     */
    public static String formatData(String time) {
        if (time == null) {
            return "";
        }
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat(PATTERN_DATE, Locale.CHINA).format(date);
    }

    /**
     * 是否已过期. A date without a time stays valid until the end of that day. Text that is not a
     * date counts as not expired.
     */
    public static boolean isExpire(String endTime) {
        if (endTime == null) {
            return false;
        }
        Date end = parseDateTime(endTime);
        if (end == null) {
            end = parseDate(endTime);
            if (end == null) {
                return false;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(end);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            end = calendar.getTime();
        }
        return end.before(new Date());
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat(PATTERN_DATE_TIME, Locale.CHINA).format(new Date());
    }

    private static Date parse(String time) {
        Date date = parseDateTime(time);
        return date != null ? date : parseDate(time);
    }

    private static Date parseDateTime(String time) {
        return parse(time, "yyyy-M-d HH:mm:ss");
    }

    private static Date parseDate(String time) {
        return parse(time, "yyyy-M-d");
    }

    private static Date parse(String time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
