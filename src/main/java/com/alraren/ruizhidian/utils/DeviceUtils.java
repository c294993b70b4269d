/*
 * Gathers small device helpers: dp and sp to pixel conversion, screen and window sizes, system bar
 * heights read from framework dimension resources, a persisted random device id, and a camera
 * probe. Every dp overload here ends in dpToPx, so all callers share one rounding rule.
 * getScreenInches and getVersionName take no Context and read through
 * EducationApplication.getInstance(), so they work only once the application object exists. The
 * bar heights come from Resources.getSystem(), so they need no Context.
 */
package com.alraren.ruizhidian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.alraren.ruizhidian.EducationApplication;

import java.util.Locale;
import java.util.UUID;

/**
 * 设备信息与尺寸换算
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // applyDimension multiplies dp by the display density and Math.round rounds to the nearest
        // pixel, e.g. 10 dp at density 2.75 is 27.5, returned as 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dpToPxRounded(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * For Kotlin callers passing whole dp, which do not widen to float.
     */
    public static int dpToPxRounded(Context context, int dp) {
        // The int widens to float here, so this overload gives the same result as the float one
        // for the same value.
        return dpToPx(context, dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        // COMPLEX_UNIT_SP also applies the user's font scale, e.g. 14 sp at density 2 and font
        // scale 1.15 is 32.2, returned as 32.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 页面窗口的实际宽度（分屏、横竖屏切换后与屏幕宽度不同）
     */
    public static int getDisplayWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills a fresh DisplayMetrics from the activity's default display rather than reading the
        // Resources metrics used by getScreenWidth.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getDisplayHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static boolean isTablet(Context context) {
        // Masking keeps only the size bits of screenLayout, so LARGE and XLARGE count as tablet
        // and SMALL and NORMAL do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 屏幕对角线尺寸（英寸），保留一位小数
     */
    public static String getScreenInches() {
        DisplayMetrics metrics = EducationApplication.getInstance().getResources().getDisplayMetrics();
        // xdpi and ydpi are physical pixels per inch on each axis, so each quotient is a side in
        // inches, e.g. 1080/400 = 2.7 and 2400/400 = 6.0 give sqrt(7.29 + 36) = 6.58, formatted as
        // 6.6; Locale.US keeps the decimal point a dot.
        double width = metrics.widthPixels / (double) metrics.xdpi;
        double height = metrics.heightPixels / (double) metrics.ydpi;
        return String.format(Locale.US, "%.1f", Math.sqrt(width * width + height * height));
    }

    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Produces text such as zh-CN; a locale with no country yields a trailing dash, such as
        // en-.
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    private static int getSystemDimen(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the framework has no dimen of that name, and 0 pixels is
        // returned then instead of throwing.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeightFromRes() {
        return getSystemDimen("status_bar_height");
    }

    public static int getStatusBarHeight(Context context) {
        return getStatusBarHeightFromRes();
    }

    public static int getNavigationBarHeight() {
        return getSystemDimen("navigation_bar_height");
    }

    /**
     * 设备唯一标识：首次生成后保存在本地，卸载前不变
     */
    public static String getOrCreateDeviceId() {
        // An absent or empty stored value triggers generation; removing the four dashes leaves 32
        // hex characters, which are stored so that later calls and getGuId return the same id.
        String deviceId = SharedPreferenceUtil.getString(SharedPreferenceUtil.DEVICE_ID);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            SharedPreferenceUtil.putString(SharedPreferenceUtil.DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    public static String getGuId() {
        return getOrCreateDeviceId();
    }

    /**
     * 应用版本名
     */
    public static String getVersionName() {
        return AppUtils.getVersionName(EducationApplication.getInstance());
    }

    /**
     * 权限已授予时部分机型仍打不开相机，这里实际打开一次相机来确认
     */
    public static boolean hasCameraPermission() {
        Camera camera = null;
        try {
            // Camera.open() returns null when there is no back-facing camera, and the next line
            // then throws, which is caught and reported as false; the parameter round trip makes a
            // real call to the opened camera.
            camera = Camera.open();
            camera.setParameters(camera.getParameters());
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // Releasing in finally frees the camera on both success and failure, so the probe does
            // not keep it from the rest of the app.
            if (camera != null) {
                camera.release();
            }
        }
    }
}
