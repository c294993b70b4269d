/*
 * Formats and parses dates with SimpleDateFormat, turns viewer counts into short strings using the
 * 万 unit (10,000), and formats playback durations. Each call builds its own formatter instead of
 * sharing one. All date methods except formatDuration use the device's default time zone, which
 * formatDuration replaces with GMT. Parse helpers swallow parse failures and return 0, null or an
 * empty string.
 */
package com.alraren.ruizhidian.utils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {
    public static String getCurrentMonth() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        Date date = new Date();
        return formatter.format(date);
    }

    public static int getYear(String date) {
        // Reads the year back out of a full "yyyy-MM-dd HH:mm:ss" string; 0 signals a parse
        // failure.
        int currentYear = 0;
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = dateFormat.parse(date);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            String year = sdf.format(d);
            currentYear = Integer.valueOf(year);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentYear;
    }

    public static Date parseDate(String dateStr, String pattern) {
        // Null when the string doesn't match the pattern.
        Date date = null;
        try {
            SimpleDateFormat fmt = new SimpleDateFormat(pattern);
            date = fmt.parse(dateStr);
        } catch (ParseException pe) {

        }
        return date;
    }

    /**
     * 将"yyyy-MM-dd HH:mm:ss"格式的日期时间字符串 转为 "yyyy.MM.dd"
     */
    public static String formatDateTimeToDotDate(String date) {
        if (EmptyUtils.isEmpty(date))
            return "";
        String str = "";
        try {
            // 解析原始日期
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date parsedDate = inputFormat.parse(date);

            // 格式化为目标字符串
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd");
            str = outputFormat.format(parsedDate);
        } catch (Exception e) {
            // 解析失败时返回空字符串
        }
        return str;
    }

    /**
     * Same as formatDateTimeToDotDate, but the input has no time part.
     */
    public static String formatDateToDotDate(String date) {
        if (EmptyUtils.isEmpty(date))
            return "";
        String str = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date parsedDate = inputFormat.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd");
            str = outputFormat.format(parsedDate);
        } catch (Exception e) {
            //do nothing;
        }
        return str;
    }

    public static String formatTimestamp(long timeMillis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(timeMillis));
    }

    public static String formatHourMinute(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(date);
    }

    public static String formatPeopleCount(long userCount) {
        if (userCount < (10000)) {
            return userCount + "";
        }

        // Divides into 万 units and keeps one decimal. For example, 12,345 gives "1.2" and then
        // "1.2万", and 20,000 gives "2.0", which the whole-number check below shortens to "2万".
        String result = new DecimalFormat("#.0").format(userCount / 10000.0);
        if (EmptyUtils.isEmpty(result)) {
            return "1万";
        }
        double num = Double.parseDouble(result);
        double a = Math.round(num);
        double b = a - num;
        // b is 0 only when the one-decimal value is whole, so a trailing ".0" is dropped.
        if (b == 0) {
            return ((long) num) + "万";
        }
        return result + "万";
    }

    /**
     * @return 1-9999直接显示，1万-9.9万显示一位小数，10万-99万取整显示，100万及以上显示为100万+
     */
    public static String formatPeopleCountShort(long userCount) {
        if (userCount < 10000) {
            return userCount + "";
        } else if (userCount < 100000) {
            // Same one-decimal rule as formatPeopleCount, for 1万 up to just under 10万.
            String result = new DecimalFormat("#.0").format(userCount / 10000.0);
            if (EmptyUtils.isEmpty(result)) {
                return "1万";
            }
            double num = Double.parseDouble(result);
            double a = Math.round(num);
            double b = a - num;
            if (b == 0) {
                return ((long) num) + "万";
            }
            return result + "万";
        } else if (userCount < 1000000) {
            // From 10万 up, no decimals are kept: 123,456 gives 12.3456 and then "12万".
            String result = new DecimalFormat("#").format(userCount / 10000.0);
            return result + "万";
        } else {
            // Every count of 1,000,000 or more becomes this single label.
            return "100万+";
        }
    }

    public static String formatYearMonth(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        return formatter.format(date);
    }

    public static String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    public static boolean isSameDay(long aTime, long bTime, TimeZone tz) {
        // Times 24 hours or more apart are rejected before their day numbers are compared.
        long diff = aTime - bTime;
        if (diff < (24 * 60 * 60 * 1000) && diff > -(24 * 60 * 60 * 1000)) {
            if (getEpochDay(aTime, tz) == getEpochDay(bTime, tz)) {
                return true;
            }
        }
        return false;
    }

    private static long getEpochDay(long time, TimeZone tz) {
        // Shifts the UTC instant by the zone's offset at that moment, so the division counts local
        // calendar days; an offset of +8 hours moves 20:00 UTC into the next day.
        long epoch = time + tz.getOffset(time);
        return epoch / (24 * 60 * 60 * 1000);
    }


    public static String formatDuration(long time, boolean isShowHour) {
        // The formatter runs in GMT, so the millisecond count reads as a clock time from midnight:
        // 3,725,000 ms gives "01:02:05".
        if (time >= (3600 * 1000)) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            return formatter.format(time);
        } else {
            if (isShowHour) {
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                return formatter.format(time);

            } else {
                // Under an hour and without isShowHour, only minutes and seconds are shown:
                // 125,000 ms gives "02:05".
                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                return formatter.format(new Date(time));
            }
        }

    }


}
