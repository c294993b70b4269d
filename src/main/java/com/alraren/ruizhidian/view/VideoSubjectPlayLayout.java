/*
 * Hosts the player's view stack: a gesture layer and the control layout are added on construction,
 * and setRenderView later places the video view at index 0 beneath them. Gestures become
 * brightness, volume, seek, tap and double-tap actions, while the control layout's buttons and
 * seek bar call back into play, pause, orientation and lock handling here. The hosting screen must
 * report playback through setPlayState and setCurrentPosition, because pause and play only drive
 * the renderer and the icon and never change playerState. Orientation sensing and volume
 * observation start in onResume and stop in onPause. setRenderView must come before pause, seeks
 * or horizontal gestures, which use the renderer without a null check.
 */
package com.alraren.ruizhidian.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.player.IPlayer;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.VolumeChangeObserver;
import com.alraren.ruizhidian.view.media.AliyunRenderView;
import com.alraren.ruizhidian.view.media.GestureDialogManager;
import com.alraren.ruizhidian.view.media.GestureView;
import com.alraren.ruizhidian.view.media.OrientationWatchDog;

import java.lang.ref.WeakReference;

/**
 * 播放器的上层视图，主要负责以下功能：
 * 1. 封装控制层的可见性
 * 2. 将渲染层嵌入当前视图
 * 3. 创建并关联手势控制器，将触摸事件交付控制器
 * 4. 在Activity中的生命周期回调（onPause和onResume等）中，请调用该类中的相关方法来处理播放状态，如pause和play等
 */
public class VideoSubjectPlayLayout extends RelativeLayout {
    /*------------------------------变量声明部分----------------------------------*/
    private int playerState = IPlayer.idle;

    // 渲染控制器
    private AliyunRenderView renderView;

    // 控制界面
    private VideoSubjectControlLayout controlLayout;

    // 手势控制器
    private GestureView gestureView;

    // 手势布局管理类
    private GestureDialogManager dialogManager;

    // 方向监听类
    private OrientationWatchDog orientationWatchDog;

    // 以下是状态参数
    private long position = 0;
    /**
     * Set while the user drags the seek bar or swipes horizontally on the gesture layer. While it
     * is set, setCurrentPosition leaves the bar alone, and onGestureEnd seeks only when it is set.
     */
    private boolean dragging = false;
    /**
     * Tracks the orientation last requested by toggleOrientation, not the sensor; starts as
     * portrait.
     */
    private boolean portrait = true;
    /**
     * Checked together with the system auto-rotate setting before sensor turns rotate the screen.
     */
    private boolean rotateEnabled = true;
    /**
     * While set, toggleOrientation does nothing, and the controls show only the lock button.
     */
    private boolean locked = false;

    // 音量检测器
    private VolumeChangeObserver volumeObserver;

    // 手势调节的亮度值
    private int gestureBrightness;

    // 播放状态按钮监听器
    private OnPlayStateBtnClickListener playStateListener;

    // 进度拖动监听器
    private SeekBar.OnSeekBarChangeListener dragListener;

    // 亮度变化监听器
    private OnScreenBrightnessListener brightnessListener;

    /*------------------------------构造方法部分----------------------------------*/
    public VideoSubjectPlayLayout(@NonNull Context context) {
        this(context, null);
    }

    public VideoSubjectPlayLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews adds the gesture layer before the control layout, so the controls are drawn above
     * it.
     */
    public VideoSubjectPlayLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /*------------------------------方法实现部分----------------------------------*/

    /**
     * 初始化方向监听器
     */
    private void initOrientationWatchDog() {
        // 获取上下文
        Context context = getContext();
        // 初始化方向监听
        orientationWatchDog = new OrientationWatchDog(context);
        // 设置方向监听器
        // 该监听器通过弱引用进行内存关联，所以不必担心内存泄漏
        orientationWatchDog.setOnOrientationListener(new InnerOrientationListener(this));
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // 创建手势布局
        initGestureView();
        // 初始化手势dialog
        initGestureDialog();
        // 添加控制布局
        initControlLayout();
        // 创建方向监听器对象
        initOrientationWatchDog();
        // 初始化音量监听器
        volumeObserver = new VolumeChangeObserver(getContext());
    }


    /**
     * A missing system setting counts as 0 (off). Sensor turns are followed only when the setting
     * is 1 and setIsRotateScreen has not disabled rotation.
     */
    private boolean isAutoRotateEnabled() {
        int accelerometerRotation = Settings.System.getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        return accelerometerRotation == 1 && rotateEnabled;
    }


    // 点击返回按钮
    private void onBackClicked(View v) {
        // 竖屏时关闭页面，横屏时切换为竖屏状态
        if (portrait) {
            // 获取上下文
            Context context = getContext();
            // With a non-Activity context the back button does nothing in portrait. In landscape,
            // toggleOrientation returns to portrait unless the screen is locked.
            if (context instanceof Activity) {
                // 结束当前Activity
                ((Activity) context).finish();
            }
        } else {
            // 设置屏幕方向
            toggleOrientation(false);
        }
    }

    private void onPlayStateClicked(View v) {
        onPlayStateClick();
    }

    // 点击屏幕切换按钮
    private void onScreenModeClicked(View v) {
        // 切换屏幕方向
        toggleOrientation(false);
    }

    // 点击锁屏按钮
    private void onScreenLockClicked(View v) {
        // Each tap flips the lock; setScreenLocked updates the controls, gestures and dialogs.
        setScreenLocked(!locked);
    }

    //点击播放或暂停
    private void onPlayStateClick() {
        // Decides from playerState as last set by setPlayState: started pauses; paused, prepared
        // or stopped plays; completion restarts from 0. Any other state, such as idle, does
        // nothing.
        switch (playerState) {
            case IPlayer.started:
                pause();
                break;
            case IPlayer.paused:
            case IPlayer.prepared:
            case IPlayer.stopped:
                play();
                break;
            case IPlayer.completion:
                // 播放完成后，从头开始播放
                seekAndPlay(0);
                break;
        }
        // The listener gets playerState unchanged by the calls above, because none of them updates
        // it.
        if (playStateListener != null) {
            playStateListener.onPlayStateClick(playerState);
        }
    }


    /**
     * 添加进全屏的布局
     *
     * @param view 添加的视图
     */
    private void addFullView(View view) {
        // Children added this way fill the whole layout, so the gesture and control layers both
        // cover the video.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
    }

    /**
     * 创建对应的控制布局，并为其关联相关的监听器
     */
    private void initControlLayout() {
        // 获取上下文
        Context context = getContext();
        // 使用上下文初始化控制视图
        controlLayout = new VideoSubjectControlLayout(context);
        // 进行视图关联，并使其全屏显示
        addFullView(controlLayout);
        // 点击返回按钮，竖屏时关闭Activity
        controlLayout.setOnBackClickListener(this::onBackClicked);
        // 点击播放或暂停
        controlLayout.setOnPlayStateClickListener(this::onPlayStateClicked);
        // 点击视频模式，切换屏幕方向
        controlLayout.setOnScreenModeClickListener(this::onScreenModeClicked);
        // 设置拖动监听事件
        controlLayout.setOnSeekListener(new SeekBar.OnSeekBarChangeListener() {

            // Seek bar events pass through to dragListener when one is set; the start and stop
            // callbacks also raise and clear dragging, so position updates don't move the thumb
            // under the user's finger.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (EmptyUtils.isNotEmpty(dragListener)) {
                    dragListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
                if (EmptyUtils.isNotEmpty(dragListener)) {
                    dragListener.onStartTrackingTouch(seekBar);
                }

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                if (EmptyUtils.isNotEmpty(dragListener)) {
                    dragListener.onStopTrackingTouch(seekBar);
                }

            }
        });
        // 点击锁屏按钮
        controlLayout.setScreenLockClickListener(this::onScreenLockClicked);
    }

    /**
     * 初始化手势弹窗管理器
     */
    private void initGestureDialog() {
        // 获取上下文，并判断为Activity
        Context context = getContext();
        // The dialog manager exists only for an Activity context. The gesture callbacks check it
        // for null, while toggleOrientation reaches it only under the same Activity test.
        if (context instanceof Activity) {
            // 初始化手势dialog
            dialogManager = new GestureDialogManager((Activity) context);
        }
    }


    /**
     * Vertical scrolls drive the brightness and volume dialogs; horizontal scrolls only preview a
     * seek, which is applied when the gesture ends.
     */
    private void initGestureView() {
        // 创建手势布局的实例
        gestureView = new GestureView(getContext());
        // 进行视图关联
        addFullView(gestureView);
        // 设置手势监听
        gestureView.setOnGestureListener(new GestureView.GestureListener() {
            // 是否恢复播放
            private boolean resumeAfterSeek = false;

            @Override
            public void onBrightnessScroll(float downY, float nowY) {

                // Offset as a percent of the view height, positive when the finger moves down: on
                // an 800 px tall view, a 200 px downward drag gives 25.
                int percent = (int) (((nowY - downY) * 100) / getHeight());
                if (EmptyUtils.isNotEmpty(dialogManager)) {
                    dialogManager.showBrightnessDialog(VideoSubjectPlayLayout.this, gestureBrightness);
                    int newBrightness = dialogManager.changeBrightness(percent);
                    if (brightnessListener!=null) {
                        brightnessListener.onBrightnessChanged(newBrightness);
                    }
                    // Kept so the next brightness gesture opens its dialog at the level this one
                    // left; before any gesture it is 0.
                    gestureBrightness = newBrightness;
                }
            }

            // 音量调整
            @Override
            public void onVolumeScroll(float downY, float nowY) {
                // 获取当前音量
                float volume = volumeObserver.getCurrentVolume();
                // 计算调整的音量百分比
                int percent = (int) (((nowY - downY) * 100) / getHeight());
                if (dialogManager != null) {
                    // Current volume as a percent of the maximum, for example 5 of 15 steps gives
                    // about 33.3; the adjusted percent is turned back into a 0 to 1 ratio for the
                    // observer.
                    dialogManager.showVolumeDialog(VideoSubjectPlayLayout.this, volume/volumeObserver.getMaxVolume()*100);
                    float newVolume = dialogManager.changeVolume(percent);
                    volumeObserver.setVolumeRatio(newVolume/100);
                }
            }

            // 快进/快退
            @Override
            public void onHorizontalScroll(float downX, float nowX) {
                // 获取当前视频总时长
                long totalDuration = renderView.getDuration();
                // Stays 0 in any other state, such as idle, so the bar then shows 0 and the
                // release seeks to 0.
                int seekTo = 0;
                // 播放状态下，才能拖动
                if (playerState == IPlayer.prepared ||
                        playerState == IPlayer.paused ||
                        playerState == IPlayer.started ||
                        playerState == IPlayer.completion
                ) {
                    // The pixel offset is cast to long before the multiply, dropping fractions of
                    // a pixel. On a 1000 px wide view, a 200 px swipe on a 20-minute (1,200,000
                    // ms) video gives 240,000 ms before calcSeekPosition scales it.
                    long seekPos = (long) (nowX - downX) * totalDuration / getWidth();
                    seekTo = calcSeekPosition(totalDuration, position, seekPos);
                }
                // Only the bar moves here; the real seek waits for onGestureEnd, and dragging
                // keeps setCurrentPosition from overwriting this preview in the meantime.
                controlLayout.setVideoPosition(seekTo);
                controlLayout.showAndCancelHide();
                dragging = true;
                // Makes onGestureEnd start playback after the seek, whatever the state was before
                // the swipe.
                resumeAfterSeek = true;
            }

            @Override
            public void onDoubleTap() {
                controlLayout.showControls();
                // A double tap also toggles between play and pause through onPlayStateClick.
                onPlayStateClick();
            }

            @Override
            public void onGestureEnd() {
                if (EmptyUtils.isNotEmpty(dialogManager)) {
                    dialogManager.dismissBrightnessDialog();
                    dialogManager.dismissVolumeDialog();
                }
                // Clamps the previewed target into 0 to duration before seeking, then restarts the
                // hide countdown that showAndCancelHide cancelled.
                if (dragging) {
                    long targetPosition = controlLayout.getVideoPosition();
                    if (targetPosition >= renderView.getDuration()) {
                        targetPosition = renderView.getDuration();
                    }

                    if (targetPosition <= 0) {
                        targetPosition = 0;
                    }

                    // seek到指定位置
                    renderView.seekTo(targetPosition, IPlayer.SeekMode.Accurate);

                    // 重启隐藏界面的计时器
                    controlLayout.restartAutoHide();

                    // 重置拖动状态
                    dragging = false;
                }

                // Cleared before use, so a later brightness or volume gesture does not start
                // playback again.
                if (resumeAfterSeek) {
                    resumeAfterSeek = false;
                    // 继续播放
                    renderView.start();
                }
            }

            // 单击切换控制布局的可见性
            @Override
            public void onSingleTap() {
                // Showing the controls this way also starts their five-second auto-hide.
                controlLayout.toggleVisibility();
            }
        });
    }


    /**
     * 获得当前播放视频的锁屏状态
     *
     * @return 若屏幕已被锁定，则返回true
     */
    public boolean isScreenLocked() {
        return this.locked;
    }

    /**
     * Reflects only what setPlayState last reported, not calls to play or pause made here.
     */
    public boolean isPlaying() {
        return playerState == IPlayer.started;
    }

    public boolean isPortrait() {
        return portrait;
    }


    /**
     * 设置当前屏幕是否被锁定状态
     *
     * @param locked 是否被锁定状态值
     */
    public void setScreenLocked(boolean locked) {
        // 改变锁屏状态
        this.locked = locked;
        // 根据锁定状态，设置布局的显示或隐藏
        if (EmptyUtils.isNotEmpty(controlLayout)) {
            controlLayout.setScreenLockMode(this.locked);
        }
        // 根据锁定状态，设置手势是否开启
        if (EmptyUtils.isNotEmpty(gestureView)) {
            gestureView.setScreenLockStatus(this.locked);
        }
        // 锁定状态下，需要将手势弹出窗关闭
        if (this.locked && EmptyUtils.isNotEmpty(dialogManager)) {
            dialogManager.dismissBrightnessDialog();
            dialogManager.dismissVolumeDialog();
        }
    }


    /* 供Activity生命周期调用的方法*/

    /**
     * 当Activity执行onPause生命周期时，调用此方法
     */
    public void onPause() {
        // 若当前为播放状态，则暂停播放内容
        if (playerState == IPlayer.started) {
            // Only a started player is paused, but sensor and volume watching stop in every case
            // until onResume restarts them.
            pause();
        }
        // 注销方向监听器，用于关闭传感器扫描，节省性能
        orientationWatchDog.stopWatch();
        // 注销音量监听器
        volumeObserver.unregister();
    }

    /**
     * 当Activity执行onResume生命周期时，调用此方法
     */
    public void onResume() {
        // Starts playback whenever a render view is set, whatever the state was before onPause.
        play();
        // 重新注册并监听方向事件
        orientationWatchDog.startWatch();
        volumeObserver.register();
    }

    /**
     * 暂停视频播放
     */
    public void pause() {
        // 出于该方法可能被外部调用，所以手动将状态更改为停止播放
        controlLayout.setPlayState(0);
        // 调用渲染器来停止视频播放
        renderView.pause();
    }

    /**
     * 从指定位置播放视频
     *
     * @param pos 指定位置
     */
    public void seekAndPlay(long pos) {
        // 调用渲染布局器进行视频位置跳转
        renderView.seekTo(pos, IPlayer.SeekMode.Accurate);
        // 调用渲染器继续播放
        renderView.start();
        // 将当前播放按键修改为播放状态
        controlLayout.setPlayState(1);
    }

    /**
     * 从当前位置快进或快退指定毫秒数后播放
     */
    public void seekRelative(boolean isFastForward, int millisecondValue) {
        // Example: at 10,000 ms with a 20,000 ms duration, forward 15,000 gives min(25,000,
        // 20,000) = 20,000 and backward 15,000 gives max(-5,000, 0) = 0. The base is position from
        // setCurrentPosition.
        seekAndPlay(isFastForward ? Math.min((position + millisecondValue), renderView.getDuration()) : Math.max((position - millisecondValue), 0));
    }

    /**
     * 在播放按键被暂停时，执行播放
     */
    public void play() {
        // 如果渲染布局未创建，则无法播放
        if (EmptyUtils.isEmpty(renderView)){
            // Without a renderer the icon is left unchanged too.
            return;
        }
        // 切换播放按钮样式
        controlLayout.setPlayState(1);
        // 使用渲染器继续播放
        renderView.start();
    }

    /**
     * 播放位置
     *
     * @param currentPosition 播放位置
     */
    public void setCurrentPosition(long currentPosition) {
        // Always stored, because horizontal seeks and seekRelative start from it; the bar moves
        // only when no drag is in progress, so a dragged target isn't overwritten.
        position = currentPosition;
        if (!dragging){
            controlLayout.setVideoPosition((int) currentPosition);
        }
    }


    /**
     * The request is repeated on every event because a ViewGroup clears this flag when a new touch
     * begins at ACTION_DOWN.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 当事件分发之前，调用父布局去禁止拦截事件，这样多个手势之间将不会被拦截
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    public int getPlayerState() {
        return playerState;
    }

    public VideoSubjectControlLayout getVideoSubjectControlLayout() {
        return controlLayout;
    }

    /**
     * 该方法主要用于处理按键事件，横屏时除Home键和音量键外的按键会切换回竖屏
     *
     * @param keyCode keyCode事件码
     * @param event   事件对象
     * @return 是否消费了事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Portrait and unlocked: any key returns true (consumed). Portrait and locked: only Home
        // returns true. In landscape, Home and the volume keys follow the same rule, while any
        // other key requests portrait (unless locked) and returns false.
        if (portrait || keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return !locked || keyCode == KeyEvent.KEYCODE_HOME;
        }

        // 横屏时按下其他按键，切换回竖屏
        toggleOrientation(false);
        return false;
    }

    /**
     * Checked with the system auto-rotate setting in isAutoRotateEnabled; false stops sensor turns
     * but not button-driven switches.
     */
    public void setIsRotateScreen(boolean isRotateScreen) {
        this.rotateEnabled = isRotateScreen;
    }



    public void setOnDragProgressListener(SeekBar.OnSeekBarChangeListener listener) {
        this.dragListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        this.playStateListener = listener;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        this.brightnessListener = listener;
    }

    /**
     * Receives playerState as it stood when the click was handled.
     */
    public interface OnPlayStateBtnClickListener {
        void onPlayStateClick(int playerStat);
    }

    /**
     * 供外部调用，置播放状态
     *
     * @param playState 播放状态
     */
    public void setPlayState(int playState) {
        // Maps the player's state to the icon flag: started gives 1, and every other state, for
        // example paused or completion, gives 0.
        playerState = playState;
        if (playerState == IPlayer.started) {
            controlLayout.setPlayState(1);
        } else {
            controlLayout.setPlayState(0);
        }

    }

    /**
     * 将渲染布局设置到此布局中
     *
     * @param renderView 渲染布局
     */
    public void setRenderView(AliyunRenderView renderView) {
        this.renderView = renderView;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The view is detached from another VideoSubjectPlayLayout and also removed from this one,
        // so calling twice doesn't add it twice. A parent of any other type is left alone, and
        // addView then throws, because a view can have only one parent.
        ViewParent viewParent = this.renderView.getParent();
        if (viewParent instanceof VideoSubjectPlayLayout) {
            ((VideoSubjectPlayLayout) viewParent).removeView(this.renderView);
        }
        removeView(this.renderView);
        // Index 0 keeps the video under the gesture and control layers.
        addView(this.renderView, 0, layoutParams);
    }

    /**
     * reverse matters only when leaving portrait, where it picks reverse landscape; from landscape
     * the request is always plain portrait. While locked, every request is ignored.
     */
    public void toggleOrientation(boolean reverse) {
        if (locked) {
            return;
        }

        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (portrait) {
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

            // In portrait, small mode hides the lock and speed buttons. dialogManager is non-null
            // here because it was built for the same Activity context.
            controlLayout.setSmallMode(portrait);
            dialogManager.setHorizontalScreen(!portrait);
        }

    }

    /**
     * 根据视频总时长缩放拖动偏移量，返回限定在0到总时长之间的目标位置
     */
    public int calcSeekPosition(long totalDuration, long currentPosition, long seekPos) {
        // Minutes are floored, so 3 min 59 s counts as 3.
        long totalMinutes = totalDuration / 1000 / 60;
        int seekHour = (int) (totalMinutes / 60);
        int seekMinute = (int) (totalMinutes % 60);
        // Longer videos scale the swipe down more: 60 minutes or more divides by 10, 31–59 by 5,
        // 11–30 by 3, 4–10 by 2, and 3 or fewer leaves it unchanged. In the 20-minute example,
        // 240,000 ms becomes 80,000, and from 60,000 ms the target is 140,000.
        if (seekHour >= 1) {
            seekPos /= 10;
        } else if (seekMinute > 30) {
            seekPos /= 5;
        } else if (seekMinute > 10) {
            seekPos /= 3;
        } else if (seekMinute > 3) {
            seekPos /= 2;
        }

        // Clamped into 0 to totalDuration, then narrowed to int to match the seek bar's int
        // progress.
        long newPosition = currentPosition + seekPos;
        if (newPosition < 0) {
            newPosition = 0;
        }
        if (newPosition <= totalDuration) {
            return (int) newPosition;
        } else {
            return (int) totalDuration;
        }
    }


    /**
     * Holds the layout weakly so the watchdog doesn't keep it alive. Each handler presets portrait
     * to the opposite of the wanted orientation, so toggleOrientation flips to it.
     */
    private static class InnerOrientationListener implements OrientationWatchDog.OnOrientationListener {

        private final WeakReference<VideoSubjectPlayLayout> playerRef;

        public InnerOrientationListener(VideoSubjectPlayLayout playerView) {
            this.playerRef = new WeakReference<>(playerView);
        }

        @Override
        public void onChangedToLandscape(boolean change) {
            VideoSubjectPlayLayout player = playerRef.get();
            if (EmptyUtils.isNotEmpty(player)) {

                // Acts only when rotation is allowed, change is set and the screen is unlocked.
                // The flag is set to portrait first so toggleOrientation always requests landscape.
                if (player.isAutoRotateEnabled() && change && !player.locked) {
                    player.portrait = true;
                    player.toggleOrientation(false);
                }
            }
        }

        @Override
        public void onChangedToPortrait(boolean change) {
            VideoSubjectPlayLayout player = playerRef.get();
            if (EmptyUtils.isNotEmpty(player)) {
                // There is no lock check here, but toggleOrientation itself returns early when
                // locked.
                if (player.isAutoRotateEnabled() && change) {
                    player.portrait = false;
                    player.toggleOrientation(false);
                }
            }
        }

        @Override
        public void onChangedToReverseLandscape(boolean change) {
            VideoSubjectPlayLayout player = playerRef.get();
            if (EmptyUtils.isNotEmpty(player)) {
                // Same as the landscape case, but passes true to request reverse landscape.
                if (player.isAutoRotateEnabled() && change && !player.locked) {
                    player.portrait = true;
                    player.toggleOrientation(true);
                }
            }
        }
    }


    /**
     * Called with the value the dialog manager returns after each brightness scroll step.
     */
    public interface OnScreenBrightnessListener {
        void onBrightnessChanged(int progress);
    }


}
