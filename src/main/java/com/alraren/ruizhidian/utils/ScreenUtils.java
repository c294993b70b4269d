/*
 * Reads the screen size in pixels from the context's display metrics, and tells whether an x
 * coordinate lies in the left or right half.
 */
package com.alraren.ruizhidian.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 含状态栏、导航栏在内的屏幕高度
     */
    public static int getRealScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics measures the whole display, while getScreenHeight reads the resources'
        // display metrics.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * x是否在屏幕左半边
     */
    public static boolean isInLeftArea(Context context, int x) {
        // The split uses integer halving: on a 1081-px-wide screen it is 540, so x=539 is left and
        // x=540 is right. This method and isInRightArea never both return true.
        return x < getScreenWidth(context) / 2;
    }

    /**
     * x是否在屏幕右半边
     */
    public static boolean isInRightArea(Context context, int x) {
        return x >= getScreenWidth(context) / 2;
    }
}
