package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.collect;
import static com.alraren.ruizhidian.UserSteps.findText;
import static com.alraren.ruizhidian.UserSteps.idleFor;
import static com.alraren.ruizhidian.UserSteps.loginByCode;
import static com.alraren.ruizhidian.UserSteps.next;
import static com.alraren.ruizhidian.UserSteps.screenshot;
import static com.alraren.ruizhidian.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.LiveCourseActivity;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Jobs 26, 27: live classes, short videos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveJobTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start().pointApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Job 26: home → 直播课, all sessions with their tags, then filtered by status. */
    @Test
    public void liveListFiltersByStatus() {
        MainActivity main = loginByCode(server, "13200000000");
        // the feed's banner fills the screen: swipe up to the icon row
        View icon = waitFor(() -> {
            for (RecyclerView feed : collect(main.getWindow().getDecorView(), RecyclerView.class)) feed.scrollBy(0, 300);
            for (TextView t : collect(main.getWindow().getDecorView(), TextView.class)) {
                if (t.isShown() && "直播课".contentEquals(t.getText())) return t;
            }
            return null;
        });
        // the icon above the title takes the tap
        for (View v : collect((View) icon.getParent(), android.widget.ImageView.class)) if (v.isClickable()) icon = v;
        icon.performClick();
        LiveCourseActivity live = next(LiveCourseActivity.class);
        waitFor(() -> findText(live.getWindow().getDecorView(), "古诗朗读公开课"));
        assertEquals("-1", server.lastParams("live/stream/getLiveList").get("liveStatus"));
        assertTrue(findText(live.getWindow().getDecorView(), "阅读方法公开课").getText().toString().startsWith("直播中"));
        assertTrue(findText(live.getWindow().getDecorView(), "数学思维公开课").getText().toString().startsWith("未开始"));
        assertTrue(findText(live.getWindow().getDecorView(), "作文入门公开课").getText().toString().startsWith("已结束"));
        assertTrue(findText(live.getWindow().getDecorView(), "古诗朗读公开课").getText().toString().startsWith("看回放"));
        screenshot("26_live_all", live, null);

        chooseStatus(live, 2); // 未开始
        waitFor(() -> findText(live.getWindow().getDecorView(), "古诗朗读公开课") == null ? true : null);
        assertEquals("0", server.lastParams("live/stream/getLiveList").get("liveStatus"));
        assertTrue(findText(live.getWindow().getDecorView(), "数学思维公开课").isShown());
        assertTrue(findText(live.getWindow().getDecorView(), "预约").isShown());
        screenshot("26_live_not_started", live, null);

        chooseStatus(live, 4); // 看回放
        waitFor(() -> findText(live.getWindow().getDecorView(), "古诗朗读公开课"));
        assertEquals("4", server.lastParams("live/stream/getLiveList").get("liveStatus"));
        assertNull(findText(live.getWindow().getDecorView(), "数学思维公开课"));
        assertNull(findText(live.getWindow().getDecorView(), "预约"));
    }

    /** Opens the status menu above the list and taps its entry at this position. */
    private static void chooseStatus(Activity live, int position) {
        // the list's refresh header is still closing after the last answer: a tap then starts no refresh
        SmartRefreshLayout refresh = live.findViewById(R.id.refreshLayout);
        waitFor(() -> refresh.getState() == RefreshState.None ? true : null);
        live.findViewById(R.id.live).performClick();
        RecyclerView pop = live.findViewById(R.id.pop_status_live);
        idleFor(200);
        View entry = pop.findViewHolderForAdapterPosition(position).itemView;
        entry.performClick();
        idleFor(200);
    }
}
