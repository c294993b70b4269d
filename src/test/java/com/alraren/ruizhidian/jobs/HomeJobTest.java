package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.dialogOf;
import static com.alraren.ruizhidian.UserSteps.findText;
import static com.alraren.ruizhidian.UserSteps.launcher;
import static com.alraren.ruizhidian.UserSteps.screenshot;
import static com.alraren.ruizhidian.UserSteps.started;
import static com.alraren.ruizhidian.UserSteps.tap;
import static com.alraren.ruizhidian.UserSteps.tapClickable;
import static com.alraren.ruizhidian.UserSteps.tapText;
import static com.alraren.ruizhidian.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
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
import com.alraren.ruizhidian.asurface.activity.SettingsActivity;
import com.alraren.ruizhidian.asurface.activity.WebPopupActivity;
import com.alraren.ruizhidian.asurface.activity.WebTaoKeAllpurchaseActivity;
import com.alraren.ruizhidian.asurface.activity.WelComeActivity;
import com.alraren.ruizhidian.asurface.activity.ZoneDetailActivity;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.login.AgreementInfoManager;
import com.alraren.ruizhidian.utils.update.UpdateAppDialog;
import com.alraren.ruizhidian.view.MainBottomItemLayout;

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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;

import standin.StandInServer;

/** Jobs 4 (home and browsing, signed in) and 34 (start-up popups, app config and review mode, as a guest), from the launcher. */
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
        MainActivity main = UserSteps.loginByCode(server, "13800000000");
        // ten icons: seven, then 更多 for the rest
        waitFor(() -> find(main, "更多"));
        assertNull(find(main, "全部课程"));
        screenshot("home_1_feed", main, null);
        // further down: the pack-buy cards (the pack's price and what it saves) and the modules
        RecyclerView feed = main.findViewById(R.id.homeRecyclerView);
        scrollTo(main, feed, "已省60.00元");
        assertEquals("397.00", ((TextView) ((View) find(main, "已省60.00元").getParent()).findViewById(R.id.tv_actual_price)).getText().toString());
        // each card shows all its goods side by side: the three of 语数英齐购
        assertAllGoodsShown(find(main, "已省60.00元"), 3);
        screenshot("home_2_pack_buy", main, null);
        scrollTo(main, feed, "已省50.00元");
        assertEquals("377.00", ((TextView) ((View) find(main, "已省50.00元").getParent()).findViewById(R.id.tv_actual_price)).getText().toString());
        assertAllGoodsShown(find(main, "已省50.00元"), 2);
        // the zone's card: the zone and the phonics course the user already has; a tap opens the zone
        scrollTo(main, feed, "AI专区加拼读立减40元");
        assertAllGoodsShown(find(main, "AI专区加拼读立减40元"), 2);
        assertNotNull(findText((View) find(main, "AI专区加拼读立减40元").getParent(), "已购买"));
        tapClickable(find(main, "AI专区加拼读立减40元"));
        ZoneDetailActivity zone = open(ZoneDetailActivity.class, started(ZoneDetailActivity.class));
        waitFor(() -> server.lastParams("app/course/zone/v1/detail"));
        assertEquals("160", server.lastParams("app/course/zone/v1/detail").get("goodsId"));
        waitFor(() -> find(zone, "AI学习专区"));
        assertNull(find(zone, "抱歉，此商品已下架~"));
        screenshot("home_2_zone", zone, null);
        // a card of 精品好课 opens the course's detail
        scrollTo(main, feed, "小学语文阅读精讲（三年级）");
        screenshot("home_3_modules", main, null);
        tapText(main, "小学语文阅读精讲（三年级）");
        assertNotNull(started(CourseDetailActivity.class));
        // the AI学习 cards: each with its price (the camp, the set course and the zone too), no word the card never sets
        scrollTo(main, feed, "AI学习专区");
        for (String[] card : new String[][]{{"暑期阅读训练营", "49.00"}, {"阅读+拼读组合课", "268.00"}, {"AI学习专区", "458.00"}}) {
            TextView price = ((View) find(main, card[0]).getParent()).findViewById(R.id.tvFlowActual);
            assertTrue(card[0], price.isShown() && price.getText().toString().contains(card[1]));
            // no live state on these cards: its row, which holds the live icon, is hidden, and no blank icon shows
            View state = ((View) find(main, card[0]).getParent()).findViewById(R.id.llGoodsState);
            assertTrue(card[0], !state.isShown() && state.findViewById(R.id.ivLiveIcon) != null && !state.findViewById(R.id.ivLiveIcon).isShown());
        }
        assertNull(find(main, "原价"));
        screenshot("home_3_ai_cards", main, null);
        scrollTo(main, feed, "明星宝贝");
        feed.scrollToPosition(0);
        UserSteps.idle();

        tapIcon(main, "更多");
        CourseTypeActivity all = open(CourseTypeActivity.class, started(CourseTypeActivity.class));
        waitFor(() -> find(all, "全部课程"));
        screenshot("home_4_all_categories", all, null);
        // the set-course entry opens the all-set-course page at its address
        tapText(all, "组课专区");
        WebTaoKeAllpurchaseActivity setCourses = open(WebTaoKeAllpurchaseActivity.class, started(WebTaoKeAllpurchaseActivity.class));
        assertTrue(waitFor(() -> shadowOf((WebView) setCourses.findViewById(R.id.webView)).getLastLoadedUrl()).endsWith("/h5/setCourse/all"));

        tapText(all, "语文");
        CustomizeListActivity list = open(CustomizeListActivity.class, started(CustomizeListActivity.class));
        waitFor(() -> find(list, "小学语文阅读精讲（三年级）"));
        assertNotNull(find(list, "AI语文阅读"));
        assertNull(find(list, "趣味数学思维（二年级）"));
        assertEquals("1", server.lastParams("goods/v1/package/list").get("entranceId"));
        screenshot("home_5_list", list, null);
        // on to the 课程 tab: the time on 全部 is reported as a page event
        tapText(list, "课程");
        waitFor(() -> server.lastParams("bury/v1/buryPoint/add") != null
                && server.lastParams("bury/v1/buryPoint/add").get("json").contains("courseListPage") ? true : null);

        tapText(list, "小学语文阅读精讲（三年级）");
        CourseDetailActivity detail = open(CourseDetailActivity.class, started(CourseDetailActivity.class));
        waitFor(() -> find(detail, "名师带读，学会阅读方法"));
        assertEquals("101", server.lastParams("goods/detail").get("goodsId"));
        screenshot("home_6_detail", detail, null);
    }

    @Test
    public void startPopupsShowAfterAgreeingWithTheUpdateForANewerVersion() {
        // a bubugao build (the store's name in the manifest's channel), its version 2.3.3 under review
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                .putString("UMENG_CHANNEL", "bubugao");
        server.setConfigValue("BBG_AUDIT", "2.3.3");
        server.publishVersion("2.4.0", false);
        MainActivity main = agreeToMain();
        UpdateAppDialog update = waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (UpdateAppDialog) ShadowDialog.getLatestDialog() : null);
        assertEquals("2.3.3", server.lastParams("windowShow/getWindowShow").get("versionNumber"));
        assertEquals("2.4.0", ((TextView) update.findViewById(R.id.tvUpdateVersion)).getText().toString());
        waitFor(() -> find(main, "更多"));
        screenshot("popup_1_update", main, update);

        // later: the activity popup, then the coupon popup, each reported to the server when shown
        tap(update.findViewById(R.id.rlCancel));
        DialogFragment tips = waitFor(() -> dialogTagged(main, "22"));
        screenshot("popup_2_activity", main, tips.getDialog());
        // its picture lies in its scroll, at its top and as tall, the close button below it
        View picture = tips.getDialog().findViewById(R.id.fl_content), scroll = tips.getDialog().findViewById(R.id.sv_content);
        int[] pictureAt = new int[2], scrollAt = new int[2], closeAt = new int[2];
        picture.getLocationOnScreen(pictureAt);
        scroll.getLocationOnScreen(scrollAt);
        tips.getDialog().findViewById(R.id.iv_close).getLocationOnScreen(closeAt);
        assertEquals(scrollAt[1], pictureAt[1]);
        assertTrue(picture.getHeight() > 0 && picture.getHeight() == scroll.getHeight() && picture.getGlobalVisibleRect(new Rect()));
        assertTrue(closeAt[1] >= pictureAt[1] + picture.getHeight());
        tap(tips.getDialog().findViewById(R.id.iv_close));
        DialogFragment coupon = waitFor(() -> dialogTagged(main, "23"));
        assertNotNull(findText(coupon.getDialog().getWindow().getDecorView(), "满100减10"));
        screenshot("popup_3_coupon", main, coupon.getDialog());
        tap(coupon.getDialog().findViewById(R.id.iv_close));
        // the last, an activity's web page: its picture opens the page over the screen
        DialogFragment web = waitFor(() -> dialogTagged(main, "24"));
        tap(web.getDialog().findViewById(R.id.fl_content));
        WebPopupActivity page = open(WebPopupActivity.class, started(WebPopupActivity.class));
        assertEquals("暑期阅读季", page.getIntent().getStringExtra("PARAMETER_TITLE"));
        assertTrue(waitFor(() -> shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl()).endsWith("/h5/activity/summer"));
        screenshot("popup_4_web", page, null);
        waitFor(() -> server.requests.stream().filter(r -> r.contains("saveWindowUserRelate")).count() == 3 ? true : null);

        // the next start offers the update again, the handled popups no more
        closeAll();
        Robolectric.buildActivity(WelComeActivity.class, launcher()).setup();
        MainActivity again = open(MainActivity.class, started(MainActivity.class));
        Dialog second = waitFor(() -> ShadowDialog.getLatestDialog() != update && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        assertTrue(second instanceof UpdateAppDialog);
        tap(second.findViewById(R.id.rlCancel));
        UserSteps.idleFor(500);
        assertNull(dialogTagged(again, "22"));

        // review mode: the settings' account row tells that it is under review instead of opening
        tapClickable(UserSteps.collect(again.getWindow().getDecorView(), MainBottomItemLayout.class).get(3));
        tap(again.findViewById(R.id.item_setting));
        SettingsActivity settings = open(SettingsActivity.class, started(SettingsActivity.class));
        waitFor(() -> UserSteps.count(server, "config/v1/getConfigValue") > 0 ? true : null);
        UserSteps.idleFor(300);
        ShadowToast.reset();
        tap(settings.findViewById(R.id.info_container));
        assertEquals("个人信息正在审核中，审核通过后可再次修改。", ShadowToast.getTextOfLatestToast());
        assertNull(UserSteps.nextStarted());

        // a forced update, on a phone with room for it: 立即更新 shows the download's bar and percentage in place of the buttons
        server.publishVersion("2.4.1", true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
        closeAll();
        Robolectric.buildActivity(WelComeActivity.class, launcher()).setup();
        MainActivity third = open(MainActivity.class, started(MainActivity.class));
        Dialog forced = waitFor(() -> ShadowDialog.getLatestDialog() != second && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        tap(forced.findViewById(R.id.rlConfirm));
        TextView percent = forced.findViewById(R.id.tvUpdateProgress);
        waitFor(() -> "100%".contentEquals(percent.getText()) ? true : null);
        UserSteps.idle();
        ProgressBar bar = forced.findViewById(R.id.progressUpdate);
        Rect barAt = new Rect(), percentAt = new Rect();
        assertTrue(bar.getGlobalVisibleRect(barAt) && percent.getGlobalVisibleRect(percentAt) && percentAt.top >= barAt.bottom);
        assertTrue(!bar.isIndeterminate() && bar.getProgress() == bar.getMax() && !forced.findViewById(R.id.llUpdateBtn).isShown());
        screenshot("popup_5_updating", third, forced);
    }

    // ---- steps ----

    /** the launcher, the protocol agreed, the main screen; the login screen it offers closed (browsing as a guest) */
    private MainActivity agreeToMain() {
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class, launcher()).setup().get();
        DialogFragment protocol = waitFor(() -> dialogOf(welcome));
        tap(protocol.getDialog().findViewById(R.id.tv_agree));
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
        tap(open(LoginSelectActivity.class, started(LoginSelectActivity.class)).findViewById(R.id.iv_close));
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
        tap(((View) waitFor(() -> find(activity, title)).getParent()).findViewById(R.id.ivCategoryIcon));
    }

    /** the pack card holding these words lists this many goods, each of them within the window */
    private static void assertAllGoodsShown(View inCard, int goods) {
        View card = inCard;
        while (card.findViewById(R.id.rv_goods_list) == null) card = (View) card.getParent();
        RecyclerView list = card.findViewById(R.id.rv_goods_list);
        assertEquals(goods, list.getAdapter().getItemCount());
        assertEquals(goods, list.getChildCount());
        for (int i = 0; i < goods; i++) assertTrue(list.getChildAt(i).getGlobalVisibleRect(new Rect()));
    }

    private static void scrollTo(Activity activity, RecyclerView feed, String words) {
        waitFor(() -> {
            TextView t = find(activity, words);
            if (t != null && t.getGlobalVisibleRect(new Rect())) return true;
            feed.scrollBy(0, 300);
            return null;
        });
        UserSteps.idleFor(300);
    }

    private static TextView find(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }
}
