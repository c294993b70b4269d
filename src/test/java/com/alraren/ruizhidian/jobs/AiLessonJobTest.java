package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.findText;
import static com.alraren.ruizhidian.UserSteps.idleFor;
import static com.alraren.ruizhidian.UserSteps.loginByCode;
import static com.alraren.ruizhidian.UserSteps.nextStarted;
import static com.alraren.ruizhidian.UserSteps.screenshot;
import static com.alraren.ruizhidian.UserSteps.tap;
import static com.alraren.ruizhidian.UserSteps.tapClickable;
import static com.alraren.ruizhidian.UserSteps.tapText;
import static com.alraren.ruizhidian.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.math.dialog.AiMathSettingsDialog;
import com.alraren.ruizhidian.utils.permission.PermissionActivity;
import com.alraren.ruizhidian.weblive.action.NativeCommonAction;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.StandInServer;

/** Jobs 29 (AI math) and 30 (AI big Chinese), from the study tab of the seed's AI learner (13300000000). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AiLessonJobTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start().pointApp();
    }

    @After
    public void stopServer() {
        ShadowAudioRecord.clearSource();
        server.stop();
    }

    /** A learner logs in and opens the math course from the study tab's 数学 page. */
    private Activity mathCourse() throws ClassNotFoundException {
        MainActivity main = loginByCode(server, "13300000000");
        tapClickable(main.findViewById(R.id.study_tab));
        tapText(main, "数学");
        // on the 数学 page (the pager keeps the pages beside it, off screen, with the same course)
        ViewPager2 pages = main.findViewById(R.id.vp2_course);
        View page = waitFor(() -> ((RecyclerView) pages.getChildAt(0)).getLayoutManager().findViewByPosition(pages.getCurrentItem()));
        tapClickable(waitFor(() -> findText(page, "趣味数学思维")));
        return follow();
    }

    /** The activity the app started next, whatever its class, created as Android would. */
    @SuppressWarnings("unchecked")
    private static Activity follow() throws ClassNotFoundException {
        Intent intent = waitFor(com.alraren.ruizhidian.UserSteps::nextStarted);
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        idleFor(300);
        return a;
    }

    /** A shown text with these words in any dialog over the screen, dialogs opened from dialogs too; or null. */
    private static TextView inDialogs(FragmentManager fm, String words) {
        for (Fragment f : fm.getFragments()) {
            TextView t = inDialogs(f.getChildFragmentManager(), words);
            if (t == null && f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                t = findText(((DialogFragment) f).getDialog().getWindow().getDecorView(), words);
            }
            if (t != null) return t;
        }
        return null;
    }

    private static void tapInDialogs(FragmentActivity a, String words) {
        View v = waitFor(() -> inDialogs(a.getSupportFragmentManager(), words));
        // the app takes no tap within 0.7 s of the last one
        idleFor(800);
        tapClickable(v);
        idleFor(300);
    }

    /** The middle of a view on the screen. */
    private static int[] middle(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new int[]{at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2};
    }

    private static TextView see(FragmentActivity a, String words) {
        return waitFor(() -> onScreen(a, words));
    }

    private static TextView onScreen(Activity a, String words) {
        return findText(a.getWindow().getDecorView(), words);
    }

    /** The JSON the AI host received last on this path. */
    private JsonObject streamed(String path) {
        return JsonParser.parseString(server.lastParams("/ai" + path).get("body")).getAsJsonObject();
    }

    /** The stage page (its script not run here) sends the learner's words to the AI host in the lesson's session. */
    private void pageSays(JsonObject init, String words) throws IOException {
        JsonObject body = init.deepCopy();
        body.addProperty("query", words);
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.aiBaseUrl() + "/aichinese/stream")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build()).execute()) {
            r.body().string();
        }
    }

    /** The learner taps the mic, says these words and sends them; the answer is uploaded and recognised. */
    private void answer(FragmentActivity lesson, int mic, String words) throws InterruptedException {
        server.speak(words);
        // the learner's voice: a tone
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i + 1 < size; i += 2) data[offset + i + 1] = (byte) (i % 64 < 32 ? 40 : -40);
                return size;
            }
        });
        // the speech button takes no tap within 2.5 s of the last one, nor while the teacher still speaks
        idleFor(2600);
        for (int i = 0; i < 5 && onScreen(lesson, "点击说话") == null && !lesson.findViewById(R.id.ll_mic).isShown(); i++) idleFor(2000);
        // the teacher's voice plays in real time: until it ends the tap starts no recording, and the learner taps again
        long end = System.currentTimeMillis() + 20_000;
        View submit = lesson.findViewById(R.id.iv_record_submit);
        do {
            while (!submit.isShown() && System.currentTimeMillis() < end) {
                tap(lesson.findViewById(mic));
                idleFor(1000);
                Thread.sleep(300);
            }
            // the recorder reads the learner's voice in real time too
            Thread.sleep(800);
            idleFor(500);
            // on a slow machine the recording may have closed before this tap: the learner taps the mic again
        } while (!submit.isShown() && System.currentTimeMillis() < end);
        tap(submit);
        see(lesson, words);
    }

    /**
     * Job 29: the math lesson opens from the catalog with its five stages; the learner picks a teacher, the settings show the
     * study count left and change the teacher; stage 1 is answered by voice twice (wrong, then right), settles with its
     * stars and its study record; the last stage is chosen from the stage list, answered and settled (its record saved as
     * stage 5), and the report opens with both stages' stars.
     */
    @Test
    public void aiMathLesson() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity course = mathCourse();
        assertEquals("StudyCatalogActivity", course.getClass().getSimpleName());
        tapText(course, "第3讲 AI数学：凑十法");
        FragmentActivity lesson = (FragmentActivity) follow();
        assertEquals("AiMathActivity", lesson.getClass().getSimpleName());

        // three teachers on the dialog's panel: the learner picks one; the teacher of the first seed greets the class
        View teachers = waitFor(() -> inDialogs(lesson.getSupportFragmentManager(), "妈妈")).getRootView().findViewById(R.id.cl_panel);
        assertTrue(findText(teachers, "老师").isShown() && findText(teachers, "妈妈").isShown() && findText(teachers, "小怪兽").isShown());
        // the panel lies mid-window, and each card and its play button stand above its label
        assertTrue(Math.abs(middle(teachers)[1] - middle(teachers.getRootView())[1]) <= 1);
        for (int[] column : new int[][]{{R.id.iv_teacher_card, R.id.iv_teacher_play, R.id.tv_select_teacher},
                {R.id.iv_mom_card, R.id.iv_mom_play, R.id.tv_select_mom}, {R.id.iv_monster_card, R.id.iv_monster_play, R.id.tv_select_monster}}) {
            int[] card = middle(teachers.findViewById(column[0])), play = middle(teachers.findViewById(column[1])), label = middle(teachers.findViewById(column[2]));
            assertTrue(card[0] == label[0] && play[0] == label[0] && card[1] < play[1] && play[1] < label[1]);
        }
        tapInDialogs(lesson, "妈妈");
        waitFor(() -> onScreen(lesson, "欢迎来到AI数学课"));
        for (String stage : new String[]{"热身", "讲解", "练习", "挑战", "诊断推题"}) assertNotNull(stage, onScreen(lesson, stage));
        // the whole greeting lies inside the window; no problem yet, so nothing is 未找到
        TextView greeting = waitFor(() -> onScreen(lesson, "今天我们学习《凑十法》。"));
        Rect seen = new Rect();
        waitFor(() -> greeting.getGlobalVisibleRect(seen) && seen.height() == greeting.getHeight() ? true : null);
        assertNull(onScreen(lesson, "未找到"));
        screenshot("29_1_team_up", lesson, null);
        // the settings show the study count left (3) and change the teacher
        tap(lesson.findViewById(R.id.iv_settings));
        // each speed segment is as tall as its bar, and a tap on one sets the teacher's speed (then back to 1x)
        ViewGroup speeds = waitFor(() -> inDialogs(lesson.getSupportFragmentManager(), "3次")).getRootView().findViewById(R.id.ll_speed_bar);
        for (int i = 0; i < 5; i++) assertEquals(speeds.getHeight(), speeds.getChildAt(i).getHeight());
        tap(speeds.getChildAt(4));
        assertEquals(2.0f, AiMathSettingsDialog.getCurrentSpeedValue(), 0);
        tap(speeds.getChildAt(2));
        assertEquals(1.0f, AiMathSettingsDialog.getCurrentSpeedValue(), 0);
        tapInDialogs(lesson, "选择");
        tapInDialogs(lesson, "小怪兽");
        DialogFragment settings = (DialogFragment) lesson.getSupportFragmentManager().findFragmentByTag("settings");
        screenshot("29_2_settings", lesson, settings.getDialog());
        idleFor(800);
        tap(settings.getDialog().findViewById(R.id.iv_close));
        idleFor(300);

        // stage 1: its problem on the whiteboard, told by the chosen teacher
        idleFor(2600);
        tapText(lesson, "开始学习");
        see(lesson, "我是怪兽老师。第1关");
        assertEquals("1", streamed("/aimath/stream").get("level_id").getAsString());
        assertEquals("怪兽老师", streamed("/aimath/stream").getAsJsonObject("room_config").get("name").getAsString());
        assertNotNull(onScreen(lesson, "9和几凑成10"));
        screenshot("29_3_stage1", lesson, null);
        // the problem's card has grown (its stage, 已找到): the greeting, still up, still ends inside the window
        assertTrue(greeting.getGlobalVisibleRect(seen) && seen.height() == greeting.getHeight());
        // a wrong answer, then the right one: the stage settles (2 stars) and its record is saved
        answer(lesson, R.id.speech_button_view, "是2");
        see(lesson, "再想一想");
        answer(lesson, R.id.speech_button_view, "是1");
        see(lesson, "答对了，答案就是1");
        waitFor(() -> inDialogs(lesson.getSupportFragmentManager(), "本关答对1题，获得2颗星"));
        Map<String, String> record = waitFor(() -> server.lastParams("ai/math/user/study/record/save"));
        assertEquals("1", record.get("studyType"));
        assertEquals("2", record.get("stars"));
        screenshot("29_4_settled", lesson, ((DialogFragment) lesson.getSupportFragmentManager().findFragmentByTag("reward_dialog")).getDialog());
        tap(((DialogFragment) lesson.getSupportFragmentManager().findFragmentByTag("reward_dialog")).getDialog().findViewById(R.id.iv_close));

        // the stage list: the last stage opens once one is done; its two answers settle it and the report follows
        idleFor(2000);
        tap(lesson.findViewById(R.id.stage_status_view));
        waitFor(() -> inDialogs(lesson.getSupportFragmentManager(), "热身"));
        // the stages scroll sideways
        DialogFragment stages = (DialogFragment) lesson.getSupportFragmentManager().findFragmentByTag("stage_selection");
        ((androidx.recyclerview.widget.RecyclerView) stages.getDialog().findViewById(R.id.rv_stages)).scrollToPosition(4);
        tapInDialogs(lesson, "诊断推题");
        tapInDialogs(lesson, "跳过");
        see(lesson, "第5关「诊断推题」");
        answer(lesson, R.id.ll_mic, "13");
        answer(lesson, R.id.ll_mic, "等于13");
        waitFor(() -> lesson.findViewById(R.id.include_left_learning).isShown() ? true : null);
        // the last stage's record is saved as stage 5 (3 stars)
        record = waitFor(() -> "5".equals(server.lastParams("ai/math/user/study/record/save").get("studyType"))
                ? server.lastParams("ai/math/user/study/record/save") : null);
        assertEquals("3", record.get("stars"));
        screenshot("29_5_report_entry", lesson, null);
        tap(lesson.findViewById(R.id.iv_study_report_bottom));
        Activity report = follow();
        assertEquals("AiMathLearningReportActivity", report.getClass().getSimpleName());
        waitFor(() -> onScreen(report, "凑十法"));
        View chart = report.findViewById(R.id.radar_chart);
        assertTrue(chart.getWidth() > 200 && chart.getHeight() > 200);
        screenshot("29_6_report", report, null);
        // the report counts stage 5's stars with stage 1's
        assertNotNull(onScreen(report, "本次共获得5颗星"));
        assertTrue(server.requests.contains("POST ai/math/getLatestAiMathStudyReport"));
        // each spoken answer went up to OSS before it was recognised
        assertEquals(4, server.requests.stream().filter(r -> r.startsWith("PUT /oss/app/android/ruizhidian/audio/")).count());
    }

    /**
     * Job 29, the preview: the preview page (its script not run here) saves the learner's three parts and opens the report,
     * which shows them; 转发报告 lays the report out as the poster, which is saved to the album.
     */
    @Test
    public void aiMathPreviewReportIsSavedAsAPoster() throws Exception {
        Activity course = mathCourse();
        tapText(course, "第4讲 AI数学预习");
        Activity preview = follow();
        assertEquals("AiMathPreviewActivity", preview.getClass().getSimpleName());
        WebView web = preview.findViewById(R.id.webView);
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl()).endsWith("/h5/aimath/pre/314"));
        // the page saves each part the learner did, signed in as the app's bridge tells it, and at its end opens the report
        NativeCommonAction bridge = (NativeCommonAction) shadowOf(web).getJavascriptInterface("injectedObject");
        String token = new JSONObject(bridge.getAPPDakaUserInfoBridge()).getString("token");
        int[][] parts = {{1, 3, 9}, {2, 2, 6}, {3, 1, 3}};
        for (int[] part : parts) {
            try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "ai/math/user/study/record/save").header("token", token)
                    .post(RequestBody.create("goodsId=102&lectureId=314&studyType=" + part[0] + "&stars=" + part[1] + "&score=" + part[2],
                            MediaType.get("application/x-www-form-urlencoded"))).build()).execute()) {
                assertTrue(r.body().string().contains("\"success\":true"));
            }
        }
        bridge.jumpToAiSharePage("{\"goodsId\":\"102\",\"lectureId\":\"314\"}");
        Activity report = follow();
        assertEquals("AiMathLearningReportActivity", report.getClass().getSimpleName());
        assertEquals(2, report.getIntent().getIntExtra("fromType", 0));
        waitFor(() -> onScreen(report, "破十法预习"));
        assertNotNull(onScreen(report, "本次共获得6颗星。"));
        screenshot("29_7_preview_report", report, null);
        // the parts' rows below the chart: the list scrolls on to the second
        RecyclerView rows = report.findViewById(R.id.rv_details);
        assertNotNull(waitFor(() -> {
            rows.scrollBy(0, 100);
            return onScreen(report, "想一想");
        }));

        // the poster: the report's title, grade, chart and summary inside the part the screen saves
        tapText(report, "转发报告");
        Activity share = follow();
        assertEquals("AiMathLearningReportShareActivity", share.getClass().getSimpleName());
        View poster = share.findViewById(R.id.scroll_view);
        waitFor(() -> findText(poster, "破十法预习"));
        assertNotNull(findText(poster, "本次共获得6颗星。"));
        View chart = poster.findViewById(R.id.radar_chart);
        assertTrue(chart.getWidth() > 200 && chart.getHeight() > 200);
        screenshot("29_8_preview_poster", share, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // the app takes no tap within 0.7 s of the last one
        idleFor(800);
        tapText(share, "保存到相册");
        assertEquals("海报保存至相册", waitFor(com.alraren.ruizhidian.UserSteps::toast));
    }

    /**
     * Job 30: the big-Chinese lesson opens from the catalog with its stage, asks the nickname (an empty one is refused),
     * the teacher opens the stage by that name, and "ready" loads the stage page; the page reads the nickname and the classmates
     * through the app's bridge, the learner answers two steps (wrong, then right), and its end opens the lesson's report with
     * what the learner got right.
     */
    @Test
    public void bigChineseLesson() throws Exception {
        MainActivity main = loginByCode(server, "13300000000");
        tapClickable(main.findViewById(R.id.study_tab));
        tapText(main, "AI语文阅读");
        Activity course = follow();
        tapText(course, "AI大语文：古诗两首");
        FragmentActivity lesson = (FragmentActivity) follow();
        assertEquals("BigChineseActivity", lesson.getClass().getSimpleName());

        // the nickname: an empty one keeps the dialog open, a typed one starts the lesson
        tapInDialogs(lesson, "确定");
        assertNotNull(inDialogs(lesson.getSupportFragmentManager(), "修改昵称"));
        EditText name = waitFor(() -> {
            TextView t = inDialogs(lesson.getSupportFragmentManager(), "修改昵称");
            return t == null ? null : (EditText) t.getRootView().findViewById(R.id.etNickname);
        });
        name.setText("小雨");
        tapInDialogs(lesson, "确定");
        waitFor(() -> onScreen(lesson, "小雨，你好！今天我们学习《古诗两首》"));
        JsonObject sent = streamed("/aichinese/stream");
        assertEquals("init", sent.get("query").getAsString());
        assertEquals("诵读、释义、背诵", sent.getAsJsonObject("course_info").get("stageNames").getAsString());
        assertEquals("bigchinese-team", sent.get("app_id").getAsString());
        assertNotNull(onScreen(lesson, "第一关"));
        screenshot("30_1_opening", lesson, null);
        // the classmates' tiles and the learner's (我) lie side by side, whole, in the window
        ViewGroup tiles = lesson.findViewById(R.id.student_status_layout);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            Rect tile = new Rect();
            assertTrue(tiles.getChildAt(i).getGlobalVisibleRect(tile) && tile.width() == tiles.getChildAt(i).getWidth());
        }
        assertTrue(findText(tiles, "我").getGlobalVisibleRect(new Rect()));
        // the warm-up (teacher card, countdown, chat, button) lies in cl_prepare, which goes once the page has loaded
        View prepare = lesson.findViewById(R.id.cl_prepare);
        int[] warmUp = {R.id.view_teacher_prepare, R.id.view_countDown, R.id.rv_chat_list, R.id.speech_button_view};
        for (int id : warmUp) assertTrue(lesson.findViewById(id).getParent() == prepare);

        // ready: the stage page loads (Robolectric, told so here, reports the load finished as a browser would)
        WebView web = lesson.findViewById(R.id.webView);
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        tapText(lesson, "老师，我准备好了。");
        waitFor(() -> shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/h5/bigchinese/332"));
        waitFor(() -> prepare.isShown() ? null : true);
        for (int id : warmUp) assertFalse(lesson.findViewById(id).isShown());
        // the page's frame (Robolectric lays no WebView out) fills the room below the status row, inside the window
        View frame = (View) web.getParent();
        int[] frameAt = new int[2], rowAt = new int[2];
        frame.getLocationInWindow(frameAt);
        tiles.getLocationInWindow(rowAt);
        Rect shown = new Rect();
        assertTrue(frame.getId() == R.id.fl_webview && frame.isShown() && frameAt[1] == rowAt[1] + tiles.getHeight()
                && web.getMeasuredHeight() == frame.getHeight() && frame.getGlobalVisibleRect(shown) && shown.height() == frame.getHeight());
        screenshot("30_2_stage_page", lesson, null);

        // the page's script is not run by Robolectric: the test makes the page's bridge calls
        NativeCommonAction page = (NativeCommonAction) shadowOf(web).getJavascriptInterface("injectedObject");
        assertEquals("小雨", new JSONObject(page.getDayuwenConfigBridge()).getString("aiNickName"));
        assertTrue(page.getDayuwenStudentListBridge().contains("同学C"));
        // the learner's words: a recitation forgotten, then the poem's meaning
        pageSays(sent, "我不记得了");
        pageSays(sent, "月光像地上的霜，诗人想念故乡");
        // at its end the page opens the lesson's report
        page.jumpToAiSharePage("{\"goodsId\":\"104\",\"lectureId\":\"332\"}");
        Activity report = follow();
        assertEquals("AiMathLearningReportActivity", report.getClass().getSimpleName());
        assertEquals(1, report.getIntent().getIntExtra("fromType", 0));
        waitFor(() -> onScreen(report, "古诗两首"));
        screenshot("30_3_report", report, null);
        assertNotNull(onScreen(report, "小雨在「第一关」的3个环节中回答了2个，答对1个，共获得3颗星"));
        RecyclerView rows = report.findViewById(R.id.rv_details);
        assertNotNull(waitFor(() -> {
            rows.scrollBy(0, 100);
            return onScreen(report, "释义");
        }));
        assertEquals("332", server.lastParams("ai/pk/chinese/getLatestAiChineseStudyReport").get("lectureId"));
    }

    /**
     * Job 29: the first answer by voice asks for the microphone; the device turns while the prompt shows, the learner allows
     * it, and the recording starts.
     */
    @Test
    public void aiMathMicAllowedAfterTheDeviceTurns() throws Exception {
        tapText(mathCourse(), "第3讲 AI数学：凑十法");
        FragmentActivity lesson = (FragmentActivity) follow();
        tapInDialogs(lesson, "妈妈");
        waitFor(() -> onScreen(lesson, "欢迎来到AI数学课"));
        idleFor(2600);
        tapText(lesson, "开始学习");
        see(lesson, "第1关");
        // once the teacher has spoken, a tap on the mic asks for the microphone
        for (int i = 0; i < 5 && onScreen(lesson, "点击说话") == null && !lesson.findViewById(R.id.ll_mic).isShown(); i++) idleFor(2000);
        Intent asked = null;
        for (long end = System.currentTimeMillis() + 20_000; asked == null && System.currentTimeMillis() < end; ) {
            idleFor(2600);
            tap(lesson.findViewById(R.id.speech_button_view));
            asked = nextStarted();
        }
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
        ActivityController<PermissionActivity> prompt = Robolectric.buildActivity(PermissionActivity.class, asked).setup();
        // the device turns while the system's prompt shows: the prompt's screen is made anew
        prompt.recreate();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowActivity.PermissionsRequest request = shadowOf(prompt.get()).getLastRequestedPermission();
        prompt.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(prompt.get().isFinishing());
        waitFor(() -> lesson.findViewById(R.id.iv_record_submit).isShown() ? true : null);
        tap(lesson.findViewById(R.id.iv_record_cancel));
    }
}
