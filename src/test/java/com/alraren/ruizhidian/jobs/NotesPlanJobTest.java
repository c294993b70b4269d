package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.bindPlayerService;
import static com.alraren.ruizhidian.UserSteps.collect;
import static com.alraren.ruizhidian.UserSteps.findText;
import static com.alraren.ruizhidian.UserSteps.idleFor;
import static com.alraren.ruizhidian.UserSteps.next;
import static com.alraren.ruizhidian.UserSteps.openCatalog;
import static com.alraren.ruizhidian.UserSteps.openLecture;
import static com.alraren.ruizhidian.UserSteps.screenshot;
import static com.alraren.ruizhidian.UserSteps.start;
import static com.alraren.ruizhidian.UserSteps.started;
import static com.alraren.ruizhidian.UserSteps.studyTab;
import static com.alraren.ruizhidian.UserSteps.tap;
import static com.alraren.ruizhidian.UserSteps.tapClickable;
import static com.alraren.ruizhidian.UserSteps.tapExact;
import static com.alraren.ruizhidian.UserSteps.tapText;
import static com.alraren.ruizhidian.UserSteps.toast;
import static com.alraren.ruizhidian.UserSteps.touch;
import static com.alraren.ruizhidian.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.UserSteps;
import com.alraren.ruizhidian.asurface.activity.CommitBiJiSuccessActivity;
import com.alraren.ruizhidian.asurface.activity.AddCourseSuccessActivity;
import com.alraren.ruizhidian.asurface.activity.CommitCourseEvaluateActivity;
import com.alraren.ruizhidian.asurface.activity.CompleteRankingActivity;
import com.alraren.ruizhidian.asurface.activity.ConfirmationDateActivity;
import com.alraren.ruizhidian.asurface.activity.SelectCourseActivity;
import com.alraren.ruizhidian.asurface.activity.SelectCourseLectureActivity;
import com.alraren.ruizhidian.asurface.activity.SetTaskActivity;
import com.alraren.ruizhidian.asurface.activity.CommitCourseEvaluateSuccessActivity;
import com.alraren.ruizhidian.asurface.activity.CommitStudyBiJiActivity;
import com.alraren.ruizhidian.asurface.activity.CourseEvaluatePosterActivity;
import com.alraren.ruizhidian.asurface.activity.CourseAudioPlayActivity;
import com.alraren.ruizhidian.asurface.activity.CourseBiJiPosterActivity;
import com.alraren.ruizhidian.asurface.activity.CourseVideoActivity;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.asurface.activity.MineCatalogDownloadListActivity;
import com.alraren.ruizhidian.asurface.activity.MineCourseEvaluateActivity;
import com.alraren.ruizhidian.asurface.activity.MineDownloadListActivity;
import com.alraren.ruizhidian.asurface.activity.MineStudyBiJiActivity;
import com.alraren.ruizhidian.asurface.activity.MultiImageSelectorActivity;
import com.alraren.ruizhidian.asurface.activity.PicShowActivity;
import com.alraren.ruizhidian.asurface.activity.StudyBijiListActivity;
import com.alraren.ruizhidian.asurface.activity.StudyCatalogActivity;
import com.alraren.ruizhidian.asurface.activity.StudyRankingActivity;
import com.alraren.ruizhidian.asurface.activity.WebActivity;
import com.alraren.ruizhidian.asurface.adapter.CourseTaskAdapter;
import com.alraren.ruizhidian.service.AudioPlayerService;
import com.alraren.ruizhidian.view.CustomTextSliderSeekBar;
import com.alraren.ruizhidian.view.MainBottomItemLayout;
import com.alraren.ruizhidian.view.widget.dialog.AddActivityPictureTipsDialog;
import com.alraren.ruizhidian.view.widget.dialog.AddTaskDialog;
import com.alraren.ruizhidian.web.action.NativeWeChat;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;

import standin.StandInServer;

/**
 * What a learner writes and plans around a course (the seed user 13500000000 owns the reading course): study notes
 * from the player (job 17), course evaluations from the catalog (job 18), a study plan and the rankings (job 19) and
 * lectures downloaded for offline study (job 20).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NotesPlanJobTest {

    private static final String PHONE = "13500000000";
    private static final String COURSE = "小学语文阅读精讲（三年级）";

    private StandInServer server;
    private AudioPlayerService playerService;

    @Before
    public void startServer() {
        server = StandInServer.start().pointApp();
    }

    @After
    public void stopServer() {
        // the player service ends with the process: its player reports no more progress to the next test's server
        if (playerService != null) playerService.onDestroy();
        server.stop();
    }

    @Test
    public void notesAreWrittenInThePlayerListedInTheCourseAndInMineAndTheirPosterOpens() {
        MainActivity main = studyTab(server, PHONE, COURSE);
        playerService = bindPlayerService();
        StudyCatalogActivity catalog = openCatalog(main, COURSE);
        String first = "中心句常在段首，也可能在段尾。";
        String second = "概括段意时先找出每段讲了谁做了什么。";

        CourseVideoActivity video = (CourseVideoActivity) openLecture(catalog, "第1讲 找中心句", CourseVideoActivity.class, playerService);
        tapText(video, "写笔记");
        CommitStudyBiJiActivity write = next(CommitStudyBiJiActivity.class);
        // a note under eight characters is refused before it is sent
        typeNote(write, "找中心句");
        tapText(write, "提交");
        assertEquals("学习笔记的字数不能少于8个字", toast());
        typeNote(write, first);
        screenshot("17_1_write_note", write, null);
        tapText(write, "提交");
        CommitBiJiSuccessActivity done = next(CommitBiJiSuccessActivity.class);
        assertEquals("301", server.lastParams("study/note/v1/pub").get("lectureId"));
        screenshot("17_2_note_sent", done, null);
        tapText(done, "返回");
        video.onBackPressed();

        CourseAudioPlayActivity audio = (CourseAudioPlayActivity) openLecture(catalog, "第2讲 概括段意", CourseAudioPlayActivity.class, playerService);
        tapText(audio, "写笔记");
        write = next(CommitStudyBiJiActivity.class);
        typeNote(write, second);
        // with a photo from the album (storage allowed), uploaded to OSS before the note is sent
        albumHolds(audio);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(write.findViewById(R.id.image_view));
        Intent pick = started(MultiImageSelectorActivity.class);
        MultiImageSelectorActivity album = (MultiImageSelectorActivity) start(pick, MultiImageSelectorActivity.class);
        tapClickable(waitFor(() -> album.findViewById(R.id.image)));
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        // the photo, tapped, shows on its own page, with no words over it
        RecyclerView photos = write.findViewById(R.id.rv_picture);
        tap(waitFor(() -> photos.getChildCount() == 2 ? photos.getChildAt(0).findViewById(R.id.image_view) : null));
        PicShowActivity photo = next(PicShowActivity.class);
        assertNotNull(findText(photo.getWindow().getDecorView(), "1 / 1"));
        assertNotNull(((ImageView) photo.findViewById(R.id.div_img)).getDrawable());
        assertEquals("", ((TextView) photo.findViewById(R.id.content_view)).getText().toString());
        photo.finish();
        tapText(write, "提交");
        next(CommitBiJiSuccessActivity.class).finish();
        assertEquals("302", server.lastParams("study/note/v1/pub").get("lectureId"));
        assertTrue(server.lastParams("study/note/v1/pub").get("pictureUrls").contains("/oss/"));

        // the lecture's notes, from the notes bar of its player
        tapClickable(audio.findViewById(R.id.biji_icon_rl));
        StudyBijiListActivity list = next(StudyBijiListActivity.class);
        waitFor(() -> findText(list.getWindow().getDecorView(), second));
        screenshot("17_3_lecture_notes", list, null);
        list.finish();
        audio.onBackPressed();
        catalog.onBackPressed();

        // both notes in Mine, and a note's poster
        tapClickable(collect(main.getWindow().getDecorView(), MainBottomItemLayout.class).get(3));
        tapText(main, "我的笔记");
        MineStudyBiJiActivity mine = next(MineStudyBiJiActivity.class);
        View mineRoot = mine.getWindow().getDecorView();
        waitFor(() -> findText(mineRoot, first));
        assertNotNull(findText(mineRoot, second));
        assertNotNull(findText(mineRoot, "已发布2条学习笔记"));
        screenshot("17_4_mine_notes", mine, null);
        // a like tapped twice before its answer is sent and counted once
        View like = mine.findViewById(R.id.iv_dianzan);
        tap(like);
        tap(like);
        idleFor(1000);
        assertEquals("1", ((TextView) ((View) like.getParent()).findViewById(R.id.tv_dianzan)).getText().toString());
        assertEquals(1, server.requests.stream().filter(r -> r.endsWith("study/note/v1/upvote")).count());
        tapClickable(mine.findViewById(R.id.iv_zhuanfa));
        CourseBiJiPosterActivity poster = next(CourseBiJiPosterActivity.class);
        waitFor(() -> findText(poster.getWindow().getDecorView(), second));
        assertNotNull(findText(poster.getWindow().getDecorView(), "第2讲 概括段意"));
        idleFor(500);
        // the picture saved or shared is drawn from the scroll view's child: it holds the whole poster
        posterHolds(poster, second);
        screenshot("17_5_note_poster", poster, null);
    }

    @Test
    public void evaluationsWithTagsAreWrittenFromTheCatalogListedThereAndInMineAndTheirPosterOpens() {
        MainActivity main = studyTab(server, PHONE, COURSE);
        playerService = bindPlayerService();
        StudyCatalogActivity catalog = openCatalog(main, COURSE);
        String first = "讲解很清晰，孩子学会了找中心句。";
        String second = "每一讲都很有趣，收获很大，推荐！";
        tapText(catalog, "课程评价");

        tapText(catalog, "写评价");
        CommitCourseEvaluateActivity write = next(CommitCourseEvaluateActivity.class);
        // an evaluation under eight characters is refused before it is sent
        typeNote(write, "很好");
        tapText(write, "提交");
        assertEquals("字数不能少于8个字", toast());
        typeNote(write, first);
        tapText(write, "讲解清晰");
        tapText(write, "收获很大");
        screenshot("18_1_write_evaluation", write, null);
        tapText(write, "提交");
        CommitCourseEvaluateSuccessActivity done = next(CommitCourseEvaluateSuccessActivity.class);
        assertEquals("1|3", server.lastParams("course/evaluation/v1/pub").get("labelIds"));
        screenshot("18_2_evaluation_sent", done, null);
        tapText(done, "返回");
        backTo(catalog);

        idleFor(1500);
        tapText(catalog, "写评价");
        write = next(CommitCourseEvaluateActivity.class);
        typeNote(write, second);
        tapText(write, "内容有趣");
        tapText(write, "收获很大");
        tapText(write, "提交");
        next(CommitCourseEvaluateSuccessActivity.class).finish();
        backTo(catalog);

        // both in the course's evaluation tab with their tags; an evaluation's poster opens from there
        View root = catalog.getWindow().getDecorView();
        waitFor(() -> findText(root, second));
        assertNotNull(findText(root, first));
        assertNotNull(findText(root, "内容有趣"));
        assertNotNull(findText(root, "讲解清晰"));
        assertTrue(((CompoundButton) catalog.findViewById(R.id.rb_courseevaluate_new)).isChecked());
        screenshot("18_3_course_evaluations", catalog, null);
        View row = findText(root, second);
        while (row.findViewById(R.id.iv_zhuanfa) == null) row = (View) row.getParent();
        tapClickable(row.findViewById(R.id.iv_zhuanfa));
        CourseEvaluatePosterActivity poster = next(CourseEvaluatePosterActivity.class);
        waitFor(() -> findText(poster.getWindow().getDecorView(), second));
        idleFor(500);
        posterHolds(poster, second);
        screenshot("18_4_evaluation_poster", poster, null);
        poster.finish();
        catalog.onBackPressed();

        // both under 我的评价
        tapClickable(collect(main.getWindow().getDecorView(), MainBottomItemLayout.class).get(3));
        tapText(main, "我的评价");
        MineCourseEvaluateActivity mine = next(MineCourseEvaluateActivity.class);
        waitFor(() -> findText(mine.getWindow().getDecorView(), first));
        assertNotNull(findText(mine.getWindow().getDecorView(), second));
        screenshot("18_5_mine_evaluations", mine, null);
    }

    @Test
    public void aTaskIsPlannedFromTheTaskBarThroughItsWizardAndShowsInThePlanAndTheRankings() {
        MainActivity main = studyTab(server, PHONE, COURSE);
        playerService = bindPlayerService();
        // the learner has watched two minutes of the first lecture's ten, then paused it
        StudyCatalogActivity catalog = openCatalog(main, COURSE);
        CourseVideoActivity video = (CourseVideoActivity) openLecture(catalog, "第1讲 找中心句", CourseVideoActivity.class, playerService);
        waitFor(() -> server.requests.contains("GET /media/301.mp4") ? true : null);
        idleFor(1000);
        UserSteps.fastForward(Duration.ofMinutes(2));
        // paused there: its controls shown by a touch on the picture
        touch(video.findViewById(R.id.video_player_view));
        tap(video.findViewById(R.id.iv_player_state));
        waitFor(() -> Long.parseLong(server.lastParams("study/addRecord").get("progress")) > 120_000 ? true : null);
        video.onBackPressed();
        catalog.onBackPressed();
        View root = main.getWindow().getDecorView();
        tapText(main, "任务栏");
        waitFor(() -> server.requests.contains("POST taskbar/v1/activityConfig") ? true : null);
        idleFor(1000);
        screenshot("19_1_task_bar", main, null);

        tapText(main, "添加任务");
        // the kinds of task show on a panel
        assertNotNull(waitFor(() -> shown(main, AddTaskDialog.class)).getView().getBackground());
        // 艾宾浩斯 has no weekly plan: its set-task page shows no day row and no lecture grid
        tapText(main, "艾宾浩斯任务表");
        SelectCourseActivity ebbCourses = next(SelectCourseActivity.class);
        tapText(ebbCourses, COURSE);
        SelectCourseLectureActivity ebbLectures = next(SelectCourseLectureActivity.class);
        waitFor(() -> findText(ebbLectures.getWindow().getDecorView(), "已选中5节"));
        tapText(ebbLectures, "下一步");
        SetTaskActivity ebb = next(SetTaskActivity.class);
        assertFalse(ebb.findViewById(R.id.week_row).isShown() || ebb.findViewById(R.id.rvLecture).isShown());
        ebb.finish();
        ebbLectures.finish();
        ebbCourses.finish();
        tapText(main, "添加任务");
        tapText(main, "正餐课");
        SelectCourseActivity courses = next(SelectCourseActivity.class);
        tapText(courses, COURSE);
        SelectCourseLectureActivity lectures = next(SelectCourseLectureActivity.class);
        waitFor(() -> findText(lectures.getWindow().getDecorView(), "已选中5节"));
        // no end date here: no 有效期至
        assertNull(findText(lectures.getWindow().getDecorView(), "有效期至"));
        screenshot("19_2_select_lectures", lectures, null);
        tapText(lectures, "下一步");
        SetTaskActivity set = next(SetTaskActivity.class);
        int[] days = {R.id.tvMonday, R.id.tvTuesday, R.id.tvWednesday, R.id.tvThursday, R.id.tvFriday, R.id.tvSaturday, R.id.tvSunday};
        // five lectures one a day on every day of the week do not fill a week: refused
        for (int i = 1; i < 7; i++) tapClickable(set.findViewById(days[i]));
        tapText(set, "下一步");
        assertTrue(toast(), toast().startsWith("课程节次不够任务排期"));
        // today and every other day after it, three days a week
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        for (int i = 0; i < 7; i++) {
            if (i != today && i != (today + 2) % 7 && i != (today + 4) % 7) tapClickable(set.findViewById(days[i]));
        }
        screenshot("19_3_set_task", set, null);
        tapText(set, "下一步");
        ConfirmationDateActivity dates = next(ConfirmationDateActivity.class);
        waitFor(() -> server.requests.contains("POST taskbar/v1/generateStudyDay") ? true : null);
        idleFor(500);
        // the first month has no month before it
        assertFalse(dates.findViewById(R.id.ivLeft).isShown());
        screenshot("19_4_confirm_dates", dates, null);
        tapText(dates, "保存");
        AddCourseSuccessActivity added = next(AddCourseSuccessActivity.class);
        assertEquals(3, server.lastParams("taskbar/v1/generateStudyDay").get("weeklyStr").split(",").length);
        assertNotNull(server.lastParams("taskbar/v1/addTask").get("dateStr"));
        screenshot("19_5_task_added", added, null);
        tapText(added, "去学习计划");

        // back on the task bar, today's plan holds the course with its first lecture, below the calendar and today's
        // results: the page scrolls down to it
        backTo(main);
        RecyclerView taskList = main.findViewById(R.id.rvCourseTask);
        CourseTaskAdapter tasks = (CourseTaskAdapter) taskList.getAdapter();
        waitFor(() -> tasks.getItemCount() == 1 ? true : null);
        assertEquals(COURSE, tasks.getData().get(0).getCourseGoodsName());
        assertEquals("第1讲 找中心句", tasks.getData().get(0).getLectureList().get(0).getLectureName());
        assertEquals(LocalDate.now().toString(), server.lastParams("taskbar/v1/list").get("date"));
        idleFor(1000);
        ((View) taskList.getParent().getParent()).scrollTo(0, taskList.getTop());
        assertTrue(taskList.getHeight() > 0 && findText(taskList, "第1讲 找中心句") != null);
        screenshot("19_6_plan", main, null);

        // today's results open the rankings, with the learner's own study data and record (two of ten minutes)
        tapClickable(main.findViewById(R.id.toadyPerformanceLayout));
        CompleteRankingActivity ranking = next(CompleteRankingActivity.class);
        waitFor(() -> server.lastParams("taskbar/v2/studyData"));
        waitFor(() -> findText(ranking.getWindow().getDecorView(), "20%"));
        idleFor(1500);
        assertTrue(((CompoundButton) ranking.findViewById(R.id.study_data_day_rb)).isChecked());
        screenshot("19_7_ranking", ranking, null);
        // the overall ranking: each user's minutes, who studied most first
        tapText(ranking, "总榜");
        tapClickable(waitFor(() -> ranking.allStudyFragment.getView().findViewById(R.id.studyRankingLl)));
        RecyclerView rows = next(StudyRankingActivity.class).findViewById(R.id.rvRanking);
        waitFor(() -> rows.getChildCount() > 1 ? true : null);
        assertEquals("乐乐爸爸 5分钟", rowOf(rows, 0));
        assertEquals("果果妈妈 2分钟", rowOf(rows, 1));
        screenshot("19_8_overall_ranking", (Activity) rows.getContext(), null);

        // the back office ends the clock-in activity: back on the task bar, 添加任务 tells so on its tip's panel
        server.endClockInActivity();
        long configs = UserSteps.count(server, "taskbar/v1/activityConfig");
        backTo(main);
        waitFor(() -> UserSteps.count(server, "taskbar/v1/activityConfig") > configs ? true : null);
        idleFor(500);
        tapText(main, "添加任务");
        DialogFragment over = waitFor(() -> shown(main, AddActivityPictureTipsDialog.class));
        assertNotNull(over.getView().getBackground());
        assertNotNull(findText(over.getView(), "活动已结束，暂不能添加任务"));
        screenshot("19_9_activity_over", main, over.getDialog());
    }

    /**
     * Job 19, the task bar's reward and calendar: seven days clocked in reach the first reward step; its fragment is told in the
     * bonus window and taken through the clock-in page's picture; the calendar opens on this month and shows a picked day.
     */
    @Test
    public void theClockInRewardIsTakenAndTheCalendarShowsTheMonth() throws Exception {
        MainActivity main = studyTab(server, PHONE, COURSE);
        // the study tab settles on 全部 (half a second after its tabs load) before the learner turns to 任务栏
        idleFor(1500);
        tapText(main, "任务栏");
        View progress = main.findViewById(R.id.layoutActivityProgress);
        TextView pending = progress.findViewById(R.id.tv_fragment_num);
        waitFor(() -> pending.isShown() ? true : null);
        assertEquals("x1", pending.getText().toString());
        screenshot("19_9_reward_reached", main, null);
        // the reached step tells its fragment
        tapClickable(progress.findViewById(R.id.item_layout2));
        DialogFragment bonus = waitFor(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ActivityProgressLayout"));
        View bonusRoot = bonus.getDialog().getWindow().getDecorView();
        assertNotNull(findText(bonusRoot, "星空碎片"));
        assertNotNull(findText(bonusRoot, "拥有：0个"));
        assertNotNull(findText(bonusRoot, "打卡可领取1个碎片"));
        screenshot("19_10_bonus", main, bonus.getDialog());
        tap(bonusRoot.findViewById(R.id.tv_close));

        // the reward: the clock-in page (its script not run here) makes its picture, which is saved; the clock-in takes the fragment
        tap(progress.findViewById(R.id.iv_bg_reward));
        WebActivity page = next(WebActivity.class);
        assertEquals(1, new JSONObject(page.getIntent().getStringExtra("json_params")).getInt("fragmentNum"));
        NativeWeChat bridge = (NativeWeChat) shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("injectedObject");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        bridge.weakUpSharePicture(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        PopupWindow share = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapClickable(waitFor(() -> findText(share.getContentView(), "保存相册")));
        assertEquals("1", waitFor(() -> server.lastParams("taskbar/v1/clockIn")).get("fragmentNum"));
        page.finish();
        // back on the task bar, today's config again: the step's reward is taken
        tapText(main, "今日");
        waitFor(() -> pending.isShown() ? null : true);
        screenshot("19_11_reward_taken", main, null);

        // the calendar: this month's days, a day picked shows in the bar
        tap(main.findViewById(R.id.ivDate));
        DialogFragment calendar = waitFor(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DateActivityLayout"));
        View calendarRoot = calendar.getDialog().getWindow().getDecorView();
        LocalDate today = LocalDate.now();
        waitFor(() -> findText(calendarRoot, today.getYear() + "年" + today.getMonthValue() + "月"));
        assertEquals("3", server.lastParams("taskbar/v1/calendar").get("type"));
        RecyclerView month = (RecyclerView) ((RecyclerView) calendarRoot.findViewById(R.id.rvMonth)).getChildAt(0);
        assertEquals(today.lengthOfMonth() + today.withDayOfMonth(1).getDayOfWeek().getValue() - 1, month.getAdapter().getItemCount());
        screenshot("19_12_calendar", main, calendar.getDialog());
        // the month's blank lead-in cells take no room: the first week's row is as tall as a later week's without today
        // (nor yesterday, whose 补 adds a line: on a Monday it is a row before today's)
        int lead = today.withDayOfMonth(1).getDayOfWeek().getValue() - 1, todayRow = (lead + today.getDayOfMonth() - 1) / 7;
        View firstWeek = month.getLayoutManager().findViewByPosition(lead);
        View laterWeek = month.getLayoutManager().findViewByPosition(todayRow == 1 ? 14 : 7);
        if (todayRow > 0 && lead + today.getDayOfMonth() - 1 > todayRow * 7) assertEquals(laterWeek.getHeight(), firstWeek.getHeight());
        // yesterday's planned lecture is not done: its day shows 补
        if (today.getDayOfMonth() > 1) assertNotNull(findText(month.getLayoutManager().findViewByPosition(lead + today.getDayOfMonth() - 2), "补"));
        String last = String.valueOf(today.lengthOfMonth());
        tapExact(month, last);
        tap(calendarRoot.findViewById(R.id.tvOk));
        waitFor(() -> "4".equals(server.lastParams("taskbar/v1/calendar").get("type")) ? true : null);
        assertEquals(last, server.lastParams("taskbar/v1/calendar").get("day"));
        waitFor(() -> findText(main.findViewById(R.id.rvDate), last));
    }

    @Test
    public void twoLecturesAreDownloadedFromTheCatalogListedUnderDownloadsAndDeleted() {
        MainActivity main = studyTab(server, PHONE, COURSE);
        playerService = bindPlayerService();
        StudyCatalogActivity catalog = openCatalog(main, COURSE);
        // all that can be downloaded: the video and the audio lecture (text and PPT lectures can't)
        tapText(catalog, "全部下载");
        // each lecture's media is resolved by its vid, then fetched
        waitFor(() -> server.requests.stream().filter(r -> r.equals("GET /vod/301")).count() == 2 ? true : null);
        waitFor(() -> server.requests.stream().filter(r -> r.equals("GET /vod/302")).count() == 2 ? true : null);
        idleFor(2000);
        // both show as done in the open catalog, without a spinner
        for (String lecture : new String[]{"第1讲 找中心句", "第2讲 概括段意"}) {
            View row = findText(catalog.findViewById(R.id.recycleView), lecture);
            while (row.findViewById(R.id.cpv_progress_view) == null) row = (View) row.getParent();
            assertEquals(lecture, View.GONE, row.findViewById(R.id.cpv_progress_view).getVisibility());
        }
        screenshot("20_1_catalog_downloaded", catalog, null);
        catalog.onBackPressed();

        tapClickable(collect(main.getWindow().getDecorView(), MainBottomItemLayout.class).get(3));
        tapText(main, "下载缓存");
        MineDownloadListActivity downloads = next(MineDownloadListActivity.class);
        waitFor(() -> findText(downloads.getWindow().getDecorView(), COURSE));
        screenshot("20_2_downloads", downloads, null);
        tapText(downloads, COURSE);
        MineCatalogDownloadListActivity lectures = next(MineCatalogDownloadListActivity.class);
        waitFor(() -> findText(lectures.getWindow().getDecorView(), "第2讲 概括段意"));
        assertNotNull(findText(lectures.getWindow().getDecorView(), "第1讲 找中心句"));
        // the header and list sit in the content area the screen hides once no lecture is left
        assertNotNull(findText(lectures.findViewById(R.id.nsv_content), "第1讲 找中心句"));
        screenshot("20_3_downloaded_lectures", lectures, null);

        // the downloaded video plays from its file, with its length, to its end
        int fetched = server.requests.size();
        CourseVideoActivity video = (CourseVideoActivity) openLecture(lectures, "第1讲 找中心句", CourseVideoActivity.class, playerService);
        waitFor(() -> collect(video.getWindow().getDecorView(), CustomTextSliderSeekBar.class).get(0).getMax() == 600_000 ? true : null);
        UserSteps.fastForward(Duration.ofMinutes(10));
        waitFor(() -> "1".equals(server.lastParams("study/addRecord").get("hasDone")) ? true : null);
        assertTrue(server.requests.stream().skip(fetched).noneMatch(r -> r.contains("/media/") || r.contains("/vod/")));
        screenshot("20_4_played_offline", video, null);
        video.onBackPressed();
        lectures.finish();

        // the course's downloads deleted, after a confirmation
        tap(downloads.findViewById(R.id.ivDelete));
        tapText(downloads, "确认");
        waitFor(() -> findText(downloads.getWindow().getDecorView(), COURSE) == null ? true : null);
        screenshot("20_5_deleted", downloads, null);
    }

    // ---- steps ----

    /** The screen under a page that closed comes back: Robolectric pauses and resumes it as Android does. */
    /** The dialog of this class shown over the screen. */
    private static DialogFragment shown(FragmentActivity activity, Class<? extends DialogFragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }

    private static void backTo(Activity activity) {
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        UserSteps.idle();
    }

    /** job 17: the album's one photo is gone from storage (its media-store row left behind): the album opens with no photo to pick */
    @Test
    public void albumWhoseOnlyPhotoIsGoneOpensEmpty() {
        MainActivity main = studyTab(server, PHONE, COURSE);
        playerService = bindPlayerService();
        StudyCatalogActivity catalog = openCatalog(main, COURSE);
        CourseAudioPlayActivity audio = (CourseAudioPlayActivity) openLecture(catalog, "第2讲 概括段意", CourseAudioPlayActivity.class, playerService);
        tapText(audio, "写笔记");
        CommitStudyBiJiActivity write = next(CommitStudyBiJiActivity.class);
        MatrixCursor rows = albumLists(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_0002.png"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(write.findViewById(R.id.image_view));
        MultiImageSelectorActivity album = (MultiImageSelectorActivity) start(started(MultiImageSelectorActivity.class), MultiImageSelectorActivity.class);
        // the album's rows read through
        waitFor(() -> rows.isAfterLast() ? true : null);
        assertEquals(0, ((GridView) album.findViewById(R.id.grid)).getAdapter().getCount());
    }

    /** The poster's scroll view's child, which the saved picture is drawn from, has height and holds these words. */
    private static void posterHolds(Activity poster, String words) {
        View child = ((ViewGroup) poster.findViewById(R.id.nsv_poster)).getChildAt(0);
        assertTrue(child.getHeight() > 0 && findText(child, words) != null);
    }

    /** The phone's album (its media store, a provider) holds one photo, of this screen. */
    static void albumHolds(Activity screen) {
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_0001.png");
        photo.getParentFile().mkdirs();
        View decor = screen.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        albumLists(photo);
    }

    /** The phone's album (its media store, a provider) lists one photo at this path, whether or not the file is there. */
    private static MatrixCursor albumLists(File photo) {
        MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media._ID});
        rows.addRow(new Object[]{photo.getPath(), photo.getName(), photo.lastModified() / 1000, "image/png", photo.length(), 1});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return rows; }
            @Override public String getType(Uri uri) { return "image/png"; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        return rows;
    }

    /** A ranking row's name and minutes. */
    private static String rowOf(RecyclerView rows, int at) {
        View row = rows.getChildAt(at);
        return ((TextView) row.findViewById(R.id.tvName)).getText() + " " + ((TextView) row.findViewById(R.id.tvCompleteNum)).getText();
    }

    private static void typeNote(Activity page, String words) {
        ((EditText) collect(page.findViewById(R.id.etnl_input_text), EditText.class).get(0)).setText(words);
    }

    /** job 18: the evaluation screen turned once its tags are up shows each tag once, and the tags chosen then are sent */
    @Test
    public void evaluationTagsShowOnceWhenTheScreenTurns() {
        MainActivity main = studyTab(server, PHONE, COURSE);
        playerService = bindPlayerService();
        StudyCatalogActivity catalog = openCatalog(main, COURSE);
        tapText(catalog, "课程评价");
        tapText(catalog, "写评价");
        ActivityController<CommitCourseEvaluateActivity> page =
                Robolectric.buildActivity(CommitCourseEvaluateActivity.class, started(CommitCourseEvaluateActivity.class)).setup();
        waitFor(() -> findText(page.get().getWindow().getDecorView(), "讲解清晰"));
        RuntimeEnvironment.setQualifiers("+land");
        // recreated, its new window shown as Android would
        page.configurationChange().visible();
        CommitCourseEvaluateActivity write = page.get();
        // the turned screen asks for the tags again
        waitFor(() -> server.requests.stream().filter(r -> r.endsWith("course/evaluation/v1/list/all/label")).count() == 2 ? true : null);
        idleFor(500);
        assertEquals(3, collect(write.findViewById(R.id.flow_tv_select), TextView.class).size());
        typeNote(write, "讲解很清晰，孩子学会了找中心句。");
        tapText(write, "讲解清晰");
        tapText(write, "收获很大");
        tapText(write, "提交");
        next(CommitCourseEvaluateSuccessActivity.class).finish();
        assertEquals("1|3", server.lastParams("course/evaluation/v1/pub").get("labelIds"));
        RuntimeEnvironment.setQualifiers("+port");
    }
}
