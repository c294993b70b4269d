/*
 * Reads the app version from the package manager and decides whether a goods price label should be
 * shown.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

/**
 * 版本信息与商品价格显示规则
 */
public class Utils {

    private Utils() {
    }

    public static String getVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }

    public static long getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From Android P on, the long version code is read; older versions use the int field.
            // A missing package gives 0.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 已购买时显示"已购买"；未购买时只有线上售卖（saleType为1）且有价格的商品显示价格
     */
    public static boolean shouldShowPrice(boolean hasBuy, int saleType, String price) {
        // A bought item always shows. Otherwise, saleType 2 with price "9.9" hides, saleType 1
        // with "" hides, and saleType 1 with "9.9" shows.
        return hasBuy || (saleType == 1 && !TextUtils.isEmpty(price));
    }

    /**
     * Alias of shouldShowPrice.
     */
    public static boolean isShowPrice(boolean hasBuy, int saleType, String price) {
        return shouldShowPrice(hasBuy, saleType, price);
    }
}
