/*
 * Runs the app's main screen: a bottom tab bar that swaps fragments, plus the session-wide work
 * that lasts as long as this activity. onCreate loads remote config, cities, user info and
 * mentors, registers for EventBus events and IM messages, and starts a network watcher. Deep links
 * and push extras arrive through onCreate and onNewIntent. Server messages and token expiry lead
 * into a logout and re-login flow guarded by the shared messageBusy flag. The young-mode timer and
 * the config-driven gray theme run off the main-thread handler and a time-tick receiver. When the
 * network returns, stored study progress is uploaded first, and lecture durations follow only
 * after every progress callback has come back.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.fragment.HomeFragment;
import com.alraren.ruizhidian.asurface.fragment.StudyFragment;
import com.alraren.ruizhidian.asurface.iview.CityView;
import com.alraren.ruizhidian.asurface.iview.ConfigView;
import com.alraren.ruizhidian.asurface.iview.LogoutView;
import com.alraren.ruizhidian.asurface.iview.UserInfoGetView;
import com.alraren.ruizhidian.bean.AddRecordResponse;
import com.alraren.ruizhidian.bean.ConfigBean;
import com.alraren.ruizhidian.bean.ConfigResponse;
import com.alraren.ruizhidian.bean.MessageBean;
import com.alraren.ruizhidian.bean.PushMessageBean;
import com.alraren.ruizhidian.bean.PushTaskBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.WeChatBindSuccessEvent;
import com.alraren.ruizhidian.bean.event.AddRecordSuccessEvent;
import com.alraren.ruizhidian.bean.event.DomainChangeEvent;
import com.alraren.ruizhidian.bean.event.HomeGetConfigCompleteEvent;
import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.bean.event.OfflineCloseDialogEvent;
import com.alraren.ruizhidian.bean.event.PkUserPreferentialChangeEvent;
import com.alraren.ruizhidian.bean.event.QAMedalEvent;
import com.alraren.ruizhidian.bean.event.StartMinePkEvent;
import com.alraren.ruizhidian.bean.event.TokenExpiredEvent;
import com.alraren.ruizhidian.bean.event.UserInfoIconEvent;
import com.alraren.ruizhidian.bean.event.YoungModelEvent;
import com.alraren.ruizhidian.bean.roomdata.CourseGoodsBean;
import com.alraren.ruizhidian.bean.roomdata.CourseLectureDownloadBean;
import com.alraren.ruizhidian.bean.roomdata.CourseLectureDurationBean;
import com.alraren.ruizhidian.bean.roomdata.CourseLectureProgressBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.environment.AppEnvProxy;
import com.alraren.ruizhidian.comm.environment.IAppEnvironment;
import com.alraren.ruizhidian.courseMentor.bean.CourseMentor;
import com.alraren.ruizhidian.courseMentor.interceptor.CourseMentorInterceptor;
import com.alraren.ruizhidian.courseMentor.viewModel.CourseMentorViewModel;
import com.alraren.ruizhidian.db.room.CourseLectureDownloadBeanDao;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.db.room.OfflineDatabase;
import com.alraren.ruizhidian.db.room.PushMessageRoomManager;
import com.alraren.ruizhidian.dialogChain.DialogChains;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.presenter.AgreementPresenter;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.presenter.CityPresenter;
import com.alraren.ruizhidian.presenter.ConfigPresenter;
import com.alraren.ruizhidian.presenter.LogoutPresenter;
import com.alraren.ruizhidian.presenter.MainPresenter;
import com.alraren.ruizhidian.presenter.UserInfoGetPresenter;
import com.alraren.ruizhidian.service.AudioPlayerService;
import com.alraren.ruizhidian.service.LiveSmallWindowService;
import com.alraren.ruizhidian.utils.AppUtils;
import com.alraren.ruizhidian.utils.AuditUtil;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FileUtil;
import com.alraren.ruizhidian.utils.HomeLauncher;
import com.alraren.ruizhidian.utils.JsonUtils;
import com.alraren.ruizhidian.utils.LogoutUtil;
import com.alraren.ruizhidian.utils.MainFragmentManageUtils;
import com.alraren.ruizhidian.utils.MessageProcessing;
import com.alraren.ruizhidian.utils.PushHelper;
import com.alraren.ruizhidian.utils.SaveInfoUtil;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.StudyCountDownHelper;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.alraren.ruizhidian.utils.XLog;
import com.alraren.ruizhidian.utils.download.CourseDownloadManager;
import com.alraren.ruizhidian.utils.download.ThreadUtils;
import com.alraren.ruizhidian.utils.pop.PopManagerProvider;
import com.alraren.ruizhidian.utils.update.ApkInstaller;
import com.alraren.ruizhidian.view.GrayLinearLayout;
import com.alraren.ruizhidian.view.MainBottomItemLayout;
import com.alraren.ruizhidian.view.MainBottomLayout;
import com.alraren.ruizhidian.view.media.NetWatchdog;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.view.widget.dialog.HonorGetDialog;
import com.alraren.ruizhidian.view.widget.dialog.YoungLimitTipsDialog;
import com.alraren.ruizhidian.viewModel.PushViewModel;

import io.rong.imlib.RongIMClient;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/dkzs/main")
public class MainActivity extends BaseActivity implements UserInfoGetView, ConfigView, CityView {

    /**
     * Kept so onCityError can issue the same city request again.
     */
    private CityPresenter cityPresenter;
    /**
     * Counts failed city loads during this activity's life. onCityError retries only while the
     * count is 1 or 2, so the request runs at most three times, and the count is never reset on
     * success.
     */
    private int cityErrorCount;

    /**
     * Root content view. It is invalidated whenever the set_gray preference changes, so it redraws
     * after the theme flag flips.
     */
    private GrayLinearLayout contentLayout;
    private MainPresenter mainPresenter;

    /**
     * Tab index that ARouter.inject fills from the current_index extra. onNewIntent re-injects it
     * and selects that tab, and onBottomTabSelected keeps it equal to the visible tab.
     */
    @Autowired(name = "current_index")
    public int currentIndex = 0;
    public FrameLayout contentFrame;

    /**
     * Set once the progress upload round has finished or had nothing to send, and it is never
     * cleared. The duration sync therefore runs at most once for this activity, and later network
     * reconnects upload progress without counting callbacks again.
     */
    private boolean offlineSyncDone = false;
    /**
     * Created while the activity is constructed on the main thread, so the delayed young-mode
     * checks and page launches posted here run on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Held in a field so cancelYoungModelCheck can remove exactly this posted instance. A fresh
     * lambda would not match, and the pending check would survive.
     */
    private Runnable showYoungLimitRunnable = () -> tryShowYoungLimitTips();

    private long lastBackPressTime = 0; // 上次点击返回按钮的时间

    private MainBottomLayout bottomLayout;
    private CourseMentorViewModel courseMentorViewModel;
    /**
     * True while one IM message or its logout is being handled. New IM messages are dropped rather
     * than queued, and onTokenExpiredEvent stays silent, until a branch of handleRongMessage, the
     * logout error callback or showReloginTips clears it.
     */
    private boolean messageBusy = false;
    private NetWatchdog netWatchdog;
    /**
     * Number of progress-upload callbacks received so far, success or failure alike.
     * uploadCourseProgress compares it with the batch size to find the last one.
     */
    private int pendingSyncCount = 0;
    /**
     * Created only when a config response carries both gray-theme bounds. onDestroy unregisters it
     * only when it is non-null.
     */
    private TimeChangeReceiver timeChangeReceiver;



    /**
     * Pauses course playback on the given page first, then shows the young-mode limit dialog there
     * only if that page's window is active. The dialog's vertical flag is true only when the page
     * requested portrait orientation. The cast requires the page to be a FragmentActivity.
     */
    private void showYoungLimitTips(Activity currentActivity) {
        pauseCoursePlayback(currentActivity);
        if (currentActivity.getWindow().isActive()) {
            new YoungLimitTipsDialog.Builder().setVertical(currentActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).build().show(((FragmentActivity) currentActivity).getSupportFragmentManager(), "youngLimitTipDialog");
        }
    }

    /**
     * Ignores empty goods ids. Otherwise it hands the file and database cleanup to ThreadUtils, so
     * the disk and database work stays off the main thread.
     */
    private void clearCourseCacheAsync(String goodsId) {
        if (EmptyUtils.isEmpty(goodsId)) {
            return;
        }
        ThreadUtils.execute(() -> MainActivity.removeCourseCache(goodsId));
    }

    /**
     * Deletes stored push records older than 172800 seconds, which is 48 hours. The cutoff is in
     * seconds because the millisecond time is divided by 1000, the same unit handlePushIntent uses
     * for createTime.
     */
    private void deleteExpiredPushMessages() {
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = calendar.getTimeInMillis() / 1000;
        PushMessageRoomManager.deleteOlderThan(timeInMillis - 172800);
    }

    /**
     * Stops the floating live-window service. Used on logout and after a forced logout, so no live
     * view outlasts the session.
     */
    private void stopLiveSmallWindow() {
        stopService(new Intent(this, LiveSmallWindowService.class));
    }

    /**
     * Two-press exit. A press more than 2000 ms after the previous one shows a toast and records
     * its time. A press within 2000 ms stops the audio service, sets is_main_exit and finishes.
     * Example: presses at 10000 and 11500 ms exit, while presses at 10000 and 12500 ms only show
     * the toast again. The first press ever always shows the toast, because the stored time starts
     * at 0.
     */
    private void handleBackExit() {
        if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), "再次点击退出", Toast.LENGTH_SHORT).show();
            this.lastBackPressTime = System.currentTimeMillis();
            return;
        } else {
            stopService(new Intent(this, AudioPlayerService.class));
            SharedPreferenceUtil.putBoolean("is_main_exit", true);
            finish();
        }
    }

    /**
     * Receives the locally downloaded courses. With none, mainPresenter.fetchData runs only when
     * the download manager reports nothing pending. Otherwise every record id is sent in one
     * "|"-joined request. Each course whose record id appears in the reply has its cache cleared.
     * An empty reply or a failure changes nothing.
     */
    private void checkPendingCourseGoods(final List<CourseGoodsBean> courseGoodsList) {
        if (EmptyUtils.isEmpty(courseGoodsList)) {
            if (!CourseDownloadManager.getInstance(this).hasPending()) {
                mainPresenter.fetchData();
                return;
            }
            return;
        }
        mainPresenter.queryRecordIds(joinRecordIds(courseGoodsList), new BaseObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> recordIdList) {
                if (EmptyUtils.isEmpty(recordIdList)) {
                    return;
                }
                // The inner loop stops at the first matching id, so a course is cleared at most
                // once even if the reply repeats an id.
                for (CourseGoodsBean courseGoodsBean : courseGoodsList) {
                    for (String recordId : recordIdList) {
                        if (TextUtils.equals(courseGoodsBean.getRecordId(), recordId)) {
                            clearCourseCacheAsync(courseGoodsBean.getGoodsId());
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<String>> responseBean) {
            }
        });
    }

    /**
     * Appends each non-null course's record id followed by "|" and then cuts the last character
     * off. Example: ids a and b build "a|b|", and the result is "a|b". A null or empty list
     * returns "" before any building.
     */
    private String joinRecordIds(List<CourseGoodsBean> list) {
        if (EmptyUtils.isEmpty(list)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (CourseGoodsBean courseGoodsBean : list) {
            if (EmptyUtils.isNotEmpty(courseGoodsBean)) {
                sb.append(courseGoodsBean.getRecordId());
                sb.append("|");
            }
        }
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * Static, so the background task holds no reference to the activity. Deletes the folder
     * DOWNLOAD_DIR/<current user id>/<goodsId>/ and then the download row found for that goods id.
     */
    private static void removeCourseCache(String goodsId) {
        CourseLectureDownloadBeanDao courseLectureDownloadDao = OfflineDatabase.getInstance().getCourseLectureDownloadDao();
        CourseLectureDownloadBean downloadBean = courseLectureDownloadDao.findByGoodsId(goodsId);
        FileUtil.deleteDirectory(CourseDownloadManager.DOWNLOAD_DIR + UserInformation.getInstance().getDkaUserId() + File.separator + goodsId + File.separator);
        courseLectureDownloadDao.delete(downloadBean);
    }

    /**
     * Routes app links by query parameters. direction=detail opens the page picked by goodsType:
     * "1" and "50" open course detail, "2" opens package detail, and "4" does nothing.
     * direction=study selects the study tab and reloads it when it is the current fragment, and
     * home does nothing. Separately from direction, a non-empty trialLectureCode opens the transit
     * page with that code and the share channel. A missing intent or URI returns at once.
     */
    @SuppressLint("MissingPermission")
    private void handleDeepLink(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return;
        }
        Uri data = intent.getData();
        String scheme = data.getScheme();
        String host = data.getHost();
        int port = data.getPort();
        String path = data.getPath();
        String direction = data.getQueryParameter("direction");
        String goodsId = data.getQueryParameter("goodsId");
        String goodsType = data.getQueryParameter("goodsType");
        String courseId = data.getQueryParameter("courseId");
        String trialLectureCode = data.getQueryParameter("trialLectureCode");
        String lectureShareChannel = data.getQueryParameter("lectureShareChannel");
        if ("detail".equals(direction)) {
            if ("1".equals(goodsType)) {
                startActivity(CourseDetailActivity.newIntent(this, goodsId, "", false, ""));
            }else if("2".equals(goodsType)){
                startActivity(CoursePackageDetailActivity.newIntent(this, goodsId));
            }else if("4".equals(goodsType)){
            }else if("50".equals(goodsType)){
                startActivity(CourseDetailActivity.newIntent(this, goodsId, "", false, ""));
            }

        } else if ("home".equals(direction)) {

        } else if ("study".equals(direction)) {
            bottomLayout.setSelectTab(MainBottomLayout.TAB_STUDY);
            if (MainFragmentManageUtils.getCurrentFragment() instanceof StudyFragment) {
                ((StudyFragment) MainFragmentManageUtils.getCurrentFragment()).loadData();
            }
        }
        if (!TextUtils.isEmpty(trialLectureCode)) {
            ARouter.getInstance().build("/dkzs/transitpage").withString("TrialCode", trialLectureCode).withString("lectureShareChannel", lectureShareChannel).navigation();
        }
    }

    /**
     * Applies a config list from the server. The skin window and gray flag are reset first, so a
     * null, empty or window-less response leaves the gray theme off. Each entry is cached in
     * UserConfigInfoManager, and known codes are copied into preferences. Numeric values are
     * parsed as long, and a parse failure is only logged, so that key keeps its old value. After
     * the loop come the gray-window check and the online-domain check.
     */
    private void saveConfigResponse(ConfigResponse configResponse) {
        SharedPreferenceUtil.putLong("CHANGE_SKIN_START_TIME", 0L);
        SharedPreferenceUtil.putLong("CHANGE_SKIN_END_TIME", 0L);
        SharedPreferenceUtil.putBoolean("set_gray", false);
        if (configResponse == null || configResponse.getInfo() == null || configResponse.getInfo().isEmpty()) return;

        boolean gray = false;
        int i = 0;
        while (i < configResponse.getInfo().size()) {
            ConfigBean configBean = configResponse.getInfo().get(i);
            UserConfigInfoManager.getInstance().putConfig(configBean);
            if ("PROTOCOL_USER".equals(configBean.getConfigCode())) {
                SharedPreferenceUtil.putString("PROTOCOL_USER", configBean.getConfigValue());
            } else if ("PROTOCOL_PROFILE".equals(configBean.getConfigCode())) {
                SharedPreferenceUtil.putString("PROTOCOL_PROFILE", configBean.getConfigValue());
            } else if ("PROTOCOL_COURSE".equals(configBean.getConfigCode())) {
                SharedPreferenceUtil.putString("PROTOCOL_COURSE", configBean.getConfigValue());
            } else if ("PROTOCOL_PRIVACY".equals(configBean.getConfigCode())) {
                SharedPreferenceUtil.putString("PROTOCOL_PRIVACY", configBean.getConfigValue());
            } else if ("PROTOCOL_WISDOM_LIFE".equals(configBean.getConfigCode())) {
                SharedPreferenceUtil.putString("PROTOCOL_WISDOM_LIFE", configBean.getConfigValue());
            } else if ("CUSTOMER_SERVICE".equals(configBean.getConfigCode())) {
                SharedPreferenceUtil.putString("CUSTOMER_SERVICE", configBean.getConfigValue());
            } else if ("CHILD_PROTECT".equals(configBean.getConfigCode())) {
                SharedPreferenceUtil.putString("CHILD_PROTECT", configBean.getConfigValue());
            } else if ("NEW_CONTRACT_SWITCH".equals(configBean.getConfigCode())) {
                SharedPreferenceUtil.putString("NEW_CONTRACT_SWITCH", configBean.getConfigValue());
            } else if ("BURY_POINT_TRIGGER_TIME".equals(configBean.getConfigCode())) {
                try {
                    if (!TextUtils.isEmpty(configBean.getConfigValue())) {
                        // Stored multiplied by 1000. For example, a value of "30" is saved as
                        // 30000.
                        SharedPreferenceUtil.putLong("BURY_POINT_TRIGGER_TIME", Long.parseLong(configBean.getConfigValue()) * 1000);
                    }
                } catch (Exception unused) {
                    XLog.logVerbose("类型转换失败");
                }
            } else if ("BURY_POINT_TRIGGER_NUM".equals(configBean.getConfigCode())) {
                try {
                    if (!TextUtils.isEmpty(configBean.getConfigValue())) {
                        SharedPreferenceUtil.putLong("BURY_POINT_TRIGGER_NUM", Long.parseLong(configBean.getConfigValue()));
                    }
                } catch (Exception unused) {
                    XLog.logVerbose("类型转换失败");
                }
            } else if ("SHARE_DOMAIN".equals(configBean.getConfigCode())) {
                SharedPreferenceUtil.putString("SHARE_DOMAIN", configBean.getConfigValue());
            } else if ("CHANGE_SKIN_START_TIME".equals(configBean.getConfigCode())) {
                try {
                    if (!TextUtils.isEmpty(configBean.getConfigValue())) {
                        SharedPreferenceUtil.putLong("CHANGE_SKIN_START_TIME", Long.parseLong(configBean.getConfigValue()));
                    }
                } catch (Exception unused) {
                    XLog.logVerbose("类型转换失败");
                }
            } else if ("CHANGE_SKIN_END_TIME".equals(configBean.getConfigCode())) {
                try {
                    if (!TextUtils.isEmpty(configBean.getConfigValue())) {
                        SharedPreferenceUtil.putLong("CHANGE_SKIN_END_TIME", Long.parseLong(configBean.getConfigValue()));
                    }
                } catch (Exception unused) {
                    XLog.logVerbose("类型转换失败");
                }
            } else if ("ANDROID_AUDIT".equals(configBean.getConfigCode())) {
                // The value goes to AuditUtil. When its check passes and home is the current
                // fragment, the home adapter is refreshed so the change shows at once. Any
                // exception here is swallowed, and the loop moves on.
                try {
                    AuditUtil.INSTANCE.setHuaweiVersion(configBean.getConfigValue());
                    if (AuditUtil.INSTANCE.isHuawei()) {
                        Fragment currentFragment = MainFragmentManageUtils.getCurrentFragment();
                        if (currentFragment instanceof HomeFragment) {
                            ((HomeFragment) currentFragment).refreshAdapter();
                        }
                    }
                } catch (Exception ignored) {
                }
            } else if ("XIAOMI__AUDIT".equals(configBean.getConfigCode())) {
                try {
                    AuditUtil.INSTANCE.setXiaomiVersion(configBean.getConfigValue());
                } catch (Exception ignored) {
                }
            }
            i++;
        }

        // Both bounds must be positive, which only happens when this response supplied both,
        // because the reset at the top zeroed them. They are compared against currentTimeMillis.
        // Example: start 1000 and end 5000 with now at 3000 gives gray true, while now at 6000
        // gives false.
        long skinStart = SharedPreferenceUtil.getLong("CHANGE_SKIN_START_TIME");
        long skinEnd = SharedPreferenceUtil.getLong("CHANGE_SKIN_END_TIME");
        if (skinStart > 0 && skinEnd > 0) {
            timeChangeReceiver = new TimeChangeReceiver();
            // ACTION_TIME_TICK arrives once a minute and only to receivers registered in code.
            // Registering here lets TimeChangeReceiver turn gray on or off as the window opens or
            // closes while the app stays open.
            registerReceiver(timeChangeReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis > skinStart && currentTimeMillis < skinEnd) {
                gray = true;
            }
            SharedPreferenceUtil.putBoolean("set_gray", gray);
            // Forces a redraw so the flag just written takes effect without waiting for the next
            // tick.
            contentLayout.invalidate();
        }

        updateOnlineDomain();
    }

    /**
     * Reads ONLINE_DOMAIN as a JSON map from channel name to base URL and takes this build's
     * channel entry. A missing map or entry changes nothing. A trailing slash is added before
     * comparing, so a value written without it still matches the current base URL and does not
     * trigger a reset. On a real change, the environment's base URL is replaced, and
     * notifyDomainChanged runs 500 ms later on the main looper.
     */
    private void updateOnlineDomain() {
        Map<String, String> map = JsonUtils.toMap(UserConfigInfoManager.getInstance().getConfig("ONLINE_DOMAIN").getConfigValue(), String.class);
        if (EmptyUtils.isEmpty(map)) {
            return;
        }
        String domain = map.get(AppUtils.getChannelName(this));
        if (EmptyUtils.isEmpty(domain)) {
            return;
        }
        if (!domain.endsWith("/")) {
            domain = domain + "/";
        }
        IAppEnvironment currentEnvironment = AppEnvProxy.getInstance().getEnvironment();
        if (TextUtils.equals(domain, currentEnvironment.getBaseUrl())) {
            return;
        }
        currentEnvironment.setBaseUrl(domain);
        new Handler(Looper.getMainLooper()).postDelayed(MainActivity::notifyDomainChanged, 500L);
    }

    /**
     * Entry point for IM messages, handled one at a time: while messageBusy is set, new messages
     * are dropped. A preference-change message and a quiz-medal message each become one EventBus
     * post. A received-medal message shows its dialog on the front page when that page is alive.
     * The offline-type messages call the logout API and, on success, post LOGOUT and show the
     * re-login dialog.
     */
    private void handleRongMessage(MessageBean messageBean) {
        if (messageBusy) {
            return;
        }
        messageBusy = true;
        String msgType = messageBean.getMsgType();
        if (TextUtils.equals(msgType, "USER_PREFERENTIAL")) {
            EventBus.getDefault().post(new PkUserPreferentialChangeEvent());
            messageBusy = false;
            return;
        }
        // Captured before any request, so the logout callback below targets the page that was in
        // front when the message arrived.
        Activity currentActivity = EducationApplication.getInstance().getCurrentActivity();

        if (TextUtils.equals(msgType, "QQA_ACHIEVEMENT_MEDAL")) {
            try {
                EventBus.getDefault().post(new QAMedalEvent(messageBean.getContent()));
            } catch (Exception unused) {
            }
            messageBusy = false;
            return;
        }
        if (TextUtils.equals(msgType, "RECEIVED_ACHIEVEMENT_MEDAL")) {
            try {
                HonorGetDialog honorGetDialog = new HonorGetDialog();
                Bundle bundle = new Bundle();
                bundle.putString("content", messageBean.getContent());
                honorGetDialog.setArguments(bundle);
                if (currentActivity != null && !currentActivity.isFinishing()) {
                    honorGetDialog.show(((BaseActivity) currentActivity).getSupportFragmentManager(), "MainActivity");
                    messageBusy = false;
                    return;
                }
                messageBusy = false;
            } catch (Exception unused) {
                messageBusy = false;
            }
            return;
        }
        // Offline messages log the user out; LEARN_OFFLINE only while a course is being studied
        if (!TextUtils.equals(msgType, "DEVICE_OFFLINE") && !TextUtils.equals(msgType, "PASSWORD_OFFLINE")
                && (!TextUtils.equals(msgType, "LEARN_OFFLINE") || !pauseCoursePlayback(currentActivity))
                && !TextUtils.equals(msgType, "LOG_OFF_OFFLINE")) {
            // Reached by any other type, and by LEARN_OFFLINE when no course page was paused.
            // Because of short-circuit evaluation, pauseCoursePlayback runs only for
            // LEARN_OFFLINE, so the other offline types log out without pausing here.
            messageBusy = false;
            return;
        }
        // messageBusy stays set while the request runs. onLogoutError clears it, and on success
        // showReloginTips clears it.
        new LogoutPresenter(this, new LogoutView() {
            @Override
            public void onLogoutError(String code) {
                messageBusy = false;
            }

            @Override
            public void onLogoutSuccess() {
                stopLiveSmallWindow();
                EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGOUT));
                // currentActivity was captured before the logout request, so the dialog goes to
                // the page that was in front when the message arrived, or to this activity when
                // none was tracked.
                showReloginTips(currentActivity != null ? (FragmentActivity) currentActivity : MainActivity.this, messageBean.getTitle(), messageBean.getContent());
            }
        }).logout(this, "1");
    }

    /**
     * Both Wi-Fi and mobile connection call refreshOfflineData, so stored progress and pending
     * downloads are rechecked each time the network comes back. A disconnect does nothing.
     * onDestroy stops the listening.
     */
    private void startNetWatchdog() {
        netWatchdog = new NetWatchdog(this);
        netWatchdog.setNetChangeListener(new NetWatchdog.NetChangeListener() {
            @Override
            public void onWifiConnected() {
                refreshOfflineData();
            }

            @Override
            public void onMobileConnected() {
                refreshOfflineData();
            }

            @Override
            public void onNetDisconnected() {
            }
        });
        netWatchdog.startListening();
    }

    /**
     * Gives MessageProcessing a weakly held listener. Called in onCreate when logged in and again
     * on every LOGIN event. LOGOUT removes it through stopMessageProcessing.
     */
    private void registerRongListener() {
        MessageProcessing.getInstance().startSession(new RongReceivedListener(this));
    }

    /**
     * Stops study on the given page and reports whether a course was being studied there or in the
     * audio player. Trial lessons and a null page return false. A video page gets postPauseVideo,
     * an image-text page gets loadStudyRecord, and a slide page gets updateStudyProgress. Audio
     * returns true whether or not it is currently playing. handleRongMessage uses the result to
     * decide whether LEARN_OFFLINE logs out.
     */
    private boolean pauseCoursePlayback(Activity baseActivity) {
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            return false;
        }
        if (EmptyUtils.isEmpty(baseActivity)) {
            return false;
        }
        if (baseActivity instanceof CourseVideoActivity) {
            ((CourseVideoActivity) baseActivity).postPauseVideo();
            return true;
        } else if (baseActivity instanceof CourseImageTextActivity) {
            ((CourseImageTextActivity) baseActivity).loadStudyRecord();
            return true;
        } else if (baseActivity instanceof CoursePPTActivity) {
            ((CoursePPTActivity) baseActivity).updateStudyProgress();
            return true;
        } else if (AudioPlayerService.hasPlayingLecture || (baseActivity instanceof CourseAudioPlayActivity)) {
            // The pause broadcast is sent only when the section data reports the player as
            // playing. Any audio case still returns true.
            if (CourseStudySectionDataManage.getInstance().isPlaying()) {
                // Sent through LocalBroadcastManager, so only receivers in this process that
                // listen for audio_play_state_change_action see is_play set to false.
                Intent intent = new Intent();
                intent.setAction("audio_play_state_change_action");
                intent.putExtra("is_play", false);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
            return true;
        }
        return false;
    }

    /**
     * Static, so the 500 ms delayed post holds no activity reference. Resets NetWorkManager after
     * the base URL change, then posts DomainChangeEvent to subscribers.
     */
    private static void notifyDomainChanged() {
        NetWorkManager.getInstance().reset();
        EventBus.getDefault().post(new DomainChangeEvent());
    }

    /**
     * Holds the activity weakly because the MessageProcessing singleton may outlive it. Once the
     * activity is collected, incoming messages are ignored.
     */
    private static class RongReceivedListener implements MessageProcessing.IRongReceivedListener {
        private final WeakReference<MainActivity> activityRef;

        public RongReceivedListener(MainActivity mainActivity) {
            activityRef = new WeakReference<>(mainActivity);
        }

        @Override
        public void onMessageReceived(MessageBean messageBean) {
            MainActivity mainActivity = activityRef.get();
            if (EmptyUtils.isEmpty(mainActivity)) {
                return;
            }
            mainActivity.handleRongMessage(messageBean);
        }
    }

    /**
     * Handles a tab tap. While an audio lecture is playing, the bottom view is shown, and touch is
     * allowed on every tab except mine. Then the fragment is switched, currentIndex is updated,
     * and the tab bar is tinted white on home and content_color on the other three tabs.
     */
    private void onBottomTabSelected(MainBottomItemLayout itemLayout, int position) {
        if (AudioPlayerService.hasPlayingLecture) {
            showBottomView();
            setTouchAllowed(position != MainBottomLayout.TAB_MINE);
        }
        MainFragmentManageUtils.switchTab(position, getSupportFragmentManager());
        currentIndex = position;
        if (position == MainBottomLayout.TAB_HOME) {
            setTabBarColor(R.color.white);
        } else if (position == MainBottomLayout.TAB_PK) {
            setTabBarColor(R.color.content_color);
        } else if (position == MainBottomLayout.TAB_STUDY) {
            setTabBarColor(R.color.content_color);
        } else if (position == MainBottomLayout.TAB_MINE) {
            setTabBarColor(R.color.content_color);
        }
    }

    /**
     * Saves the chosen mentor's id as a string. Returns Unit because it backs the Kotlin callback
     * that each interceptor receives.
     */
    private Unit selectMentor(CourseMentor courseMentor) {
        courseMentorViewModel.saveBindMentor(courseMentor.getMentorId() + "");
        return Unit.INSTANCE;
    }

    /**
     * Adds one dialog interceptor per mentor, in list order, and runs the chain. The callback
     * given to each interceptor binds that mentor. This runs on every emission of the mentor
     * LiveData, and an empty list builds a chain with no dialogs.
     */
    private void showMentorDialogs(List<CourseMentor> list) {
        DialogChains dialogChains = new DialogChains();
        for (CourseMentor courseMentor : list) {
            dialogChains.insertInterceptor(new CourseMentorInterceptor(new WeakReference<AppCompatActivity>(MainActivity.this), courseMentor, null, () -> selectMentor(courseMentor)));
        }
        dialogChains.build(MainActivity.this).process();
    }

    private void startMinePk() {
        MineAllpurchasePkActivity.Companion.start(this);
    }

    private void openLandingPage(String landingCode, String h5Url, String businessId, String h5Title) {
        HomeLauncher.launch(this, "", "", landingCode, h5Url, businessId, h5Title);
    }

    /**
     * Inner, not static, so it can reach contentLayout. On each tick it compares now against the
     * stored window and writes set_gray and redraws only when the flag actually changes. If a
     * later config zeroes both bounds, the comparison fails and gray is turned off at the next
     * tick.
     */
    class TimeChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case Intent.ACTION_TIME_TICK:
                    long start = SharedPreferenceUtil.getLong("CHANGE_SKIN_START_TIME");
                    long end = SharedPreferenceUtil.getLong("CHANGE_SKIN_END_TIME");
                    if (System.currentTimeMillis() > start && System.currentTimeMillis() < end) {
                        if (!SharedPreferenceUtil.getBoolean("set_gray", false)) {
                            SharedPreferenceUtil.putBoolean("set_gray", true);
                            contentLayout.invalidate();
                        }
                    } else {
                        if (SharedPreferenceUtil.getBoolean("set_gray", false)) {
                            SharedPreferenceUtil.putBoolean("set_gray", false);
                            contentLayout.invalidate();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void showError(String errorText) {

    }

    /**
     * Always dismisses loading, and a null response stops there. Otherwise it saves the user,
     * binds the push alias to the encrypted user id, and posts the head image so subscribers can
     * update the avatar.
     */
    @Override
    public void showUserInfo(UserInformation userInformationResponse) {
        dismissLoading();
        if (userInformationResponse != null) {
            SaveInfoUtil.saveUserInfo(userInformationResponse);
            PushHelper.bindAlias(userInformationResponse.getDkaUserIdEncrypted());
            UserInfoIconEvent userInfoIconEvent = new UserInfoIconEvent();
            userInfoIconEvent.setHeadImg(userInformationResponse.getHeadImg());
            EventBus.getDefault().post(userInfoIconEvent);
        }
    }

    /**
     * Applies the config and caches its JSON under app_config_json for onConfigError to reuse.
     * HomeGetConfigCompleteEvent is posted on both the success and the error path, so home
     * listeners get it either way.
     */
    @Override
    public void onConfigLoaded(ConfigResponse configResponse) {
        saveConfigResponse(configResponse);
        SharedPreferenceUtil.putString("app_config_json", JsonUtils.toJson(configResponse));
        EventBus.getDefault().post(new HomeGetConfigCompleteEvent());
    }

    /**
     * Falls back to the last cached config JSON. If the cache parses to null, saveConfigResponse
     * only resets the skin keys and returns.
     */
    @Override
    public void onConfigError(String errorMessage) {
        ConfigResponse configResponse = JsonUtils.fromJson(SharedPreferenceUtil.getStringWithDefault("app_config_json", ""), ConfigResponse.class);
        saveConfigResponse(configResponse);
        EventBus.getDefault().post(new HomeGetConfigCompleteEvent());
    }

    @Override
    public void applyStatusBarHeight() {
        statusBarView.setVisibility(View.GONE);
    }

    /**
     * Each of the first two errors sends the request again, and the third stops. Example: error 1
     * retries, error 2 retries, error 3 gives up.
     */
    @Override
    public void onCityError(String errorMessage) {
        cityErrorCount++;
        if (cityErrorCount <= 2) {
            cityPresenter.loadCities();
        }
    }

    @Override
    public void onCitiesReady() {
    }

    /**
     * From Android 8.0 on, installing an APK needs the install-unknown-apps permission. When the
     * user comes back from that request with the permission granted, the pending install
     * continues. Otherwise nothing happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && requestCode == ApkInstaller.REQUEST_INSTALL_CODE && getPackageManager().canRequestPackageInstalls()) {
            ApkInstaller.getInstance(this).installApk();
        }
    }

    /**
     * On first open, the login choice page is requested before super.onCreate, so it opens over
     * the main screen. The playback rate and video page preferences are reset to their defaults on
     * every start of this screen.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        if (SharedPreferenceUtil.getBoolean(SharedPreferenceUtil.IS_FIRST_OPEN, true)) {
            ARouter.getInstance().build("/dkzs/loginSelect").navigation();
        }

        SharedPreferenceUtil.putFloat("media_rate", 1.0f);
        SharedPreferenceUtil.putBoolean("video_page_pattern", true);

        super.onCreate(bundle);

        this.setBottomMargin(58);
        enablePlayer();
        setContentView(R.layout.activity_main);
        titleLayout.setVisibility(View.GONE);

        setTabBarColor(R.color.white);

        // Binds the views and the tab listener. It must come before anything that reads
        // bottomLayout or contentLayout, including the config and deep-link paths below.
        init();
        MainFragmentManageUtils.switchTab(0, getSupportFragmentManager());
        cityPresenter = new CityPresenter(this, this);

        new ConfigPresenter(this, this).loadConfig();
        new AgreementPresenter(this).querySwitch(null);
        mainPresenter = new MainPresenter(this);

        // Logged-in-only setup: the IM listener, user info, the mentor list feeding
        // showMentorDialogs, and server-stored push messages passed to PushHelper.
        if (isLoggedIn()) {
            registerRongListener();
            new UserInfoGetPresenter(this, this).requestUserInfo("0");
            courseMentorViewModel = new ViewModelProvider(this).get(CourseMentorViewModel.class);
            courseMentorViewModel.getRelativeMentors().observe(this, this::showMentorDialogs);
            courseMentorViewModel.getUserRelativeMentor();
            // The pushes that reached no running app while it was closed show as in-app messages.
            new ViewModelProvider(this).get(PushViewModel.class).loadPushMessages(new BaseObserver<List<PushMessageBean>>() {
                @Override
                public void onSuccess(List<PushMessageBean> list) {
                    PushHelper.handleOfflineMessages(list);
                }

                @Override
                public void onFailure(Throwable throwable, ResponseBean<List<PushMessageBean>> responseBean) {
                }
            });
        }

        // Cities load whether or not the user is logged in, and onCityError handles the retries.
        cityPresenter.loadCities();

        // Both read the launch intent. Later intents reach the same handlers through onNewIntent.
        handleDeepLink(this.getIntent());
        handlePushIntent(this.getIntent());

        SharedPreferenceUtil.putBoolean("is_show_network_flow", true);
        SharedPreferenceUtil.putBoolean("is_show_network_flow_toast", true);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        startNetWatchdog();
        // At start, the downloaded courses are checked against the server in the same way as after
        // a network reconnect.
        OfflineCacheManager.getInstance().queryDownloadCourses(list -> checkPendingCourseGoods(list));

        deleteExpiredPushMessages();
    }

    /**
     * Undoes what onCreate set up. It cancels the young-mode timer, zeroes the skin window and
     * gray flag so the next main screen starts plain, unregisters the receiver and EventBus, stops
     * the audio service and study countdown, clears the study data, and stops the network watcher.
     */
    @Override
    protected void onDestroy() {
        cancelYoungModelCheck();
        EducationApplication.getInstance().debugStats = false;
        MainFragmentManageUtils.clearCache();
        if (timeChangeReceiver != null) {
            unregisterReceiver(timeChangeReceiver);
        }
        SharedPreferenceUtil.putLong("CHANGE_SKIN_START_TIME", 0L);
        SharedPreferenceUtil.putLong("CHANGE_SKIN_END_TIME", 0L);
        SharedPreferenceUtil.putBoolean("set_gray", false);
        EventBus.getDefault().unregister(this);
        stopService(new Intent(this, AudioPlayerService.class));
        StudyCountDownHelper.getInstance().cancel();
        CourseStudyDataManage.getInstance().clear();
        netWatchdog.stopListening();
        super.onDestroy();
    }

    /**
     * Back is always consumed. On home it goes through the two-press exit, and on any other tab it
     * switches to home instead of leaving.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (MainFragmentManageUtils.getCurrentFragment() instanceof HomeFragment) {
                handleBackExit();
            } else {
                bottomLayout.setSelectTab(MainBottomLayout.TAB_HOME);
            }
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * LOGIN re-enables debugStats, resets the young-mode selection to 1, clears messageBusy so new
     * messages are handled, reattaches the IM listener and binds the push alias. LOGOUT cancels
     * the young-mode timer, stops IM handling and the live window, logs the IM client out and
     * unbinds the alias. It also clears notifications when a user id is still present, releases
     * the download manager and drops the database instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        if (TextUtils.equals(LoginEvent.LOGIN, loginEvent.getLoginState())) {
            EducationApplication.getInstance().debugStats = true;
            SharedPreferenceUtil.putInt("current_young_model_select", 1);
            messageBusy = false;
            registerRongListener();
            PushHelper.bindAlias(UserInformation.getInstance().getDkaUserIdEncrypted());
        } else if (TextUtils.equals(LoginEvent.LOGOUT, loginEvent.getLoginState())) {
            cancelYoungModelCheck();
            SharedPreferenceUtil.putBoolean("no_tip_young_model_select_again", false);
            SharedPreferenceUtil.putInt("current_young_model_select", 1);
            stopMessageProcessing();
            stopLiveSmallWindow();
            RongIMClient.getInstance().logout();
            PushHelper.unbindAlias(UserInformation.getInstance().getDkaUserIdEncrypted());
            if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
                LogoutUtil.logoutAndClearNotifications(this);
            }
            CourseDownloadManager.getInstance(this.getApplicationContext()).release();
            OfflineDatabase.clearInstance();
        }
    }

    /**
     * Acts only on intents whose extraType is "push". The list-page landing code returns before
     * both the landing launch and the task record. Otherwise the landing page opens one second
     * later through HomeLauncher, and a non-empty task id is stored with a seconds timestamp,
     * which deleteExpiredPushMessages later ages out after 48 hours.
     */
    private void handlePushIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String extraType = extras.getString("extraType", "");
            if (!"push".equals(extraType)) return;
            String businessId = extras.getString("businessId", "");
            String h5Url = extras.getString("h5Url");
            String h5Title = extras.getString("h5Title");
            String landingCode = extras.getString("landingCode");
            String taskId = extras.getString("taskId");
            if(HomeLauncher.listPage.equals(landingCode)) return;
            new Handler().postDelayed(() -> {
                openLandingPage(landingCode, h5Url, businessId, h5Title);
            }, 1000);
            if (!TextUtils.isEmpty(taskId)) {
                PushTaskBean pushTaskBean = new PushTaskBean();
                pushTaskBean.setTaskId(taskId);
                pushTaskBean.setCreateTime(Calendar.getInstance().getTimeInMillis() / 1000);
                PushMessageRoomManager.insert(pushTaskBean);
            }

        }
    }



    /**
     * A URI goes to deep-link handling. Otherwise current_index is re-injected from the new intent
     * and that tab is selected, so a navigation like onLogoutDialogConfirm's, with index 0, lands
     * on home. Push extras are checked in both cases.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getData() != null) {
            handleDeepLink(intent);
        } else {
            setIntent(intent);
            ARouter.getInstance().inject(this);
            bottomLayout.setSelectTab(currentIndex);
        }
        handlePushIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the mine purchase page after 1000 ms through the main-thread handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartMinePkActivity(StartMinePkEvent startMinePkEvent) {
        handler.postDelayed(this::startMinePk, 1000);
    }

    /**
     * A logged-out user goes straight to the login choice page. While messageBusy is set, an
     * IM-driven logout is already in progress and will show its own dialog, so nothing is shown
     * here. Otherwise the re-login dialog opens on the current front page, which must be a
     * FragmentActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenExpiredEvent(TokenExpiredEvent tokenExpiredEvent) {
        if (!isLoggedIn()) {
            ARouter.getInstance().build("/dkzs/loginSelect").navigation();
            return;
        }
        if (messageBusy) {
            return;
        }
        showReloginTips((FragmentActivity) EducationApplication.getInstance().getCurrentActivity(),"已下线", "");

    }

    /**
     * Runs when the re-login dialog is confirmed. It first posts OfflineCloseDialogEvent. On the
     * main screen it switches to home if needed and opens the login choice page. From any other
     * page it navigates back to main with index 0 and opens the login choice page only in
     * onArrival, after main is reached. The other navigation callbacks do nothing.
     */
    private void onLogoutDialogConfirm(FragmentActivity fragmentActivity, View view, CommonTipsDialog commonTipsDialog) {
        EventBus.getDefault().post(new OfflineCloseDialogEvent());
        if (fragmentActivity instanceof MainActivity) {
            if (bottomLayout.getCurrentPosition() != MainBottomLayout.TAB_HOME) {
                bottomLayout.setSelectTab(MainBottomLayout.TAB_HOME);
            }
            ARouter.getInstance().build("/dkzs/loginSelect").navigation();
        } else {
            ARouter.getInstance().build("/dkzs/main").withInt("current_index", 0).navigation(getApplicationContext(), new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    ARouter.getInstance().build("/dkzs/loginSelect").navigation();
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        }
    }

    /**
     * Model 1 cancels any pending limit check, and any other model starts the time check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYoungModelSelectEvent(YoungModelEvent youngModelEvent) {
        if (youngModelEvent.getModel() == 1) {
            cancelYoungModelCheck();
        } else {
            checkYoungModelTime();
        }
    }

    /**
     * Selects the given tab through the bottom layout.
     */
    public void selectTab(int index) {
        bottomLayout.setSelectTab(index);
    }

    /**
     * EventBus routes by parameter type, so this handles WeChat bind success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatBindSuccessEvent(WeChatBindSuccessEvent weChatBindSuccessEvent) {
        new UserInfoGetPresenter(this, this).requestUserInfo("0");
    }

    /**
     * Looks up the content and bottom views, and routes every tab click to onBottomTabSelected.
     */
    private void init() {
        contentLayout = findViewById(R.id.main_content);
        contentFrame = findViewById(R.id.activity_main_content);
        bottomLayout = findViewById(R.id.include_bottom_layout);
        bottomLayout.setOnMainTabClickListener((view, position) -> {
            onBottomTabSelected(view, position);
        });
    }

    /**
     * Removes the IM listener, so messages stop reaching handleRongMessage until
     * registerRongListener runs again.
     */
    private void stopMessageProcessing() {
        MessageProcessing.getInstance().clearListener();
    }

    /**
     * Uploads one stored progress record. On success it posts AddRecordSuccessEvent and queues a
     * progress init for that lecture. Success and failure both count toward pendingSyncCount, and
     * when the count reaches total the duration sync starts. Example: with total 3, the third
     * callback triggers it whatever its result. Once offlineSyncDone is true, later callbacks skip
     * the counting.
     */
    private void uploadCourseProgress(final int total, String recordId, long progress, String courseGoodsId, String lectureId, int goodsType, String goodsId, int hasDone) {
        mainPresenter.addRecord(recordId, progress, courseGoodsId, lectureId, goodsType, goodsId, hasDone, new BaseObserver<AddRecordResponse>() {

            @Override
            public void onSuccess(AddRecordResponse addRecordResponse) {
                EventBus.getDefault().post(new AddRecordSuccessEvent());
                OfflineCacheManager.getInstance().queueLectureProgressInit(recordId, lectureId, goodsId, courseGoodsId);
                if (offlineSyncDone) {
                    return;
                }
                pendingSyncCount++;
                if (total == pendingSyncCount) {
                    offlineSyncDone = true;
                    syncDurationRecords();
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<AddRecordResponse> responseBean) {
                if (offlineSyncDone) {
                    return;
                }
                pendingSyncCount++;
                if (total == pendingSyncCount) {
                    offlineSyncDone = true;
                    syncDurationRecords();
                }
            }
        });
    }

    /**
     * Uploads one stored duration. On success it queues a duration start for the lecture with the
     * record's start time. A failure leaves the record as it was.
     */
    private void uploadCourseDuration(String recordId, long duration, String courseGoodsId, String lectureId, int goodsType, String goodsId, String endTime, String startTime) {
        mainPresenter.addRecordAt(recordId, duration, courseGoodsId, lectureId, goodsType, goodsId, endTime, new BaseObserver<AddRecordResponse>() {
            @Override
            public void onSuccess(AddRecordResponse addRecordResponse) {
                OfflineCacheManager.getInstance().queueLectureDurationStart(recordId, lectureId, goodsId, courseGoodsId, startTime);
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<AddRecordResponse> responseBean) {
            }
        });
    }

    /**
     * Tints both base-class containers with the same color resource.
     */
    private void setTabBarColor(int colorId) {
        verticalContainer.setBackgroundColor(getResources().getColor(colorId));
        floatContainer.setBackgroundColor(getResources().getColor(colorId));
    }

    /**
     * Clears messageBusy, then picks a page key: the current fragment's class name on the main
     * screen, otherwise the activity's class name. If that page already has pop windows showing,
     * the title and content are queued with PopManagerProvider instead. Otherwise the dialog is
     * shown only when the page's window is active.
     */
    private void showReloginTips(FragmentActivity fragmentActivity, String title, String content) {
        messageBusy = false;
        Class pageClass;
        if (fragmentActivity instanceof MainActivity) {
            pageClass = MainFragmentManageUtils.getCurrentFragment().getClass();
        } else {
            pageClass = fragmentActivity.getClass();
        }
        String simpleName = pageClass.getSimpleName();
        if (PopManagerProvider.getInstance().hasWindows(simpleName)) {
            XLog.logVerbose("++++++++++++当前类有pop正在展示，所以将鉴权POP放在队列最后展示");
            PopManagerProvider.getInstance().addDialogPop(simpleName, title, content);
            return;
        }

        if (fragmentActivity.getWindow().isActive()) {
            new CommonTipsDialog.Builder().setTitleText(title).setContentText(content).setRightButtonText("确定").setRightButtonListener((view, dialog) -> onLogoutDialogConfirm(fragmentActivity, view, dialog)).build().show(fragmentActivity.getSupportFragmentManager(), MainActivity.class.getSimpleName());
        }
    }

    /**
     * Shows the limit dialog on whatever page is in front. On the settings page it waits 500 ms,
     * then checks every 300 ms until another page is in front, so the dialog does not appear
     * there. A landscape live class is restored to its normal layout before the dialog. Any
     * exception, and a null front page, are ignored.
     */
    private void tryShowYoungLimitTips() {
        try {
            Activity currentActivity = EducationApplication.getInstance().getCurrentActivity();
            if (currentActivity == null) {
                return;
            }
            if(currentActivity instanceof SettingsActivity) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Activity currentActivity = EducationApplication.getInstance().getCurrentActivity();
                            if (currentActivity == null) {
                                return;
                            }
                            if (currentActivity instanceof SettingsActivity) {
                                handler.postDelayed(this, 300);
                            } else {
                                showYoungLimitTips(currentActivity);
                            }
                        } catch (Exception unused) {
                        }
                    }
                },500);
                return;
            }
            if (currentActivity instanceof LiveCloudClassActivity) {
                if (currentActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    ((LiveCloudClassActivity) currentActivity).restorePlayerLayout();
                }
                showYoungLimitTips(currentActivity);
                return;
            }
            showYoungLimitTips(currentActivity);
        } catch (Exception unused) {
        }
    }

    /**
     * Reads the allowed time window as "HH:mm-HH:mm". Outside the window, meaning at or before the
     * start or at or after the end, the dialog is shown at once. Inside it, a check is posted for
     * the end. Example: window "08:00-22:00" at 21:30 gives 1290 minutes now against 1320 at the
     * end, so the delay is 30 × 60 × 1000 = 1800000 ms. A badly formatted value is ignored.
     */
    private void checkYoungModelTime() {
        String underageUseTime = UserInformation.getInstance().getUnderageUseTime();
        if (!EmptyUtils.isEmpty(underageUseTime) && underageUseTime.contains("-")) {
            try {
                String startTime = underageUseTime.split("-")[0];
                String endTime = underageUseTime.split("-")[1];
                int startHour = Integer.parseInt(startTime.split(":")[0]);
                int startMinute = Integer.parseInt(startTime.split(":")[1]);
                int endHour = Integer.parseInt(endTime.split(":")[0]);
                int endMinute = Integer.parseInt(endTime.split(":")[1]);
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                int minute = Calendar.getInstance().get(Calendar.MINUTE);
                int endMinutes = (endHour * 60) + endMinute;
                int nowMinutes = (hour * 60) + minute;
                if (nowMinutes <= (startHour * 60) + startMinute || nowMinutes >= endMinutes) {
                    tryShowYoungLimitTips();
                } else {
                    handler.postDelayed(showYoungLimitRunnable, (endMinutes - nowMinutes) * 60 * 1000);
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Removes the pending limit check, so no dialog appears after logout, destruction or a switch
     * to model 1.
     */
    private void cancelYoungModelCheck() {
        try {
            handler.removeCallbacks(showYoungLimitRunnable);
        } catch (Exception unused) {
        }
    }

    /**
     * Loads the durations not yet uploaded and passes them on. Runs only after the progress round
     * finishes, through offlineSyncDone.
     */
    private void syncDurationRecords() {
        OfflineCacheManager.getInstance().queryNoUploadedDurations(list -> syncLectureDurations(list));
    }

    /**
     * Durations under 3000 are not uploaded and are queued locally as ended. Others are uploaded
     * one request per record. Null entries are skipped.
     */
    private void syncLectureDurations(List<CourseLectureDurationBean> list) {
        if (EmptyUtils.isEmpty(list)) {
            return;
        }
        for (CourseLectureDurationBean courseLectureDurationBean : list) {
            if (EmptyUtils.isNotEmpty(courseLectureDurationBean)) {
                if (courseLectureDurationBean.getDuration() < 3000) {
                    OfflineCacheManager.getInstance().queueLectureDurationEnd(courseLectureDurationBean.getRecordId(), courseLectureDurationBean.getLectureId(), courseLectureDurationBean.getGoodsId(), courseLectureDurationBean.getCourseGoodsId(), courseLectureDurationBean.getStartTime());
                } else {
                    uploadCourseDuration(courseLectureDurationBean.getRecordId(), courseLectureDurationBean.getDuration(), courseLectureDurationBean.getCourseGoodsId(), courseLectureDurationBean.getLectureId(), courseLectureDurationBean.getGoodsType(), courseLectureDurationBean.getGoodsId(), courseLectureDurationBean.getEndTime(), courseLectureDurationBean.getStartTime());
                }
            }
        }
    }

    /**
     * Loads the progress records not yet uploaded. This is the first step of each offline sync.
     */
    private void syncProgressRecords() {
        OfflineCacheManager.getInstance().queryNoUploadedStudyRecords(list -> syncLectureProgress(list));
    }

    /**
     * With nothing to upload, it moves straight on to the duration sync, once per activity.
     * Otherwise it uploads every non-null record and passes the list size as the total that
     * uploadCourseProgress counts toward.
     */
    private void syncLectureProgress(List<CourseLectureProgressBean> list) {
        if (EmptyUtils.isEmpty(list)) {
            if (!offlineSyncDone) {
                offlineSyncDone = true;
                syncDurationRecords();
            }
            return;
        }
        int size = list.size();
        for (CourseLectureProgressBean courseLectureProgressBean : list) {
            if (EmptyUtils.isNotEmpty(courseLectureProgressBean)) {
                uploadCourseProgress(size, courseLectureProgressBean.getRecordId(), courseLectureProgressBean.getProgress(), courseLectureProgressBean.getCourseGoodsId(), courseLectureProgressBean.getLectureId(), courseLectureProgressBean.getGoodsType(), courseLectureProgressBean.getGoodsId(), courseLectureProgressBean.getHasDone());
            }
        }
    }

    /**
     * Runs on each reconnect. It starts the progress upload chain and rechecks downloaded courses
     * against the server.
     */
    private void refreshOfflineData() {
        syncProgressRecords();
        OfflineCacheManager.getInstance().queryDownloadCourses(list -> checkPendingCourseGoods(list));
    }
}
