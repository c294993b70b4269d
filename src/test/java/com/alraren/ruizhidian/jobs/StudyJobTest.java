package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.bindPlayerService;
import static com.alraren.ruizhidian.UserSteps.count;
import static com.alraren.ruizhidian.UserSteps.findText;
import static com.alraren.ruizhidian.UserSteps.idleFor;
import static com.alraren.ruizhidian.UserSteps.loginByCode;
import static com.alraren.ruizhidian.UserSteps.next;
import static com.alraren.ruizhidian.UserSteps.openCatalog;
import static com.alraren.ruizhidian.UserSteps.openLecture;
import static com.alraren.ruizhidian.UserSteps.screenshot;
import static com.alraren.ruizhidian.UserSteps.studyTab;
import static com.alraren.ruizhidian.UserSteps.tap;
import static com.alraren.ruizhidian.UserSteps.tapClickable;
import static com.alraren.ruizhidian.UserSteps.tapText;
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
import android.app.Activity;
import android.graphics.Rect;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.UserSteps;
import com.alraren.ruizhidian.asurface.activity.AnswerPictureTextActivity;
import com.alraren.ruizhidian.asurface.activity.AnswerQuestionActivity;
import com.alraren.ruizhidian.asurface.activity.CommentDetailsActivity;
import com.alraren.ruizhidian.asurface.activity.CommentListActivity;
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CourseAudioPlayActivity;
import com.alraren.ruizhidian.asurface.activity.CourseDataPosterActivity;
import com.alraren.ruizhidian.asurface.activity.CourseImageTextActivity;
import com.alraren.ruizhidian.asurface.activity.CoursePPTActivity;
import com.alraren.ruizhidian.asurface.activity.CourseVideoActivity;
import com.alraren.ruizhidian.asurface.activity.CourseWebPPTActivity;
import com.alraren.ruizhidian.asurface.activity.ImageTextDisplayActivity;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.asurface.activity.MultiImageSelectorActivity;
import com.alraren.ruizhidian.asurface.activity.PayNotGiftActivity;
import com.alraren.ruizhidian.asurface.activity.SearchCourseActivity;
import com.alraren.ruizhidian.asurface.activity.StudyCatalogActivity;
import com.alraren.ruizhidian.asurface.activity.StudyCourseActivity;
import com.alraren.ruizhidian.asurface.activity.StudyHistoryActivity;
import com.alraren.ruizhidian.asurface.activity.TaoKeStudyDetailActivity;
import com.alraren.ruizhidian.asurface.activity.VideoSubjectPlayActivity;
import com.alraren.ruizhidian.asurface.activity.ZoneStudyDetailActivity;
import com.alraren.ruizhidian.service.AudioPlayerService;
import com.alraren.ruizhidian.view.VideoPlayerLayout;
import com.alraren.ruizhidian.weblive.action.NativeCommonAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Map;

import standin.StandInServer;

/**
 * The study center as its user goes through it (the seed user 13500000000 owns a course, a package, a set course and a
 * zone): the study tab and the catalogs (job 14), each lecture type played with its progress sent (job 15), the
 * lecture quiz answered and submitted and the teacher's comment read (job 16).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyJobTest {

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
    public void studyTabListsOwnedCoursesAndOpensTheirCatalogs() {
        MainActivity main = studyTab(server, PHONE, COURSE);
        playerService = bindPlayerService();
        View root = main.getWindow().getDecorView();
        assertNotNull(findText(root, "小学语数英全科礼包"));
        assertNotNull(findText(root, "阅读+拼读组合课"));
        screenshot("14_1_study_tab", main, null);
        // 学习记录: the course whose study time is over, with its lecture count
        tapText(main, "学习记录");
        StudyHistoryActivity history = next(StudyHistoryActivity.class);
        waitFor(() -> findText(history.getWindow().getDecorView(), "英语自然拼读"));
        assertNotNull(findText(history.getWindow().getDecorView(), "共2节"));
        screenshot("14_1_history", history, null);

        tapText(main, "小学语文阅读精讲（三年级）");
        StudyCatalogActivity catalog = next(StudyCatalogActivity.class);
        waitFor(() -> findText(catalog.getWindow().getDecorView(), "第5讲 阅读方法回顾"));
        for (String lecture : new String[]{"第1讲 找中心句", "第2讲 概括段意", "第3讲 读懂人物", "第4讲 阅读综合练习"}) {
            assertNotNull(lecture, findText(catalog.getWindow().getDecorView(), lecture));
        }
        // a course never sorted runs in course order under 正序; a tap to 倒序 puts the last lecture first
        View rows = catalog.findViewById(R.id.recycleView);
        assertTrue(top(findText(rows, "第1讲 找中心句")) < top(findText(rows, "第5讲 阅读方法回顾")));
        screenshot("14_2_catalog", catalog, null);
        tapText(catalog, "正序");
        waitFor(() -> findText(catalog.getWindow().getDecorView(), "倒序"));
        assertEquals("0", server.lastParams("study/v1/lectureListSortRecord").get("sortType"));
        assertTrue(top(findText(rows, "第5讲 阅读方法回顾")) < top(findText(rows, "第1讲 找中心句")));
        // 上次学到 still opens the lecture studied last (第1讲)
        tap(catalog.findViewById(R.id.last_layout));
        UserSteps.playerStarted(CourseVideoActivity.class, playerService).onBackPressed();
        assertEquals("301", server.lastParams("study/v1.2.13/lecture/detail").get("lectureId"));

        tapText(main, "小学语数英全科礼包");
        StudyCourseActivity pack = next(StudyCourseActivity.class);
        tapText(pack, "趣味数学思维（二年级）");
        StudyCatalogActivity mathCatalog = next(StudyCatalogActivity.class);
        waitFor(() -> findText(mathCatalog.getWindow().getDecorView(), "第2讲 找规律"));
        // a lecture taken off line shows 已下架, and its row takes no tap
        View offline = (View) findText(mathCatalog.getWindow().getDecorView(), "第5讲 图形的拼组").getParent();
        assertNotNull(findText(offline, "已下架"));
        assertFalse(offline.isEnabled());
        screenshot("14_3_package_course_catalog", mathCatalog, null);
        // its evaluation tab, with none yet, says so below its title row
        tapText(mathCatalog, "课程评价");
        View none = waitFor(() -> findText(mathCatalog.getWindow().getDecorView(), "暂无评价"));
        View titleRow = ((View) none.getParent().getParent().getParent()).findViewById(R.id.title_row);
        assertTrue(top(none) >= top(titleRow) + titleRow.getHeight());
        screenshot("14_3_no_evaluations", mathCatalog, null);

        tapText(main, "阅读+拼读组合课");
        TaoKeStudyDetailActivity setCourse = next(TaoKeStudyDetailActivity.class);
        idleFor(1500);
        screenshot("14_4_set_course", setCourse, null);
        ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.rv_course_list)).scrollToPosition(3);
        tapText(main, "AI学习专区");
        ZoneStudyDetailActivity zone = next(ZoneStudyDetailActivity.class);
        idleFor(1500);
        screenshot("14_5_zone", zone, null);
        // nothing studied in the zone yet: no 上次学到 card
        assertNull(findText(zone.getWindow().getDecorView(), "上次学到"));
        assertTrue(server.requests.contains("GET study/get/set/course/detail"));
        assertTrue(server.requests.contains("GET study/get/zoneCourseList"));

        // a search narrows the list to the package
        // the search box beside the 搜索 tapped (the home tab and the pager's other page have their own)
        View bar = findText(root, "搜索");
        while (bar.findViewById(R.id.edit_search) == null) bar = (View) bar.getParent();
        ((EditText) bar.findViewById(R.id.edit_search)).setText("礼包");
        tap(findText(bar, "搜索"));
        waitFor(() -> findText(root, "阅读+拼读组合课") == null ? true : null);
        assertNotNull(findText(root, "小学语数英全科礼包"));

        // the 语文 page recommends what it opens (courses, no camp, no PK); a recommended course opens its detail
        tapText(main, "语文");
        ViewPager2 pages = main.findViewById(R.id.vp2_course);
        View page = waitFor(() -> ((RecyclerView) pages.getChildAt(0)).getLayoutManager().findViewByPosition(pages.getCurrentItem()));
        // below the courses owned
        waitFor(() -> findText(page, "阅读+拼读组合课"));
        ((RecyclerView) page.findViewById(R.id.rv_course_list)).scrollToPosition(1);
        tapClickable(waitFor(() -> findText(page, "名师直播阅读课")));
        next(CourseDetailActivity.class);
        assertEquals("2102", server.lastParams("goods/detail").get("goodsId"));
        assertNotNull(findText(page, "AI语文阅读"));
        // the learner owns courses, so there is no remark: no tip and none of its icons
        assertFalse(page.findViewById(R.id.iv_left_icon).isShown());
        assertNull(findText(page, "暑期阅读训练营"));
        assertNull(findText(page, "21天阅读打卡PK"));
        screenshot("14_6_subject_page", main, null);
    }

    @Test
    public void eachLectureTypePlaysAndItsProgressReachesTheServer() {
        MainActivity main = studyTab(server, PHONE, COURSE);
        playerService = bindPlayerService();
        StudyCatalogActivity catalog = openCatalog(main, COURSE);

        // the storage has lost the video's file: the player says so, and its retry plays the file once it is back
        server.removeMedia("/media/301.mp4");
        CourseVideoActivity video = (CourseVideoActivity) openLecture(catalog, "第1讲 找中心句", CourseVideoActivity.class, playerService);
        // the lecture opens with one request for it, which names it
        waitFor(() -> findText(video.getWindow().getDecorView(), "资源加载出错，请点击重新播放"));
        assertEquals(1, count(server, "study/v1.2.13/lecture/detail"));
        assertEquals("301", server.lastParams("study/v1.2.13/lecture/detail").get("lectureId"));
        idleFor(1000);
        screenshot("15_0_video_missing", video, null);
        server.restoreMedia("/media/301.mp4");
        long failed = UserSteps.count(server, "/media/301.mp4");
        tapText(video, "重新播放");
        waitFor(() -> UserSteps.count(server, "/media/301.mp4") > failed ? true : null);
        idleFor(3000);
        assertNull(findText(video.getWindow().getDecorView(), "资源加载出错，请点击重新播放"));
        // a first lecture tells that the place is kept
        tapText(video, "我知道了");
        // the player's list runs as its sort control reads: 正序, 第1讲 first
        tap(video.findViewById(R.id.new_course_catalogue));
        View list = waitFor(() -> ShadowDialog.getLatestDialog() == null ? null : findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "第2讲 概括段意")).getRootView();
        assertTrue(top(findText(list, "第1讲 找中心句")) < top(findText(list, "第2讲 概括段意")) && findText(list, "正序") != null);
        UserSteps.tapExact(list, "关闭");
        // a tap on the picture brings up the player's controls (title, play/pause, progress)
        touch(video.findViewById(R.id.video_player_view));
        screenshot("15_1_video", video, null);
        // the sleep timer offers its times
        tap(video.findViewById(R.id.tsl_count_down_layout));
        DialogFragment timer = waitFor(() -> UserSteps.dialogOf(video));
        waitFor(() -> findText(timer.getDialog().getWindow().getDecorView(), "播完当前关闭"));
        screenshot("15_1_sleep_timer", video, timer.getDialog());
        timer.getDialog().onBackPressed();
        UserSteps.idle();
        // audio only, and back to the picture by 视频模式
        touch(video.findViewById(R.id.video_player_view));
        tap(video.findViewById(R.id.iv_small_audio_icon));
        View videoMode = video.findViewById(R.id.ml_video_btn);
        assertNotNull(findText(videoMode, "视频模式"));
        screenshot("15_2_audio_only", video, null);
        idleFor(1000);
        tap(videoMode);
        assertFalse(videoMode.isShown());

        // the AI study partner: its page pauses the video and plays it again
        VideoPlayerLayout player = video.findViewById(R.id.video_player_view);
        tapText(video, "小智老师");
        WebView page = waitFor(() -> video.findViewById(R.id.view_ai_chat).isShown() ? UserSteps.collect(video.findViewById(R.id.view_ai_chat), WebView.class).get(0) : null);
        // its page's frame fills the window below the picture once it has slid up
        waitFor(() -> video.findViewById(R.id.view_ai_chat).getTranslationY() == 0 ? true : null);
        View frame = (View) page.getParent();
        assertTrue(frame.getHeight() > 0 && top(frame) >= top(player) + player.getHeight() && top(frame) + frame.getHeight() <= frame.getRootView().getHeight());
        NativeCommonAction partner = (NativeCommonAction) shadowOf(page).getJavascriptInterface("injectedObject");
        partner.pauseMediaBridge();
        waitFor(() -> player.isPlaying() ? null : true);
        screenshot("15_2_ai_partner", video, null);
        partner.resumeMediaBridge();
        waitFor(() -> player.isPlaying() ? true : null);
        partner.closeAiBanxueBridge();
        idleFor(500);

        // the key points' share line opens the lesson poster with its words
        tapText(video, "分享本讲要点");
        CourseDataPosterActivity poster = next(CourseDataPosterActivity.class);
        assertNotNull(findText(poster.getWindow().getDecorView(), "找中心句：先读段首和段尾，再看哪一句概括了整段。"));
        screenshot("15_2_poster", poster, null);
        tapText(poster, "取消");

        // the lecture's learning materials open in the image-text display
        assertEquals(View.VISIBLE, video.findViewById(R.id.tv_learning_materials).getVisibility());
        if (!video.findViewById(R.id.tv_learning_materials).isShown()) touch(video.findViewById(R.id.video_player_view));
        tap(video.findViewById(R.id.tv_learning_materials));
        ImageTextDisplayActivity materials = next(ImageTextDisplayActivity.class);
        screenshot("15_2_materials", materials, null);
        materials.finish();
        UserSteps.idle();

        // 下一节 leaves the video for the audio lecture and keeps the video's place
        long sent = count(server, "study/addRecord");
        // (the player went full screen as the materials opened: its 下一节 is the full-screen control's)
        View next = video.findViewById(player.isPortrait() ? R.id.iv_next_player_small : R.id.iv_next_player);
        if (!next.isShown()) touch(video.findViewById(R.id.video_player_view));
        tap(next);
        Map<String, String> record = waitFor(() -> count(server, "study/addRecord") > sent ? progressOf("301") : null);
        assertTrue(Long.parseLong(record.get("progress")) > 1000);
        CourseAudioPlayActivity audio = (CourseAudioPlayActivity) UserSteps.playerStarted(CourseAudioPlayActivity.class, playerService);
        waitFor(() -> server.requests.contains("GET /media/302.mp3") ? true : null);
        idleFor(3000);
        screenshot("15_3_audio", audio, null);
        audio.onBackPressed();
        assertTrue(Long.parseLong(waitFor(() -> progressOf("302")).get("progress")) > 0);

        Activity imageText = openLecture(catalog, "第3讲 读懂人物", CourseImageTextActivity.class, playerService);
        assertEquals("1", waitFor(() -> progressOf("303")).get("hasDone"));
        screenshot("15_4_image_text", imageText, null);
        // its bar offers no 学习数据, which it has nothing to open for
        assertNull(findText(imageText.getWindow().getDecorView(), "学习数据"));
        imageText.onBackPressed();

        Activity webPpt = openLecture(catalog, "第4讲 阅读综合练习", CourseWebPPTActivity.class, playerService);
        assertEquals("1", waitFor(() -> progressOf("304")).get("hasDone"));
        screenshot("15_5_web_ppt", webPpt, null);
        webPpt.onBackPressed();

        Activity ppt = openLecture(catalog, "第5讲 阅读方法回顾", CoursePPTActivity.class, playerService);
        waitFor(() -> findText(ppt.getWindow().getDecorView(), "1/3"));
        assertEquals("1", waitFor(() -> progressOf("305")).get("hasDone"));
        screenshot("15_6_ppt", ppt, null);
        ppt.onBackPressed();

        // back on the study tab, the course card shows the lecture studied last
        catalog.onBackPressed();
        idleFor(2000);
        screenshot("15_7_study_tab_after", main, null);

        // the package's English course played to the end of its last lecture shows the done dialog
        tapText(main, "小学语数英全科礼包");
        StudyCourseActivity pack = next(StudyCourseActivity.class);
        tapText(pack, "英语自然拼读");
        StudyCatalogActivity english = next(StudyCatalogActivity.class);
        CourseAudioPlayActivity last = (CourseAudioPlayActivity) openLecture(english, "Lesson 2 F-J", CourseAudioPlayActivity.class, playerService);
        waitFor(() -> server.requests.contains("GET /media/322.mp3") ? true : null);
        idleFor(1000);
        touchAt(UserSteps.collect(last.findViewById(R.id.sb_progress), SeekBar.class).get(0), 0.99f);
        DialogFragment done = waitFor(() -> UserSteps.dialogOf(last));
        assertNotNull(findText(done.getDialog().getWindow().getDecorView(), "恭喜你完成本课程的学习"));
        screenshot("15_8_course_done", last, done.getDialog());

        // the math course's last lecture, a video, played to its end shows the video player's done dialog
        tapText(pack, "趣味数学思维（二年级）");
        StudyCatalogActivity math = next(StudyCatalogActivity.class);
        CourseVideoActivity lastVideo = (CourseVideoActivity) openLecture(math, "第6讲 认识钟表", CourseVideoActivity.class, playerService);
        waitFor(() -> server.requests.contains("GET /media/316.mp4") ? true : null);
        touch(lastVideo.findViewById(R.id.video_player_view));
        touchAt(UserSteps.collect(lastVideo.findViewById(R.id.sb_progress), SeekBar.class).get(0), 0.99f);
        DialogFragment videoDone = waitFor(() -> UserSteps.dialogOf(lastVideo));
        assertNotNull(findText(videoDone.getDialog().getWindow().getDecorView(), "恭喜你完成本课程的学习"));
        screenshot("15_8_video_course_done", lastVideo, videoDone.getDialog());
    }

    @Test
    public void aTrialShowsTheOtherLecturesLockedAndOffersToBuy() {
        MainActivity main = loginByCode(server, "13600000000");
        playerService = bindPlayerService();
        tap((View) waitFor(() -> main.findViewById(R.id.homeSearch)));
        SearchCourseActivity search = next(SearchCourseActivity.class);
        ((EditText) search.findViewById(R.id.edit_search)).setText("阅读精讲");
        tap(search.findViewById(R.id.searchTv));
        tapText(search, COURSE);
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        tapText(detail, "试学整节");
        CourseVideoActivity video = (CourseVideoActivity) UserSteps.playerStarted(CourseVideoActivity.class, playerService);
        waitFor(() -> server.requests.contains("GET /media/301.mp4") ? true : null);
        idleFor(1000);

        // the player's catalog: the trial lecture, and the course's other lectures locked
        tap(video.findViewById(R.id.new_course_catalogue));
        Dialog list = waitFor(ShadowDialog::getLatestDialog);
        View rows = list.getWindow().getDecorView();
        TextView locked = waitFor(() -> findText(rows, "第2讲 概括段意"));
        assertEquals(R.mipmap.icon_lock, shadowOf(((ImageView) ((View) locked.getParent()).findViewById(R.id.iv_logo)).getDrawable()).getCreatedFromResId());
        assertTrue(findText(rows, "第1讲 找中心句").isEnabled());
        screenshot("15_9_trial_catalog", video, list);
        UserSteps.tapExact(rows, "关闭");

        // 立即购买 goes to the checkout of the course
        assertNotNull(findText(video.getWindow().getDecorView(), "立即购买"));
        screenshot("15_9_trial", video, null);
        tap(video.findViewById(R.id.iv_buy_now));
        PayNotGiftActivity pay = next(PayNotGiftActivity.class);
        waitFor(() -> findText(pay.getWindow().getDecorView(), COURSE));
    }

    @Test
    public void quizIsAnsweredAndSubmittedThenTheTeachersCommentShows() {
        MainActivity main = studyTab(server, PHONE, COURSE);
        playerService = bindPlayerService();
        StudyCatalogActivity catalog = openCatalog(main, COURSE);
        CourseVideoActivity video = (CourseVideoActivity) openLecture(catalog, "第1讲 找中心句", CourseVideoActivity.class, playerService);
        waitFor(() -> findText(video.getWindow().getDecorView(), "答一答"));
        // the picture's controls offer 答一答 too (in full screen, the way to the quiz): a tap there opens the quiz
        touch(video.findViewById(R.id.video_player_view));
        tapClickable(findText(video.findViewById(R.id.ll_side_entries), "答一答"));
        next(AnswerQuestionActivity.class).finish();
        tapText(video, "答一答");
        AnswerQuestionActivity quiz = next(AnswerQuestionActivity.class);
        View quizRoot = quiz.getWindow().getDecorView();
        waitFor(() -> findText(quizRoot, "写出下面这段话的中心句。"));
        screenshot("16_1_quiz", quiz, null);

        // the question's first video opens and plays; turned to full screen, the same page goes on playing
        tap(quiz.findViewById(R.id.videoLayout));
        ActivityController<VideoSubjectPlayActivity> stemPage = Robolectric.buildActivity(VideoSubjectPlayActivity.class,
                UserSteps.started(VideoSubjectPlayActivity.class)).setup();
        VideoSubjectPlayActivity stem = stemPage.get();
        SeekBar stemProgress = UserSteps.collect(stem.findViewById(R.id.sb_large_progress), SeekBar.class).get(0);
        waitFor(() -> stemProgress.getMax() == 20_000 && stemProgress.getProgress() > 1000 ? true : null);
        assertTrue(server.requests.contains("GET /media/stem-q1-1.mp4"));
        tap(stem.findViewById(R.id.iv_screen_mode));
        RuntimeEnvironment.setQualifiers("+land");
        stemPage.configurationChange();
        assertSame(stem, stemPage.get());
        int before = stemProgress.getProgress();
        waitFor(() -> stemProgress.getProgress() > before ? true : null);
        assertEquals(1, UserSteps.count(server, "/media/stem-q1-1.mp4"));
        screenshot("16_1_video_stem", stem, null);
        RuntimeEnvironment.setQualifiers("+port");
        stemPage.pause().stop().destroy();

        // on the last question, submitting with nothing answered is refused
        tapText(quiz, "下一题");
        tapText(quiz, "提交");
        DialogFragment tips = waitFor(() -> UserSteps.dialogOf(quiz));
        assertNotNull(findText(tips.getDialog().getWindow().getDecorView(), "请至少完成一道题"));
        tips.dismiss();
        UserSteps.idle();

        answer(quiz, "小松鼠在准备过冬。");
        assertEquals("Q2", server.lastParams("study/paper/addOrUpdAnswer").get("questionId"));
        tapText(quiz, "上一题");
        // Q1 by voice: 录音作答 records for 4 s, uploads and saves; the recording plays back to its end
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapText(quiz, "录音作答");
        View recorder = waitFor(() -> UserSteps.dialogOf(quiz)).getDialog().getWindow().getDecorView();
        tap(recorder.findViewById(R.id.iv_record_icon));
        waitFor(() -> text(recorder, R.id.c_progress).startsWith("00:04") ? true : null);
        // while it records, the whole timer shows and 取消 lies in the window: it asks first, and 我再想想 records on
        View timer = recorder.findViewById(R.id.c_progress);
        Rect seen = new Rect();
        assertTrue(timer.getGlobalVisibleRect(seen) && seen.height() == timer.getHeight());
        screenshot("16_2_recording", quiz, waitFor(() -> UserSteps.dialogOf(quiz)).getDialog());
        tap(recorder.findViewById(R.id.ll_cancel));
        tapText(quiz, "我再想想");
        tap(recorder.findViewById(R.id.iv_record_icon));
        waitFor(() -> findText(recorder, "上传完成"));
        Map<String, String> voice = waitFor(() -> "Q1".equals(server.lastParams("study/paper/addOrUpdAnswer").get("questionId"))
                ? server.lastParams("study/paper/addOrUpdAnswer") : null);
        assertEquals("2", voice.get("type"));
        screenshot("16_2_recorded", quiz, waitFor(() -> UserSteps.dialogOf(quiz)).getDialog());
        tap(recorder.findViewById(R.id.ll_cancel));
        playsToItsEnd(waitFor(() -> shown(quiz.findViewById(R.id.has_answer_audio_view))), voice.get("resourceUrls"));
        tapText(quiz, "下一题");
        screenshot("16_2_answered", quiz, null);

        tap(quiz.findViewById(R.id.submit));
        DialogFragment confirm = waitFor(() -> UserSteps.dialogOf(quiz));
        assertNotNull(findText(confirm.getDialog().getWindow().getDecorView(), "确认要提交本次作答吗"));
        screenshot("16_2_submit_confirm", quiz, confirm.getDialog());
        tapIn(confirm.getDialog().getWindow().getDecorView(), "提交作答");
        CommentDetailsActivity submitted = next(CommentDetailsActivity.class);
        String controlId = submitted.getIntent().getStringExtra("studyPaperControlId");
        assertEquals("P1", server.lastParams("study/paper/addOrUpdControl").get("paperId"));
        idleFor(1000);
        screenshot("16_3_submitted", submitted, null);
        submitted.finish();
        video.onBackPressed();
        catalog.onBackPressed();

        // the teacher comments in the back office; the course's catalog then offers the teacher's comments
        server.comment(controlId, "中心句找得很准，继续加油！", 5);
        StudyCatalogActivity again = openCatalog(main, COURSE);
        waitFor(() -> findText(again.getWindow().getDecorView(), "老师评语"));
        tapText(again, "老师评语");
        CommentListActivity list = next(CommentListActivity.class);
        waitFor(() -> findText(list.getWindow().getDecorView(), "中心句找得很准，继续加油！"));
        assertNotNull(findText(list.getWindow().getDecorView(), "优秀"));
        screenshot("16_4_comment_list", list, null);
        tapText(list, "中心句找得很准，继续加油！");
        CommentDetailsActivity details = next(CommentDetailsActivity.class);
        waitFor(() -> findText(details.getWindow().getDecorView(), "中心句找得很准，继续加油！"));
        screenshot("16_5_comment_details", details, null);

        // the teacher records a voice comment in its place: the comment page plays it to its end
        server.voiceComment(controlId, 4, 5);
        details.finish();
        tapText(list, "第1讲 找中心句");
        CommentDetailsActivity voiceDetails = next(CommentDetailsActivity.class);
        View voicePlayer = waitFor(() -> shown(voiceDetails.findViewById(R.id.answer_audio_view)));
        assertEquals("00:04", text(voicePlayer, R.id.time));
        screenshot("16_6_voice_comment", voiceDetails, null);
        playsToItsEnd(voicePlayer, null);
        assertEquals(4000, ((SeekBar) voicePlayer.findViewById(R.id.seekBar)).getMax());
    }

    /** Job 16: a photo picked for an answer, with no words, is not lost on back: the page asks whether to keep it, and 保留 sends it */
    @Test
    public void aPhotoPickedForAnAnswerIsOfferedToKeepOnBack() {
        MainActivity main = studyTab(server, PHONE, COURSE);
        playerService = bindPlayerService();
        StudyCatalogActivity catalog = openCatalog(main, COURSE);
        CourseVideoActivity video = (CourseVideoActivity) openLecture(catalog, "第1讲 找中心句", CourseVideoActivity.class, playerService);
        tapText(video, "答一答");
        AnswerQuestionActivity quiz = next(AnswerQuestionActivity.class);
        waitFor(() -> findText(quiz.getWindow().getDecorView(), "写出下面这段话的中心句。"));
        tapText(quiz, "文字/图片作答");
        AnswerPictureTextActivity page = next(AnswerPictureTextActivity.class);
        NotesPlanJobTest.albumHolds(quiz);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(page.findViewById(R.id.image_view));
        Intent pick = UserSteps.started(MultiImageSelectorActivity.class);
        MultiImageSelectorActivity album = (MultiImageSelectorActivity) UserSteps.start(pick, MultiImageSelectorActivity.class);
        tapClickable(waitFor(() -> album.findViewById(R.id.image)));
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        RecyclerView photos = page.findViewById(R.id.rv_picture);
        waitFor(() -> photos.getAdapter().getItemCount() == 2 ? true : null);

        tap(page.findViewById(R.id.iv_back));
        View keep = waitFor(() -> UserSteps.dialogOf(page)).getDialog().getWindow().getDecorView();
        assertNotNull(findText(keep, "是否要保留填写内容？"));
        UserSteps.tapExact(keep, "保留");
        Map<String, String> sent = waitFor(() -> server.lastParams("study/paper/addOrUpdAnswer"));
        assertEquals("Q1", sent.get("questionId"));
        assertTrue(sent.get("resourceUrls").contains("/oss/"));
    }

    // ---- steps ----

    /** The last study/addRecord the server received for this lecture, or null. */
    private Map<String, String> progressOf(String lectureId) {
        Map<String, String> p = server.lastParams("study/addRecord");
        return p != null && lectureId.equals(p.get("lectureId")) ? p : null;
    }

    /** Answers the question on screen in words through the text answer page. */
    private void answer(AnswerQuestionActivity quiz, String words) {
        tapText(quiz, "文字/图片作答");
        AnswerPictureTextActivity page = next(AnswerPictureTextActivity.class);
        ((EditText) page.findViewById(R.id.et_input_text)).setText(words);
        tapText(page, "保存");
        waitFor(() -> words.equals(server.lastParams("study/paper/addOrUpdAnswer") == null ? null
                : server.lastParams("study/paper/addOrUpdAnswer").get("content")) ? true : null);
        idleFor(500);
    }

    /**
     * Taps play on an audio answer's player (its file at the address given, where given): the bar takes the recording's length,
     * its progress goes to the end, and at the end the bar and the time are back at the start.
     */
    private void playsToItsEnd(View player, String address) {
        SeekBar bar = player.findViewById(R.id.seekBar);
        long before = address == null ? 0 : UserSteps.count(server, address.substring(address.indexOf("/oss/")));
        tap(player.findViewById(R.id.pause_play_imageView));
        waitFor(() -> bar.getMax() > 3000 ? true : null);
        if (address != null) assertTrue(UserSteps.count(server, address.substring(address.indexOf("/oss/"))) > before);
        int[] furthest = {0};
        waitFor(() -> {
            furthest[0] = Math.max(furthest[0], bar.getProgress());
            return furthest[0] >= bar.getMax() - 500 ? true : null;
        });
        waitFor(() -> bar.getProgress() == 0 && "00:00".equals(text(player, R.id.currentTime)) ? true : null);
    }

    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1];
    }

    private static View shown(View v) {
        return v.isShown() && v.getHeight() > 0 ? v : null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Touches a seek bar at this fraction of its track, as a finger taps a place on it. */
    private static void touchAt(SeekBar bar, float fraction) {
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float x = at[0] + bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
        float y = at[1] + bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = bar.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        UserSteps.idle();
    }

    /** Taps the shown view with these words under the root (a dialog's). */
    private static void tapIn(View root, String words) {
        tapClickable(waitFor(() -> findText(root, words)));
    }

    /** Job 15: the web PPT page hides and brings back the layer over its slides through its bridge, beside the common one. */
    @Test
    public void webPptPageReachesItsOwnBridge() throws Exception {
        MainActivity main = studyTab(server, PHONE, COURSE);
        playerService = bindPlayerService();
        StudyCatalogActivity catalog = openCatalog(main, COURSE);
        Activity webPpt = openLecture(catalog, "第4讲 阅读综合练习", CourseWebPPTActivity.class, playerService);
        // the page's script is not run by Robolectric: the test makes the page's bridge calls
        Object page = shadowOf((WebView) webPpt.findViewById(R.id.wb_ppt)).getJavascriptInterface("injectedObject");
        assertTrue(page instanceof NativeCommonAction);
        Method floatLayer = page.getClass().getMethod("showOrHidePptFloatLayer", boolean.class);
        floatLayer.setAccessible(true);
        floatLayer.invoke(page, false);
        UserSteps.idle();
        assertFalse(webPpt.findViewById(R.id.ll_title_layout).isShown());
        floatLayer.invoke(page, true);
        UserSteps.idle();
        assertTrue(webPpt.findViewById(R.id.ll_title_layout).isShown());
    }
}
