package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.collect;
import static com.alraren.ruizhidian.UserSteps.dialogOf;
import static com.alraren.ruizhidian.UserSteps.findOnScreen;
import static com.alraren.ruizhidian.UserSteps.findText;
import static com.alraren.ruizhidian.UserSteps.idle;
import static com.alraren.ruizhidian.UserSteps.idleFor;
import static com.alraren.ruizhidian.UserSteps.loginByCode;
import static com.alraren.ruizhidian.UserSteps.next;
import static com.alraren.ruizhidian.UserSteps.screenshot;
import static com.alraren.ruizhidian.UserSteps.started;
import static com.alraren.ruizhidian.UserSteps.tap;
import static com.alraren.ruizhidian.UserSteps.tapText;
import static com.alraren.ruizhidian.UserSteps.text;
import static com.alraren.ruizhidian.UserSteps.touch;
import static com.alraren.ruizhidian.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.AllPurchasedActivity;
import com.alraren.ruizhidian.asurface.activity.LiveAddressActivity;
import com.alraren.ruizhidian.asurface.activity.LiveCloudClassActivity;
import com.alraren.ruizhidian.asurface.activity.LiveCourseActivity;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.asurface.activity.OpenLiveCourseActivity;
import com.alraren.ruizhidian.asurface.activity.VideoListActivity;
import com.alraren.ruizhidian.live.view.LiveCountDownLayout;
import com.alraren.ruizhidian.live.view.LiveExceptionLayout;
import com.alraren.ruizhidian.live.view.PLVLivePlaybackLayout;
import com.alraren.ruizhidian.live.view.PLVPptWebView;
import com.alraren.ruizhidian.service.LiveSmallWindowService;
import com.alraren.ruizhidian.videoflow.AliyunListPlayerView;
import com.alraren.ruizhidian.view.MainBottomItemLayout;
import com.alraren.ruizhidian.view.media.GestureView;
import com.alraren.ruizhidian.videoflow.AliyunRecyclerViewAdapter;
import com.alraren.ruizhidian.weblive.LiveWebViewActivity;
import com.alraren.ruizhidian.weblive.action.NativeCommonAction;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Collections;
import java.util.Map;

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

    /**
     * Job 26: home → 直播课 lists the sessions with their status tags and filters them; a session is booked and its room
     * opened; a lecturer's 开讲 reaches her broadcast address; a live lecture in today's study plan opens the live class
     * room, which plays (the welcome line, the viewer count) and lists the session's goods, and goes on in the floating
     * window until the lecturer ends the session; another room ends while watched; a session not started shows when it starts;
     * a ready replay, paused and played, plays to its end.
     */
    @Test
    public void liveListFiltersByStatus() {
        MainActivity main = loginByCode(server, "13200000000");
        tapLiveIcon(main);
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

        // 预约 on one session: the stand-in books it, the row says 已预约, and the row opens its room
        View row = rowOf(live, "数学思维公开课");
        tap(row.findViewById(R.id.live_appoint));
        waitFor(() -> "已预约".contentEquals(((TextView) rowOf(live, "数学思维公开课").findViewById(R.id.live_appoint)).getText()) ? true : null);
        assertEquals("602", server.lastParams("live/stream/liveRoomMakeOrCancel").get("liveStreamRoomId"));
        assertEquals("1", server.lastParams("live/stream/liveRoomMakeOrCancel").get("type"));
        assertEquals("预约", ((TextView) rowOf(live, "绘本共读公开课").findViewById(R.id.live_appoint)).getText().toString());
        assertTrue(findOnScreen(live, "直播将于") != null);
        assertNotNull(dialogOf(live).getView().getBackground());
        screenshot("26_live_booked", live, dialogOf(live).getDialog());
        dialogOf(live).dismiss();
        idle();
        tap(rowOf(live, "数学思维公开课"));
        LiveWebViewActivity room = next(LiveWebViewActivity.class);
        assertTrue(room.getIntent().getStringExtra("PARAMETER_URL").endsWith("h5/live/602"));
        room.finish();

        chooseStatus(live, 4); // 看回放
        waitFor(() -> findText(live.getWindow().getDecorView(), "古诗朗读公开课"));
        assertEquals("4", server.lastParams("live/stream/getLiveList").get("liveStatus"));
        assertNull(findText(live.getWindow().getDecorView(), "数学思维公开课"));
        assertNull(findText(live.getWindow().getDecorView(), "预约"));
        live.finish();

        // a lecturer: Mine → 开讲 lists her own session, which opens its broadcast address
        tapText(main, "我的");
        View openLive = waitFor(() -> main.findViewById(R.id.item_open_live).isShown() ? main.findViewById(R.id.item_open_live) : null);
        tap(openLive);
        OpenLiveCourseActivity mine = next(OpenLiveCourseActivity.class);
        waitFor(() -> findText(mine.getWindow().getDecorView(), "绘本共读公开课"));
        assertNull(findText(mine.getWindow().getDecorView(), "数学思维公开课"));
        assertEquals("-1", server.lastParams("live/stream/getLiveListByUser").get("liveStatus"));
        tapText(mine, "绘本共读公开课");
        LiveAddressActivity address = next(LiveAddressActivity.class);
        waitFor(() -> findText(address.getWindow().getDecorView(), "TC2101"));
        assertEquals("2101", server.lastParams("live/stream/getTeacherCode").get("liveStreamRoomId"));
        screenshot("26_live_address", address, null);
        address.finish();

        // a live lecture of her course, in today's study plan: Study → 任务栏 → the lecture opens the live class room
        tap(collect(main.getWindow().getDecorView(), MainBottomItemLayout.class).get(2));
        // the study tab settles on 全部 (half a second after its tabs load) before the learner turns to 任务栏
        idleFor(1500);
        tapText(main, "任务栏");
        tapText(main, "第2讲 直播：阅读方法");
        LiveCloudClassActivity room2 = next(LiveCloudClassActivity.class);
        assertEquals("2104", server.lastParams("study/v1.2.13/lecture/detail").get("lectureId"));
        waitFor(() -> server.requests.stream().anyMatch(r -> r.endsWith("live/v2/getAppIdAndSecret")) ? true : null);
        assertEquals("601", server.lastParams("live/v2/room").get("sessionId"));
        // a live session: while it logs in, no count-down to a start (nor its 预约)
        assertFalse(room2.findViewById(R.id.live_count_down_layout).isShown());
        waitFor(() -> findText(room2.getWindow().getDecorView(), "阅读方法公开课"));
        assertEquals(View.VISIBLE, room2.findViewById(R.id.ll_live_content).getVisibility());
        // the channel is live: the room plays it (直播中, the chat input), the viewer's own login shows the welcome line and
        // goes to the PPT page, and the room counts the viewers who have joined it
        waitFor(() -> room2.findViewById(R.id.et_input).isShown() ? true : null);
        assertEquals("直播中", text(room2, R.id.mb_play_state));
        waitFor(() -> room2.findViewById(R.id.ll_welcome).isShown() ? true : null);
        assertEquals("乐乐妈妈", text(room2, R.id.tv_user_nick));
        waitFor(() -> "1人看过".equals(text(room2, R.id.tv_person_number)) ? true : null);
        PLVPptWebView ppt = collect(room2.getWindow().getDecorView(), PLVPptWebView.class).get(0);
        waitFor(() -> String.valueOf(shadowOf(ppt).getLastLoadedUrl()).contains("setUser") ? true : null);
        assertTrue(shadowOf(ppt).getLastLoadedUrl().contains("10008"));
        // the player lies below the user-info bar, in the content the room sizes for it; no goods card before one is pushed
        View player = room2.findViewById(R.id.vs_live_play);
        assertSame(room2.findViewById(R.id.ll_live_content), player.getParent());
        assertTrue(player.getHeight() > 0 && ((View) player.getParent()).getTop() >= room2.findViewById(R.id.live_user_info_layout).getBottom());
        assertFalse(room2.findViewById(R.id.goods_layout1).isShown());
        // no trial, so no try-time bar
        assertFalse(room2.findViewById(R.id.live_try_time_layout).isShown());
        screenshot("26_live_class_room", room2, null);

        // the goods icon in the bar below the chat lists the session's goods on a panel, each of its own kind: the course
        // with 立即购买, the pack with 全购, which opens the pack's page
        assertFalse(room2.findViewById(R.id.live_emoji_layout).isShown());
        tap(room2.findViewById(R.id.iv_goods));
        DialogFragment goods = waitFor(() -> dialogOf(room2));
        assertNotNull(goods.getView().getBackground());
        waitFor(() -> findText(goods.getDialog().getWindow().getDecorView(), "立即购买"));
        screenshot("26_live_goods", room2, goods.getDialog());
        tap(((View) findText(goods.getDialog().getWindow().getDecorView(), "语数双科齐购").getParent()).findViewById(R.id.tv_all_purchased));
        assertEquals("502", started(AllPurchasedActivity.class).getStringExtra(AllPurchasedActivity.KEY_PACK_BUY_ID));
        goods.dismiss();
        idle();

        // the emoji icon beside it opens the emoji panel on its own ground at the window's bottom (its 发送 over the bar's
        // input), the input bar on its own ground just above it; the panel takes touches on its bare tab row, which lies
        // over the room's bar (说点什么 takes no focus, the goods list doesn't open), and a touch on the room above the
        // input bar (its video) closes it and does nothing else
        // (the emoji icon lies at the input's end, after the end of its text)
        View barInput = room2.findViewById(R.id.live_interactive_layout).findViewById(R.id.et_input);
        View emoticon = room2.findViewById(R.id.live_interactive_layout).findViewById(R.id.iv_emoticon);
        int[] inputAt = new int[2], emoticonAt = new int[2];
        barInput.getLocationInWindow(inputAt);
        emoticon.getLocationInWindow(emoticonAt);
        assertTrue(inputAt[0] + barInput.getWidth() - barInput.getPaddingRight() <= emoticonAt[0]);
        tap(emoticon);
        View panel = (View) room2.findViewById(R.id.send_msg_tv).getParent();
        View inputBar = room2.findViewById(R.id.live_edit_info_layout);
        int[] panelAt = new int[2], barAt = new int[2], sendAt = new int[2];
        panel.getLocationOnScreen(panelAt);
        inputBar.getLocationOnScreen(barAt);
        room2.findViewById(R.id.send_msg_tv).getLocationOnScreen(sendAt);
        assertTrue(panel.isShown() && panel.getHeight() > 0 && panel.getBackground() != null && inputBar.getBackground() != null);
        assertEquals(room2.getWindow().getDecorView().getHeight(), panelAt[1] + panel.getHeight());
        assertEquals(panelAt[1], barAt[1] + inputBar.getHeight());
        assertTrue(sendAt[1] >= panelAt[1]);
        screenshot("26_live_emoji", room2, null);
        touch(room2.findViewById(R.id.plvlc_emoji_tab_ll));
        touch(room2.findViewById(R.id.iv_goods));
        assertTrue(panel.isShown() && inputBar.isShown() && !barInput.isFocused() && dialogOf(room2) == null);
        player.getLocationInWindow(sendAt);
        assertTrue(sendAt[1] + player.getHeight() / 2 < barAt[1]);
        touch(player);
        assertFalse(room2.findViewById(R.id.live_emoji_layout).isShown());
        assertTrue(!barInput.isFocused() && dialogOf(room2) == null && !room2.isFinishing());

        // the small-screen button, the overlay allowed in the system settings: the class goes on in a floating window
        ShadowSettings.setCanDrawOverlays(true);
        tap(room2.findViewById(R.id.iv_small_screen));
        Intent floating = waitFor(() -> shadowOf(room2).getNextStartedService());
        assertEquals("601", floating.getStringExtra("live_session_id"));
        ServiceController<LiveSmallWindowService> window = Robolectric.buildService(LiveSmallWindowService.class, floating).create().startCommand(0, 1);
        waitFor(() -> room2.isFinishing() ? true : null);
        ShadowWindowManagerImpl windows = Shadow.extract(window.get().getSystemService(Context.WINDOW_SERVICE));
        View small = windows.getViews().stream().filter(v -> v.findViewById(R.id.live_small_video_layout) != null).findFirst().get();
        waitFor(() -> small.findViewById(R.id.livePause).getVisibility() == View.GONE ? true : null);
        // it plays until the lecturer ends the session: the service stops itself, and the window goes
        server.endLive("601");
        waitFor(() -> shadowOf(window.get()).isStoppedBySelf() ? true : null);
        window.destroy();
        assertTrue(windows.getViews().stream().noneMatch(v -> v.findViewById(R.id.live_small_video_layout) != null));

        // the next live lecture's room plays until the lecturer ends its session: the room shows the live has ended (the
        // study tab has turned to 全部 meanwhile, as it does half a second after it loads)
        tapText(main, "任务栏");
        tapText(main, "第3讲 直播：阅读答疑");
        LiveCloudClassActivity room3 = next(LiveCloudClassActivity.class);
        waitFor(() -> room3.findViewById(R.id.et_input).isShown() ? true : null);
        server.endLive("605");
        waitFor(() -> findText(room3.getWindow().getDecorView(), "直播已结束"));
        assertFalse(room3.findViewById(R.id.live_interactive_layout).isShown());
        screenshot("26_live_ended", room3, null);
        room3.finish();

        // a lecture whose live has not started: the room says when it starts, and that the session is booked (above)
        tapText(main, "第5讲 直播：数学思维");
        LiveCloudClassActivity waiting = next(LiveCloudClassActivity.class);
        LiveCountDownLayout startTime = waitFor(() -> collect(waiting.getWindow().getDecorView(), LiveCountDownLayout.class).stream()
                .filter(View::isShown).findFirst().orElse(null));
        assertEquals("602", server.lastParams("live/v2/room").get("sessionId"));
        assertEquals("未开始", text(waiting, R.id.mb_play_state));
        assertEquals(LocalDate.now().plusDays(2) + " 19:00:00", ((TextView) startTime.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("已预约", ((TextView) startTime.findViewById(R.id.live_room_appoint_tv)).getText().toString());
        assertTrue(startTime.getGlobalVisibleRect(new android.graphics.Rect()));
        // no live class, so no link-mic to ask for
        assertNull(findOnScreen(waiting, "申请连麦"));
        // nor what only a playing room shows: the emoji icon (the chat is hidden), the small-screen and change-screen
        // icons, the PPT strip, the try-time bar
        View waitingPlayer = waiting.findViewById(R.id.vs_live_play);
        assertFalse(waiting.findViewById(R.id.live_interactive_layout).findViewById(R.id.iv_emoticon).isShown());
        assertFalse(waitingPlayer.findViewById(R.id.iv_small_screen).isShown() || waitingPlayer.findViewById(R.id.iv_change_screen).isShown());
        assertFalse(waiting.findViewById(R.id.live_ppt_layout).isShown());
        assertFalse(waiting.findViewById(R.id.live_try_time_layout).isShown());
        screenshot("26_live_not_started_room", waiting, null);
        waiting.finish();

        // a lecture whose live has a ready replay: the replay plays, with its length and progress, to its end
        tapText(main, "第4讲 直播回放：古诗朗读");
        LiveCloudClassActivity replay = next(LiveCloudClassActivity.class);
        SeekBar progress = waitFor(() -> {
            SeekBar bar = replay.findViewById(R.id.sb_progress);
            return bar != null && bar.getMax() == 3_600_000 && bar.getProgress() > 0 ? bar : null;
        });
        assertEquals("回放中", text(replay, R.id.mb_play_state));
        assertEquals("01:00:00", text(replay, R.id.tv_total_time));
        assertNull(findOnScreen(replay, "申请连麦"));
        assertFalse(replay.findViewById(R.id.live_interactive_layout).findViewById(R.id.iv_emoticon).isShown());
        screenshot("26_live_replay", replay, null);
        // paused and played on half a second before its end (a touch on the picture shows the controls and pauses, their
        // play button plays on), it still ends at its end
        PLVLivePlaybackLayout replayPlayer = collect(replay.getWindow().getDecorView(), PLVLivePlaybackLayout.class).get(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_595_000 - replayPlayer.getCurrentPosition()));
        touch(collect(replay.getWindow().getDecorView(), GestureView.class).get(0));
        tap(replay.findViewById(R.id.iv_play));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_599_500 - replayPlayer.getCurrentPosition()));
        tap(replay.findViewById(R.id.iv_play));
        tap(replay.findViewById(R.id.iv_play));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertEquals(3_600_000, progress.getProgress());
        assertEquals("01:00:00", text(replay, R.id.tv_current_time));
        assertTrue(collect(replay.getWindow().getDecorView(), LiveExceptionLayout.class).stream().noneMatch(View::isShown));
    }

    /**
     * Job 27: a short video opens from the home feed's video module and plays; its album pages on below it and above it
     * inside the player's refresh layout; a video taken down says so.
     */
    @Test
    public void shortVideosPageThroughAnAlbum() {
        MainActivity main = loginByCode(server, "13200000000");
        TextView card = waitFor(() -> {
            for (RecyclerView feed : collect(main.getWindow().getDecorView(), RecyclerView.class)) feed.scrollBy(0, 300);
            TextView t = findText(main.getWindow().getDecorView(), "一分钟学成语2");
            return t != null && t.getGlobalVisibleRect(new android.graphics.Rect()) ? t : null;
        });
        tap((View) card.getParent());
        VideoListActivity videos = next(VideoListActivity.class);
        AliyunListPlayerView player = videos.findViewById(R.id.list_player_view);
        RecyclerView list = player.getListPlayerRecyclerView();
        // the video's album from the video on: the tapped one and 19 after it
        waitFor(() -> list.getAdapter().getItemCount() == 20 ? true : null);
        assertEquals("702", server.lastParams("video/v1/album/detail").get("videoId"));
        assertEquals("2", server.lastParams("video/v1/album/detail").get("upDown"));
        // it plays through the player, which read the served video's length (60 s)
        SeekBar progress = waitFor(() -> {
            AliyunRecyclerViewAdapter.MyViewHolder h = (AliyunRecyclerViewAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(0);
            return h != null && h.getControlView().getVerticalScreenSeekBar().getMax() == 60_000 ? h.getControlView().getVerticalScreenSeekBar() : null;
        });
        assertTrue(findText(list, "守株待兔").isShown());
        assertTrue(progress.isShown());
        screenshot("27_video_playing", videos, null);

        // pulled up at the end: the rest of the album, the boundary video not twice
        SmartRefreshLayout refresh = videos.findViewById(R.id.csr_layout);
        assertSame(refresh, list.getParent());
        waitFor(() -> refresh.getState() == RefreshState.None ? true : null);
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 29 ? true : null);
        assertEquals("2119", server.lastParams("video/v1/album/detail").get("videoId"));
        // pulled down at the top: the video before it
        waitFor(() -> refresh.getState() == RefreshState.None ? true : null);
        refresh.autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 30 ? true : null);
        assertEquals("1", server.lastParams("video/v1/album/detail").get("upDown"));
        assertEquals("702", server.lastParams("video/v1/album/detail").get("videoId"));

        // swiped on to the last video, which was taken down
        list.smoothScrollToPosition(29);
        TextView gone = waitFor(() -> {
            AliyunRecyclerViewAdapter.MyViewHolder h = (AliyunRecyclerViewAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(29);
            return h != null && h.getExceptionTips().isShown() ? h.getExceptionTips() : null;
        });
        assertEquals("视频已下架", gone.getText().toString());
        assertEquals("2128", server.lastParams("video/v1/video/detail").get("videoId"));
        screenshot("27_video_removed", videos, null);
    }

    /** Job 26: the tip of a session just booked, up while the screen turns, comes back with the session's start. */
    @Test
    public void bookedTipComesBackWhenTheScreenTurns() {
        MainActivity main = loginByCode(server, "13200000000");
        tapLiveIcon(main);
        ActivityController<LiveCourseActivity> page = Robolectric.buildActivity(LiveCourseActivity.class, started(LiveCourseActivity.class)).setup();
        LiveCourseActivity live = page.get();
        waitFor(() -> findText(live.getWindow().getDecorView(), "古诗朗读公开课"));
        chooseStatus(live, 2); // 未开始
        waitFor(() -> findText(live.getWindow().getDecorView(), "古诗朗读公开课") == null ? true : null);
        tap(rowOf(live, "数学思维公开课").findViewById(R.id.live_appoint));
        String start = waitFor(() -> findOnScreen(live, "直播将于")).getText().toString();
        RuntimeEnvironment.setQualifiers("+land");
        page.configurationChange();
        idle();
        LiveCourseActivity turned = page.get();
        assertNotSame(live, turned);
        assertEquals(start, waitFor(() -> findOnScreen(turned, "直播将于")).getText().toString());
        RuntimeEnvironment.setQualifiers("+port");
    }

    /** The home feed's 直播课 icon, tapped. */
    private static void tapLiveIcon(MainActivity main) {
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
        tap(icon);
    }

    /** The row of the live list that shows this session. */
    private static View rowOf(Activity live, String session) {
        RecyclerView list = live.findViewById(R.id.live_list_rv);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), session) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** Opens the status menu above the list and taps its entry at this position. */
    private static void chooseStatus(Activity live, int position) {
        // the list's refresh header is still closing after the last answer: a tap then starts no refresh
        SmartRefreshLayout refresh = live.findViewById(R.id.refreshLayout);
        waitFor(() -> refresh.getState() == RefreshState.None ? true : null);
        tap(live.findViewById(R.id.live));
        RecyclerView pop = live.findViewById(R.id.pop_status_live);
        idleFor(200);
        View entry = pop.findViewHolderForAdapterPosition(position).itemView;
        tap(entry);
        idleFor(200);
    }

    /**
     * Job 26: a link on a room's page to another page of the app's site opens in the room; a link to another site opens
     * in the browser, not in the room, whose page can call the app.
     */
    @Test
    public void roomOpensOtherSitesInTheBrowser() {
        LiveWebViewActivity room = notStartedRoom();
        WebView page = room.findViewById(R.id.webView);
        String own = room.getIntent().getStringExtra("PARAMETER_URL");
        String other = own.substring(0, own.lastIndexOf('/') + 1) + "2101";
        follow(page, other);
        assertEquals(other, shadowOf(page).getLastLoadedUrl());
        follow(page, "https://www.example.org/news");
        assertEquals(other, shadowOf(page).getLastLoadedUrl());
        Intent browser = shadowOf(room).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/news", browser.getDataString());
    }

    /**
     * Job 26: the room's page asks for the camera; the learner taps 取消 on the app's reason, and when the page asks again
     * the reason shows again (the system was never asked), whose 确定 asks the system.
     */
    @Test
    public void roomAsksForTheCameraAgainAfterACancel() {
        LiveWebViewActivity room = notStartedRoom();
        // the page's script is not run by Robolectric: the test makes the page's bridge calls
        NativeCommonAction page = (NativeCommonAction) shadowOf((WebView) room.findViewById(R.id.webView)).getJavascriptInterface("injectedObject");
        assertEquals(1, page.appDeviceAuthonBridge(5));
        tapText(room, "取消");
        assertNull(shadowOf(room).getLastRequestedPermission());
        assertEquals(1, page.appDeviceAuthonBridge(5));
        waitFor(() -> findOnScreen(room, "为了保障拍照功能正常使用"));
        assertNull(findOnScreen(room, "所需权限已被拒绝"));
        tapText(room, "确定");
        assertEquals(Manifest.permission.CAMERA, shadowOf(room).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** A learner logs in, lists the sessions not started and opens the room of one. */
    private LiveWebViewActivity notStartedRoom() {
        MainActivity main = loginByCode(server, "13200000000");
        tapLiveIcon(main);
        LiveCourseActivity live = next(LiveCourseActivity.class);
        waitFor(() -> findText(live.getWindow().getDecorView(), "古诗朗读公开课"));
        chooseStatus(live, 2); // 未开始
        waitFor(() -> findText(live.getWindow().getDecorView(), "古诗朗读公开课") == null ? true : null);
        tap(rowOf(live, "数学思维公开课"));
        LiveWebViewActivity room = next(LiveWebViewActivity.class);
        return room;
    }

    /** A link tapped on the page, as the WebView hands it to the app. */
    private static void follow(WebView page, String url) {
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        idle();
    }
}
