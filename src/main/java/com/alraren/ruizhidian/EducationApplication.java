/*
 * Holds the process-wide application object in a static field set in onCreate, and listens to
 * every activity's lifecycle to track the latest created or resumed activity and whether any
 * activity is between start and stop. ARouter is initialized at once. The live and push SDKs and
 * the agreement fetch start only when the first-open flag in SharedPreferenceUtil is already
 * false; otherwise a later call to initSdks must start them. getInstance returns null until
 * onCreate has run.
 */
package com.alraren.ruizhidian;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.login.AgreementInfoManager;
import com.alraren.ruizhidian.utils.PushHelper;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.config.PLVLiveSDKConfig;

/**
 * 应用入口：持有全局实例，跟踪当前页面与前后台状态，并在用户同意协议后初始化第三方SDK。
 */
public class EducationApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static EducationApplication instance;

    /**
     * 直播小窗服务显示时为true
     */
    public static boolean splashShown;

    /**
     * 本次进程内是否还要提示"上次学习位置"，提示一次后由播放页置为false
     */
    public boolean isAgreementAccepted = true;

    /**
     * 本次进程内未成年模式弹窗是否已处理
     */
    public boolean isDebugStatsEnabled;

    /**
     * 登录后为true，MainActivity销毁时为false
     */
    public boolean debugStats;

    /**
     * 是否有页面处于前台
     */
    public boolean isInForeground;

    /**
     * 最近一个创建或回到前台的页面
     */
    private Activity topActivity;

    /**
     * Counts activities between onStart and onStop. The next activity starts before the previous
     * one stops, so a switch goes 1 → 2 → 1 and never reports background.
     */
    private int startedCount;

    private boolean sdksInitialized;

    public static EducationApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
        ARouter.init(this);
        // 同意过隐私协议才初始化其余SDK；首次启动在协议弹窗同意后由DialogProviderPresenter调用
        if (!SharedPreferenceUtil.getBoolean(SharedPreferenceUtil.IS_FIRST_OPEN, true)) {
            initSdks();
        }
    }

    /**
     * 初始化直播与推送SDK，进程内只执行一次
     */
    public void initSdks() {
        if (sdksInitialized) {
            return;
        }
        // The flag is set before the SDK calls, so a second call returns at once, even if one of
        // those calls threw.
        sdksInitialized = true;
        PLVLiveSDKConfig.initSdk(new PLVLiveSDKConfig.Parameter(this));
        PushHelper.registerPush(this);
        // 一键登录页展示的协议，登录拦截器只读缓存
        AgreementInfoManager.getInstance().fetchAgreementInfo();
    }

    public Activity getCurrentActivity() {
        return topActivity;
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        topActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        isInForeground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        isInForeground = startedCount > 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the field, so destroying an older activity leaves a
        // newer top in place.
        if (topActivity == activity) {
            topActivity = null;
        }
    }
}
