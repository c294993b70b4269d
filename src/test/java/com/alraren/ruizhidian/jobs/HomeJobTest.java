package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.dialogOf;
import static com.alraren.ruizhidian.UserSteps.findText;
import static com.alraren.ruizhidian.UserSteps.launcher;
import static com.alraren.ruizhidian.UserSteps.nextStarted;
import static com.alraren.ruizhidian.UserSteps.screenshot;
import static com.alraren.ruizhidian.UserSteps.tapText;
import static com.alraren.ruizhidian.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.UserSteps;
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CourseTypeActivity;
import com.alraren.ruizhidian.asurface.activity.CustomizeListActivity;
import com.alraren.ruizhidian.asurface.activity.LoginSelectActivity;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.asurface.activity.WelComeActivity;
import com.alraren.ruizhidian.utils.MainFragmentManageUtils;
import com.alraren.ruizhidian.utils.update.UpdateAppDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Jobs 4 (home and browsing) and 34 (start-up popups, app config), from the launcher as a new user who browses as a guest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobTest {

    private StandInServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws ReflectiveOperationException {
        server = StandInServer.start().pointApp();
        // a new process: the app's statics as a fresh start has them (the earlier tests' screens are gone)
        MainFragmentManageUtils.clearCache();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        closeAll();
        server.stop();
    }

    @Test
    public void homeFeedIconOpensItsListWithGoodsAndACourseCardItsDetail() {
        MainActivity main = agreeToMain();
        // ten icons: seven, then 更多 for the rest
        waitFor(() -> find(main, "更多"));
        assertNull(find(main, "全部课程"));
        screenshot("home_1_feed", main, null);
        // further down: the pack-buy card and the modules
        RecyclerView feed = main.findViewById(R.id.homeRecyclerView);
        feed.scrollBy(0, 1200);
        waitFor(() -> find(main, "精品好课"));
        screenshot("home_2_feed_down", main, null);
        feed.scrollToPosition(0);

        tapText(main, "更多");
        CourseTypeActivity all = open(CourseTypeActivity.class, started(CourseTypeActivity.class));
        waitFor(() -> find(all, "全部课程"));
        screenshot("home_3_all_categories", all, null);

        View icon = ((View) find(main, "语文").getParent()).findViewById(R.id.ivCategoryIcon);
        icon.performClick();
        CustomizeListActivity list = open(CustomizeListActivity.class, started(CustomizeListActivity.class));
        waitFor(() -> find(list, "小学语文阅读精讲（三年级）"));
        assertNotNull(find(list, "AI语文阅读"));
        assertNull(find(list, "趣味数学思维（二年级）"));
        assertEquals("1", server.lastParams("goods/v1/package/list").get("entranceId"));
        screenshot("home_4_list", list, null);

        tapText(list, "小学语文阅读精讲（三年级）");
        CourseDetailActivity detail = open(CourseDetailActivity.class, started(CourseDetailActivity.class));
        waitFor(() -> find(detail, "名师带读，学会阅读方法"));
        assertEquals("101", server.lastParams("goods/detail").get("goodsId"));
        screenshot("home_5_detail", detail, null);
    }

    @Test
    public void startPopupsShowAfterAgreeingWithTheUpdateForANewerVersion() {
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
        assertNotNull(findText(coupon.getDialog().getWindow().getDecorView(), "满100减10"));
        screenshot("popup_3_coupon", main, coupon.getDialog());
        coupon.getDialog().findViewById(R.id.iv_close).performClick();
        waitFor(() -> server.requests.stream().filter(r -> r.contains("saveWindowUserRelate")).count() == 2 ? true : null);

        // the next start offers the update again, the handled popups no more
        closeAll();
        Robolectric.buildActivity(WelComeActivity.class, launcher()).setup();
        MainActivity again = open(MainActivity.class, started(MainActivity.class));
        Dialog second = waitFor(() -> ShadowDialog.getLatestDialog() != update && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        assertTrue(second instanceof UpdateAppDialog);
        second.findViewById(R.id.rlCancel).performClick();
        UserSteps.idleFor(500);
        assertNull(dialogTagged(again, "22"));
    }

    // ---- steps ----

    /** the launcher, the protocol agreed, the main screen; the login screen it offers closed (browsing as a guest) */
    private MainActivity agreeToMain() {
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class, launcher()).setup().get();
        DialogFragment protocol = waitFor(() -> dialogOf(welcome));
        protocol.getDialog().findViewById(R.id.tv_agree).performClick();
        MainActivity main = open(MainActivity.class, started(MainActivity.class));
        open(LoginSelectActivity.class, started(LoginSelectActivity.class)).findViewById(R.id.iv_close).performClick();
        return main;
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(0, c);
        return c.get();
    }

    /** the user leaves: the screens close as Android closes them */
    private void closeAll() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    /** the next started activity of this class (others started meanwhile are passed over) */
    private static Intent started(Class<? extends Activity> cls) {
        return waitFor(() -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                if (cls.getName().equals(i.getComponent().getClassName())) return i;
            }
            return null;
        });
    }

    private static DialogFragment dialogTagged(FragmentActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                && ((DialogFragment) f).getDialog().isShowing() ? (DialogFragment) f : null;
    }

    private static TextView find(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }
}
