package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.findOnScreen;
import static com.alraren.ruizhidian.UserSteps.findText;
import static com.alraren.ruizhidian.UserSteps.idle;
import static com.alraren.ruizhidian.UserSteps.installWeChat;
import static com.alraren.ruizhidian.UserSteps.idleFor;
import static com.alraren.ruizhidian.UserSteps.launcher;
import static com.alraren.ruizhidian.UserSteps.loginByCode;
import static com.alraren.ruizhidian.UserSteps.next;
import static com.alraren.ruizhidian.UserSteps.open;
import static com.alraren.ruizhidian.UserSteps.screenshot;
import static com.alraren.ruizhidian.UserSteps.start;
import static com.alraren.ruizhidian.UserSteps.started;
import static com.alraren.ruizhidian.UserSteps.tap;
import static com.alraren.ruizhidian.UserSteps.tapClickable;
import static com.alraren.ruizhidian.UserSteps.tapText;
import static com.alraren.ruizhidian.UserSteps.toast;
import static com.alraren.ruizhidian.UserSteps.touch;
import static com.alraren.ruizhidian.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CourseVideoActivity;
import com.alraren.ruizhidian.asurface.activity.HonorPosterShareActivity;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.asurface.activity.PushMessageActivity;
import com.alraren.ruizhidian.asurface.activity.TransitPageActivity;
import com.alraren.ruizhidian.asurface.activity.WelComeActivity;
import com.alraren.ruizhidian.asurface.activity.WebActivity;
import com.alraren.ruizhidian.asurface.activity.WebDistributionActivity;
import com.alraren.ruizhidian.asurface.activity.WorkBenchSelectActivity;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.utils.MainFragmentManageUtils;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.view.widget.dialog.HonorGetDialog;
import com.alraren.ruizhidian.view.widget.dialog.OnLineMessageDialog;
import com.alraren.ruizhidian.web.action.NativeWeChat;
import com.alraren.ruizhidian.web.action.NativeWorkBench;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Field;

import standin.StandInServer;

/** Jobs 32 (web pages and the workbench) and 33 (push, links, share codes, IM messages). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessagesJobTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start().pointApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Job 32: Mine → customer service web page and its JS bridge (the honour poster it opens); the workbench choice opens
     * the chosen workbench page.
     */
    @Test
    public void webPagesAndWorkbenchChoice() throws Exception {
        MainActivity main = loginByCode(server, "13600000000");
        tapClickable(main.findViewById(R.id.mine_tab));
        View workView = waitFor(() -> main.findViewById(R.id.work_view).isShown() ? main.findViewById(R.id.work_view) : null);
        waitFor(() -> server.requests.contains("GET /img/workbench_banner.png") ? true : null);
        screenshot("32_1_mine", main, null);

        tapClickable(main.findViewById(R.id.item_course_service));
        WebActivity service = next(WebActivity.class);
        assertTrue(shadowOf(service.webView).getLastLoadedUrl().endsWith("h5/service"));
        NativeWeChat bridge = (NativeWeChat) shadowOf(service.webView).getJavascriptInterface("injectedObject");
        bridge.copyToClipboard("邀请码 A1B2");
        ClipboardManager clip = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 A1B2", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // the page's honour poster: the poster holds the honour; 分享海报 brings the share row, whose 保存到相册 saves it
        // and 微信好友 shares it (the loading panel shows meanwhile)
        bridge.honorPosterShare("{\"name\":\"阅读之星\",\"getTime\":\"2026-12-15\",\"honorPosterDesc\":\"连续阅读30天\",\"imgUrl\":\""
                + server.baseUrl().replace("api/", "img/honor1.png") + "\",\"shortLink\":\"" + server.baseUrl().replace("api/", "h5/honor") + "\"}");
        HonorPosterShareActivity poster = next(HonorPosterShareActivity.class);
        View card = poster.findViewById(R.id.honorFirstParent);
        assertNotNull(findText(card, "阅读之星"));
        assertNotNull(findText(card, "连续阅读30天"));
        View shareRow = poster.findViewById(R.id.bottomShareLl);
        assertFalse(shareRow.isShown());
        tap(poster.findViewById(R.id.sharePosterTv));
        assertTrue(shareRow.isShown());
        screenshot("32_1_honour_poster", poster, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(poster.findViewById(R.id.save_local));
        assertEquals("海报保存至相册", toast());
        installWeChat();
        tap(poster.findViewById(R.id.wx_container));
        Dialog loading = poster.loadingDialog;
        assertTrue(loading.isShowing());
        View panel = loading.findViewById(R.id.content_container);
        assertNotNull(panel.getBackground());
        assertSame(panel, loading.findViewById(R.id.loading_logo).getParent());
        bridge.closePage();
        idle();
        assertTrue(service.isFinishing());

        tap(workView);
        WorkBenchSelectActivity select = next(WorkBenchSelectActivity.class);
        RecyclerView list = select.findViewById(R.id.rvWorkBench);
        waitFor(() -> list.getChildCount() == 2 ? true : null);
        screenshot("32_2_workbench_select", select, null);
        tapClickable(list.getChildAt(1));
        WebDistributionActivity bench = next(WebDistributionActivity.class);
        String url = shadowOf(bench.webView).getLastLoadedUrl();
        assertTrue(url, url.contains("h5/workbench2?") && url.contains("uid=10004"));
        screenshot("32_3_workbench", bench, null);
        ((NativeWorkBench) shadowOf(bench.webView).getJavascriptInterface("workbench")).workbenchCallBackApp("{}");
        assertTrue(bench.isFinishing());
    }

    /**
     * Job 32: the customer service page asks for the microphone; the user taps 取消 on the app's reason, and when the page
     * asks again the reason shows again (the system was never asked), whose 确定 asks the system.
     */
    @Test
    public void servicePageAsksForTheMicAgainAfterACancel() {
        MainActivity main = loginByCode(server, "13600000000");
        tapClickable(main.findViewById(R.id.mine_tab));
        tapClickable(waitFor(() -> main.findViewById(R.id.item_course_service).isShown() ? main.findViewById(R.id.item_course_service) : null));
        WebActivity service = next(WebActivity.class);
        NativeWeChat bridge = (NativeWeChat) shadowOf(service.webView).getJavascriptInterface("injectedObject");
        assertEquals(1, bridge.appDeviceAuthonBridge(4));
        tapText(service, "取消");
        assertNull(shadowOf(service).getLastRequestedPermission());
        assertEquals(1, bridge.appDeviceAuthonBridge(4));
        waitFor(() -> findOnScreen(service, "为了保障录音功能正常使用"));
        assertNull(findOnScreen(service, "所需权限已被拒绝"));
        tapText(service, "确定");
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(service).getLastRequestedPermission().requestedPermissions[0]);
    }

    /**
     * Job 33: a push from the back office as an in-app message and a notification whose tap opens its page (one for another
     * user reaches no one), one sent while the app was closed at the next start, a tapped push on a cold start, a link to a
     * course, a trial share code (a wrong one first), and IM messages: an honour shows its dialog, device offline logs the
     * user out (a push then reaches no one).
     */
    @Test
    public void pushLinksShareCodesAndImMessages() throws Exception {
        MainActivity main = loginByCode(server, "13800000000");
        PackageManager pm = main.getPackageManager();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, pm.getActivityInfo(main.getComponentName(), 0).launchMode);

        // the device registered for pushes, and the login bound the user's alias: the back office's push arrives as an
        // in-app message over the screen and as a notification; one for another user reaches no one
        waitFor(() -> server.requests.contains("GET /umeng/alias") ? true : null);
        server.sendPush("13900000000", "新课上线", "给另一位家长的消息", "extraType", "push", "landingCode", "COURSE_DETAIL", "businessId", "101");
        server.sendPush("13800000000", "新课上线", "数学思维课开课啦", "extraType", "push", "landingCode", "COURSE_DETAIL", "businessId", "102");
        DialogFragment message = waitFor(() -> shown(OnLineMessageDialog.class));
        assertNotNull(findText(message.getDialog().getWindow().getDecorView(), "数学思维课开课啦"));
        screenshot("33_0_push_message", main, message.getDialog());
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = waitFor(() -> shadowOf(notifications).size() == 1 ? shadowOf(notifications).getAllNotifications().get(0) : null);
        assertEquals("新课上线", notification.extras.getString(Notification.EXTRA_TITLE));

        // warm start: the notification's tap opens PushMessageActivity, whose intent reaches the running main screen (singleTask)
        notification.contentIntent.send();
        Intent toMain = shadowOf(next(PushMessageActivity.class)).getNextStartedActivity();
        newIntent(main, toMain);
        Intent detail = started(CourseDetailActivity.class);
        assertEquals("102", detail.getStringExtra("goodsId"));
        assertEquals(1, shadowOf(notifications).size());

        // the app is closed (its process ends, and its push connection with it): a push sent now reaches no running app;
        // at the next start, logged in, the main screen loads it and shows it as an in-app message, whose tap opens its page
        MainFragmentManageUtils.clearCache();
        setField(PushAgent.class, null, "instance", null);
        server.sendPush("13800000000", "直播提醒", "阅读方法公开课开始了", "extraType", "push", "landingCode", "COURSE_DETAIL", "businessId", "101");
        setField(EducationApplication.class, EducationApplication.getInstance(), "sdksInitialized", false);
        EducationApplication.getInstance().onCreate();
        Robolectric.buildActivity(WelComeActivity.class, launcher()).setup();
        main = open(MainActivity.class);
        DialogFragment missed = waitFor(() -> shown(OnLineMessageDialog.class));
        assertNotNull(findText(missed.getDialog().getWindow().getDecorView(), "阅读方法公开课开始了"));
        assertTrue(server.requests.contains("POST push/v2/batchMakeActionPushMsgIdList"));
        touch(missed.getDialog().findViewById(R.id.pushContent));
        newIntent(main, started(MainActivity.class));
        assertEquals("101", started(CourseDetailActivity.class).getStringExtra("goodsId"));
        assertEquals(1, shadowOf(notifications).size());

        // a link names a course: the system resolves it to the main screen
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ruizhidian://open?direction=detail&goodsType=1&goodsId=101"));
        assertEquals(MainActivity.class.getName(), pm.resolveActivity(link, 0).activityInfo.name);
        newIntent(main, link);
        detail = started(CourseDetailActivity.class);
        assertEquals("101", detail.getStringExtra("goodsId"));

        // a trial share code: a wrong code shows the failure, the right one opens its trial lecture
        newIntent(main, new Intent(Intent.ACTION_VIEW, Uri.parse("ruizhidian://open?trialLectureCode=T999&lectureShareChannel=2")));
        TransitPageActivity transit = next(TransitPageActivity.class);
        waitFor(() -> findText(transit.getWindow().getDecorView(), "重新加载"));
        assertEquals("T999", server.lastParams("trial/v1/trialLearnCodeDecode").get("trialLectureCode"));
        screenshot("33_1_transit_wrong_code", transit, null);
        newIntent(main, new Intent(Intent.ACTION_VIEW, Uri.parse("ruizhidian://open?trialLectureCode=T311&lectureShareChannel=2")));
        next(TransitPageActivity.class);
        Intent lecture = started(CourseVideoActivity.class);
        assertEquals("311", lecture.getStringExtra("lectureId"));
        assertEquals("T311", lecture.getStringExtra("trial_lecture_code"));
        assertEquals("2", server.lastParams("trial/v1/trialLearnCodeDecode").get("lectureShareChannel"));
        // a code for a course the user owns through a PK opens the course's lecture, studied as the PK's
        newIntent(main, new Intent(Intent.ACTION_VIEW, Uri.parse("ruizhidian://open?trialLectureCode=T301&lectureShareChannel=2")));
        next(TransitPageActivity.class);
        assertEquals("301", started(CourseVideoActivity.class).getStringExtra("lectureId"));
        assertEquals("142", server.lastParams("study/v1/getGoodsStudyData").get("coursePackageGoodsId"));

        // IM: the server's messages reach the app through the IM stand-in, on the course detail in front
        start(detail, CourseDetailActivity.class);
        assertTrue(server.requests.contains("GET /im/connect"));
        server.sendImMessage("13800000000", "{\"msgType\":\"RECEIVED_ACHIEVEMENT_MEDAL\",\"content\":"
                + "\"{\\\"name\\\":\\\"阅读之星\\\",\\\"getTime\\\":\\\"2026-12-15\\\"}\"}");
        DialogFragment honour = waitFor(() -> shown(HonorGetDialog.class));
        assertNotNull(findText(honour.getDialog().getWindow().getDecorView(), "阅读之星"));
        screenshot("33_2_honour", EducationApplication.getInstance().getCurrentActivity(), honour.getDialog());
        tap(honour.getDialog().findViewById(R.id.closeHonor));
        idle();
        server.sendImMessage("13800000000", "{\"msgType\":\"DEVICE_OFFLINE\",\"title\":\"下线通知\",\"content\":\"您的账号已在其他设备登录\"}");
        waitFor(() -> UserInformation.getInstance().getDkaUserId() == null || UserInformation.getInstance().getDkaUserId().isEmpty() ? true : null);
        assertTrue(server.requests.contains("POST login/logout"));
        DialogFragment tips = waitFor(() -> shown(CommonTipsDialog.class));
        assertNotNull(findText(tips.getDialog().getWindow().getDecorView(), "您的账号已在其他设备登录"));
        screenshot("33_3_offline", EducationApplication.getInstance().getCurrentActivity(), tips.getDialog());
        // logged out (the notifications cleared), the device holds no alias of the user: a push reaches no one
        server.sendPush("13800000000", "新课上线", "退出后发送的消息", "extraType", "push", "landingCode", "COURSE_DETAIL", "businessId", "102");
        idleFor(1000);
        assertEquals(0, shadowOf(notifications).size());

        // cold start: a new process's main screen opens the push's web page
        MainFragmentManageUtils.clearCache();
        toMain = tapPush("{\"extra\":{\"extraType\":\"push\",\"landingCode\":\"WEBVIEW_H5\",\"h5Url\":\"" + server.baseUrl().replace("api/", "h5/notice")
                + "\",\"h5Title\":\"活动通知\"}}");
        Robolectric.buildActivity(MainActivity.class, toMain).setup();
        WebActivity page = (WebActivity) start(started(WebActivity.class), WebActivity.class);
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("h5/notice"));
    }

    private static void setField(Class<?> type, Object on, String name, Object value) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(on, value);
    }

    /** Android hands an intent for the running singleTask main screen to its onNewIntent. */
    private static void newIntent(MainActivity main, Intent intent) {
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(main, intent);
    }

    /** The dialog of this class shown over the screen in front. */
    private static DialogFragment shown(Class<? extends DialogFragment> type) {
        for (Fragment f : ((FragmentActivity) EducationApplication.getInstance().getCurrentActivity()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }

    /** Umeng opens PushMessageActivity with the tapped push; it hands the push on to the main screen. */
    private static Intent tapPush(String body) {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PushMessageActivity.class).putExtra("body", body);
        PushMessageActivity activity = Robolectric.buildActivity(PushMessageActivity.class, push).setup().get();
        Intent toMain = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        return toMain;
    }

    /**
     * Job 32: the customer service page, the app's own, gets the camera and microphone it asks for once Android has
     * granted them to the app; a frame of another site on it does not.
     */
    @Test
    public void onlyTheAppsOwnPagesGetTheCameraAndMicrophone() {
        MainActivity main = loginByCode(server, "13600000000");
        tapClickable(main.findViewById(R.id.mine_tab));
        waitFor(() -> main.findViewById(R.id.item_course_service).isShown() ? true : null);
        tapClickable(main.findViewById(R.id.item_course_service));
        WebActivity service = next(WebActivity.class);
        shadowOf(service.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MediaAsk own = new MediaAsk(shadowOf(service.webView).getLastLoadedUrl());
        shadowOf(service.webView).getWebChromeClient().onPermissionRequest(own);
        assertEquals("granted", own.answer);
        MediaAsk other = new MediaAsk("https://www.example.org/");
        shadowOf(service.webView).getWebChromeClient().onPermissionRequest(other);
        assertEquals("denied", other.answer);
    }

    /** A page's request for the camera and microphone, as the WebView hands it to the app. */
    private static class MediaAsk extends PermissionRequest {
        private final Uri origin;
        private String answer;

        MediaAsk(String page) {
            origin = Uri.parse(page);
        }

        @Override public Uri getOrigin() { return origin; }
        @Override public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE}; }
        @Override public void grant(String[] resources) { answer = "granted"; }
        @Override public void deny() { answer = "denied"; }
    }
}
