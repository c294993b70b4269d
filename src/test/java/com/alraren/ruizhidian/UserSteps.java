package com.alraren.ruizhidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alraren.ruizhidian.asurface.activity.LoginCodeActivity;
import com.alraren.ruizhidian.asurface.activity.LoginSelectActivity;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.asurface.activity.StudyCatalogActivity;
import com.alraren.ruizhidian.asurface.activity.WebAgreementActivity;
import com.alraren.ruizhidian.asurface.activity.WelComeActivity;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.db.room.OfflineDatabase;
import com.alraren.ruizhidian.service.AudioPlayerService;
import com.alraren.ruizhidian.utils.MainFragmentManageUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.download.ThreadUtils;
import com.alraren.ruizhidian.web.action.NativeAgree;
import com.alraren.ruizhidian.view.MainBottomItemLayout;
import com.alraren.ruizhidian.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.umeng.message.PushAgent;
import com.zlw.main.recorderlib.RecordManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import standin.StandInServer;

/**
 * What a user does, for the job tests: start from the launcher, log in through the app's own login screens, wait for
 * the network, find and tap views by their words, and write what the screen shows as a PNG under target/screenshots.
 */
public final class UserSteps {

    private UserSteps() {
    }

    /**
     * A new install: the launcher, the protocol dialog agreed, the main screen, then the login screen it opens (code
     * login): the phone typed, the code requested, the code the stand-in sent typed, the agreement ticked and 登录
     * tapped. Returns the main screen once the login screen has closed.
     */
    public static MainActivity loginByCode(StandInServer server, String phone) {
        freshInstall();
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class, launcher()).setup().get();
        DialogFragment protocol = waitFor(() -> dialogOf(welcome));
        tap(protocol.getDialog().findViewById(R.id.tv_agree));
        MainActivity main = (MainActivity) start(waitFor(UserSteps::nextStarted), MainActivity.class);
        LoginSelectActivity select = (LoginSelectActivity) start(waitFor(UserSteps::nextStarted), LoginSelectActivity.class);
        tapClickable(select.findViewById(R.id.lmv_code_login));
        LoginCodeActivity login = (LoginCodeActivity) start(waitFor(UserSteps::nextStarted), LoginCodeActivity.class);
        // the home below loads as a guest's while the user types (a login within its load would race its answer with
        // the logged-in reload's, which a user never sees); the logged-in reload has landed when the login has closed
        String homeLoad = "app/course/zone/v1/getCourseZoneHome";
        waitFor(() -> count(server, homeLoad) > 0 ? true : null);
        idleFor(300);
        long guestLoads = count(server, homeLoad);
        ((EditText) login.findViewById(R.id.account_edit_code_view)).setText(phone);
        tap(login.findViewById(R.id.code_view));
        String code = waitFor(() -> server.smsCode(phone));
        ((EditText) login.findViewById(R.id.code_edit_view)).setText(code);
        if (!login.isAgreementChecked()) tapClickable(login.findViewById(R.id.agreement_select_view));
        tap(login.findViewById(R.id.login_btn));
        waitFor(() -> login.isFinishing() && count(server, homeLoad) > guestLoads ? true : null);
        idleFor(300);
        return main;
    }

    /**
     * A new install in a new process. Robolectric gives each test a new application with empty preferences, but what
     * the app keeps in statics outlives a test in the same JVM: its cached preferences and user, the main screen's
     * tab fragments, its offline database, and the event bus and local broadcasts with the earlier tests' screens on them. They are
     * dropped, as a process's end drops them.
     */
    public static void freshInstall() {
        clearStatic(SharedPreferenceUtil.class, "cachedPreferences");
        clearStatic(EventBus.class, "defaultInstance");
        clearStatic(LocalBroadcastManager.class, "mInstance");
        // and its push client, registered with the earlier test's push service
        clearStatic(PushAgent.class, "instance");
        // and its recorder, left stopping by the earlier test's last recording, whose end was posted to that test's looper
        clearStatic(RecordManager.class, "instance");
        UserInformation.getInstance().clear();
        MainFragmentManageUtils.clearCache();
        // and the offline database of the earlier test's user, with its study records not yet uploaded
        OfflineDatabase.clearInstance();
        // the application was made before the test, reading the earlier test's preferences: as a new install it has
        // initialised none of the SDKs that wait for the protocol to be agreed
        try {
            Field sdks = EducationApplication.class.getDeclaredField("sdksInitialized");
            sdks.setAccessible(true);
            sdks.set(EducationApplication.getInstance(), false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // the throttle that click() shares keeps the last tap's time on the earlier test's clock, which starts over
        setStatic("com.alraren.ruizhidian.utils.ViewKtKt", "lastClickTime", 0L);
        setStatic("com.alraren.ruizhidian.utils.ViewKtKt", "lastSingleClickTime", 0L);
        // ARouter initialises once a process: it starts pages from the first test's application otherwise
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", RuntimeEnvironment.getApplication());
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "mHandler", new Handler(Looper.getMainLooper()));
    }

    private static void clearStatic(Class<?> type, String field) {
        setStatic(type.getName(), field, null);
    }

    private static void setStatic(String type, String field, Object value) {
        try {
            Field f = Class.forName(type).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** The next activity that the app started, from any screen or the application (ARouter starts from it). */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity that the intent names, as Android would; checks that it is of this class. */
    public static Activity start(Intent intent, Class<? extends Activity> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /** The next activity that the app started: waits for it, then starts it. */
    public static <T extends Activity> T next(Class<T> expected) {
        return expected.cast(start(waitFor(UserSteps::nextStarted), expected));
    }

    /** The next activity of this class that the app started, passing over others started meanwhile (the main screen is single-task). */
    public static Intent started(Class<?> cls) {
        return waitFor(() -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                if (cls.getName().equals(i.getComponent().getClassName())) return i;
            }
            return null;
        });
    }

    /** The next activity of this class that the app started (others passed over), created as Android would. */
    public static <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, started(cls)).setup().get();
        idle();
        return activity;
    }

    public static DialogFragment dialogOf(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }

    /** The dialog shown under this tag, once it shows. */
    public static Dialog dialogTagged(FragmentActivity activity, String tag) {
        return waitFor(() -> {
            DialogFragment d = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            return d == null || d.getDialog() == null || !d.getDialog().isShowing() ? null : d.getDialog();
        });
    }

    /** The window of the dialog shown under this tag, once it shows. */
    public static View dialogView(FragmentActivity activity, String tag) {
        return dialogTagged(activity, tag).getWindow().getDecorView();
    }

    public static <T extends View> List<T> collect(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(view, type, out);
        return out;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /** The first shown text view under the root whose text is these words, else the first that holds them; or null. */
    public static TextView findText(View root, String words) {
        TextView holding = null;
        for (TextView t : collect(root, TextView.class)) {
            if (!t.isShown() || t.getText() == null) continue;
            if (t.getText().toString().equals(words)) return t;
            if (holding == null && t.getText().toString().contains(words)) holding = t;
        }
        return holding;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first shown text view with these words in a dialog over the screen, else on the screen; or null. */
    public static TextView findOnScreen(Activity activity, String words) {
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    TextView t = findText(((DialogFragment) f).getDialog().getWindow().getDecorView(), words);
                    if (t != null) return t;
                }
            }
        }
        return findText(activity.getWindow().getDecorView(), words);
    }

    /**
     * Waits for a shown view with these words on the screen or a dialog over it and taps it (its clickable parent
     * where it has none).
     */
    public static void tapText(Activity activity, String words) {
        tapClickable(waitFor(() -> findOnScreen(activity, words)));
    }

    /** Waits for a shown view under the root whose words are exactly these (not a row that mentions them) and taps it. */
    public static void tapExact(View root, String words) {
        tapClickable(waitFor(() -> {
            for (TextView t : collect(root, TextView.class)) {
                if (t.isShown() && words.contentEquals(t.getText())) return t;
            }
            return null;
        }));
    }

    /** Taps the view, or its clickable parent where it takes no taps itself (a list's row, where the list takes it). */
    public static void tapClickable(View v) {
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        tap(v);
    }

    /**
     * Taps the view as a user can: scrolled into sight where its scrolling parents allow, and once a page sliding in has
     * settled (up to 10 s), it must be shown, have a width and a height, be enabled and lie (at least in part) within
     * its window; the test fails where it doesn't.
     */
    public static void tap(View v) {
        assertNotNull("no such view", v);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        long end = System.currentTimeMillis() + 10_000;
        // the host draws no frames, and a ViewPager slides only as it is drawn: each wait draws the window as a frame would
        View root = v.getRootView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        while (!(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.isEnabled() && v.getGlobalVisibleRect(new Rect()))
                && System.currentTimeMillis() < end) {
            idleFor(20);
            root.draw(new Canvas(frame));
        }
        assertTrue("not shown: " + v, v.isShown());
        assertTrue("no width or height: " + v, v.getWidth() > 0 && v.getHeight() > 0);
        assertTrue("disabled: " + v, v.isEnabled());
        assertTrue("outside the window: " + v, v.getGlobalVisibleRect(new Rect()));
        if (!v.performClick() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), list.getItemIdAtPosition(list.getPositionForView(v)));
        }
        idle();
    }

    /** Taps the middle of a view that takes touches rather than clicks (a player's picture), as a finger does. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touchAt(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** A finger's touch at this point of the window whose root this is (a sheet's dim ground). */
    public static void touchAt(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(500);
    }

    public interface Probe<T> {
        T get();
    }

    /**
     * Runs the main looper, its clock going on with real time (network answers arrive on it, animations step on it),
     * until the probe gives something, for up to 10 s.
     */
    public static <T> T waitFor(Probe<T> probe) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            T t = probe.get();
            if (t != null) return t;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        T t = probe.get();
        assertNotNull("nothing came within 10 s", t);
        return t;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Moves the app's clock on this long, five seconds at a time, and lets the app's background pool (ThreadUtils) finish
     * what each stretch handed it (the player's progress writes) before the next, as in real time. At once, the ticks of
     * minutes start a thread each, which run on into the tests after this one.
     */
    public static void fastForward(Duration span) {
        try {
            Field f = ThreadUtils.class.getDeclaredField("EXECUTOR");
            f.setAccessible(true);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) f.get(null);
            for (long left = span.toMillis(); left > 0; left -= 5000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(5000, left)));
                waitFor(() -> pool.getActiveCount() == 0 ? true : null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app run for this long (network answers that nothing else waits for come in meanwhile). */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Writes the screen, with the dialog over it when one is given, as target/screenshots/NAME.png. */
    public static void screenshot(String name, Activity activity, Dialog dialog) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The words of the app's last toast (its own view), or null. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.message_view)).getText().toString();
    }

    /** How many requests the stand-in received on this path. */
    public static long count(StandInServer server, String path) {
        return server.requests.stream().filter(r -> r.endsWith(" " + path)).count();
    }

    /**
     * Ticks a checkout's agreement box once the page has its goods and contract check in. Where the tick opens the
     * agreement's page instead (a contract to sign), the user reads it to its end and the page tells the app
     * (readComplete), which ticks the box. Returns the address of the page read, or null.
     */
    public static String agree(Activity checkout) {
        View box = checkout.findViewById(R.id.agreement_select_view);
        String[] read = {null};
        waitFor(() -> {
            if (box.isSelected()) return true;
            tap(box);
            idleFor(200);
            Intent opened = nextStarted();
            if (opened != null) {
                WebAgreementActivity page = (WebAgreementActivity) start(opened, WebAgreementActivity.class);
                WebView web = page.findViewById(R.id.webView);
                read[0] = shadowOf(web).getLastLoadedUrl();
                ((NativeAgree) shadowOf(web).getJavascriptInterface("injectedObject")).readComplete();
                idle();
            }
            return null;
        });
        return read[0];
    }

    /** WeChat on the phone, as the package manager knows it (signed as the WeChat SDK checks). */
    public static void installWeChat() throws ReflectiveOperationException {
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) sig.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        // where WeChat takes pay requests, as its manifest names it for the SDK
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** WeChat sends its "paid" answer back to the app's WXPayEntryActivity, as WeChat does. */
    public static void weChatAnswers() {
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=wx";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        next(WXPayEntryActivity.class);
    }

    /** Logs in, opens the study tab and waits for the owned course; the host plays no media, so a sound is short. */
    public static MainActivity studyTab(StandInServer server, String phone, String course) {
        // the host plays no media: the platform player answers as a short sound does
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = loginByCode(server, phone);
        tapClickable(collect(main.getWindow().getDecorView(), MainBottomItemLayout.class).get(2));
        waitFor(() -> findText(main.getWindow().getDecorView(), course));
        return main;
    }

    /** Robolectric creates no service that the app binds to: the players' service is made and handed over here. */
    public static AudioPlayerService bindPlayerService() {
        Application app = RuntimeEnvironment.getApplication();
        AudioPlayerService playerService = Robolectric.buildService(AudioPlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayerService.class),
                playerService.onBind(new Intent(app, AudioPlayerService.class)));
        return playerService;
    }

    /** Taps the course on the study tab; its catalog opens with its lectures (the seed's reading course has five). */
    public static StudyCatalogActivity openCatalog(MainActivity main, String course) {
        tapText(main, course);
        StudyCatalogActivity catalog = next(StudyCatalogActivity.class);
        waitFor(() -> findText(catalog.getWindow().getDecorView(), "第5讲 阅读方法回顾"));
        return catalog;
    }

    /** Taps a lecture row and starts its player; a start of the players' service is delivered to it. */
    public static Activity openLecture(Activity catalog, String name, Class<? extends Activity> player,
            AudioPlayerService playerService) {
        tapText(catalog, name);
        return playerStarted(player, playerService);
    }

    /**
     * Starts the player the app opened and delivers its start of the players' service (Robolectric lists the player's
     * binding among the started services too, without extras: Android starts no service on a binding).
     */
    public static Activity playerStarted(Class<? extends Activity> player, AudioPlayerService playerService) {
        Activity activity = next(player);
        Application app = RuntimeEnvironment.getApplication();
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            if (AudioPlayerService.class.getName().equals(start.getComponent().getClassName()) && start.getExtras() != null) {
                playerService.onStartCommand(start, 0, 1);
            }
        }
        idleFor(1000);
        return activity;
    }
}
