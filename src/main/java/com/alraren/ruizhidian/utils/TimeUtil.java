/*
 * Holds two shared millisecond defaults of one minute each, as mutable static fields.
 */
package com.alraren.ruizhidian.utils;

public class TimeUtil {

    public static int defaultIntervalMillis = 60000;
    public static int defaultDelayMillis = 60000;
}
