/*
 * Adds, subtracts and multiplies amounts through BigDecimal and rounds each result half up to two
 * decimals before turning it back into a double.
 */
package com.alraren.ruizhidian.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额的精确加减乘，结果保留两位小数（四舍五入）
 */
public class DoubleUtils {

    private DoubleUtils() {
    }

    private static double scale2(BigDecimal value) {
        // HALF_UP rounds a trailing 5 away from zero, e.g. 1.005 × 3 = 3.015 becomes 3.02.
        return value.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double add2(double a, double b) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 0.1 + 0.2 sums to exactly
        // 0.3 rather than 0.30000000000000004.
        return scale2(BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)));
    }

    public static double subtract2(double a, double b) {
        return scale2(BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)));
    }

    public static double subtract(double a, double b) {
        return subtract2(a, b);
    }

    public static double multiply2(double a, double b) {
        return scale2(BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)));
    }
}
