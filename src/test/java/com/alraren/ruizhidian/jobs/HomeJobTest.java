package com.alraren.ruizhidian.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CourseTypeActivity;
import com.alraren.ruizhidian.asurface.activity.CustomizeListActivity;
import com.alraren.ruizhidian.asurface.activity.LoginSelectActivity;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.asurface.activity.WelComeActivity;
import com.alraren.ruizhidian.utils.update.UpdateAppDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Jobs 4 (home and browsing) and 34 (start-up popups, app config), from the launcher as a new user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobTest {

    private StandInServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() {
        server = StandInServer.start().pointApp();
    }

    @After
    public void stopServer() {
        // the user leaves: the screens close as Android closes them (the main screen lets go of its tabs)
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void homeFeedIconOpensItsListWithGoodsAndACourseCardItsDetail() throws IOException {
        MainActivity main = agreeToMain();
        // ten icons: seven, then 更多 for the rest
        waitFor(() -> find(main, "更多"));
        assertNull(find(main, "全部课程"));
        screenshot("home_1_feed", main, null);
        // further down: the pack-buy card and the modules
        RecyclerView feed = main.findViewById(R.id.homeRecyclerView);
        feed.scrollBy(0, 1200);
        waitFor(() -> find(main, "精品好课"));
        screenshot("home_1_feed_down", main, null);
        feed.scrollToPosition(0);

        find(main, "更多").performClick();
        CourseTypeActivity all = open(CourseTypeActivity.class, started(CourseTypeActivity.class));
        waitFor(() -> find(all, "全部课程"));
        screenshot("home_2_all_categories", all, null);

        tapIcon(main, "语文");
        Intent toList = started(CustomizeListActivity.class);
        CustomizeListActivity list = open(CustomizeListActivity.class, toList);
        waitFor(() -> find(list, "趣味数学思维（二年级）") == null ? find(list, "小学语文阅读精讲（三年级）") : null);
        assertEquals("1", server.lastParams("goods/v1/package/list").get("entranceId"));
        assertNotNull(find(list, "AI语文阅读"));
        screenshot("home_3_list", list, null);

        clickable(find(list, "小学语文阅读精讲（三年级）")).performClick();
        CourseDetailActivity detail = open(CourseDetailActivity.class, started(CourseDetailActivity.class));
        waitFor(() -> find(detail, "名师带读，学会阅读方法"));
        assertEquals("101", server.lastParams("goods/detail").get("goodsId"));
        screenshot("home_4_detail", detail, null);
    }

    @Test
    public void startPopupsShowAfterAgreeingWithTheUpdateForANewerVersion() throws IOException {
        server.publishVersion("1.2.0", false);
        MainActivity main = agreeToMain();
        UpdateAppDialog update = waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (UpdateAppDialog) ShadowDialog.getLatestDialog() : null);
        assertEquals("1.0.0", server.lastParams("windowShow/getWindowShow").get("versionNumber"));
        assertEquals("1.2.0", ((TextView) update.findViewById(R.id.tvUpdateVersion)).getText().toString());
        screenshot("popup_1_update", main, update);

        // later: the activity popup, then the coupon popup, each reported to the server when shown
        update.findViewById(R.id.rlCancel).performClick();
        DialogFragment tips = waitFor(() -> dialogTagged(main, "22"));
        screenshot("popup_2_activity", main, tips.getDialog());
        tips.getDialog().findViewById(R.id.iv_close).performClick();
        DialogFragment coupon = waitFor(() -> dialogTagged(main, "23"));
        assertNotNull(find(coupon.getDialog().getWindow().getDecorView(), "满100减10"));
        screenshot("popup_3_coupon", main, coupon.getDialog());
        coupon.getDialog().findViewById(R.id.iv_close).performClick();
        waitFor(() -> server.requests.stream().filter(r -> r.contains("saveWindowUserRelate")).count() == 2 ? true : null);

        // the next start offers the update again, the handled popups no more
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
        launch();
        MainActivity again = open(MainActivity.class, started(MainActivity.class));
        waitFor(() -> server.requests.stream().filter(r -> r.contains("getWindowShow")).count() >= 2 ? true : null);
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateAppDialog && ShadowDialog.getLatestDialog() != update);
        assertNull(dialogTagged(again, "22"));
    }

    // ---- steps ----

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(0, c);
        return c.get();
    }

    private static WelComeActivity launch() {
        return Robolectric.buildActivity(WelComeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private MainActivity agreeToMain() {
        WelComeActivity welcome = launch();
        DialogFragment protocol = waitFor(() -> anyDialog(welcome));
        protocol.getDialog().findViewById(R.id.tv_agree).performClick();
        MainActivity main = open(MainActivity.class, started(MainActivity.class));
        // a new user is offered the login screen over the main screen; closing it browses as a guest
        open(LoginSelectActivity.class, started(LoginSelectActivity.class)).findViewById(R.id.iv_close).performClick();
        return main;
    }

    /** the next started activity of this class (others started meanwhile, such as the login screen, are passed over) */
    private static Intent started(Class<? extends Activity> cls) {
        return waitFor(() -> {
            Intent i;
            while ((i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
            }
            return null;
        });
    }

    private static void tapIcon(Activity activity, String title) {
        View cell = (View) find(activity, title).getParent();
        clickable(cell.findViewById(R.id.ivCategoryIcon)).performClick();
    }

    private static View clickable(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    private static DialogFragment anyDialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }

    private static DialogFragment dialogTagged(FragmentActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                && ((DialogFragment) f).getDialog().isShowing() ? (DialogFragment) f : null;
    }

    private static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = find(((ViewGroup) view).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private interface Probe<T> {
        T get();
    }

    private static <T> T waitFor(Probe<T> probe) {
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void screenshot(String name, Activity activity, Dialog dialog) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
