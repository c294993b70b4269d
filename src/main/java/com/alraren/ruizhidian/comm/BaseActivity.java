/*
 * Wraps every subclass screen in a shared frame made of a status bar spacer, a skinned title bar,
 * two alternative content containers, a failure view and a bottom bar. The bottom bar is either an
 * audio player or a course-jump strip. Subclasses call enablePlayer or enableFloatContainer before
 * setContentView. setContentView then inflates base_layout, puts the child view in the float or
 * vertical container, applies skin colours and syncs the bottom bar from AudioPlayerService's
 * static fields. Afterwards, local broadcasts, an EventBus handler and vertical swipes in
 * dispatchTouchEvent keep the bottom bar updated. Empty and failure states hide both containers
 * and hand over to FailView, whose retry callback leads back to loadData.
 */
package com.alraren.ruizhidian.comm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.SkinBean;
import com.alraren.ruizhidian.bean.event.HideStudyStateViewEvent;
import com.alraren.ruizhidian.constant.LectureType;
import com.alraren.ruizhidian.service.AudioPlayerService;
import com.alraren.ruizhidian.utils.AppManager;
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.NetUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.pop.PopActivityObserver;
import com.alraren.ruizhidian.view.AudioCourseJumpLayout;
import com.alraren.ruizhidian.view.AudioPlayBottomView;
import com.alraren.ruizhidian.view.FailView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Also acts as FailView's retry listener, passing itself to showNetworkError so that onRetry below
 * is called.
 */
public abstract class BaseActivity extends BaseLoadActivity implements FailView.OnNetErrorClickListener {

    /**
     * Root of base_layout; the "gray" broadcast invalidates it to force a redraw.
     */
    public RelativeLayout baseContainer;
    /**
     * In the normal state only one of verticalContainer and floatContainer is visible, chosen by
     * useFloatContainer; failure states hide both.
     */
    public FrameLayout verticalContainer;
    public FrameLayout floatContainer;
    /**
     * Sized and coloured in applyStatusBarHeight to fill the area a transparent status bar leaves
     * at the top.
     */
    public View statusBarView;
    protected AudioPlayBottomView audioPlayBottomView;
    private FailView failView;
    /**
     * Inner content of audioPlayBottomView and the target of the swipe slide and fade animations.
     */
    private FrameLayout bottomPlayLayout;
    /**
     * Shown instead of the audio bar for non-audio lectures; while it is visible, swipe hide and
     * show do nothing.
     */
    private AudioCourseJumpLayout courseJumpLayout;

    /**
     * 是否需要 音频播放器页面
     */
    private boolean playerEnabled = false;
    /**
     * Kept as a field because onDestroy must unregister the same instance that onCreate
     * registered.
     */
    private LocalBroadcastReceiver localReceiver;

    /**
     * 是否使用 浮动的 content container
     */
    private boolean useFloatContainer;
    /**
     * Turned off by retryOnNetwork when offline; while false, dispatchTouchEvent skips all swipe
     * handling.
     */
    private boolean touchAllowed = true;
    /**
     * bottomHideEnabled and bottomShowEnabled act as latches: a hide closes the hide latch and
     * opens the show latch, and a show does the reverse, so repeated MOVE events past the
     * threshold trigger each at most once until the gesture ends.
     */
    private boolean bottomHideEnabled = true;
    private boolean bottomShowEnabled = true;
    /**
     * Passed through DeviceUtils.dpToPxRounded each time updateBottomPlayer positions a bottom
     * view; it only takes effect on the next updateBottomPlayer call.
     */
    private int bottomMargin;
    /**
     * Static and shared by all instances; every onCreate recomputes it from 60 dp, and
     * bottomPlayerHeight from 100 dp.
     */
    public static int titleBarHeight;
    public static int bottomPlayerHeight;
    /**
     * 当前页面类名, 用于日志
     */
    protected final String tag = getClass().getSimpleName();
    public BaseTitleLayout titleLayout;

    /**
     * Used before any FailView state so that content and the failure view never show together.
     */
    private void hideContainers() {
        if (floatContainer.getVisibility() == View.VISIBLE) {
            floatContainer.setVisibility(View.GONE);
        }
        if (verticalContainer.getVisibility() == View.VISIBLE) {
            verticalContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the normal layout: exactly one container visible, selected by useFloatContainer.
     */
    private void showContainerByMode() {
        if (useFloatContainer) {
            floatContainer.setVisibility(View.VISIBLE);
            verticalContainer.setVisibility(View.GONE);
        } else {
            floatContainer.setVisibility(View.GONE);
            verticalContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 淡出隐藏 底部 播放条
     */
    private void hideBottomWithFade() {
        // Fades from fully opaque to transparent over 500 ms. When it ends, the whole audio bar
        // becomes GONE, which is the state showBottomView later requires.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(500);
        bottomPlayLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                audioPlayBottomView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * On API 21 and above the layout extends under a transparent status bar. Below that, a
     * translucent-status flag is used instead. setLightStatusBar runs right after and, on API 23
     * and above, replaces the decor view flags set here.
     */
    private void setTransparentStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags = attributes.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attributes);
        }
    }

    private void hideBottomView() {
        // Does nothing while the course-jump strip is showing. Otherwise it slides the bar down by
        // its own height with an accelerating curve while fading it out.
        if (bottomHideEnabled && courseJumpLayout.getVisibility() == View.GONE) {
            bottomHideEnabled = false;
            bottomShowEnabled = true;
            bottomPlayLayout.animate().translationY(bottomPlayLayout.getHeight()).setInterpolator(new AccelerateInterpolator(3));

            hideBottomWithFade();
        }
    }

    /**
     * 对当前页面的 背景色做设置, 包括 状态栏, 标题栏, 内容区域 和 播放区域
     */
    private void applySkin() {
        // Color.parseColor throws IllegalArgumentException on a malformed colour string, so every
        // skin value must be a valid colour. The three status bar steps follow the colours in this
        // order.
        SkinBean skinBean = SkinBean.getInstance();
        titleLayout.setBackgroundColor(Color.parseColor(skinBean.getTitleBackColor()));
        titleLayout.setTvTitleColor(skinBean.getTitleTextColor());
        verticalContainer.setBackgroundColor(Color.parseColor(skinBean.getContentColor()));
        floatContainer.setBackgroundColor(Color.parseColor(skinBean.getContentColor()));
        applyStatusBarHeight();
        setTransparentStatusBar();
        setLightStatusBar();
    }

    /**
     * Back handler for the layout-id variant of setContentView; like backFromRawView it only
     * forwards to onBackPressed.
     */
    private void backFromInflatedView(View view) {
        onBackPressed();
    }

    private void backFromRawView(View view) {
        onBackPressed();
    }

    /**
     * Leaves the failure state by showing the mode's container and asking FailView to hide its
     * content.
     */
    public void refreshContent() {
        showContainerByMode();
        failView.hideAll();
    }


    /**
     * Returns the resource-based height, except 0 for one exact brand, model and Android release
     * combination. applyStatusBarHeight repeats the same check.
     */
    public int getStatusBarHeight() {
        int statusBarHeightFromRes = DeviceUtils.getStatusBarHeightFromRes();
        if (TextUtils.equals("samsung", Build.BRAND) && TextUtils.equals("SM-G9910", Build.MODEL) && TextUtils.equals("12", Build.VERSION.RELEASE)) {
            return 0;
        }
        return statusBarHeightFromRes;
    }

    /**
     * 显示默认的空数据布局
     */
    public void showDefaultNoContent() {
        // Unlike the two methods below, this does not set failView visible itself and leaves that
        // to FailView.
        hideContainers();
        failView.showDefaultNoContent();
    }

    /**
     * 显示自定义图标和 自定义提示
     *
     * @param resId 图标id
     * @param hint  提示内容
     */
    public void showFailWithIcon(@DrawableRes int resId, String hint) {
        hideContainers();
        failView.setVisibility(View.VISIBLE);
        failView.showNoContent(resId, hint);
    }

    /**
     * 显示失败
     *
     * @param resId          中间要显示的图标 id
     * @param hint           中间要显示的文字
     * @param actionText     动作文字
     * @param actionClickUrl 动作文字点击 路由
     */
    public void showFailWithAction(@DrawableRes int resId, String hint, String actionText, String actionClickUrl) {
        hideContainers();
        failView.setVisibility(View.VISIBLE);
        failView.showNoContentWithAction(resId, hint, actionText, actionClickUrl);
    }

    /**
     * 设置网络错误 点击 请求重试的接口回掉
     */
    public void setNetErrorListener(FailView.OnNetErrorClickListener onNetErrorClickListener) {
        // Besides handing over the listener, this immediately hides content and shows the
        // network-error state.
        hideContainers();
        failView.showNetworkError(onNetErrorClickListener);
    }

    /**
     * 设置 本页面的 是否允许点击
     *
     * @param isAllow 是否允许点击
     */
    public void setTouchAllowed(boolean isAllow) {
        touchAllowed = isAllow;
    }

    /**
     * 更新 底部 播放条 的状态
     *
     * @param isShowBottomView 是否显示 底部
     * @param isPlay           当前是否处于 播放状态
     */
    public void updateBottomPlayer(boolean isShowBottomView, boolean isPlay) {
        // Does nothing unless enablePlayer was called. The condition reads as AUDIO, or VIDEO with
        // the "video_page_pattern" preference false (default true). For example, a VIDEO lecture
        // with the preference unset goes to the else branch and shows the course-jump strip
        // labelled 视频课程.
        if (!playerEnabled) {
            return;
        }
        if (!isShowBottomView) {
            audioPlayBottomView.setVisibility(View.GONE);
            courseJumpLayout.setVisibility(View.GONE);
        } else {
            if ((AudioPlayerService.currentLectureType == LectureType.AUDIO.getValue()) ||
                    AudioPlayerService.currentLectureType == LectureType.VIDEO.getValue() && !SharedPreferenceUtil.getBoolean("video_page_pattern", true)) {
                audioPlayBottomView.setVisibility(View.VISIBLE);
                courseJumpLayout.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) audioPlayBottomView.getLayoutParams();
                // The margin is reapplied on every call, so a setBottomMargin change shows up
                // here.
                layoutParams.bottomMargin = DeviceUtils.dpToPxRounded(this, bottomMargin);
                audioPlayBottomView.setLayoutParams(layoutParams);
                audioPlayBottomView.getPlay().setIconStatus(isPlay);
                // The close button is offered only while playback is paused.
                audioPlayBottomView.getClose().setVisibility(isPlay ? View.GONE : View.VISIBLE);
            } else {
                audioPlayBottomView.setVisibility(View.GONE);
                courseJumpLayout.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) courseJumpLayout.getLayoutParams();
                layoutParams.bottomMargin = DeviceUtils.dpToPxRounded(this, bottomMargin);
                courseJumpLayout.setLayoutParams(layoutParams);
                courseJumpLayout.getTitle().setText(CourseStudySectionDataManage.getInstance().getLectureName());
                // PPT and IMAGE both get the picture-and-text label; every other type, including
                // page-mode video, gets the video label.
                if (AudioPlayerService.currentLectureType == LectureType.PPT.getValue()) {
                    courseJumpLayout.getPlayState().setText("图文课程");
                } else if (AudioPlayerService.currentLectureType == LectureType.IMAGE.getValue()) {
                    courseJumpLayout.getPlayState().setText("图文课程");
                } else {
                    courseJumpLayout.getPlayState().setText("视频课程");
                }
            }
        }
    }

    /**
     * 设置底部 音频播放 图标 距离 与 底部的 距离
     *
     * @param bottomMargin 距离底部像素值
     */
    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    protected void enablePlayer() {
        // Must be called before setContentView, because that method's initial updateBottomPlayer
        // call returns early while this flag is false.
        playerEnabled = true;
    }

    public void setStatusBarColor(int color) {
        statusBarView.setBackgroundColor(color);
    }

    /**
     * 设置 状态栏 字体颜色(深色)
     */
    public void setLightStatusBar() {
        // Replaces all decor view flags with light-status-bar plus layout-fullscreen on API 23 and
        // above; older versions keep their current status text colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 设置 状态栏 高度和背景色
     */
    public void applyStatusBarHeight() {
        // Uses the same single-device override as getStatusBarHeight. The spacer colour comes from
        // getContentColor of a newly constructed SkinBean.
        int height = DeviceUtils.getStatusBarHeightFromRes();
        if (TextUtils.equals("samsung", Build.BRAND) && TextUtils.equals("SM-G9910", Build.MODEL) && TextUtils.equals("12", Build.VERSION.RELEASE)) {
            height = 0;
        }
        statusBarView.setVisibility(View.VISIBLE);
        statusBarView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                height));
        String titleBarBackColor = new SkinBean().getContentColor();
        setStatusBarColor(Color.parseColor(titleBarBackColor));
    }

    /**
     * touchStartY is recorded on ACTION_DOWN; each MOVE compares the current Y with it.
     */
    float   touchStartY   = 0;
    float   touchCurrentY = 0;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Swipes are handled only while a lecture is playing, the player is enabled and touches
        // are allowed. Either way the event is still passed to super, so child views always
        // receive it.
        if (AudioPlayerService.hasPlayingLecture && playerEnabled && touchAllowed) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                touchStartY = ev.getY();
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                // Uses the same audio-or-non-page-video rule as updateBottomPlayer, so swipes
                // never toggle the course-jump strip.
                if (AudioPlayerService.currentLectureType == LectureType.AUDIO.getValue() ||
                        AudioPlayerService.currentLectureType == LectureType.VIDEO.getValue() && !SharedPreferenceUtil.getBoolean("video_page_pattern", true)) {
                    touchCurrentY = ev.getY();
                    // The threshold is 50 in event Y units. For example, down at 800 and a move at
                    // 740 gives 60, so the bar hides; a move to 860 shows it again.
                    if (touchStartY - touchCurrentY > 50) {
                        hideBottomView();
                    } else if (touchCurrentY - touchStartY > 50) {
                        showBottomView();
                    }
                }
            } else {
                // Any action other than DOWN or MOVE, such as UP or CANCEL, reopens both latches
                // for the next gesture.
                bottomHideEnabled = true;
                bottomShowEnabled = true;
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Must be called before setContentView, since that method picks the container when it adds the
     * child view.
     */
    protected void enableFloatContainer() {
        useFloatContainer = true;
    }

    public void showBottomView() {
        // Runs only after a fade-hide has left both bottom views GONE. It makes the bar visible
        // and animates it back to translation 0 over 500 ms with a decelerating curve.
        if (bottomShowEnabled && courseJumpLayout.getVisibility() == View.GONE && audioPlayBottomView.getVisibility() == View.GONE) {
            bottomShowEnabled = false;
            bottomHideEnabled = true;
            bottomPlayLayout.animate().setDuration(500).alpha(0f).alphaBy(1f).translationY(0).setInterpolator
                    (new DecelerateInterpolator(3)).start();
            audioPlayBottomView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty hook that subclasses override; onRetry and retryOnNetwork call it when the network is
     * available.
     */
    public void loadData() {

    }

    /**
     * 在 有网络的情况下, 加载数据.
     */
    @Deprecated
    public void retryOnNetwork() {
        // When offline this shows the network error, resets the bar margin to 0, resyncs the bar
        // and disables swipes; touchAllowed stays false until something calls
        // setTouchAllowed(true).
        if (NetUtils.isNetworkAvailable(this)) {
            loadData();
        } else {
            toggleFailView(true);
            setBottomMargin(0);
            boolean isShow = AudioPlayerService.hasPlayingLecture;
            boolean isPlaying = CourseStudySectionDataManage.getInstance().isPlaying();
            updateBottomPlayer(isShow, isPlaying);
            setTouchAllowed(false);
        }
    }

    @Deprecated
    public void toggleFailView(boolean isShow) {
        if (isShow) {
            floatContainer.setVisibility(View.GONE);
            verticalContainer.setVisibility(View.GONE);
            failView.showNetworkError(BaseActivity.this);
        } else {
            if (useFloatContainer) {
                floatContainer.setVisibility(View.VISIBLE);
                verticalContainer.setVisibility(View.GONE);
            } else {
                floatContainer.setVisibility(View.GONE);
                verticalContainer.setVisibility(View.VISIBLE);
            }
            failView.setVisibility(View.GONE);
        }
    }

    public void setFailViewVisible(boolean isShow) {
        if (isShow) {
            floatContainer.setVisibility(View.GONE);
            verticalContainer.setVisibility(View.GONE);
            failView.setVisibility(View.VISIBLE);
            failView.showNetworkError(BaseActivity.this);
        } else {
            if (useFloatContainer) {
                floatContainer.setVisibility(View.VISIBLE);
                verticalContainer.setVisibility(View.GONE);
            } else {
                floatContainer.setVisibility(View.GONE);
                verticalContainer.setVisibility(View.VISIBLE);
            }
            failView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRetry() {
        // getNetFail is inherited from BaseLoadActivity. When the network is back, the normal
        // container is restored before loadData runs.
        if (!NetUtils.isNetworkAvailable(this)) {
            getNetFail();
        } else {
            if (useFloatContainer) {
                floatContainer.setVisibility(View.VISIBLE);
                verticalContainer.setVisibility(View.GONE);
            } else {
                floatContainer.setVisibility(View.GONE);
                verticalContainer.setVisibility(View.VISIBLE);
            }
            failView.setVisibility(View.GONE);
            loadData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARouter's inject fills this activity's route-annotated fields from the launching intent,
        // so it runs before subclass onCreate code reads them.
        System.out.println("result=startActivity-->" +  tag);
        // 阿里路由
        ARouter.getInstance().inject(this);
        // AppManager tracks live activities; onDestroy removes this one again.
        AppManager.getInstance().addActivity(this);
        titleBarHeight = DeviceUtils.dpToPx(this, 60.0F);
        bottomPlayerHeight = DeviceUtils.dpToPx(this, 100.0F);
        localReceiver = new LocalBroadcastReceiver();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("gray");
        intentFilter.addAction("audio_bottom_show_action");
        intentFilter.addAction("audio_play_state_change_action");
        // The receiver's handlers touch views, so broadcasts arriving before setContentView would
        // find those fields still null.
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
        getLifecycle().addObserver(new PopActivityObserver(this));
    }

    @Override
    public View onCreateView(@NotNull String name, @NotNull Context context, @NotNull AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops broadcasts from reaching a destroyed activity.
        AppManager.getInstance().removeActivity(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
    }

    /**
     * Runs on the main thread and hides both bottom views without checking playerEnabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideStudyStateViewEvent(HideStudyStateViewEvent hideStudyStateViewEvent) {
        audioPlayBottomView.setVisibility(View.GONE);
        courseJumpLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void setContentView(int id) {
        // The real content is always base_layout, and the given id is inflated as a child. Passing
        // a null parent means the child root's own layout_* attributes are not applied, so the
        // container's default layout params are used.
        super.setContentView(R.layout.base_layout);
        statusBarView = findViewById(R.id.statusBarView);
        baseContainer = findViewById(R.id.base_container);
        verticalContainer = findViewById(R.id.base_container_vertical);
        floatContainer = findViewById(R.id.base_container_float);
        failView = findViewById(R.id.net_error_view);
        titleLayout = findViewById(R.id.btl_title_layout);
        audioPlayBottomView = findViewById(R.id.play_view);
        bottomPlayLayout = audioPlayBottomView.getContentLayout();
        courseJumpLayout = findViewById(R.id.course_jump_layout);
        // Every view lookup above must finish before this point, because applySkin and
        // updateBottomPlayer use those fields.
        titleLayout.setFlBackClickListener(view -> BaseActivity.this.backFromInflatedView(view));
        View sonView = LayoutInflater.from(this).inflate(id, null);
        if (useFloatContainer) {
            floatContainer.setVisibility(View.VISIBLE);
            floatContainer.addView(sonView);
        } else {
            verticalContainer.setVisibility(View.VISIBLE);
            verticalContainer.addView(sonView);
        }
        applySkin();
        // Initial bottom bar sync from the service's static state.
        updateBottomPlayer(AudioPlayerService.hasPlayingLecture, CourseStudySectionDataManage.getInstance().isPlaying());
    }

    @Override
    public void setContentView(View view) {
        // Same setup as the layout-id variant, except the prebuilt view is added with whatever
        // layout params it already has.
        super.setContentView(R.layout.base_layout);
        statusBarView = findViewById(R.id.statusBarView);
        baseContainer = findViewById(R.id.base_container);
        verticalContainer = findViewById(R.id.base_container_vertical);
        floatContainer = findViewById(R.id.base_container_float);
        failView = findViewById(R.id.net_error_view);
        titleLayout = findViewById(R.id.btl_title_layout);
        audioPlayBottomView = findViewById(R.id.play_view);
        bottomPlayLayout = audioPlayBottomView.getContentLayout();
        courseJumpLayout = findViewById(R.id.course_jump_layout);
        titleLayout.setFlBackClickListener(v -> BaseActivity.this.backFromRawView(v));
        if (useFloatContainer) {
            floatContainer.setVisibility(View.VISIBLE);
            floatContainer.addView(view);
        } else {
            verticalContainer.setVisibility(View.VISIBLE);
            verticalContainer.addView(view);
        }
        applySkin();
        updateBottomPlayer(AudioPlayerService.hasPlayingLecture, CourseStudySectionDataManage.getInstance().isPlaying());
    }

    public class LocalBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if ("gray".equals(action)) {
                // Forces a redraw of the whole frame.
                baseContainer.invalidate();
            } else if (TextUtils.equals("audio_bottom_show_action", action)) {
                // Forces the bar to the shown, playing state.
                updateBottomPlayer(true, true);
            } else if (TextUtils.equals("audio_play_state_change_action", action)) {
                // If the extras are missing, the bar is shown in the paused state.
                boolean   isShow = intent.getBooleanExtra("is_show_bottom_view", true);
                boolean isPlay = intent.getBooleanExtra("is_play", false);
                updateBottomPlayer(isShow, isPlay);
            }
        }
    }
}
