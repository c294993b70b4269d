/*
 * Plays one video, whose URL arrives in the "video_url" extra, in a full-screen player screen.
 * onCreate builds the render view, puts it in the play layout and wires up listeners. It then uses
 * the network type to decide whether to start at once, show a mobile-data tip first, or toast once
 * and start. Player, network and audio-focus callbacks go through static listener classes that
 * hold the activity weakly. They update the shared fields playState, playErrorOccurred and
 * ignoreNetChange, and startPlayback reads these to decide between doing nothing, resuming and
 * preparing from scratch. The system brightness mode is switched to manual on create and put back
 * on destroy.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.MediaRateBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.utils.AudioFocusManager;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.VideoSubjectPlayLayout;
import com.alraren.ruizhidian.view.media.AliyunRenderView;
import com.alraren.ruizhidian.view.media.NetWatchdog;
import com.alraren.ruizhidian.view.media.tipsview.TipsView;
import com.alraren.ruizhidian.view.widget.dialog.VideoSpeedDialog;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public class VideoSubjectPlayActivity extends BaseActivity {

    private VideoSubjectPlayLayout playLayout;

    private AliyunRenderView renderView;
    private NetWatchdog netWatchdog;
    private AudioFocusManager audioFocusManager;
    private View dialogBgView;

    /**
     * Starts true so that the first mobile-connected callback after creation is skipped, because
     * onCreate has already run handleNetworkState for the current connection.
     */
    private boolean ignoreNetChange = true;
    /**
     * Set by the error listener and cleared only when the user taps the error tip; while it is
     * true, a successful prepare removes the tip views.
     */
    private boolean playErrorOccurred = false;
    /**
     * Mirrors the last state reported by the player, so startPlayback can tell a paused player
     * (resume it) from an idle or failed one (prepare again).
     */
    private int playState = IPlayer.idle;
    /** System brightness mode in effect before this screen switched it to manual, or -1. */
    private int savedBrightnessMode = -1;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, since starting an activity
     * from such a context without it throws on Android.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, VideoSubjectPlayActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("video_url", url);
        context.startActivity(intent);
    }

    private void bindListeners() {
        renderView.setOnPreparedListener(new OnPrepareListener(this));
        renderView.setOnInfoListener(new OnInfoListener(this));
        renderView.setOnStateChangedListener(new VideoPlayerStateChangedListener(this));
        renderView.setOnErrorListener(new VideoPlayerErrorListener(this));

        playLayout.setOnScreenBrightness(new OnScreenBrightnessListener(this));

        // Any speed tap opens the speed dialog; the clicked view is not used.
        playLayout.getVideoSubjectControlLayout().setOnSpeedClickListener((view) -> onSpeedClick(view));

        // Keeps the screen awake only while the render view reports playback running, and releases
        // it on pause.
        renderView.setStartPauseListener(new AliyunRenderView.IOnStartPauseListener() {
            @Override
            public void onPause() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onStart() {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });

        playLayout.setOnDragProgressListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            // The bar's progress is passed straight to the seek, so it has to be in the same
            // position units the layout receives from CurrentPosition info events. Playback
            // resumes after the seek even if it was paused before the drag.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                renderView.seekTo(seekBar.getProgress(), IPlayer.SeekMode.Accurate);
                resumePlayback();
            }
        });

        netWatchdog.setNetChangeListener(new NetChangeListener(this));

        audioFocusManager.setFocusChangeListener(new AudioFocusChangeListener(this));
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateSystemUi();
    }

    @Override
    public void setStatusBarColor(int defaultColor) {
        statusBarView.setBackgroundColor(getResources().getColor(R.color.rgb000000));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, so that brightness changes from the player's gesture are
        // not overridden by the system's automatic mode.
        disableAutoBrightness();
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        setContentView(R.layout.activity_video_subject_play);
        titleLayout.setVisibility(View.GONE);
        playLayout = findViewById(R.id.video_player_view);
        dialogBgView = findViewById(R.id.view_dialog_bg);

        renderView = new AliyunRenderView(this);
        // The render view is created in code and handed to the layout. onDestroy removes it from
        // the layout again.
        renderView.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW);

        playLayout.setRenderView(renderView);
        netWatchdog = new NetWatchdog(this);
        audioFocusManager = new AudioFocusManager(this);

        bindListeners();
        // Chooses the first playback path: not mobile starts at once, while mobile follows the
        // preference checks in handleNetworkState.
        handleNetworkState(NetWatchdog.isMobileConnected(this));
    }

    /**
     * The old mode is recorded only after the write succeeds. If writing system settings throws,
     * for example without WRITE_SETTINGS permission, savedBrightnessMode stays -1 and
     * restoreBrightnessMode does nothing.
     */
    private void disableAutoBrightness() {
        try {
            int mode = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            savedBrightnessMode = mode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts back the mode saved by disableAutoBrightness, then resets the field to -1 so a second
     * call has no effect.
     */
    private void restoreBrightnessMode() {
        if (savedBrightnessMode < 0) {
            return;
        }
        try {
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, savedBrightnessMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        savedBrightnessMode = -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        restoreBrightnessMode();
        playLayout.removeView(renderView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When a layout exists and reports the key as not handled, the event goes no further and
        // super is skipped. In every other case the activity's default handling runs.
        if (EmptyUtils.isNotEmpty(playLayout) && !playLayout.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (EmptyUtils.isNotEmpty(playLayout) && EmptyUtils.isNotEmpty(renderView)) {
            // Auto play is switched off before pausing.
            renderView.setAutoPlay(false);
            pausePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        playLayout.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The network watchdog listens only between onStart and onStop, so network changes are not
        // handled while the screen is hidden.
        if (EmptyUtils.isNotEmpty(netWatchdog)) {
            netWatchdog.startListening();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EmptyUtils.isNotEmpty(netWatchdog)) {
            netWatchdog.stopListening();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // System UI is reapplied on focus changes as well as configuration changes, because the
        // immersive flags set in updateSystemUi can be cleared while the window is away.
        updateSystemUi();
    }

    /**
     * Like the other listener classes here, it holds the activity through a WeakReference and
     * drops the callback once the activity has been collected.
     */
    private static class OnScreenBrightnessListener implements VideoSubjectPlayLayout.OnScreenBrightnessListener {
        private final WeakReference<VideoSubjectPlayActivity> activityRef;

        public OnScreenBrightnessListener(VideoSubjectPlayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onBrightnessChanged(int screenBrightness) {
            VideoSubjectPlayActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                activity.setScreenBrightness(screenBrightness);
            }
        }
    }
    
    private void setScreenBrightness(int screenBrightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Turns a 0–100 value into the window's 0.0–1.0 brightness, so 60 gives 0.6. The float
        // cast comes before the division; integer division would give 0 for anything below 100.
        lp.screenBrightness = (float) screenBrightness / 100;
        window.setAttributes(lp);
    }

    private static class OnPrepareListener implements IPlayer.OnPreparedListener {
        private final WeakReference<VideoSubjectPlayActivity> activityRef;

        public OnPrepareListener(VideoSubjectPlayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            VideoSubjectPlayActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                activity.handlePrepared();
            }
        }
    }

    private static class OnInfoListener implements IPlayer.OnInfoListener {
        private final WeakReference<VideoSubjectPlayActivity> activityRef;

        public OnInfoListener(VideoSubjectPlayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            VideoSubjectPlayActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                InfoCode code = infoBean.getCode();
                if (code == InfoCode.CurrentPosition) {
                    activity.playLayout.setCurrentPosition(infoBean.getExtraValue());
                }
            }
        }
    }

    private static class VideoPlayerStateChangedListener implements IPlayer.OnStateChangedListener {
        private final WeakReference<VideoSubjectPlayActivity> activityRef;

        public VideoPlayerStateChangedListener(VideoSubjectPlayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStateChanged(int playerState) {
            VideoSubjectPlayActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                activity.playLayout.setPlayState(playerState);
                activity.playState = playerState;
                // Audio focus is requested only when the player enters the started state. Every
                // other state, including paused, prepared and error, gives focus up.
                switch (playerState) {
                    case IPlayer.started:
                        activity.audioFocusManager.requestFocus();
                        break;
                    default:
                        activity.audioFocusManager.abandonFocus();
                        break;
                }
            }
        }
    }

    public static class VideoPlayerErrorListener implements IPlayer.OnErrorListener {
        private final WeakReference<VideoSubjectPlayActivity> activityRef;

        public VideoPlayerErrorListener(VideoSubjectPlayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            VideoSubjectPlayActivity activity = activityRef.get();
            // The error tip is shown without pausing, and the screen lock is released so the user
            // can reach the tip's retry button.
            if (EmptyUtils.isNotEmpty(activity)) {
                activity.playErrorOccurred = true;
                activity.showNetworkTips(true);
                activity.playLayout.setScreenLocked(false);
            }
        }
    }

    /**
     * On mobile with "net_switch" true and "is_show_network_flow" true, playback waits for the
     * user to tap the tip. With "net_switch" true and the warning already turned off, it plays at
     * once. With "net_switch" false, it plays at once, and a toast appears only the first time
     * because the toast flag is written false straight away.
     */
    private void handleNetworkState(boolean isMobile) {
        if (!isMobile) {
            startPlayback();
            return;
        }

        boolean isNetPlayAllowed = SharedPreferenceUtil.getBoolean("net_switch", false);
        if (isNetPlayAllowed) {
            boolean shouldShowWarning = SharedPreferenceUtil.getBoolean("is_show_network_flow", true);
            if (shouldShowWarning) {
                showNetworkTips(false);
            } else {
                startPlayback();
            }
        } else {
            boolean shouldToast = SharedPreferenceUtil.getBoolean("is_show_network_flow_toast", true);
            if (shouldToast) {
                SharedPreferenceUtil.putBoolean("is_show_network_flow_toast", false);
                ToastUtils.showToast("当前在使用流量播放");
            }
            startPlayback();
        }
    }

    private void onSpeedClick(View view) {
        showSpeedDialog();
    }

    private static class NetChangeListener implements NetWatchdog.NetChangeListener {
        private final WeakReference<VideoSubjectPlayActivity> activityRef;

        public NetChangeListener(VideoSubjectPlayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onWifiConnected() {
            VideoSubjectPlayActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                // Any Wi-Fi or disconnect event clears the skip flag, so a later switch back to
                // mobile goes through handleNetworkState.
                activity.ignoreNetChange = false;
            }
        }

        @Override
        public void onMobileConnected() {
            VideoSubjectPlayActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                // Swallows only the first mobile callback after creation and clears the flag, so
                // later ones are handled.
                if (activity.ignoreNetChange) {
                    activity.ignoreNetChange = false;
                    return;
                }
                activity.handleNetworkState(true);
            }
        }

        @Override
        public void onNetDisconnected() {
            VideoSubjectPlayActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                activity.ignoreNetChange = false;
            }
        }
    }

    public static class AudioFocusChangeListener implements AudioFocusManager.OnAudioFocusChangeListener {
        private final WeakReference<VideoSubjectPlayActivity> activityRef;

        public AudioFocusChangeListener(VideoSubjectPlayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            VideoSubjectPlayActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                activity.pausePlayer();
            }
        }
    }

    private void showSpeedDialog() {
        new VideoSpeedDialog.Builder()
                .setRates(MediaRateBean.getSpeedList())
                .setCanceledOnTouchOutside(true)
                .setRecord(false)
                .setOnItemClickListener((view, position, bean) -> onSpeedSelected(view, position, bean))
                .setOnDismissListener((dialogInterface) -> onSpeedDialogDismissed(dialogInterface))
                .build()
                .show(getSupportFragmentManager(), VideoSubjectPlayActivity.class.getSimpleName());
        // A dimming background is shown behind the dialog and hidden again in
        // onSpeedDialogDismissed; the player controls are hidden while the dialog is open.
        dialogBgView.setVisibility(View.VISIBLE);
        playLayout.getVideoSubjectControlLayout().hideControls();
    }

    private void onSpeedSelected(View itemView, int position, MediaRateBean item) {
        // The chosen rate updates both the speed label on the controls and the player itself, so
        // they stay in step.
        applySpeed(item.getRateValue());
    }

    private void onSpeedDialogDismissed(DialogInterface dialogInterface) {
        dialogBgView.setVisibility(View.GONE);
    }

    /**
     * The mobile-data tip pauses playback first, while the error tip does not, since playback has
     * already failed. In both cases the controls are hidden even when a tip is already present.
     */
    private void showNetworkTips(boolean isError) {
        if (!isError) {
            pausePlayer();
        }

        playLayout.getVideoSubjectControlLayout().setVisibility(View.GONE);

        // Only one tip is added: when the layout's last child is already a TipsView, nothing more
        // is created.
        if (hasTipsView()) {
            return;
        }

        TipsView tipsView = new TipsView(this);
        tipsView.showNetChangeTipView();
        bindTipsListener(tipsView, isError);
        playLayout.addView(tipsView);

        // The tip and button texts depend on isError, giving a retry prompt after an error or a
        // continue-on-mobile prompt otherwise.
        String tipText = isError ? "资源加载出错，请点击重新播放" : "当前为移动网络，请点击播放";

        tipsView.getNetChangeView().getTipsView().setText(tipText);
        tipsView.getNetChangeView().getContinuePlayTextView().setText(isError ? "重新播放" : "继续播放");
    }

    private void bindTipsListener(TipsView tipsView, boolean isError) {
        tipsView.setOnTipsViewBackClickListener(() -> onTipsBackClick());
        tipsView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            @Override
            public void onRetryPlay(int cid) {

            }

            // Dismisses this tip, then either clears the error flag or stores that the mobile
            // warning should not be shown again, and starts playback. After an error, playState is
            // neither started nor paused, so startPlayback prepares the source again.
            @Override
            public void onContinuePlay() {
                playLayout.removeView(tipsView);
                if (isError) {
                    playErrorOccurred = false;
                } else {
                    SharedPreferenceUtil.putBoolean("is_show_network_flow", false);
                }
                startPlayback();
            }

            @Override
            public void onReplay() {

            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onWait() {

            }

            @Override
            public void onExit() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void onTipsBackClick() {
        // In portrait the back button closes the screen; in any other orientation it calls
        // toggleOrientation(false) on the layout instead.
        if (playLayout.isPortrait()) {
            finish();
        } else {
            playLayout.toggleOrientation(false);
        }
    }

    private void applySpeed(float speed) {
        playLayout.getVideoSubjectControlLayout().setTvSpeed(speed);
        renderView.setSpeed(speed);
    }

    /**
     * Looks only at the last child, which is where showNetworkTips adds its tip. With no children,
     * getChildAt(-1) returns null and the check is false.
     */
    private boolean hasTipsView() {
        int childCount = playLayout.getChildCount();
        View lastChild = playLayout.getChildAt(childCount - 1);
        return lastChild instanceof TipsView;
    }

    /**
     * Called once the player has prepared: passes the media info to the controls and, after an
     * earlier error, takes the error tip down.
     */
    private void handlePrepared() {
        if (EmptyUtils.isNotEmpty(playLayout)) {
            MediaInfo info = renderView.getMediaInfo();
            playLayout.getVideoSubjectControlLayout().setMediaInfo(info);
            if (playErrorOccurred) {
                removeTipsViews();
            }
        }
    }

    private void pausePlayer() {
        playLayout.pause();
    }

    /**
     * Does nothing if already playing and resumes if paused. In any other state, including idle or
     * after an error, it prepares the intent URL from scratch with auto play on, so playback
     * begins when OnPrepareListener fires.
     */
    private void startPlayback() {
        if (playState == IPlayer.started) {
            return;
        }

        if (playState == IPlayer.paused) {
            resumePlayback();
            return;
        }

        String videoUrl = getIntent().getStringExtra("video_url");

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoUrl);

        // The referrer is written into the player config and the config is set back before the
        // data source is given and prepare is called.
        PlayerConfig conf = renderView.getPlayerConfig();
        conf.mReferrer = "*.referrer.example";
        renderView.setPlayerConfig(conf);
        renderView.setAutoPlay(true);
        renderView.setDataSource(urlSource);
        renderView.prepare();
    }

    private void removeTipsViews() {
        int childCount = playLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = playLayout.getChildAt(i);
            if (child instanceof TipsView) {
                playLayout.removeView(child);
            }
        }
    }

    private void resumePlayback() {
        playLayout.play();
    }

    private void updateSystemUi() {
        if (EmptyUtils.isNotEmpty(playLayout)) {
            int orientation;
            // On API 30 and above the orientation comes from comparing screen width and height, so
            // a square screen counts as landscape. Older versions read it from the resource
            // configuration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                int width = DeviceUtils.getScreenWidth(this);
                int height = DeviceUtils.getScreenHeight(this);
                if (width < height) {
                    orientation = Configuration.ORIENTATION_PORTRAIT;
                } else {
                    orientation = Configuration.ORIENTATION_LANDSCAPE;
                }
            } else {
                orientation = getResources().getConfiguration().orientation;
            }

            // Portrait shows the status and navigation bars again. Landscape uses full-screen
            // window flags plus sticky immersive mode, which hides both bars while keeping the
            // layout stable. Any other orientation value changes nothing.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                playLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                playLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }
}
