package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.dialogOf;
import static com.alraren.ruizhidian.UserSteps.findText;
import static com.alraren.ruizhidian.UserSteps.launcher;
import static com.alraren.ruizhidian.UserSteps.screenshot;
import static com.alraren.ruizhidian.UserSteps.started;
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
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.login.AgreementInfoManager;
import com.alraren.ruizhidian.utils.update.UpdateAppDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;

import standin.StandInServer;

/** Jobs 4 (home and browsing) and 34 (start-up popups, app config), from the launcher as a new user who browses as a guest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobTest {

    private StandInServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() {
        server = StandInServer.start().pointApp();
        UserSteps.freshInstall();
        // a new process also makes its HTTP client for this server
        NetWorkManager.getInstance().reset();
    }

    @After
    public void stopServer() {
        closeAll();
        server.stop();
    }

    @Test
    public void homeFeedIconOpensItsListWithGoodsAndACourseCardItsDetail() {
        // the back office has page events reported one by one
        server.setGeneralConfig("BURY_POINT_TRIGGER_NUM", "1");
        MainActivity main = agreeToMain();
        // ten icons: seven, then 更多 for the rest
        waitFor(() -> find(main, "更多"));
        assertNull(find(main, "全部课程"));
        screenshot("home_1_feed", main, null);
        // further down: the pack-buy card and the modules
        RecyclerView feed = main.findViewById(R.id.homeRecyclerView);
        scrollTo(main, feed, "AI专区加拼读立减40元");
        screenshot("home_2_pack_buy", main, null);
        // a card of 精品好课 opens the course's detail
        scrollTo(main, feed, "小学语文阅读精讲（三年级）");
        screenshot("home_3_modules", main, null);
        tapText(main, "小学语文阅读精讲（三年级）");
        assertNotNull(started(CourseDetailActivity.class));
        scrollTo(main, feed, "明星宝贝");
        feed.scrollToPosition(0);
        UserSteps.idle();

        tapIcon(main, "更多");
        CourseTypeActivity all = open(CourseTypeActivity.class, started(CourseTypeActivity.class));
        waitFor(() -> find(all, "全部课程"));
        screenshot("home_4_all_categories", all, null);

        tapIcon(main, "语文");
        CustomizeListActivity list = open(CustomizeListActivity.class, started(CustomizeListActivity.class));
        waitFor(() -> find(list, "小学语文阅读精讲（三年级）"));
        assertNotNull(find(list, "AI语文阅读"));
        assertNull(find(list, "趣味数学思维（二年级）"));
        assertEquals("1", server.lastParams("goods/v1/package/list").get("entranceId"));
        screenshot("home_5_list", list, null);
        // on to the 课程 tab: the time on 全部 is reported as a page event
        tapText(list, "课程");
        assertTrue(waitFor(() -> server.lastParams("bury/v1/buryPoint/add")).get("json").contains("courseListPage"));

        tapText(list, "小学语文阅读精讲（三年级）");
        CourseDetailActivity detail = open(CourseDetailActivity.class, started(CourseDetailActivity.class));
        waitFor(() -> find(detail, "名师带读，学会阅读方法"));
        assertEquals("101", server.lastParams("goods/detail").get("goodsId"));
        screenshot("home_6_detail", detail, null);
    }

    @Test
    public void startPopupsShowAfterAgreeingWithTheUpdateForANewerVersion() {
        server.publishVersion("1.2.0", false);
        MainActivity main = agreeToMain();
        UpdateAppDialog update = waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (UpdateAppDialog) ShadowDialog.getLatestDialog() : null);
        assertEquals("1.0.0", server.lastParams("windowShow/getWindowShow").get("versionNumber"));
        assertEquals("1.2.0", ((TextView) update.findViewById(R.id.tvUpdateVersion)).getText().toString());
        waitFor(() -> find(main, "更多"));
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
        Intent toMain = started(MainActivity.class);
        // agreeing initialises the SDKs, which fetch the protocol list that the login screen's route reads (in memory
        // from an earlier test in this JVM, whose application made the fetch before this test's server was up)
        AtomicBoolean agreements = new AtomicBoolean();
        waitFor(() -> {
            AgreementInfoManager.getInstance().loadAgreementInfo(GlobalScope.INSTANCE, info -> {
                agreements.set(info != null);
                return Unit.INSTANCE;
            });
            return agreements.get() ? true : null;
        });
        MainActivity main = open(MainActivity.class, toMain);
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

    private static DialogFragment dialogTagged(FragmentActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                && ((DialogFragment) f).getDialog().isShowing() ? (DialogFragment) f : null;
    }

    /** an icon of the home grid (its picture takes the tap) */
    private static void tapIcon(Activity activity, String title) {
        ((View) waitFor(() -> find(activity, title)).getParent()).findViewById(R.id.ivCategoryIcon).performClick();
    }

    private static void scrollTo(Activity activity, RecyclerView feed, String words) {
        waitFor(() -> {
            if (find(activity, words) != null) return true;
            feed.scrollBy(0, 300);
            return null;
        });
        UserSteps.idleFor(300);
    }

    private static TextView find(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }
}
