/*
 * Builds the on-screen controls for the video player: a title bar with a back button, a play/pause
 * button, a progress bar, a speed label, and lock and screen-mode buttons, all inflated from one
 * layout and looked up once. It makes no playback decisions itself. The owner supplies the click
 * listeners and a seek listener, and pushes in the play state, position, duration, speed, and the
 * lock or small-screen mode. Each time the layout becomes visible, one delayed message is queued
 * that hides it again after five seconds, so callers cancel or restart that message to keep the
 * controls up.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.player.nativeclass.MediaInfo;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.EmptyUtils;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public class VideoSubjectControlLayout extends RelativeLayout {
    /**
     * The only message type HideHandler handles; delayHide removes it before posting, so at most
     * one hide is queued.
     */
    private static final int MSG_HIDE_CONTROLS = 0;

    /**
     * Five seconds, in milliseconds, from the last delayHide call until the controls are set to
     * GONE.
     */
    private static final int HIDE_DELAY_MILLIS = 5 *1000;

    // 视频标题布局
    private LinearLayout titleLayout;

    // 返回按钮
    private ImageView backView;

    // 视频标题
    private TextView titleView;

    // 播放状态按钮
    private ImageView playStateView;

    // 控制栏布局
    private ConstraintLayout controlLayout;

    // 播放进度条
    private CustomTextSliderMergeSeekBar progressSeekBar;

    // 倍速按钮
    private TextView speedView;

    // 锁屏按钮
    private ImageView screenLockView;

    // 屏幕模式按钮
    private ImageView screenModeView;

    // 操作监听器
    private SeekBar.OnSeekBarChangeListener seekListener;

    /**
     * Last value passed to setVideoPosition. During a horizontal drag the player layout stops
     * pushing playback positions, so this then holds the dragged target it reads back on release.
     */
    private int videoPosition = 0;

    /**
     * 0 selects the pause icon and any other value the play icon; see updatePlayStateIcon.
     */
    private int playState = 0;

    private final HideHandler hideHandler = new HideHandler(this);

    public VideoSubjectControlLayout(Context context) {
        this(context, null);
    }

    public VideoSubjectControlLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so inflation, view lookup and listener wiring run
     * exactly once for every way the view is created.
     */
    public VideoSubjectControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化组件
        initLayout();
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        // 获取视频标题布局
        titleLayout = findViewById(R.id.ll_title_layout);

        // 获取返回按钮
        backView = findViewById(R.id.iv_control_back);

        // 获取视频标题
        titleView = findViewById(R.id.tv_title);

        // 获取播放状态按钮
        playStateView = findViewById(R.id.iv_large_player_state);

        // 获取控制栏布局
        controlLayout = findViewById(R.id.cl_large_video_control_layout);

        // 获取播放进度条
        progressSeekBar = findViewById(R.id.sb_large_progress);

        // 获取视频倍速按钮
        speedView = findViewById(R.id.tv_speed);

        // 获取锁屏按钮
        screenLockView = findViewById(R.id.iv_screen_lock);

        // 获取屏幕模式按钮
        screenModeView = findViewById(R.id.iv_screen_mode);

    }

    /**
     * Holds the layout only weakly, so a queued hide message does not keep a discarded layout
     * alive; if the layout has been collected, the message is dropped.
     */
    private static class HideHandler extends Handler {
        private final WeakReference<VideoSubjectControlLayout> layoutRef;

        public HideHandler(VideoSubjectControlLayout controlView) {
            layoutRef = new WeakReference<>(controlView);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoSubjectControlLayout layout = layoutRef.get();
            if (EmptyUtils.isEmpty(layout)) {
                return;
            }
            layout.hideControls();
            super.handleMessage(msg);
        }
    }

    /**
     * 延时隐藏控制栏
     */
    private void delayHide() {
        // Clearing first restarts the countdown: two calls one second apart still give one hide,
        // five seconds after the second call.
        hideHandler.removeMessages(MSG_HIDE_CONTROLS);
        hideHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, HIDE_DELAY_MILLIS);
    }

    /**
     * 初始化布局
     */
    private void initLayout() {
        // 加载布局文件
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_subject_control, this, true);
        // 初始化组件
        initViews();
        // 初始化监听器
        initListeners();
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {

        // The seek bar reports through the custom indicator listener; the adapter below turns that
        // into calls on whatever standard listener setOnSeekListener stored.
        progressSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener());

    }
    /**
     * seekListener may still be null here; each callback reads it at call time, so a listener set
     * later still takes effect.
     */
    private class SeekBarChangeListener implements CustomTextSliderSeekBar.OnIndicatorSeekBarChangeListener{
        // 开始拖动滑块
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (EmptyUtils.isNotEmpty(seekListener)) {
                seekListener.onStartTrackingTouch(seekBar);
            }

        }

        // 停止拖动滑块
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (EmptyUtils.isNotEmpty(seekListener)) {
                seekListener.onStopTrackingTouch(seekBar);
            }

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat, String time) {
            // The float progress and the time text are dropped, and fromUser is always passed as
            // true.
            if (EmptyUtils.isNotEmpty(seekListener)) {
                seekListener.onProgressChanged(seekBar, progress, true);
            }
        }
    }

    /**
     * 更新播放状态图标
     */
    private void updatePlayStateIcon() {
        // For example, the player layout's pause() passes 0, so the pause icon is shown, while
        // play() and seekAndPlay pass 1 for the play icon.
        if (playState == 0) {
            playStateView.setImageResource(R.mipmap.icon_video_pause);
        } else {
            playStateView.setImageResource(R.mipmap.icon_video_play);
        }
    }

    /**
     * true hides the lock and speed buttons and false shows them; the player layout passes its
     * portrait flag here on each orientation switch.
     */
    public void setSmallMode(boolean smallMode) {
        setTitleLayoutParams(smallMode);
        if (smallMode) {
            screenLockView.setVisibility(View.GONE);
            speedView.setVisibility(View.GONE);
        } else {
            screenLockView.setVisibility(View.VISIBLE);
            speedView.setVisibility(View.VISIBLE);
        }
    }

    private void setTitleLayoutParams(boolean smallMode) {
    }

    /**
     * Drops any pending hide, then shows the controls. If they were GONE, becoming visible runs
     * onVisibilityChanged, which queues a fresh five-second hide; if they were already visible, no
     * hide stays pending until restartAutoHide.
     */
    public void showAndCancelHide(){
        if (EmptyUtils.isNotEmpty(hideHandler)){
            hideHandler.removeMessages(MSG_HIDE_CONTROLS);
        }
        showControls();
    }

    /**
     * Acts only from VISIBLE, so an INVISIBLE layout stays INVISIBLE.
     */
    public void hideControls(){
        if (getVisibility()==View.VISIBLE) {
            setVisibility(GONE);
        }
    }

    public int getVideoPosition(){
        return videoPosition;
    }

    public void restartAutoHide(){
        if (EmptyUtils.isNotEmpty(hideHandler)) {
            delayHide();
        }
    }

    /**
     * Any state other than GONE, including INVISIBLE, becomes GONE.
     */
    public void toggleVisibility(){
        setVisibility(getVisibility() == GONE ? VISIBLE : GONE);
    }

    public void showControls(){
        if (getVisibility()==GONE) {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * The seek bar's range comes from setMediaMaxTime in setMediaInfo.
     */
    public void setVideoPosition(int videoCurrentPosition){
        this.videoPosition = videoCurrentPosition;
        progressSeekBar.setProgress(videoCurrentPosition);
    }


    /**
     * Runs for visibility changes on this view or on any ancestor; each switch to VISIBLE starts
     * the five-second hide countdown.
     */
    @Override
    protected void onVisibilityChanged(@NotNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            delayHide();
        }

    }

    /**
     * When EmptyUtils reports the info as empty, the bar keeps its previous maximum.
     */
    public void setMediaInfo(MediaInfo mediaInfo){
        if (EmptyUtils.isEmpty(mediaInfo)) {
            return;
        }
        int duration = mediaInfo.getDuration();
        progressSeekBar.setMediaMaxTime(duration);
    }

    /**
     * 设置视频名称
     *
     * @param titleName
     */
    public void setVideoTitle(String titleName) {
        // 设置视频名称
        titleView.setText(titleName);
    }


    public void setOnBackClickListener(View.OnClickListener listener){
        backView.setOnClickListener(listener);
    }

    public void setOnPlayStateClickListener(View.OnClickListener listener){
        playStateView.setOnClickListener(listener);
    }

    public void setOnScreenModeClickListener(View.OnClickListener listener){
        screenModeView.setOnClickListener(listener);
    }

    /**
     * Stored rather than attached, because the seek bar keeps the adapter installed in
     * initListeners.
     */
    public void setOnSeekListener(SeekBar.OnSeekBarChangeListener listener) {
        this.seekListener = listener;
    }

    public void setOnSpeedClickListener(View.OnClickListener listener){
        speedView.setOnClickListener(listener);
    }

    public void setPlayState(int playState) {
        this.playState = playState;
        updatePlayStateIcon();
    }

    public void setScreenLockClickListener(View.OnClickListener listener){
        screenLockView.setOnClickListener(listener);
    }

    /**
     * Locking hides every control except the lock button, whose icon switches so it can be tapped
     * again to unlock; unlocking makes all five views visible.
     */
    public void setScreenLockMode(boolean screenLocked) {
        progressSeekBar.setVisibility(screenLocked ? GONE : VISIBLE);
        playStateView.setVisibility(screenLocked ? GONE : VISIBLE);
        speedView.setVisibility(screenLocked ? GONE : VISIBLE);
        titleLayout.setVisibility(screenLocked ? GONE : VISIBLE);
        screenModeView.setVisibility(screenLocked ? GONE : VISIBLE);
        screenLockView.setImageResource(screenLocked ? R.mipmap.icon_screen_lock : R.mipmap.icon_screen_unlock);
    }

    public void setScreenLockShow(boolean show){
        screenLockView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * A speed of exactly 1 shows the plain label; other speeds print the float, so 1.5 gives 1.5X
     * and 2 gives 2.0X.
     */
    public void setTvSpeed(float speed) {
        if (speed == 1) {
            speedView.setText("倍速");
        } else {
            speedView.setText(speed + "X");
        }
    }
}
