/*
 * Hosts a video player screen by stacking gesture, cover, control, guide, end-of-course tips and
 * watermark overlays over a render view that is supplied later through attachRenderView. Touches,
 * key presses and device rotation are routed into play, pause, seek, volume, brightness and
 * orientation changes. The host must push player state and position in through setPlayState and
 * updatePosition, because the toggle and seek logic reads playState and currentPosition, and those
 * methods are the only writers. onHostPause and onHostResume pause or resume playback and stop or
 * start the orientation and volume listeners as a pair. Most player calls use renderView without a
 * null check, so attachRenderView is expected to run first.
 */
package com.alraren.ruizhidian.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.aliyun.player.IPlayer;
import com.alraren.ruizhidian.asurface.activity.CourseVideoActivity;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.utils.ConfigDataHelper;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.LifecycleWatermarkCountDownTool;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.VolumeChangeObserver;
import com.alraren.ruizhidian.view.media.AliyunRenderView;
import com.alraren.ruizhidian.view.media.AliyunScreenMode;
import com.alraren.ruizhidian.view.media.GestureDialogManager;
import com.alraren.ruizhidian.view.media.GestureView;
import com.alraren.ruizhidian.view.media.GuideView;
import com.alraren.ruizhidian.view.media.OrientationWatchDog;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * Children draw in the order they are added. The overlays built in initViews therefore sit above
 * the render view, which attachRenderView inserts at index 0, and the watermark, added later, sits
 * above them all.
 */
public class VideoPlayerLayout extends RelativeLayout {
    /**
     * 手势视图
     */
    private GestureView gestureView;
    /**
     * 控制布局
     */
    private VideoControlLayout controlLayout;
    /**
     * 手势对话框管理类
     */
    private GestureDialogManager gestureDialogManager;
    /**
     * 引导页布局
     */
    private GuideView guideView;
    /**
     * 视频封面布局
     */
    private VideoPatternLayout patternLayout;
    /**
     * 视频播放器
     */
    private AliyunRenderView renderView;
    /**
     * 横竖屏切换监听器
     */
    private OrientationWatchDog orientationWatchDog;
    /**
     * 播放器状态，3 表示正在播放
     */
    private int playState = 0;
    /**
     * 是否点击暂停播放
     */
    private boolean clickPauseVideo = false;
    /**
     * 获取当前视频播放的位置
     */
    private long currentPosition = 0;
    /**
     * 是否正在拖动进度条
     */
    private boolean seeking = false;
    /**
     * 是否允许旋转屏幕
     */
    private boolean rotateEnabled = true;
    /**
     * 上一个保存的亮度
     */
    private int lastBrightness;
    /**
     * 监听系统音量
     */
    private VolumeChangeObserver volumeObserver;
    /**
     * 进度条拖拽监听器
     */
    private SeekBar.OnSeekBarChangeListener dragProgressListener;
    /**
     * 播放按钮点击监听器
     */
    private OnPlayStateBtnClickListener playStateBtnClickListener;
    /**
     * 亮度监听器
     */
    private OnScreenBrightnessListener brightnessListener;
    /**
     * 锁屏状态
     */
    private boolean screenLocked = false;
    /**
     * 当前是否为竖屏
     */
    private boolean portrait = true;
    /**
     * 需播放完毕提示布局
     */
    private LastCourseTipsView lastCourseTipsView;
    /**
     * 视频水印
     */
    private TextViewScroll watermarkView;
    /**
     * 计时器
     */
    private LifecycleWatermarkCountDownTool watermarkCountDown;

    public VideoPlayerLayout(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the child overlays are built once whichever
     * constructor the inflater or code uses.
     */
    public VideoPlayerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Each init step adds a full-size child in turn, so this order sets the stacking: the guide
     * and last-course tips cover the controls, which cover the gesture view. The volume observer
     * is created here, but it is only registered in onHostResume.
     */
    private void initViews() {
        initGestureView();
        initGestureDialog();
        initPatternLayout();
        initControlLayout();
        initGuideView();
        initOrientationWatchDog();
        volumeObserver = new VolumeChangeObserver(getContext());
        initLastCourseTips();
    }

    private void initGestureView() {
        gestureView = new GestureView(this.getContext());
        this.addCenteredView(gestureView);
        gestureView.setOnGestureListener(new GestureView.GestureListener() {

            // Set only by a horizontal swipe, so that onGestureEnd restarts playback after a seek
            // swipe; brightness and volume swipes leave it false.
            private boolean needResume = false;

            /**
             * 刷新亮度
             *
             * @param startY     开始
             * @param endY       结束
             */
            @Override
            public void onBrightnessScroll(float startY, float endY) {
                // Converts the vertical drag into a percentage of the view height. For example, a
                // 200 px drag in an 800 px tall view gives 25. The value returned by
                // changeBrightness is stored in lastBrightness as the start point of the next drag
                // and is forwarded to the listener.
                int percent = (int) ((endY - startY) * 100 / (VideoPlayerLayout.this.getHeight()));
                // The dialog manager exists only when the context is an Activity, so brightness
                // swipes do nothing in any other context.
                if (EmptyUtils.isNotEmpty(gestureDialogManager)) {
                    gestureDialogManager.showBrightnessDialog(VideoPlayerLayout.this, lastBrightness);
                    int brightness = gestureDialogManager.changeBrightness(percent);
                    if (brightnessListener != null) {
                        brightnessListener.onBrightnessChanged(brightness);
                    }
                    VideoPlayerLayout.this.lastBrightness = brightness;
                }
            }

            /**
             * 刷新音量
             *
             * @param startY     开始
             * @param endY       结束
             */
            @Override
            public void onVolumeScroll(float startY, float endY) {
                float currentVolume = volumeObserver.getCurrentVolume();
                int percent = (int) ((endY - startY) * 100 / (VideoPlayerLayout.this.getHeight()));
                if (gestureDialogManager != null) {
                    // Shows the current volume as a percentage of the maximum, e.g. 6 of 15 gives
                    // 40. changeVolume returns a percentage, which is divided by 100 to get the
                    // ratio passed to the observer.
                    gestureDialogManager.showVolumeDialog(VideoPlayerLayout.this, currentVolume / VideoPlayerLayout.this.volumeObserver.getMaxVolume() * 100);
                    float volume = gestureDialogManager.changeVolume(percent);
                    VideoPlayerLayout.this.volumeObserver.setVolumeRatio(volume / 100);
                }
            }

            /**
             * 横向滑动调整进度
             *
             * @param startX     开始
             * @param endX       结束
             */
            @Override
            public void onHorizontalScroll(float startX, float endX) {
                long duration = renderView.getDuration();
                int targetPosition = 0;
                // Only prepared, started, paused and completion compute a target. In any other state
                // the bar is set to 0.
                if (playState == IPlayer.prepared || playState == IPlayer.paused
                        || playState == IPlayer.started || playState == IPlayer.completion) {
                    // Maps the swipe length to a share of the whole duration. A 300 px swipe
                    // across a 1000 px wide view on a 1,200,000 ms video gives 360,000 ms, which
                    // calcSeekTarget then damps and adds to currentPosition. The cast truncates
                    // the pixel difference before it is multiplied.
                    long targetTime = (long) (endX - startX) * duration / VideoPlayerLayout.this.getWidth();
                    targetPosition = calcSeekTarget(duration, currentPosition, targetTime);
                }
                // Only the bar moves here; the real seek waits for onGestureEnd. Setting seeking
                // keeps updatePosition from overwriting the dragged bar position in the meantime.
                controlLayout.setVideoPosition(targetPosition);
                controlLayout.keepControlsVisible();
                seeking = true;
                needResume = true;
            }

            /**
             * 双击事件
             */
            @Override
            public void onDoubleTap() {
                controlLayout.show();
                onPlayStateToggle();
            }

            /**
             * 松弛手势
             */
            @Override
            public void onGestureEnd() {
                if (EmptyUtils.isNotEmpty(gestureDialogManager)) {
                    gestureDialogManager.dismissBrightnessDialog();
                    gestureDialogManager.dismissVolumeDialog();
                }
                // Clamps the bar position to the range 0 to duration and then seeks accurately.
                // Clearing seeking lets player position updates drive the bar again.
                if (seeking) {
                    long position = controlLayout.getVideoPosition();
                    if (position >= renderView.getDuration()) {
                        position = renderView.getDuration();
                    }
                    if (position <= 0) {
                        position = 0;
                    }
                    renderView.seekTo(position, IPlayer.SeekMode.Accurate);
                    controlLayout.resetHideTimer();
                    seeking = false;
                }
                // Restarts playback after a seek swipe even if the video was paused before. It
                // calls renderView.start directly rather than startPlayer, so no broadcast is sent
                // and the button state is not updated here.
                if (needResume) {
                    needResume = false;
                    renderView.start();
                }
            }

            /**
             * 单击事件
             */
            @Override
            public void onSingleTap() {
                controlLayout.toggleVisibility();
            }
        });
    }

    private void initGestureDialog() {
        Context context = getContext();
        // The gesture dialogs need an Activity; in any other context the manager stays null, which
        // the gesture callbacks check for.
        if (context instanceof Activity) {
            gestureDialogManager = new GestureDialogManager((Activity) context);
        }
    }

    private void initPatternLayout() {
        patternLayout = new VideoPatternLayout(this.getContext());
        // The cover starts hidden; setVideoPattern with false shows it.
        patternLayout.setVisibility(GONE);
        this.addCenteredView(this.patternLayout);
    }

    private void initControlLayout() {
        controlLayout = new VideoControlLayout(this.getContext());
        this.addCenteredView(this.controlLayout);
        controlLayout.setOnBackClickListener(this::onBackClick);
        controlLayout.setOnPlayStateClickListener(this::onPlayStateClick);
        controlLayout.setOnScreenModeClickListener(this::onScreenModeClick);
        // Keeps the seeking flag in step with finger drags on the bar, then forwards each event to
        // the external dragProgressListener if one is set. This wrapper performs no seek itself.
        controlLayout.setOnSeekListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (EmptyUtils.isNotEmpty(dragProgressListener)) {
                    dragProgressListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                if (EmptyUtils.isNotEmpty(dragProgressListener)) {
                    dragProgressListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                if (EmptyUtils.isNotEmpty(dragProgressListener)) {
                    dragProgressListener.onStopTrackingTouch(seekBar);
                }
            }
        });
        controlLayout.setScreenLockClickListener(this::onScreenLockClick);
    }

    private void initGuideView() {
        guideView = new GuideView(this.getContext());
        this.addCenteredView(guideView);
    }

    private void initLastCourseTips() {
        lastCourseTipsView = new LastCourseTipsView(this.getContext());
        this.addCenteredView(lastCourseTipsView);
    }

    private void initOrientationWatchDog() {
        Context context = getContext();
        orientationWatchDog = new OrientationWatchDog(context);
        // The listener holds this layout only through a weak reference, so the watchdog does not
        // keep a discarded layout reachable.
        orientationWatchDog.setOnOrientationListener(new InnerOrientationListener(this));
    }

    private void onBackClick(View v) {
        // In portrait, Back finishes the host Activity; in landscape, it only returns to portrait.
        if (portrait) {
            Context context = getContext();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } else {
            toggleOrientation(false);
        }
    }

    private void onScreenModeClick(View v) {
        toggleOrientation(false);
    }

    private void onPlayStateClick(View v) {
        onPlayStateToggle();
    }

    private void onScreenLockClick(View v) {
        setScreenLocked(!screenLocked);
    }

    private void showWatermarkAt(RelativeLayout.LayoutParams params) {
        watermarkView.setVisibility(VISIBLE);
        // The division is integer, so a 1000 px tall view gives minTop 250 and maxTop 750. The
        // random top is drawn from 0 to 749 and raised to 250 if it falls below that, which keeps
        // the watermark out of the top quarter. When maxTop is not positive, the previous top
        // margin is kept.
        int minTop = (int) ((getHeight() / 10 * 2.5));
        int maxTop = (getHeight()) - minTop;
        int top;
        params.rightMargin = 0;
        if (maxTop > 0) {
            top = new Random().nextInt(maxTop);
            if (top < minTop) {
                top = minTop;
            }
            params.topMargin = top;
        }
        watermarkView.setLayoutParams(params);
    }

    /**
     * 重新加载水印
     */
    private void initWatermarkCountDown() {
        // The context must be a BaseActivity for this cast. The same layout params object is
        // reused on each countdown tick, so only its margins change between placements.
        watermarkCountDown = new LifecycleWatermarkCountDownTool((BaseActivity) getContext(), watermarkView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) watermarkView.getLayoutParams();
        watermarkCountDown.setListener(() -> showWatermarkAt(layoutParams));
        watermarkCountDown.showWatermark();
    }

    private void broadcastPlayState(boolean playState) {
        // Sends nothing while the stored "video_page_pattern" flag is true, which is also the
        // default when no value is stored.
        boolean videoPage = SharedPreferenceUtil.getBoolean("video_page_pattern", true);
        if (videoPage) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("audio_play_state_change_action");
        intent.putExtra("is_play", playState);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private void onPlayStateToggle() {
        // clickPauseVideo ends up true only when this toggle paused a started player; onHostResume
        // reads it to skip auto-resume.
        clickPauseVideo = false;
        // When the lecture request error code is 30001, nothing is started or paused, but the
        // listener below is still notified.
        if (CourseStudySectionDataManage.getInstance().getRequestLectureIdErrorCode() != 30001) {
            if (playState == IPlayer.started) {
                clickPauseVideo = true;
                pausePlayer();
            } else if (playState == IPlayer.paused || playState == IPlayer.prepared || playState == IPlayer.stopped) {
                startPlayer();
            } else if (playState == IPlayer.completion) {
                // Completion restarts from 0 through seekAndPlay, which does not broadcast, so the
                // broadcast is sent here.
                seekAndPlay(0);
                broadcastPlayState(true);
            }
        }
        // The listener receives playState as last set by the host through setPlayState, not the
        // state just requested, because this method never writes that field.
        if (playStateBtnClickListener != null) {
            playStateBtnClickListener.onPlayStateChanged(playState);
        }
    }

    private boolean isAutoRotateEnabled() {
        ContentResolver resolver = getContext().getContentResolver();
        // Auto-rotation needs both the system accelerometer setting (1 means on) and the
        // rotateEnabled flag, which setIsClickPauseVideo clears.
        boolean autoRotate = Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        return autoRotate && rotateEnabled;
    }

    private void addCenteredView(View view) {
        this.addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void updateWatermark() {
        // Does nothing while the configuration switch is off. The first call builds the watermark
        // as an invisible child and posts the countdown setup to run later on the UI thread. Later
        // calls only restart the existing countdown.
        boolean isOn = ConfigDataHelper.isSwitchOn();
        if (!isOn) {
            return;
        }
        if (EmptyUtils.isEmpty(watermarkView)) {
            watermarkView = new TextViewScroll(getContext());
            watermarkView.setTextColor(ConfigDataHelper.getFontColor());
            watermarkView.setTextSize(ConfigDataHelper.getFontSize());
            watermarkView.setText(UserInformation.getInstance().getHrlContent());
            watermarkView.setVisibility(INVISIBLE);
            addCenteredView(watermarkView);
            //设置水印
            post(() -> initWatermarkCountDown());
        } else {
            if (EmptyUtils.isNotEmpty(watermarkCountDown)) {
                watermarkCountDown.setLoopDone(true);
                watermarkCountDown.showWatermark();
            }
        }
    }

    /**
     * 判断屏幕锁是否需要
     *
     * @return true 为正在锁
     */
    public boolean isScreenLocked() {
        return screenLocked;
    }

    /**
     * 判断正在播放
     *
     * @return true 为播放
     */
    public boolean isPlaying() {
        return playState == IPlayer.started;
    }

    /**
     * 判断正在竖屏
     *
     * @return true 为竖屏
     */
    public boolean isPortrait() {
        return portrait;
    }

    /**
     * 设置屏幕锁的状态
     *
     * @param screenLocked 是否锁屏
     */
    public void setScreenLocked(boolean screenLocked) {
        // The lock state is pushed to the controls and the gesture view. Locking also closes any
        // open brightness or volume dialog. toggleOrientation and the orientation listener read
        // this flag to refuse rotation.
        this.screenLocked = screenLocked;
        if (EmptyUtils.isNotEmpty(controlLayout)) {
            controlLayout.setScreenLockMode(this.screenLocked);
        }
        if (EmptyUtils.isNotEmpty(gestureView)) {
            gestureView.setScreenLockStatus(this.screenLocked);
        }
        if (this.screenLocked) {
            if (EmptyUtils.isNotEmpty(this.gestureDialogManager)) {
                this.gestureDialogManager.dismissBrightnessDialog();
                this.gestureDialogManager.dismissVolumeDialog();
            }
        }
    }

    /**
     * 关闭应用时监听
     */
    public void onHostPause() {
        // Pauses only a started player, so the pause is not recorded in clickPauseVideo and
        // onHostResume can resume it. Stops the watchdog and observer that onHostResume starts
        // again.
        if (playState == IPlayer.started) {
            pausePlayer();
        }
        orientationWatchDog.stopWatch();
        volumeObserver.unregister();
    }

    /**
     * 启动应用时监听
     */
    public void onHostResume() {
        if (!clickPauseVideo) {
            //如果没有点击则继续播放视频
            if (!CourseStudyDataManage.getInstance().isTryLearn() || !CourseStudySectionDataManage.getInstance().isPlayCompleted()) {
                try {
                    // AI会话框未显示时才继续播放
                    if (!((CourseVideoActivity) getContext()).isAiChatVisible()) {
                        startPlayer();
                    }
                } catch (Exception ex) {
                    // 预防强转异常
                }
            }
        }
        orientationWatchDog.startWatch();
        volumeObserver.register();
    }

    /**
     * 暂停视频播放
     */
    public void pausePlayer() {
        // The button is set to its paused look (0) before pausing, and the change is then
        // broadcast.
        controlLayout.setPlayState(0);
        renderView.pause();
        broadcastPlayState(false);
    }

    /**
     * 根据滑动时间、视频时长校正跳播进度
     */
    public int calcSeekTarget(long totalTime, long currentPosition, long targetTime) {
        // Damps the swipe offset by video length: one hour or more divides it by 10, over 30
        // minutes by 5, over 10 by 3, over 3 by 2, and 3 minutes or less leaves it unchanged. For
        // a 1,200,000 ms video (20 minutes), a 360,000 ms offset becomes 120,000, so from 60,000
        // the result is 180,000. The result is clamped between 0 and totalTime before the int
        // cast.
        long totalSec = totalTime / 1000;
        long totalMin = totalSec / 60;
        int totalHour = (int) (totalMin / 60);
        // Minutes modulo 60; this is only read when totalHour is 0, where it equals the whole
        // minute count.
        int totalShowMin = (int) (totalMin % 60);

        if (totalHour >= 1) {
            targetTime = targetTime / 10;
        } else {
            if (totalShowMin > 30) {
                targetTime = targetTime / 5;
            } else if (totalShowMin > 10) {
                targetTime = targetTime / 3;
            } else if (totalShowMin > 3) {
                targetTime = targetTime / 2;
            }
        }
        long finalTime = currentPosition + targetTime;
        if (finalTime < 0) {
            finalTime = 0;
        }
        if (finalTime > totalTime) {
            finalTime = totalTime;
        }
        return (int) finalTime;
    }

    /**
     * 跳转到指定位置并开始播放
     */
    public void seekAndPlay(long seekPosition) {
        // Sets the button to playing (1) without broadcasting; the completion branch of
        // onPlayStateToggle sends the broadcast itself.
        renderView.seekTo(seekPosition, IPlayer.SeekMode.Accurate);
        renderView.start();
        controlLayout.setPlayState(1);
    }

    /**
     * 根据播放状态快进或后退指定时长
     */
    public void seekBy(boolean forward, int duration) {
        long newPosition;
        if (forward) {
            // Clamps the new position to the range 0 to duration. For example, going back 10,000
            // from 5,000 gives 0, and the player then resumes from that point.
            newPosition = Math.min(currentPosition + duration, renderView.getDuration());
        } else {
            newPosition = Math.max(currentPosition - duration, 0);
        }
        seekAndPlay(newPosition);
    }

    /**
     * 切换视频模式与封面模式
     */
    public void setVideoPattern(boolean isVideoPattern, String imageUrl) {
        // In cover mode the controls are kept visible over the cover image. In video mode the hide
        // timer restarts so the controls can fade out.
        if (isVideoPattern) {
            patternLayout.setVisibility(GONE);
            controlLayout.resetHideTimer();
        } else {
            patternLayout.setVisibility(VISIBLE);
            controlLayout.keepControlsVisible();
            patternLayout.loadCover(imageUrl, portrait);
        }
        controlLayout.setViewNotHide(isVideoPattern);
    }

    /**
     * 开始播放视频
     */
    public void startPlayer() {
        // This is the only player call here that tolerates a missing render view; it returns
        // without touching the button.
        if (EmptyUtils.isEmpty(renderView)) {
            return;
        }
        controlLayout.setPlayState(1);
        renderView.start();
        broadcastPlayState(true);
    }

    /**
     * 更新当前播放位置
     */
    public void updatePosition(long currentPosition) {
        // The position is always recorded for seek calculations, but the bar only follows it when
        // no drag or swipe is in progress.
        this.currentPosition = currentPosition;
        if (!seeking) {
            controlLayout.setVideoPosition((int) currentPosition);
        }
    }

    /**
     * 确保触摸事件不被父级拦截
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asking the parent not to intercept keeps enclosing scroll containers from taking the
        // swipes used for seek, volume and brightness.
        ViewParent parent = getParent();
        parent.requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取当前播放状态
     */
    public int getPlayerState() {
        return playState;
    }

    /**
     * 获取播放控制布局
     */
    public VideoControlLayout getVideoControlLayout() {
        return controlLayout;
    }

    /**
     * 获取封面布局
     */
    public VideoPatternLayout getVideoPatternLayout() {
        return patternLayout;
    }

    /**
     * 处理按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, any key except Home or the volume keys returns to portrait and reports
        // false. Otherwise the result is false only when the screen is locked and the key is not
        // Home.
        if (!portrait
                && keyCode != KeyEvent.KEYCODE_HOME
                && keyCode != KeyEvent.KEYCODE_VOLUME_UP
                && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            toggleOrientation(false);
            return false;
        }
        return screenLocked && keyCode != KeyEvent.KEYCODE_HOME ? false : true;
    }

    /**
     * 设置再次播放的点击监听器
     */
    public void setAgainPlayTvClickListener(View.OnClickListener listener) {
        lastCourseTipsView.setAgainPlayTvClickListener(listener);
    }

    /**
     * 设置全屏按钮可见性
     */
    public void setFullScreenButtonVisible(boolean visible) {
        controlLayout.setFullScreenButtonVisible(visible);
    }

    /**
     * 记录点击暂停时的状态
     */
    public void setIsClickPauseVideo(boolean isClickPauseVideo) {
        this.clickPauseVideo = isClickPauseVideo;
        this.rotateEnabled = false;
    }

    /**
     * 手动设置是否允许旋转屏幕
     */
    public void setIsRotateScreen(boolean isRotateScreen) {
        this.rotateEnabled = isRotateScreen;
    }

    /**
     * 设置最后一讲提示布局的显示状态
     */
    public void setLastCourseTipsViewVisibility(int visibility) {
        lastCourseTipsView.setLastCourseTipsViewVisibility(visibility);
    }

    /**
     * 设置进度条拖拽监听器
     */
    public void setOnDragProgressListener(SeekBar.OnSeekBarChangeListener listener) {
        this.dragProgressListener = listener;
    }

    /**
     * 设置播放按钮状态监听器
     */
    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        this.playStateBtnClickListener = listener;
    }

    /**
     * 设置亮度调节监听器
     */
    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        this.brightnessListener = listener;
    }

    /**
     * 设置当前播放状态
     */
    public void setPlayState(int playState) {
        this.playState = playState;
        // The button shows the playing state (1) only when started.
        if (playState == IPlayer.started) {
            controlLayout.setPlayState(1);
        } else {
            controlLayout.setPlayState(0);
        }
    }

    /**
     * 设置试听提示文本
     */
    public void setTryLearnTips(String tryLearnTips) {
        controlLayout.setTryLearnTips(tryLearnTips);
    }

    /**
     * 设置渲染视图
     */
    public void attachRenderView(AliyunRenderView renderView) {
        // The render view is moved out of any other VideoPlayerLayout and out of this one, then
        // re-added at index 0 so every overlay stays above it. Removing it from this layout first
        // keeps a repeated attach from adding the same child twice.
        this.renderView = renderView;
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ViewParent parent = renderView.getParent();
        if (parent instanceof VideoPlayerLayout) {
            ((VideoPlayerLayout) parent).removeView(renderView);
        }
        removeView(renderView);
        addView(renderView, 0, params);
    }

    /**
     * 设置是否横屏播放
     *
     * @param reverse 是否反转屏幕
     */
    public void toggleOrientation(boolean reverse) {
        // 如果屏幕已锁定，直接返回
        if (screenLocked) {
            // Rotation is refused while locked, outside an Activity, and, from API 24, in
            // multi-window mode. Otherwise portrait is flipped and the requested orientation
            // follows the new value.
            return;
        }

        Context context = getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (activity.isInMultiWindowMode()) {
                Toast.makeText(activity, "多窗口模式下不支持切换屏幕方向", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // 切换横竖屏
        if (portrait) {
            // Only a switch into landscape honours reverse; a switch back always requests plain
            // portrait.
            if (reverse) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            portrait = false;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            portrait = true;
        }

        // 更新控制面板布局
        controlLayout.switchLayoutMode(portrait);
        // 更新手势管理
        gestureDialogManager.setHorizontalScreen(!portrait);
        // 更新引导页
        guideView.setScreenMode(portrait ? AliyunScreenMode.Small : AliyunScreenMode.Full);
        // Controls, gesture dialogs, guide and cover are each told the new mode, so they must
        // already exist when this runs.
        patternLayout.setLayoutParams(portrait);
    }

    /**
     * 播放状态按钮点击监听器接口
     */
    public interface OnPlayStateBtnClickListener {
        void onPlayStateChanged(int playState);
    }

    /**
     * 亮度调节监听器接口
     */
    public interface OnScreenBrightnessListener {
        void onBrightnessChanged(int brightness);
    }

    /**
     * Each callback forces portrait to the opposite of the target orientation, so that
     * toggleOrientation flips into it. The landscape callbacks act only when rotating from
     * portrait and unlocked; the portrait callback relies on the lock check inside
     * toggleOrientation.
     */
    private static class InnerOrientationListener implements OrientationWatchDog.OnOrientationListener {
        private final WeakReference<VideoPlayerLayout> playerRef;

        public InnerOrientationListener(VideoPlayerLayout playerView) {
            this.playerRef = new WeakReference<>(playerView);
        }

        @Override
        public void onChangedToLandscape(boolean fromPort) {
            VideoPlayerLayout playerLayout = playerRef.get();
            if (EmptyUtils.isNotEmpty(playerLayout) && playerLayout.isAutoRotateEnabled()) {
                if (!fromPort || playerLayout.screenLocked) {
                    return;
                }
                // Forcing portrait to true makes toggleOrientation take its landscape branch.
                playerLayout.portrait = true;
                playerLayout.toggleOrientation(false);
            }
        }

        @Override
        public void onChangedToPortrait(boolean fromLand) {
            VideoPlayerLayout playerLayout = playerRef.get();
            if (EmptyUtils.isNotEmpty(playerLayout) && playerLayout.isAutoRotateEnabled()) {
                // Acts only when rotating back from landscape.
                if (fromLand) {
                    playerLayout.portrait = false;
                    playerLayout.toggleOrientation(false);
                }
            }
        }

        @Override
        public void onChangedToReverseLandscape(boolean fromPort) {
            VideoPlayerLayout playerLayout = playerRef.get();
            if (EmptyUtils.isNotEmpty(playerLayout) && playerLayout.isAutoRotateEnabled()) {
                if (!fromPort || playerLayout.screenLocked) {
                    return;
                }
                playerLayout.portrait = true;
                // Requests reverse landscape so the video follows the device turned the other way.
                playerLayout.toggleOrientation(true);
            }
        }
    }
}
