package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.count;
import static com.alraren.ruizhidian.UserSteps.dialogOf;
import static com.alraren.ruizhidian.UserSteps.dialogTagged;
import static com.alraren.ruizhidian.UserSteps.dialogView;
import static com.alraren.ruizhidian.UserSteps.findText;
import static com.alraren.ruizhidian.UserSteps.idleFor;
import static com.alraren.ruizhidian.UserSteps.launcher;
import static com.alraren.ruizhidian.UserSteps.loginByCode;
import static com.alraren.ruizhidian.UserSteps.next;
import static com.alraren.ruizhidian.UserSteps.screenshot;
import static com.alraren.ruizhidian.UserSteps.start;
import static com.alraren.ruizhidian.UserSteps.started;
import static com.alraren.ruizhidian.UserSteps.tap;
import static com.alraren.ruizhidian.UserSteps.tapClickable;
import static com.alraren.ruizhidian.UserSteps.tapExact;
import static com.alraren.ruizhidian.UserSteps.tapText;
import static com.alraren.ruizhidian.UserSteps.touch;
import static com.alraren.ruizhidian.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.AllPurchasedActivity;
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CoursePackageDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CoursePosterShareActivity;
import com.alraren.ruizhidian.asurface.activity.CustomizeListActivity;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.asurface.activity.PayNotGiftActivity;
import com.alraren.ruizhidian.asurface.activity.SearchCourseActivity;
import com.alraren.ruizhidian.asurface.activity.TaoKeDetailActivity;
import com.alraren.ruizhidian.asurface.activity.WelComeActivity;
import com.alraren.ruizhidian.asurface.activity.ZoneDetailActivity;
import com.alraren.ruizhidian.utils.MainFragmentManageUtils;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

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

import standin.StandInServer;

/** Jobs 5 and 6: course search from the home tab; the course, package, set-course and zone details, mentor popup and share poster. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseJobTest {

    /**
     * Set before each test and stopped after it; tests read the requests it recorded through
     * lastParams and count.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        // A new server per test, so no recorded request or held state carries over from an earlier
        // test.
        server = StandInServer.start().pointApp();
    }

    @After
    public void stopServer() {
        // JUnit runs this after every test, even a failing one, so the server never outlives its
        // test.
        server.stop();
    }

    @Test
    public void searchFindsCoursesByKeywordAndOpensOne() {
        MainActivity main = loginByCode(server, "13800000000");
        // The home search field may not be laid out right after login, so the test waits for it
        // before tapping.
        tap((View) waitFor(() -> main.findViewById(R.id.homeSearch)));
        SearchCourseActivity search = next(SearchCourseActivity.class);

        search("拼读", search);
        RecyclerView list = search.findViewById(R.id.recycleView);
        // The `? true : null` form turns a condition into the non-null value waitFor waits for;
        // here it means exactly two rows are bound.
        waitFor(() -> list.getChildCount() == 2 ? true : null);
        assertEquals("拼读", server.lastParams("search/v1/goods/list").get("searchWords"));
        assertEquals("共找到2个课程", ((TextView) search.findViewById(R.id.resultCountTv)).getText().toString());
        assertNotNull(findText(list, "英语自然拼读"));
        assertNotNull(findText(list, "阅读+拼读组合课"));
        screenshot("job5_search_results", search, null);

        // A word with no match: the count line reads 0 and the no-data view shows in place of the
        // list.
        search("火星文", search);
        waitFor(() -> search.findViewById(R.id.searchCourseNoDataSv).isShown() ? true : null);
        assertEquals("共找到0个课程", ((TextView) search.findViewById(R.id.resultCountTv)).getText().toString());
        screenshot("job5_search_nothing", search, null);

        // an empty box searches the hot word that the hint shows
        search("", search);
        // The list must be shown again and non-empty, proving the empty box still led to a search.
        waitFor(() -> list.isShown() && list.getChildCount() > 0 ? true : null);
        assertEquals("阅读", server.lastParams("search/v1/goods/list").get("searchWords"));

        search("拼读", search);
        waitFor(() -> list.getChildCount() == 2 ? true : null);
        tapText(search, "英语自然拼读");
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        waitFor(() -> findText(detail.getWindow().getDecorView(), "见词能读"));
        // The tapped row's course reaches the detail request as goodsId 103.
        assertEquals("103", server.lastParams("goods/detail").get("goodsId"));
        screenshot("job5_course_detail", detail, null);
    }

    @Test
    public void theCollectIconShowsACourseCollectedOnceTapped() {
        MainActivity main = loginByCode(server, "13800000000");
        tap((View) waitFor(() -> main.findViewById(R.id.homeSearch)));
        SearchCourseActivity search = next(SearchCourseActivity.class);
        search("拼读", search);
        tapText(search, "英语自然拼读");
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        waitFor(() -> findText(detail.getWindow().getDecorView(), "见词能读"));
        // not collected yet: the icon shows so; a tap collects the course, and the icon then shows it collected
        View collect = detail.findViewById(R.id.collect_view);
        // The collect view's selected state is what marks the course as collected.
        assertFalse(collect.isSelected());
        tap(collect);
        // waitFor on lastParams blocks until the collect request arrives; its courseId must match
        // the detail's goods, 103.
        assertEquals("103", waitFor(() -> server.lastParams("user/collect/add")).get("courseId"));
        assertTrue(waitFor(() -> collect.isSelected() ? true : null));
    }

    @Test
    public void detailScreensShowTheGoodsBindTheMentorAndSharePoster() {
        MainActivity main = loginByCode(server, "13800000000");
        tap((View) waitFor(() -> main.findViewById(R.id.homeSearch)));
        SearchCourseActivity search = next(SearchCourseActivity.class);

        // package: its courses, validity in years, the mentor popup
        search("全科", search);
        tapText(search, "小学语数英全科礼包");
        CoursePackageDetailActivity pack = next(CoursePackageDetailActivity.class);
        View packView = pack.getWindow().getDecorView();
        waitFor(() -> findText(packView, "趣味数学思维"));
        assertNotNull(findText(packView, "课程包有效期：1年"));
        assertNotNull(findText(packView, "群服务有效期：1年"));
        // The package screen brings up the mentor dialog without any tap.
        DialogFragment mentor = waitFor(() -> dialogOf(pack));
        assertNotNull(findText(mentor.getDialog().getWindow().getDecorView(), "teacher_li"));
        screenshot("job6_mentor", pack, mentor.getDialog());
        tap(mentor.getDialog().findViewById(R.id.tv_add_finish));
        // The tap sends the bind request asynchronously, so the test waits for it before reading
        // mentorId.
        waitFor(() -> server.lastParams("customerSupport/saveBindMentor"));
        assertEquals("1", server.lastParams("customerSupport/saveBindMentor").get("mentorId"));
        screenshot("job6_package", pack, null);

        // share: the title's share icon, the popup, the poster of the goods
        tap(pack.findViewById(R.id.iv_right_icon));
        // The share popup is the app's latest popup window; opening it has already saved a share
        // with id 110.
        PopupWindow share = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("110", server.lastParams("goods/v1/save/share").get("shareId"));
        tap(share.getContentView().findViewById(R.id.ll_generate_poster));
        CoursePosterShareActivity poster = next(CoursePosterShareActivity.class);
        assertNotNull(findText(poster.getWindow().getDecorView(), "小学语数英全科礼包"));
        screenshot("job6_poster", poster, null);

        // a course of the package
        tapText(pack, "趣味数学思维");
        CourseDetailActivity course = next(CourseDetailActivity.class);
        waitFor(() -> findText(course.getWindow().getDecorView(), "在游戏中学会数学思维"));
        waitFor(() -> findText(course.getWindow().getDecorView(), "共"));
        screenshot("job6_course", course, null);
        // its share sheet: a touch on the dim ground above the sheet closes it
        tap(course.findViewById(R.id.iv_right_icon));
        // The course's sheet is a new popup: the package's earlier popup, or any popup not
        // showing, yields null and the wait goes on.
        PopupWindow sheet = waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != share && p.isShowing() ? p : null;
        });
        View ground = sheet.getContentView();
        int[] groundAt = new int[2], sheetAt = new int[2];
        ground.getLocationInWindow(groundAt);
        ground.findViewById(R.id.layout_content).getLocationInWindow(sheetAt);
        // The ground's vertical middle must lie above the sheet's top, so the middle of the popup
        // view is bare dim ground, not sheet.
        assertTrue(groundAt[1] + ground.getHeight() / 2 < sheetAt[1]);
        touch(ground);
        // The frame is sized once from the ground; each poll draws the ground into it, so its
        // drawing runs while the sheet closes.
        Bitmap frame = Bitmap.createBitmap(ground.getWidth(), ground.getHeight(), Bitmap.Config.ARGB_8888);
        waitFor(() -> {
            ground.draw(new Canvas(frame));
            return sheet.isShowing() ? null : true;
        });

        // the reading course is in two pack buys: 去齐购 lets the user choose one, which opens
        tapText(pack, "小学语文阅读精讲");
        CourseDetailActivity reading = next(CourseDetailActivity.class);
        tapText(reading, "去齐购");
        Dialog packs = waitFor(() -> {
            // The fragment is null until added and its dialog null until created, so both are
            // checked before isShowing.
            DialogFragment f = (DialogFragment) reading.getSupportFragmentManager().findFragmentByTag("BuyTogetherDialog");
            return f != null && f.getDialog() != null && f.getDialog().isShowing() ? f.getDialog() : null;
        });
        assertNotNull(findText(packs.getWindow().getDecorView(), "语数英齐购"));
        View second = findText(packs.getWindow().getDecorView(), "语数双科齐购");
        screenshot("job6_buy_together", reading, packs);
        // Each pack's goDetail sits in its title's parent row, so the second pack's own button is
        // tapped.
        tap(((View) second.getParent()).findViewById(R.id.goDetail));
        AllPurchasedActivity chosen;
        // Holding server.state keeps the pack's answer pending while the new screen's first layout
        // is checked.
        synchronized (server.state) {
            // its data still on the way (the stand-in answers once let go): no empty grade line above the picture, no empty button strip
            chosen = next(AllPurchasedActivity.class);
            assertFalse(chosen.findViewById(R.id.tv_right_text).isShown() || chosen.findViewById(R.id.layout_state_button).isShown());
        }
        // Once the lock is released the detail request goes out, naming the second pack, 502.
        assertEquals("502", waitFor(() -> server.lastParams("packBuy/getPackDetail")).get("packBuyId"));
        assertNotNull(findText(chosen.getWindow().getDecorView(), "语数双科齐购"));
        // the course list: 共N门课程 within its bar above the list; the strip shows its button
        tapExact(chosen.getWindow().getDecorView(), "课程列表");
        View tipsBar = chosen.findViewById(R.id.ml_course_tips);
        TextView tips = waitFor(() -> findText(chosen.getWindow().getDecorView(), "共2门课程"));
        Rect barAt = new Rect(), tipsAt = new Rect();
        // The count text's visible rect must lie wholly within the tips bar's visible rect.
        assertTrue(waitFor(() -> tips.getGlobalVisibleRect(tipsAt) ? true : null) && tipsBar.getGlobalVisibleRect(barAt) && barAt.contains(tipsAt));
        TextView button = chosen.findViewById(R.id.layout_state_button).findViewById(R.id.tv_title);
        // A shown button with empty text would pass isShown alone, so its length is checked too.
        assertTrue(button.isShown() && button.length() > 0);
        screenshot("job6_pack_courses", chosen, null);

        // zone, from search
        search("AI学习", search);
        tapText(search, "AI学习专区");
        ZoneDetailActivity zone = next(ZoneDetailActivity.class);
        waitFor(() -> findText(zone.getWindow().getDecorView(), "AI语文阅读"));
        screenshot("job6_zone", zone, null);

        // set course, from the home tab's 语文 category list
        // the category cell's icon above its word
        tap(((View) findText(main.getWindow().getDecorView(), "语文").getParent()).findViewById(R.id.ivCategoryIcon));
        CustomizeListActivity chinese = next(CustomizeListActivity.class);
        // the reading course's row offers 去齐购 too: its two pack buys to choose from, the first opens
        // on the shown page: the page beside it, laid out off the window, lists it too
        ViewPager pages = chinese.findViewById(R.id.viewpager);
        // Only the current page is searched; before the adapter or the page's view exists the
        // lambda yields null and the wait continues.
        View readingRow = (View) waitFor(() -> {
            View page = pages.getAdapter() == null ? null : ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
            return page == null ? null : findText(page, "小学语文阅读精讲（三年级）");
        }).getParent();
        tap(readingRow.findViewById(R.id.active));
        // The dialog here is looked up by the same tag as the one in the course detail screen.
        View listPacks = dialogView(chinese, "BuyTogetherDialog");
        assertNotNull(findText(listPacks, "语数双科齐购"));
        tap(((View) findText(listPacks, "语数英齐购").getParent()).findViewById(R.id.goDetail));
        next(AllPurchasedActivity.class);
        // lastParams still holds 502 from the earlier choice, so the wait is on 501 itself, not on
        // any request.
        waitFor(() -> "501".equals(server.lastParams("packBuy/getPackDetail").get("packBuyId")) ? true : null);
        // While the lock holds the list's answer back, the 组课 tab must not show an error for a
        // request still pending.
        synchronized (server.state) {
            // the 组课 page's list still on its way (the stand-in answers once let go): no network error on it
            tapText(chinese, "组课");
            assertNull(findText(chinese.getWindow().getDecorView(), "网络加载异常"));
        }
        tapText(chinese, "阅读+拼读组合课");
        TaoKeDetailActivity setCourse = next(TaoKeDetailActivity.class);
        waitFor(() -> findText(setCourse.getWindow().getDecorView(), "英语自然拼读"));
        assertTrue(findText(setCourse.getWindow().getDecorView(), "阅读+拼读组合课") != null);
        screenshot("job6_set_course", setCourse, null);
        // bought at one level (基础阶): the checkout's row lists that level alone, at its price, and charges that
        tapText(setCourse, "立即购买");
        // The latest dialog is accepted only once it contains 基础阶, so an older dialog is never
        // taken for the level sheet.
        Dialog levelSheet = waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "基础阶") != null ? ShadowDialog.getLatestDialog() : null);
        tapClickable(findText(levelSheet.getWindow().getDecorView(), "基础阶"));
        tap(levelSheet.findViewById(R.id.btnSubmit));
        PayNotGiftActivity pay = next(PayNotGiftActivity.class);
        RecyclerView levels = waitFor(() -> pay.findViewById(R.id.level_view) != null && findText(pay.findViewById(R.id.level_view), "基础阶") != null ? (RecyclerView) pay.findViewById(R.id.level_view) : null);
        // A single row: only the chosen level is listed, not every level of the set course.
        assertEquals(1, levels.getAdapter().getItemCount());
        assertNotNull(findText(levels, "¥199.00"));
        // The amount is looked for in the 商品金额 label's parent row, so a matching price elsewhere
        // on the screen would not count.
        waitFor(() -> findText(pay.getWindow().getDecorView(), "商品金额") == null ? null : findText((View) findText(pay.getWindow().getDecorView(), "商品金额").getParent(), "¥199.00"));
        idleFor(300);
        screenshot("job6_set_course_level_checkout", pay, null);
    }

    private static void search(String words, SearchCourseActivity search) {
        ((EditText) search.findViewById(R.id.edit_search)).setText(words);
        tap(search.findViewById(R.id.searchTv));
        idleFor(300);
    }

    @Test
    public void theAppStartOffersTheMentorOfAnOwnedCourse() {
        // the package's owner, its mentor not added yet: the next start (a new process) offers him, 添加完毕 binds him
        loginByCode(server, "13700000000");
        // The cache is cleared before relaunching, as a new process would start without it.
        MainFragmentManageUtils.clearCache();
        // The welcome screen, started from the launcher intent, goes on to start MainActivity,
        // whose intent started(...) then yields.
        Robolectric.buildActivity(WelComeActivity.class, launcher()).setup();
        MainActivity main = (MainActivity) start(started(MainActivity.class), MainActivity.class);
        // dialogTagged finds the consultant dialog that the main screen shows after the new start.
        Dialog mentor = dialogTagged(main, "CourseConsultantDialog");
        assertNotNull(findText(mentor.getWindow().getDecorView(), "teacher_li"));
        tap(mentor.findViewById(R.id.tv_add_finish));
        assertEquals("1", waitFor(() -> server.lastParams("customerSupport/saveBindMentor")).get("mentorId"));
    }

    @Test
    public void eachMentorOfferAfterTheScreenTurnsBindsHim() {
        // the screen turns while the mentor is offered: each offer that shows after the turn binds him when 添加完毕 is tapped
        loginByCode(server, "13700000000");
        MainFragmentManageUtils.clearCache();
        Robolectric.buildActivity(WelComeActivity.class, launcher()).setup();
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        dialogTagged(page.get(), "CourseConsultantDialog");
        // The land qualifier plus configurationChange turns the screen while the offer is up.
        RuntimeEnvironment.setQualifiers("+land");
        page.configurationChange();
        idleFor(1000);
        // After the turn more than one consultant dialog may be showing, so all that show are
        // gathered and each must bind.
        List<DialogFragment> offers = page.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment && "CourseConsultantDialog".equals(f.getTag())
                        && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                .map(f -> (DialogFragment) f).collect(Collectors.toList());
        assertFalse(offers.isEmpty());
        // Reversed so the latest entry in the manager's list is tapped first.
        Collections.reverse(offers);
        for (DialogFragment offer : offers) {
            // The count is read before each tap, so each offer must send a bind request of its
            // own, not rely on an earlier one.
            long binds = count(server, "customerSupport/saveBindMentor");
            tap(offer.getDialog().findViewById(R.id.tv_add_finish));
            waitFor(() -> count(server, "customerSupport/saveBindMentor") > binds ? true : null);
        }
    }
}
