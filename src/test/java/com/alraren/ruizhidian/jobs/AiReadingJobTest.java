package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.findText;
import static com.alraren.ruizhidian.UserSteps.idleFor;
import static com.alraren.ruizhidian.UserSteps.loginByCode;
import static com.alraren.ruizhidian.UserSteps.nextStarted;
import static com.alraren.ruizhidian.UserSteps.screenshot;
import static com.alraren.ruizhidian.UserSteps.start;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleCallback;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;

import standin.StandInServer;

/** The AI Chinese reading lecture, from the study tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AiReadingJobTest {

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

    private int count(String path) {
        int n = 0;
        synchronized (server.requests) {
            for (String r : server.requests) if (r.endsWith(path)) n++;
        }
        return n;
    }

    private static Activity follow() throws Exception {
        Intent intent = waitFor(() -> nextStarted());
        return start(intent, Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class));
    }

    /**
     * Job 28: the reading lecture opens once with one new record (x3 becomes x2); the warm-up leads on stage, two spoken
     * answers (after a silent try) are uploaded, recognised and judged, and the lesson ends with the comment, review and share page.
     */
    @Test
    public void readingLessonFromCatalogToShare() throws Exception {
        MainActivity main = loginByCode(server, "13400000000");
        tapClickable(main.findViewById(R.id.study_tab));
        idleFor(1000);
        screenshot("job28_study", main, null);
        tapText(main, "AI语文阅读");
        Activity course = follow();
        idleFor(1000);
        screenshot("job28_course", course, null);
        // 领取阅读卡 waits for the guide's step that offers it: the room opens without it
        boolean[] early = new boolean[1];
        ActivityLifecycleCallback opened = (a, stage) -> early[0] |= stage == Stage.CREATED && a.findViewById(R.id.cl_get_read_card) != null
                && a.findViewById(R.id.cl_get_read_card).getVisibility() == View.VISIBLE;
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(opened);
        tapText(course, "小蝌蚪找妈妈");
        Activity reading = follow();
        ActivityLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(opened);
        assertFalse(early[0]);
        idleFor(3000);
        screenshot("job28_reading", reading, null);
        // the guide hides the title group (its back icon stays), and the teacher's greeting lies in the window
        for (int id : new int[]{R.id.tv_title_cr, R.id.rtv_balance, R.id.iv_talk_card, R.id.iv_question, R.id.iv_barrier}) assertFalse(reading.findViewById(id).isShown());
        assertTrue(reading.findViewById(R.id.ivBack).isShown());
        greetingInWindow(reading);
        assertTrue(reading.findViewById(R.id.view_prepare).findViewById(R.id.tv01).isShown()); // the guide's progress bars
        assertEquals(1, count("aiChinese/getQuestionContent"));
        // the guide walks the book up to its reading card; the card's five parts show, and its button starts the reading
        waitFor(() -> reading.findViewById(R.id.cl_get_read_card).isShown() ? true : null);
        assertNotNull(findText(reading.getWindow().getDecorView(), "方惠珍"));
        tap(reading.findViewById(R.id.cl_get_read_card));
        DialogFragment card = waitFor(() -> (DialogFragment) ((FragmentActivity) reading).getSupportFragmentManager().findFragmentByTag("ReadCardDialog"));
        View cardRoot = waitFor(() -> card.getDialog() == null ? null : card.getDialog().getWindow().getDecorView());
        waitFor(() -> findText(cardRoot, "童话"));
        for (String words : new String[]{"小蝌蚪找妈妈", "青蛙是由小蝌蚪慢慢长成的", "《小壁虎借尾巴》"}) assertNotNull(words, findText(cardRoot, words));
        screenshot("job28_read_card", reading, card.getDialog());
        idleFor(600); // the app takes no tap within 0.5 s of the last one
        tapText(reading, "开始阅读");
        // the lesson starts one new study record: the count of uses goes down from 3
        waitFor(() -> findText(reading.getWindow().getDecorView(), "x2"));
        assertEquals(1, count("aiChinese/generateStudyRecordId"));
        assertEquals(1, count("study/addRecord"));
        // the teacher opens the record's session and asks whether the story was read
        waitFor(() -> findText(reading.getWindow().getDecorView(), "你读过这个故事了吗"));
        idleFor(600);
        screenshot("job28_prepare", reading, null);
        greetingInWindow(reading);
        // the prepare step hides the guide's progress bars; its stack has no gap (its desk follows its iv_bg), and the room's desk stands at the window's bottom
        View prepare = reading.findViewById(R.id.view_prepare), prepareBg = prepare.findViewById(R.id.iv_bg), roomDesk = null;
        for (int id : new int[]{R.id.tv01, R.id.tv02, R.id.tv03, R.id.tv04, R.id.tv05}) assertFalse(prepare.findViewById(id).isShown());
        ViewGroup detail = (ViewGroup) prepare.getParent();
        for (int i = 0; i < detail.getChildCount(); i++) if (detail.getChildAt(i).getId() == R.id.iv_desk) roomDesk = detail.getChildAt(i);
        int[] bg = new int[2], at = new int[2];
        prepareBg.getLocationInWindow(bg);
        prepare.findViewById(R.id.iv_desk).getLocationInWindow(at);
        assertEquals(bg[1] + prepareBg.getHeight(), at[1]);
        roomDesk.getLocationInWindow(at);
        assertEquals(reading.getWindow().getDecorView().getHeight(), at[1] + roomDesk.getHeight());
        tapText(reading, "我读了");
        waitFor(() -> findText(reading.getWindow().getDecorView(), "准备好就上台"));
        idleFor(2100); // the start button takes no tap within 2 s of the last one
        tap(reading.findViewById(R.id.iv_start));
        idleFor(2000);
        waitFor(() -> findText(reading.getWindow().getDecorView(), "小蝌蚪长什么样子"));
        screenshot("job28_class", reading, null);
        // the class content hangs below the card row (whose card stays hidden until received): no shown part of the row lies on it
        Rect row = new Rect(), lesson = new Rect();
        assertTrue(reading.findViewById(R.id.view_class).getGlobalVisibleRect(lesson));
        for (int id : new int[]{R.id.iv_read_card, R.id.iv_talk_card, R.id.iv_question, R.id.iv_barrier, R.id.tv_barrier}) {
            View v = reading.findViewById(id);
            assertFalse("on the class: " + v, v.isShown() && v.getGlobalVisibleRect(row) && Rect.intersects(row, lesson));
        }
        // the stage count beside its icon, clear of the title
        assertTrue(reading.findViewById(R.id.tv_title_cr).getGlobalVisibleRect(lesson) && reading.findViewById(R.id.tv_barrier).getGlobalVisibleRect(row));
        assertFalse("over the title: " + row, Rect.intersects(row, lesson));
        // the learner answers by microphone (allowed once): a silent recording first, which the app tells apart
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        record(reading, false);
        waitFor(() -> "你还没有说话".equals(toast()) ? true : null);
        server.speak("大大的脑袋，黑灰色的身子");
        record(reading, true);
        waitFor(() -> findText(reading.getWindow().getDecorView(), "小蝌蚪在池塘里做什么"));
        server.speak("它们在睡觉");
        record(reading, true);
        waitFor(() -> findText(reading.getWindow().getDecorView(), "这篇文章我们就读完了"));
        screenshot("job28_answered", reading, null);
        assertEquals(3, count(".wav"));
        assertEquals(3, count("/speech/api/v3/auc/bigmodel/submit"));
        // the lesson ends with the supervisor's comment; its review sums the session up, and the review is shared
        tapText(reading, "评价");
        Activity review = follow();
        waitFor(() -> findText(review.getWindow().getDecorView(), "本次共回答2个问题，答对1个。"));
        assertEquals(1, count("/ai/AI_READ/summary"));
        screenshot("job28_review", review, null);
        tapText(review, "分享给好友");
        Activity share = follow();
        waitFor(() -> count("share/v2/save/share") == 1 ? true : null);
        assertNotNull(findText(share.getWindow().getDecorView(), "本次共回答2个问题"));
        screenshot("job28_share", share, null);
        // back in the lesson, its history ends with the review of the finished reading
        share.finish();
        review.finish();
        idleFor(700);
        tap(reading.findViewById(R.id.iv_jingyin)); // muted, a replay of the teacher would say so
        idleFor(600);
        tap(reading.findViewById(R.id.iv_history));
        RecyclerView history = reading.findViewById(R.id.rv_history);
        waitFor(() -> count("aiChinese/getTalkContentByStudyRecordId") > 0 && history.getAdapter().getItemCount() > 0 ? true : null);
        // the open history draws above the room's views: none drawn after it lies over it; its list ends inside the window
        View panel = reading.findViewById(R.id.view_history), window = reading.getWindow().getDecorView();
        ViewGroup room = (ViewGroup) panel.getParent();
        Rect under = new Rect(), over = new Rect();
        assertTrue(panel.getGlobalVisibleRect(under));
        for (int i = room.indexOfChild(panel) + 1; i < room.getChildCount(); i++) {
            View v = room.getChildAt(i);
            assertFalse("over the history: " + v, v.isShown() && v.getGlobalVisibleRect(over) && Rect.intersects(over, under));
        }
        int[] list = new int[2];
        history.getLocationInWindow(list);
        assertTrue(list[1] + history.getHeight() <= window.getHeight());
        history.scrollToPosition(history.getAdapter().getItemCount() - 1);
        View comment = waitFor(() -> history.findViewById(R.id.view_comment));
        // scrolled to its end, the list shows the review's stars whole, inside the window
        View star = comment.findViewById(R.id.iv_star01);
        Rect shown = new Rect();
        assertTrue(star.getGlobalVisibleRect(shown) && shown.height() == star.getHeight() && shown.bottom <= window.getHeight());
        // the review row's four stars lie in one row, inside the window
        int[] first = new int[2], fourth = new int[2];
        comment.findViewById(R.id.iv_star01).getLocationOnScreen(first);
        comment.findViewById(R.id.iv_star04).getLocationOnScreen(fourth);
        assertEquals(first[1], fourth[1]);
        assertTrue(fourth[0] > first[0] && fourth[0] + comment.findViewById(R.id.iv_star04).getWidth() <= reading.getWindow().getDecorView().getWidth());
        screenshot("job28_history", reading, null);
        // a touch on the history's bare ground (its title row, beside its close icon) takes nothing beneath: no balance dialog, no replay of the teacher
        for (View beneath : new View[]{reading.findViewById(R.id.rtv_balance), reading.findViewById(R.id.view_class).findViewById(R.id.iv_voice)}) {
            idleFor(600); // the app takes no tap within 0.5 s of the last one
            touch(beneath);
        }
        assertNull(((FragmentActivity) reading).getSupportFragmentManager().findFragmentByTag("BalanceDialog"));
        assertEquals("静音模式已开启", toast());
        assertTrue(panel.isShown());
    }

    /** The teacher's words in the prepare view lie in the window, their end in view, and none of the room's views drawn later lies over them. */
    private static void greetingInWindow(Activity reading) {
        View prepare = reading.findViewById(R.id.view_prepare), chat = prepare.findViewById(R.id.tv_chat);
        ViewGroup room = (ViewGroup) prepare.getParent();
        Rect seen = new Rect(), over = new Rect();
        int[] at = new int[2];
        chat.getLocationInWindow(at);
        assertTrue(chat.getGlobalVisibleRect(seen) && seen.bottom == at[1] + chat.getHeight() && seen.bottom <= reading.getWindow().getDecorView().getHeight());
        for (int i = room.indexOfChild(prepare) + 1; i < room.getChildCount(); i++) {
            View v = room.getChildAt(i);
            assertFalse("over the greeting: " + v, v.isShown() && v.getGlobalVisibleRect(over) && Rect.intersects(over, seen));
        }
    }

    /** Taps the microphone, speaks (a tone) or keeps silent for a second, and taps done. */
    private void record(Activity reading, boolean voice) {
        ShadowAudioRecord.setSource(voice ? new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i + 1 < size; i += 2) data[offset + i + 1] = (byte) (i % 64 < 32 ? 40 : -40);
                return size;
            }
        } : new ShadowAudioRecord.AudioRecordSource() {
        });
        View mic = reading.findViewById(R.id.view_record);
        waitFor(() -> mic.findViewById(R.id.iv_start).isShown() ? true : null);
        tap(mic.findViewById(R.id.iv_start));
        waitFor(() -> mic.findViewById(R.id.iv_record_complete).isShown() ? true : null);
        idleFor(1000);
        tap(mic.findViewById(R.id.iv_record_complete));
    }
}
