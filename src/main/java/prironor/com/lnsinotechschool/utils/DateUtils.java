/*
 * Date helpers built on Calendar in the device's default time zone. Each call creates a fresh
 * SimpleDateFormat, so no formatter is shared between threads. The four current-date getters all
 * return the same yyyy-MM-dd text. The offset helpers move from today by days, weeks or months
 * before formatting. The parsing helpers swallow bad input and return the input date, or false,
 * instead of throwing.
 */
package prironor.com.lnsinotechschool.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。所有返回日期的方法都用 "yyyy-MM-dd"。
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd";

    private static String format(Calendar calendar) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(calendar.getTime());
    }

    private static Date parse(String date) throws ParseException {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(date);
    }

    public static String getCurrentDateByDot() {
        return format(Calendar.getInstance());
    }

    public static String getCurrentDate() {
        return format(Calendar.getInstance());
    }

    public static String getyyyyMMDD() {
        return format(Calendar.getInstance());
    }

    public static String getCurrentChDate() {
        return format(Calendar.getInstance());
    }

    /**
     * 今天前后 offset 天。
     */
    public static String getDay(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return format(calendar);
    }

    /**
     * 周一为一周之始。n > 0：本周起第 n 周的周日（1 为本周日）；n <= 0：向前第 |n| 周的周一（-1 为上周一）。
     */
    public static String getWeekDate(int n) {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so adding 5 and taking mod 7 gives the
        // days since Monday. Monday (2) gives 0 and Sunday (1) gives 6.
        int fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DATE, -fromMonday);
        if (n > 0) {
            // Starting from Monday, n = 1 adds 6 to reach this Sunday and n = 2 adds 13. On the
            // other branch, n = 0 stays on this Monday and n = -1 goes back 7 days.
            calendar.add(Calendar.DATE, 7 * (n - 1) + 6);
        } else {
            calendar.add(Calendar.DATE, 7 * n);
        }
        return format(calendar);
    }

    /**
     * 本月前后 offset 个月的第一天。
     */
    public static String getMonthFirstDay(int offset) {
        Calendar calendar = Calendar.getInstance();
        // Setting day 1 first makes the result the first of the target month; on 31 March with
        // offset -1 it gives 1 February.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, offset);
        return format(calendar);
    }

    /**
     * 本月前后 offset 个月的最后一天。
     */
    public static String getMonthLastDay(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, offset);
        // getActualMaximum reads the real length of the target month, so from any day in January
        // of a leap year, offset 1 gives 29 February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar);
    }

    /**
     * date 之后第 n 天；date 无法解析时原样返回。
     */
    public static String getNextDayByIndicate(String date, int n) {
        try {
            Calendar calendar = Calendar.getInstance();
            // SimpleDateFormat is lenient by default, so input such as 2020-02-30 parses as 1
            // March instead of failing.
            calendar.setTime(parse(date));
            calendar.add(Calendar.DATE, n);
            return format(calendar);
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * 开始日期晚于结束日期时为 true。
     */
    public static boolean judgeIsExceed(String start, String end) {
        try {
            // Equal dates give false here, while compareDate gives true for them. Unparseable
            // input gives false in both methods.
            return parse(start).after(parse(end));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 开始日期不晚于结束日期时为 true。
     */
    public static boolean compareDate(String start, String end) {
        try {
            return !parse(start).after(parse(end));
        } catch (Exception e) {
            return false;
        }
    }

    public static String getTheDayTime(Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 5 to 8 count as early morning, 9 to 11 as morning and 12 to 17 as afternoon. Every
        // other hour, including midnight to 4, counts as evening.
        if (hour >= 5 && hour < 9) {
            return "早上";
        } else if (hour >= 9 && hour < 12) {
            return "上午";
        } else if (hour >= 12 && hour < 18) {
            return "下午";
        }
        return "晚上";
    }

    public static String convertTime(long millis, String pattern) {
        // millis is epoch time and is shown in the default time zone; pattern is any
        // SimpleDateFormat pattern.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
