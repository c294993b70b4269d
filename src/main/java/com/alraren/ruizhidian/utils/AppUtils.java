/*
 * Static helpers that read app facts from the package manager: the version name and the channel
 * from manifest meta-data. They also decide login from the stored user id, report free space on
 * the data partition, set up immersive full-screen windows, open the system settings page for this
 * app, and show or open pack-buy choices. Several methods are aliases that only delegate to one
 * implementation, so changing the target changes every alias. Failures reading package info come
 * back as empty strings, not exceptions.
 */
package com.alraren.ruizhidian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.alraren.ruizhidian.asurface.activity.AllPurchasedActivity;
import com.alraren.ruizhidian.bean.PackBuyGoodsResultBean;
import com.alraren.ruizhidian.bean.PackBuyInfoListBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.view.widget.dialog.BuyTogetherDialog;
import com.alraren.ruizhidian.view.widget.dialog.PaySuccessTogetherDialog;

import java.util.List;
import java.util.Locale;

/**
 * 应用信息：版本、渠道、登录状态、系统设置页
 */
public class AppUtils {

    /**
     * 渠道号在清单meta-data中的名字
     */
    private static final String CHANNEL_META_KEY = "UMENG_CHANNEL";

    private AppUtils() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package; if it fails, the caller gets an empty
            // string.
            return "";
        }
    }

    /**
     * 渠道号，读取失败时为空串
     */
    public static String getChannelData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(CHANNEL_META_KEY);
                if (value != null) {
                    // Meta-data may hold a non-string value such as an integer, so it is converted
                    // with String.valueOf instead of cast.
                    return String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }

    public static String getChannel(Context context) {
        return getChannelData(context);
    }

    public static String getChannelName(Context context) {
        return getChannelData(context);
    }

    public static boolean isLogin() {
        // Logged in means a non-empty user id; null and an empty id both count as logged out.
        return !TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId());
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    /**
     * 学习时长只给登录用户记录
     */
    public static boolean canRecordStudyDuration() {
        return isLogin();
    }

    /**
     * 手机可用存储空间，单位G，保留两位小数
     */
    public static String getAvailableSize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Bytes become gigabytes through three divisions by 1024, so 5368709120 bytes gives
        // "5.00". Locale.US keeps a dot as the decimal separator.
        double size = statFs.getAvailableBytes() / 1024.0 / 1024.0 / 1024.0;
        return String.format(Locale.US, "%.2f", size);
    }

    /**
     * 全屏页面：内容延伸到刘海区并隐藏导航栏
     */
    public static void setupWindow(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // The display cutout mode exists only from API 28, hence the version check. Short-edge
            // mode lets content draw into the cutout area.
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
        // Sticky immersive mode lets a swipe show the hidden navigation bar briefly before it
        // hides again. The layout flags keep content laid out as if the bars were hidden.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 打开本应用的系统设置页，返回时回调onActivityResult(requestCode)
     */
    public static void goToAppSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openAppSettings(Activity activity, int requestCode) {
        goToAppSettings(activity, requestCode);
    }

    public static void startAppSettings(Activity activity, int requestCode) {
        goToAppSettings(activity, requestCode);
    }

    /**
     * 商品有多个齐购活动时弹出选择框（标题为服务端下发的listText），选中后打开该齐购
     */
    public static void showPackBuyDialog(PackBuyGoodsResultBean packBuyGoodsResult, List<PackBuyInfoListBean> packBuyInfoList,
                                         FragmentManager fragmentManager) {
        // The dialog's simple class name serves as the fragment tag.
        new BuyTogetherDialog.Builder()
                .title(packBuyGoodsResult.getListText())
                .packList(packBuyInfoList)
                .build()
                .show(fragmentManager, BuyTogetherDialog.class.getSimpleName());
    }

    /**
     * 打开齐购详情页
     */
    public static void openPackBuy(Context context, PackBuyInfoListBean packBuyInfo) {
        AllPurchasedActivity.start(context, packBuyInfo.getPackBuyId(), packBuyInfo.getPackName());
    }

    /**
     * 支付成功后有多个齐购活动可领取更多优惠时弹出选择框，选中后打开该活动的更多优惠页
     */
    public static void showPackBuyListDialog(List<PackBuyInfoListBean> packBuyList, FragmentManager fragmentManager) {
        new PaySuccessTogetherDialog.Builder()
                .withPackList(packBuyList)
                .build()
                .show(fragmentManager, PaySuccessTogetherDialog.class.getSimpleName());
    }
}
