/*
 * Plays one audio file whose URL arrives in the "audio_url" extra, using an AliyunRenderView
 * player with play/pause, 15-second rewind and forward buttons, and a seek bar. Playback starts
 * only through handleNetworkChange, so data-use prompts come before any sound. That method runs
 * once in onCreate with the current network type, and again whenever NetWatchdog reports a mobile
 * connection between onStart and onStop. The player reports back through static listener classes
 * that reach the activity by WeakReference. The state listener keeps playerState, the play
 * button's selected look and audio focus in step; the info listener moves the progress bar. The
 * prepared and error listeners set the bar's length and the hasError flag that makes the play
 * button reload the source.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.IStudyCenterPager;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.utils.AudioFocusManager;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.NetUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.CustomTextSliderMergeSeekBar;
import com.alraren.ruizhidian.view.CustomTextSliderSeekBar;
import com.alraren.ruizhidian.view.media.AliyunRenderView;
import com.alraren.ruizhidian.view.media.NetWatchdog;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;

import java.lang.ref.WeakReference;

public class AudioSubjectPlayActivity extends BaseActivity implements CustomTextSliderSeekBar.OnIndicatorSeekBarChangeListener, View.OnClickListener, IStudyCenterPager {

    private CustomTextSliderMergeSeekBar progressBar;
    private ImageView playButton;
    private AudioFocusManager audioFocusManager;
    private ImageView previousButton;
    private ImageView nextButton;
    private ImageView rewindButton;
    private ImageView forwardButton;
    /**
     * False while the user drags the seek bar, so position updates from the player do not move the
     * thumb under their finger; set true again when the drag ends.
     */
    private boolean isTrackingProgress = true;
    private AliyunRenderView player;
    /**
     * Set by the error listener and cleared by the prepared listener. While it is true, the play
     * button calls startPlayback instead of toggling pause and resume.
     */
    private boolean hasError =false;
    /**
     * Last state reported by the state listener, as an IPlayer state constant; it holds 0 until
     * the first report.
     */
    private int playerState;
    /**
     * Set once the mobile-data dialog has been shown. After that, handleNetworkChange returns at
     * once for the rest of this activity's life, even on a later Wi-Fi connection.
     */
    private boolean flowWarningShown =false;
    private NetWatchdog netWatchdog;
    /**
     * True when onPause paused playback that was running, so onResume resumes only that.
     */
    private boolean pausedOnPause = false;


    private void initView() {
        progressBar = findViewById(R.id.sb_progress);
        playButton = findViewById(R.id.iv_play);
        previousButton = findViewById(R.id.iv_pre);
        nextButton = findViewById(R.id.iv_next);
        rewindButton = findViewById(R.id.iv_audio_rewind);
        forwardButton = findViewById(R.id.iv_audio_forward);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
    }

    // On mobile data, warn (once) or toast before playing, depending on the saved settings
    private void handleNetworkChange(boolean isMobileConnected) {
        // Not on mobile: play now. With "net_switch" on and the dialog not yet dismissed, playback
        // is paused and the user is asked first. Otherwise a toast is shown once per install, then
        // playback starts unless paused.
        if (flowWarningShown) return;
        if (!isMobileConnected) {
            startPlayback();
            return;
        }
        if (SharedPreferenceUtil.getBoolean("net_switch", false)) {
            if (SharedPreferenceUtil.getBoolean("is_show_network_flow", true)) {
                flowWarningShown = true;
                // Pausing a running player leaves playerState at paused once the player reports
                // it, so a later startPlayback resumes from the same position instead of preparing
                // the source again.
                if (playerState == IPlayer.started) {
                    pausePlayer();
                }
                new CommonTipsDialog.Builder().setContentText("即将使用流量播放，是否继续？").setLeftButtonText("暂不播放").setRightButtonText("继续播放").setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {

                    @Override
                    public void onLeftButtonClick(View view, CommonTipsDialog commonTipsDialog) {
                        // Declining closes the screen instead of leaving a stopped player behind.
                        finish();
                    }

                    @Override
                    public void onRightButtonClick(View view, CommonTipsDialog commonTipsDialog) {
                        // Saving the consent sends later sessions to the plain startPlayback
                        // branch with no dialog.
                        SharedPreferenceUtil.putBoolean("is_show_network_flow", false);
                        startPlayback();
                    }
                }).build().show(getSupportFragmentManager(), AudioSubjectPlayActivity.class.getSimpleName());
            } else {
                startPlayback();
            }
        } else {
            if (SharedPreferenceUtil.getBoolean("is_show_network_flow_toast", true)) {
                SharedPreferenceUtil.putBoolean("is_show_network_flow_toast", false);
                ToastUtils.show("当前在使用流量播放");

            }
            // A player the user paused stays paused, so a network change does not restart it.
            if (playerState != IPlayer.paused) {
                startPlayback();
            }
        }
    }

    /**
     * Only the mobile-connected event acts; the Wi-Fi and disconnect callbacks are empty.
     */
    private void initNetWatchdog() {
        netWatchdog = new NetWatchdog(this);
        netWatchdog.setNetChangeListener(new NetWatchdog.NetChangeListener() {
            @Override
            public void onWifiConnected() {

            }

            @Override
            public void onMobileConnected() {
                handleNetworkChange(true);
            }

            @Override
            public void onNetDisconnected() {

            }
        });

    }

    /**
     * The url is stored unchanged as "audio_url", which startPlayback reads back. A non-Activity
     * context gets FLAG_ACTIVITY_NEW_TASK for the same reason as other launchers.
     */
    public static void start(Context context,String url){
        Intent intent = new Intent(context, AudioSubjectPlayActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("audio_url",url);
        context.startActivity(intent);
    }

    private void pausePlayer() {
        player.pause();
    }

    /**
     * Does nothing while playing, and resumes a paused player. In any other state (first run,
     * completion, after an error), it builds a new UrlSource from the extra, updates the player
     * config and prepares with auto-play, so playback begins once preparation finishes.
     */
    private void startPlayback() {
        if (playerState == IPlayer.started) return;
        if(playerState==IPlayer.paused){
            resumePlayer();
            return;
        }
        String audioPath = getIntent().getStringExtra("audio_url");
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(audioPath);
        PlayerConfig playerConfig = player.getPlayerConfig();
        playerConfig.mReferrer = "*.edu-app.example";
        player.setPlayerConfig(playerConfig);
        player.setAutoPlay(true);
        player.setDataSource(urlSource);
        player.prepare();
    }

    /**
     * Every player and focus listener holds the activity through a WeakReference, not a strong
     * reference.
     */
    private void setListeners() {
        progressBar.setOnSeekBarChangeListener(this);
        playButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        rewindButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        player.setOnPreparedListener(new AudioPlayerPreparedListener(this));
        player.setOnInfoListener(new AudioPlayerInfoListener(this));
        player.setOnCompletionListener(new AudioPlayerCompletionListener(this));
        player.setOnStateChangedListener(new AudioPlayerStateChangedListener(this));
        player.setOnErrorListener(new AudioPlayerErrorListener(this));
        audioFocusManager.setFocusChangeListener(new AudioFocusChangeListener(this));
    }

    private void resumePlayer() {
        player.start();

    }

    /**
     * Each button below only shows a toast when there is no network connection.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_play) {
            if(!NetUtils.isNetworkConnected(this)){
                ToastUtils.show("网络异常");
                return;
            }
            // After an error the source is reloaded. Otherwise the button's selected flag, which
            // the state listener sets only while started, chooses between pause and resume.
            if (hasError) {
                startPlayback();
            } else if (playButton.isSelected()) {
                pausePlayer();
            } else {
                // A finished track is first sought to position 0, so pressing play replays from
                // the beginning.
                if (playerState == IPlayer.completion) {
                    player.seekTo(0, IPlayer.SeekMode.Accurate);
                }
                resumePlayer();
            }
        } else if (id == R.id.iv_audio_rewind) {
            if(!NetUtils.isNetworkConnected(this)){
                ToastUtils.show("网络异常");
                return;
            }
            // Steps 15000 ms backwards; the true flag on the forward button's call steps forwards
            // by the same amount.
            player.seekRelative(false,15000);
        } else if (id == R.id.iv_audio_forward) {
            if(!NetUtils.isNetworkConnected(this)){
                ToastUtils.show("网络异常");
                return;
            }
            player.seekRelative(true,15000);
        }
    }

    /**
     * player and audioFocusManager must exist before setListeners, which uses both.
     * handleNetworkChange runs after the listeners are attached, so the first prepare's callbacks
     * arrive. netWatchdog is created before onStart, which calls startListening on it.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_audio_subject_play);
        initView();
        player = new AliyunRenderView(this);
        audioFocusManager = new AudioFocusManager(this);
        titleLayout.setTvTitle("音频文件");
        setListeners();
        handleNetworkChange(NetWatchdog.isMobileConnected(this));
        initNetWatchdog();

    }

    @Override
    protected void onDestroy() {
        // The player is set to null after release, so the isNotEmpty check skips a second release.
        super.onDestroy();
        if(EmptyUtils.isNotEmpty(player)){
            player.release();
            player=null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausedOnPause = playerState == IPlayer.started;
        pausePlayer();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (pausedOnPause) {
            pausedOnPause = false;
            resumePlayer();
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, float v, String s) {

    }


    @Override
    protected void onStart() {
        super.onStart();
        // The watchdog listens only between onStart and onStop, so network changes while the
        // screen is hidden are not acted on.
        netWatchdog.startListening();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Without a network only a toast is shown, and isTrackingProgress is left true.
        if(!NetUtils.isNetworkConnected(this)){
            ToastUtils.show("网络异常");
            return;
        }
        isTrackingProgress = false;

    }

    @Override
    protected void onStop() {
        super.onStop();
        netWatchdog.stopListening();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isTrackingProgress = true;
        // The bar's progress uses the same unit as the player's position, because the info
        // listener writes CurrentPosition straight into it and the prepared listener sets the
        // duration as its maximum. Playback resumes after the seek even if it was paused before
        // the drag.
        player.seekTo(seekBar.getProgress(), IPlayer.SeekMode.Accurate);
        resumePlayer();

    }

    /**
     * Calls pausePlayer on the activity when the track ends.
     */
    private static class AudioPlayerCompletionListener implements IPlayer.OnCompletionListener {

        private final WeakReference<AudioSubjectPlayActivity> activityRef;

        public AudioPlayerCompletionListener(AudioSubjectPlayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            AudioSubjectPlayActivity activity = activityRef.get();
            activity.pausePlayer();
        }
    }

    private static class AudioPlayerInfoListener implements IPlayer.OnInfoListener {
        private final WeakReference<AudioSubjectPlayActivity> activityRef;

        public AudioPlayerInfoListener(AudioSubjectPlayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            AudioSubjectPlayActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                // Only CurrentPosition events are used: the extra value is the position, cast to
                // int for the bar, and updates are skipped while the user is dragging.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    if (activity.isTrackingProgress) {
                        activity.progressBar.setProgress((int) infoBean.getExtraValue());
                    }
                }

            }
        }
    }

    private static class AudioPlayerPreparedListener implements IPlayer.OnPreparedListener {
        private final WeakReference<AudioSubjectPlayActivity> activityRef;

        public AudioPlayerPreparedListener(AudioSubjectPlayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            // The media duration becomes the bar's maximum. A successful prepare clears hasError,
            // so the play button goes back to toggling pause and resume.
            AudioSubjectPlayActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                MediaInfo mediaInfo = activity.player.getMediaInfo();
                activity.progressBar.setMediaMaxTime(mediaInfo.getDuration());
                activity.hasError=false;
            }
        }
    }


    private static class AudioPlayerStateChangedListener implements IPlayer.OnStateChangedListener {
        private final WeakReference<AudioSubjectPlayActivity> activityRef;

        public AudioPlayerStateChangedListener(AudioSubjectPlayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStateChanged(int newState) {
            AudioSubjectPlayActivity activity = activityRef.get();
            // playerState here is the value the rest of the activity reads, and the play button is
            // selected exactly while the player is started. Focus is requested on entering started
            // and abandoned on every other state, paused and completion included.
            activity.playerState = newState;
            activity.playButton.setSelected(newState == IPlayer.started);
            if (newState == IPlayer.started) {
                activity.audioFocusManager.requestFocus();
            } else {
                activity.audioFocusManager.abandonFocus();
            }
        }
    }

    public static class AudioPlayerErrorListener implements IPlayer.OnErrorListener {
        private final WeakReference<AudioSubjectPlayActivity> activityRef;

        public AudioPlayerErrorListener(AudioSubjectPlayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void onError(ErrorInfo errorInfo) {
            AudioSubjectPlayActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                // A zero length resets the bar, and hasError makes the next play press call
                // startPlayback.
                activity.progressBar.setMediaMaxTime(0L);
                activity.hasError=true;
            }
        }
    }

    public static class AudioFocusChangeListener implements AudioFocusManager.OnAudioFocusChangeListener {
        private final WeakReference<AudioSubjectPlayActivity> activityRef;

        public AudioFocusChangeListener(AudioSubjectPlayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Every focus change, loss or gain, pauses playback; nothing in this listener resumes
            // it.
            AudioSubjectPlayActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                activity.pausePlayer();
            }
        }
    }

}
