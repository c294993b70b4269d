package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.idleFor;
import static com.alraren.ruizhidian.UserSteps.loginByCode;
import static com.alraren.ruizhidian.UserSteps.screenshot;
import static com.alraren.ruizhidian.UserSteps.tapText;
import static com.alraren.ruizhidian.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Jobs 29 (AI math) and 30 (AI big Chinese). */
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
        server.stop();
    }

    /** The activity the app started next, whatever its class, created as Android would. */
    @SuppressWarnings("unchecked")
    private static Activity follow() throws ClassNotFoundException {
        Intent intent = waitFor(com.alraren.ruizhidian.UserSteps::nextStarted);
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        idleFor(300);
        return a;
    }

    /**
     * Job 29, as far as it runs: Study → 数学 → the math course opens its catalog page, which asks for the course's lectures
     * (the AI math row among them). The page shows no catalog rows yet, so the lesson itself is not reached from here.
     */
    @Test
    public void aiMathLesson() throws Exception {
        MainActivity main = loginByCode(server, "13300000000");
        main.findViewById(R.id.study_tab).performClick();
        tapText(main, "数学");
        tapText(main, "趣味数学思维");
        screenshot("29_0_study", main, null);
        Activity course = follow();
        assertEquals("StudyCatalogActivity", course.getClass().getSimpleName());
        waitFor(() -> server.lastParams("study/v1/lectureList"));
        assertEquals("102", server.lastParams("study/v1/lectureList").get("goodsId"));
        idleFor(3000);
        screenshot("29_1_course", course, null);
        waitFor(() -> com.alraren.ruizhidian.UserSteps.findText(course.getWindow().getDecorView(), "第3讲 AI数学：凑十法"));
    }
}
