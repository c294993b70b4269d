/*
 * Formats millisecond durations as zero-padded clock strings and parses a UTC timestamp into epoch
 * seconds, falling back to the OSS SDK's skew-adjusted clock when parsing fails.
 */
package com.alraren.ruizhidian.utils;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeFormat {

    /**
     * 将毫秒格式化为 分:秒 字符串
     */
    public static String formatMinutesSeconds(long milliSeconds) {
        // Truncates to whole seconds and lets minutes pass 59, e.g. 3725000 ms is 62 minutes 5
        // seconds, shown as "62:05". Any negative input prints "00:00" because negative parts fall
        // to the "00" branches.
        int seconds = (int) (milliSeconds / 1000);
        int leftSecond = seconds % 60;
        int min = seconds / 60;

        StringBuilder sb = new StringBuilder("");

        if (min > 9) {
            sb.append(min);
            sb.append(":");
        } else if (min > 0) {
            sb.append("0");
            sb.append(min);
            sb.append(":");
        } else {
            sb.append("00");
            sb.append(":");
        }

        if (leftSecond > 9) {
            sb.append(leftSecond);
        } else if (leftSecond > 0) {
            sb.append("0");
            sb.append(leftSecond);
        } else {
            sb.append("00");
        }
        return sb.toString();
    }

    /**
     * 将毫秒格式化为 时:分:秒 字符串，不足一小时时省略小时
     */
    public static String formatHoursMinutesSeconds(long milliSeconds) {
        // Hours are left out below one hour: 3725000 ms gives "01:02:05", while 125000 ms gives
        // "02:05".
        int seconds = (int) (milliSeconds / 1000);
        int leftSecond = seconds % 60;
        int min = (seconds / 60) % 60;
        int hours = seconds / 3600;

        StringBuilder sb = new StringBuilder("");

        if (hours > 9) {
            sb.append(hours);
            sb.append(":");
        } else if (hours > 0) {
            sb.append("0");
            sb.append(hours);
            sb.append(":");
        }

        if (min > 9) {
            sb.append(min);
            sb.append(":");
        } else if (min > 0) {
            sb.append("0");
            sb.append(min);
            sb.append(":");
        } else {
            sb.append("00");
            sb.append(":");
        }

        if (leftSecond > 9) {
            sb.append(leftSecond);
        } else if (leftSecond > 0) {
            sb.append("0");
            sb.append(leftSecond);
        } else {
            sb.append("00");
        }
        return sb.toString();
    }



    /**
     * Reads a "yyyy-MM-dd'T'HH:mm:ss" string as UTC and returns epoch seconds; parse reads from
     * the start, so trailing text such as a Z is ignored. A parse failure returns 30 seconds past
     * the current skew-adjusted time, while null input throws NullPointerException.
     */
    public static long parseGmtToSeconds(String expirationInGMTFormat) {
        long completeExpirationTime;

        try {
            // The returned date string is "yyyy-MM-dd'T'HH:mm:ss" and in GMT timezone.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date expirationDate = df.parse(expirationInGMTFormat);

            // Switch from milliseconds to seconds(divided by 1000).
            completeExpirationTime = expirationDate.getTime() / 1000;
        } catch (ParseException e) {
            // The stack trace prints only while OSS SDK logging is enabled.
            if (OSSLog.isEnableLog()) {
                e.printStackTrace();
            }

            completeExpirationTime =
                    DateUtil.getFixedSkewedTimeMillis() / 1000 + 30;
        }

        return completeExpirationTime;
    }
}
