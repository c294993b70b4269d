/*
 * Video player control overlay that keeps two paired control sets, a small one and a large one, in
 * step. Each setter writes to both variants, and each click setter hands one listener to both.
 * Whenever the overlay becomes visible, onVisibilityChanged queues a hide through HideHandler, and
 * resetHideTimer or keepControlsVisible restart or cancel that hide. Screen lock mode hides the
 * large controls. The optional buttons remember their wanted visibility in flags so that unlocking
 * can restore them. Seek events from both progress bars are passed into a single listener set from
 * outside.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.player.nativeclass.MediaInfo;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.CourseDataUtils;
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.view.font.NumTextView;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public class VideoControlLayout extends RelativeLayout {

    /**
     * The only message code HideHandler receives; scheduleHide removes it before each post, so at
     * most one hide is ever queued.
     */
    private static final int MSG_HIDE = 0;
    /**
     * Delay in milliseconds for every hide after the first one that HideHandler has actually run.
     */
    private static final int HIDE_DELAY_MS = 5000;
    private NumTextView speedVerticalText;
    private ImageView preSmallPlayerIcon;
    private ImageView nextSmallPlayerIcon;
    private CustomTextSliderMergeSeekBar smallProgressBar;
    private CustomTextSliderMergeSeekBar largeProgressBar;
    private TextView smallTryLearnTips;
    private TextView largeTryLearnTips;
    private LinearLayout smallShareLayout;
    private LinearLayout largeShareLayout;
    private Handler tryLearnHandler;
    private TimingStateLayout countDownLayout;
    private ImageView largeAudioIcon;
    private ImageView largePlayStateIcon;
    private ConstraintLayout largeControlLayout;
    private ImageView screenLockIcon;
    private FrameLayout answerSubjectLayout;
    private TextView tipsText;
    private TextView speedText;
    private TextView outerCourseText;
    private TextView learningMaterialsText;
    private TextView courseCatalogueText;
    private ImageView nextPlayerIcon;
    private ImageView screenModeIcon;
    private SeekBar.OnSeekBarChangeListener seekListener;
    private ConstraintLayout smallControlLayout;
    private ImageView smallPlayStateIcon;
    private ImageView smallAudioIcon;
    private TextView titleText;
    private ImageView backButton;
    private LinearLayout titleLayout;

    /**
     * Holds the last value given to setVideoPosition; dragging a bar does not change it.
     */
    private int videoPosition = 0;
    /**
     * A value of 0 selects the pause icons in updatePlayStateIcons; any other value selects the
     * play icons.
     */
    private int playState = 0;
    /**
     * When false, toggleVisibility does nothing and HideHandler leaves the overlay up; it is set
     * through setViewNotHide.
     */
    private boolean videoPattern = true;
    /**
     * These flags record the wanted visibility of the list-dependent, materials, outer-course and
     * answer-subject controls. They are kept even while locked so that setScreenLockMode(false)
     * can restore the views.
     */
    private boolean haveListData = false;
    private boolean learningMaterialsVisible = false;
    private boolean outerCourseVisible = false;
    private boolean answerSubjectVisible = false;
    /**
     * While true, the optional-button setters only record their flag and leave the views hidden.
     */
    private boolean screenLocked = false;
    /**
     * setScreenLockMode reads this so that unlocking does not bring back a large audio icon that
     * setAudioIconShow turned off.
     */
    private boolean audioIconShow = true;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this view, and
     * hide messages run on that thread.
     */
    private final HideHandler hideHandler = new HideHandler(this);
    /**
     * Stays true until HideHandler first hides the overlay, and selects the 1000 ms delay in
     * scheduleHide.
     */
    private boolean autoHide = true;

    public VideoControlLayout(Context context) {
        this(context, null);
    }

    public VideoControlLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * Looks up children of the inflated layout, so it must run after inflation or findViewById
     * finds nothing.
     */
    private void initViews() {
        titleLayout = findViewById(R.id.ll_title_layout);
        backButton = findViewById(R.id.iv_control_back);
        titleText = findViewById(R.id.tv_title);
        smallAudioIcon = findViewById(R.id.iv_small_audio_icon);
        largeAudioIcon = findViewById(R.id.iv_large_audio_icon);
        smallPlayStateIcon = findViewById(R.id.iv_player_state);
        largePlayStateIcon = findViewById(R.id.iv_large_player_state);
        smallControlLayout = findViewById(R.id.cl_video_control_layout);
        largeControlLayout = findViewById(R.id.cl_large_video_control_layout);
        smallProgressBar = findViewById(R.id.sb_progress);
        largeProgressBar = findViewById(R.id.sb_large_progress);
        screenModeIcon = findViewById(R.id.iv_screen_mode);
        nextPlayerIcon = findViewById(R.id.iv_next_player);
        courseCatalogueText = findViewById(R.id.tv_course_catalogue);
        learningMaterialsText = findViewById(R.id.tv_learning_materials);
        outerCourseText = findViewById(R.id.tv_outer_course);
        answerSubjectLayout = findViewById(R.id.fl_answer_subject);
        tipsText = findViewById(R.id.tv_tips);
        speedText = findViewById(R.id.tv_speed);
        screenLockIcon = findViewById(R.id.iv_screen_lock);
        countDownLayout = findViewById(R.id.tsl_count_down_layout);
        smallShareLayout = findViewById(R.id.ll_small_share);
        largeShareLayout = findViewById(R.id.ll_large_share);
        smallTryLearnTips = findViewById(R.id.tv_small_try_learn_tips);
        largeTryLearnTips = findViewById(R.id.tv_large_try_learn_tips);
        preSmallPlayerIcon = findViewById(R.id.iv_pre_player_small);
        nextSmallPlayerIcon = findViewById(R.id.iv_next_player_small);
        speedVerticalText = findViewById(R.id.iv_speed);
    }

    private void scheduleHide() {
        // Removing any queued hide first means repeated calls move the deadline instead of
        // stacking hides.
        hideHandler.removeMessages(MSG_HIDE);
        // The first hide after showing happens quickly, later ones after the normal delay
        if (autoHide) {
            // Only HideHandler clears autoHide, after a hide actually runs, so earlier resets
            // still use 1000 ms: shown at 0 ms and reset at 800 ms, the overlay hides at 1800 ms.
            hideHandler.sendEmptyMessageDelayed(MSG_HIDE, 1000);
        } else {
            hideHandler.sendEmptyMessageDelayed(MSG_HIDE, HIDE_DELAY_MS);
        }
    }

    private void initLayout() {
        // With attachToRoot true, the layout's views go directly under this RelativeLayout, which
        // initViews then searches. bindSeekListeners needs the bars that initViews found.
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_video_control, this, true);
        initViews();
        bindSeekListeners();
    }

    /**
     * Runs from the delayed post in setTryLearnTips.
     */
    private void hideTryLearnTips() {
        smallTryLearnTips.setVisibility(GONE);
        largeTryLearnTips.setVisibility(GONE);
    }

    private void bindSeekListeners() {
        // Each bar gets its own forwarding instance, and both forward to the same seekListener.
        smallProgressBar.setOnSeekBarChangeListener(new SeekBarChangeListener());
        largeProgressBar.setOnSeekBarChangeListener(new SeekBarChangeListener());
    }

    private void updatePlayStateIcons() {
        if (playState == 0) {
            smallPlayStateIcon.setImageResource(R.mipmap.icon_video_pause_new);
            largePlayStateIcon.setImageResource(R.mipmap.icon_video_pause);
        } else {
            smallPlayStateIcon.setImageResource(R.mipmap.icon_video_play_new);
            largePlayStateIcon.setImageResource(R.mipmap.icon_video_play);
        }
    }

    private void setTitleLayoutParams(boolean isSmall) {
        // The cast requires titleLayout to sit inside a ConstraintLayout. The dp value is
        // converted to pixels for the device, and setLayoutParams applies it and requests a new
        // layout.
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) titleLayout.getLayoutParams();
        titleParams.rightMargin = DeviceUtils.dpToPxRounded(getContext(), isSmall ? 120 : 260);
        titleLayout.setLayoutParams(titleParams);
    }

    public void switchLayoutMode(boolean isSmall) {
        smallControlLayout.setVisibility(isSmall ? VISIBLE : GONE);
        largeControlLayout.setVisibility(!isSmall ? VISIBLE : GONE);
        // getLayoutParams returns the view's live params object, so this left margin goes into the
        // same instance that setTitleLayoutParams applies. Small mode gives left 0 dp and right
        // 120 dp; large mode gives left 40 dp and right 260 dp.
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) titleLayout.getLayoutParams();
        titleParams.leftMargin = DeviceUtils.dpToPxRounded(getContext(), !isSmall ? 40 : 0);
        setTitleLayoutParams(isSmall);
    }

    public void keepControlsVisible() {
        // If the overlay was GONE, show() makes it visible and onVisibilityChanged queues a fresh
        // hide. Only an overlay that was already visible stays up until the timer is restarted.
        if (EmptyUtils.isNotEmpty(hideHandler)) {
            hideHandler.removeMessages(MSG_HIDE);
        }
        show();
    }

    /**
     * Returns the last value set, not the bars' current progress.
     */
    public int getVideoPosition() {
        return videoPosition;
    }

    public void hide() {
        // Only a VISIBLE overlay is changed; an INVISIBLE one is left as is. A queued hide is not
        // cancelled here; when it runs it finds nothing to do but still clears autoHide.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    public void resetHideTimer() {
        // Restarts the countdown even while the overlay is hidden; the later hide() is then a
        // no-op.
        if (EmptyUtils.isNotEmpty(hideHandler)) {
            scheduleHide();
        }
    }

    public void toggleVisibility() {
        // In the non-video pattern the overlay's visibility is left alone.
        if (!videoPattern) {
            return;
        }
        // Any state other than GONE, INVISIBLE included, becomes GONE. Becoming VISIBLE starts a
        // hide countdown through onVisibilityChanged.
        setVisibility(getVisibility() == GONE ? VISIBLE : GONE);
    }

    public void show() {
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * The visibility argument belongs to changedView, which may be an ancestor. Any change
     * reported as VISIBLE restarts the hide timer, even when this view itself is GONE.
     */
    @Override
    protected void onVisibilityChanged(@NotNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            scheduleHide();
        }
    }

    /**
     * Both bars receive the value, so whichever mode is showing displays the same position.
     */
    public void setVideoPosition(int videoCurrentPosition) {
        this.videoPosition = videoCurrentPosition;
        smallProgressBar.setProgress(videoCurrentPosition);
        largeProgressBar.setProgress(videoCurrentPosition);
    }

    public void setAnswerSubjectTextViewVisibility(boolean isVisibility) {
        // The flag is stored even while locked, so setScreenLockMode(false) can show the view
        // later.
        answerSubjectVisible = isVisibility;
        if (screenLocked) {
            return;
        }
        answerSubjectLayout.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    public void setAnswerSubjectTipsVisibility(boolean isVisibility) {
        // Unlike the answer-subject button, the tips text ignores screen lock.
        tipsText.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    public void setAudioIconShow(boolean isShow) {
        // Sets both icons whether or not the screen is locked; setScreenLockMode consults the flag
        // when unlocking.
        audioIconShow = isShow;
        smallAudioIcon.setVisibility(isShow ? VISIBLE : GONE);
        largeAudioIcon.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setCountDownClickListener(OnClickListener listener) {
        countDownLayout.setOnClickListener(listener);
    }

    public void setFullScreenButtonVisible(boolean visible) {
        screenModeIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * While locked only the flag and the small pre/next icons are updated. Unlocking restores nextPlayerIcon and
     * courseCatalogueText, but lock mode never touches the small pre/next icons.
     */
    public void setHaveListData(boolean isHaveListData) {
        haveListData = isHaveListData;
        nextSmallPlayerIcon.setVisibility(isHaveListData ? VISIBLE : GONE);
        preSmallPlayerIcon.setVisibility(isHaveListData ? VISIBLE : GONE);
        if (screenLocked) {
            return;
        }
        courseCatalogueText.setVisibility(isHaveListData ? VISIBLE : GONE);
        nextPlayerIcon.setVisibility(isHaveListData ? VISIBLE : GONE);
    }

    public void setLearningMaterialsTextViewVisibility(boolean isVisibility) {
        learningMaterialsVisible = isVisibility;
        if (screenLocked) {
            return;
        }
        learningMaterialsText.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        // Without media info, both bars keep their previous limits.
        if (EmptyUtils.isEmpty(mediaInfo)) {
            return;
        }
        int duration = mediaInfo.getDuration();
        // In trial mode, the bars' maximum comes from the trial total in
        // CourseStudySectionDataManage, the real duration is passed as the limit, and that
        // duration is stored as the trial duration. Otherwise the media duration is the maximum
        // and the limit is switched off.
        if (CourseStudySectionDataManage.getInstance().isTrialTimeLimited()) {
            smallProgressBar.setMediaMaxTime(CourseStudySectionDataManage.getInstance().getTryTotalProgress());
            largeProgressBar.setMediaMaxTime(CourseStudySectionDataManage.getInstance().getTryTotalProgress());
            smallProgressBar.setMaxTimeLimit(true, duration);
            largeProgressBar.setMaxTimeLimit(true, duration);
            CourseStudySectionDataManage.getInstance().setTryLearnDuration(duration);
        } else {
            smallProgressBar.setMediaMaxTime(duration);
            largeProgressBar.setMediaMaxTime(duration);
            smallProgressBar.setMaxTimeLimit(false, duration);
            largeProgressBar.setMaxTimeLimit(false, duration);
        }
    }

    public void setOnAnswerSubjectClickListener(OnClickListener listener) {
        answerSubjectLayout.setOnClickListener(listener);
    }

    public void setOnAudioIconClickListener(OnClickListener listener) {
        smallAudioIcon.setOnClickListener(listener);
        largeAudioIcon.setOnClickListener(listener);
    }

    public void setOnBackClickListener(OnClickListener l) {
        backButton.setOnClickListener(l);
    }

    public void setOnCourseCatalogueClickListener(OnClickListener listener) {
        courseCatalogueText.setOnClickListener(listener);
    }

    public void setOnLearningMaterialsClickListener(OnClickListener listener) {
        learningMaterialsText.setOnClickListener(listener);
    }

    public void setOnNextPlayClickListener(OnClickListener listener) {
        nextPlayerIcon.setOnClickListener(listener);
        nextSmallPlayerIcon.setOnClickListener(listener);
    }

    public void setOnOuterCourseClickListener(OnClickListener listener) {
        outerCourseText.setOnClickListener(listener);
    }

    public void setOnPlayStateClickListener(OnClickListener listener) {
        smallPlayStateIcon.setOnClickListener(listener);
        largePlayStateIcon.setOnClickListener(listener);
    }

    public void setOnPrePlayClickListener(OnClickListener listener) {
        preSmallPlayerIcon.setOnClickListener(listener);
    }

    public void setOnScreenModeClickListener(OnClickListener listener) {
        screenModeIcon.setOnClickListener(listener);
    }

    public void setOnSeekListener(SeekBar.OnSeekBarChangeListener listener) {
        // Stored rather than attached: the SeekBarChangeListener instances read this field on
        // every event, so it can be set or replaced after construction. While it is null, events
        // are dropped.
        this.seekListener = listener;
    }

    public void setOnSpeedClickListener(OnClickListener listener) {
        speedText.setOnClickListener(listener);
    }

    public void setOnSpeedVerticalClickListener(OnClickListener listener) {
        speedVerticalText.setOnClickListener(listener);
    }

    public void setOuterCourseTextViewVisibility(boolean isVisibility) {
        outerCourseVisible = isVisibility;
        if (screenLocked) {
            return;
        }
        outerCourseText.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    public void setPlayState(int playState) {
        this.playState = playState;
        updatePlayStateIcons();
    }

    public void setScreenLockClickListener(OnClickListener listener) {
        screenLockIcon.setOnClickListener(listener);
    }

    public void setScreenLockMode(boolean isLock) {
        // The flag is set first, so any setter called afterwards while locked sees it.
        screenLocked = isLock;
        // Only large-mode controls change here. The small control set, the small pre/next icons
        // and the visibility of screenLockIcon are left untouched.
        largeProgressBar.setVisibility(isLock ? GONE : VISIBLE);
        largePlayStateIcon.setVisibility(isLock ? GONE : VISIBLE);
        // Locking hides each optional control. Unlocking shows it again only if its remembered
        // flag is set; otherwise it is GONE in both cases.
        if (haveListData) {
            nextPlayerIcon.setVisibility(isLock ? GONE : VISIBLE);
            courseCatalogueText.setVisibility(isLock ? GONE : VISIBLE);
        } else {
            nextPlayerIcon.setVisibility(GONE);
            courseCatalogueText.setVisibility(GONE);
        }
        if (learningMaterialsVisible) {
            learningMaterialsText.setVisibility(isLock ? GONE : VISIBLE);
        } else {
            learningMaterialsText.setVisibility(GONE);
        }
        if (outerCourseVisible) {
            outerCourseText.setVisibility(isLock ? GONE : VISIBLE);
        } else {
            outerCourseText.setVisibility(GONE);
        }
        if (answerSubjectVisible) {
            answerSubjectLayout.setVisibility(isLock ? GONE : VISIBLE);
        } else {
            answerSubjectLayout.setVisibility(GONE);
        }
        speedText.setVisibility(isLock ? GONE : VISIBLE);
        titleLayout.setVisibility(isLock ? GONE : VISIBLE);
        countDownLayout.setVisibility(isLock ? GONE : VISIBLE);
        // The lock icon itself is never hidden here; only its image switches.
        screenLockIcon.setImageResource(isLock ? R.mipmap.icon_screen_lock : R.mipmap.icon_screen_unlock);
        // Unlocking shows the large audio icon only if setAudioIconShow last allowed it.
        largeAudioIcon.setVisibility(isLock || !audioIconShow ? GONE : VISIBLE);
        largeShareLayout.setVisibility(isLock ? GONE : VISIBLE);
    }

    public void setScreenLockShow(boolean isShow) {
        screenLockIcon.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShareClickListener(OnClickListener listener) {
        smallShareLayout.setOnClickListener(listener);
        largeShareLayout.setOnClickListener(listener);
    }

    public void setTryLearnTips(String tips) {
        // Empty tips, or a configured show time of 0, return early and leave any earlier tip and
        // its timer as they were.
        if (EmptyUtils.isEmpty(tips)) {
            return;
        }
        long showTime = CourseDataUtils.getTrialPlayDescShowTime();
        if (showTime == 0) {
            return;
        }
        smallTryLearnTips.setVisibility(VISIBLE);
        largeTryLearnTips.setVisibility(VISIBLE);
        smallTryLearnTips.setText(tips);
        largeTryLearnTips.setText(tips);
        // Created lazily on the calling thread, which needs a Looper; later calls reuse it.
        if (EmptyUtils.isEmpty(tryLearnHandler)) {
            tryLearnHandler = new Handler();
        }
        // Clearing earlier posts gives each new tip its full show time. For example, with a 3000
        // ms show time, a tip shown at 0 ms and replaced at 2000 ms hides at 5000 ms, not 3000 ms.
        tryLearnHandler.removeCallbacksAndMessages(null);
        tryLearnHandler.postDelayed(() -> hideTryLearnTips(), showTime);
    }

    public void setTvSpeed(float speed) {
        // A float 1.0 equals the double 1.0, so exactly normal speed shows the fixed label and the
        // icon background. Other speeds use float formatting: 1.5f gives "1.5X" and 2f gives
        // "2.0X".
        if (speed == 1.0) {
            speedText.setText("倍速");
            speedVerticalText.setBackgroundResource(R.mipmap.icon_speed_white);
            speedVerticalText.setText("");
        } else {
            speedText.setText(speed + "X");
            // Resource id 0 removes the icon background, leaving only the text.
            speedVerticalText.setBackgroundResource(0);
            speedVerticalText.setText(speed + "X");
        }
    }

    public void setVideoTitle(String videoTitle) {
        titleText.setText(videoTitle);
    }

    public void setViewNotHide(boolean isVideoPattern) {
        // Besides controlling hiding, the flag sets the audio icons' selected state: they are
        // selected when not in the video pattern.
        videoPattern = isVideoPattern;
        smallAudioIcon.setSelected(!isVideoPattern);
        largeAudioIcon.setSelected(!isVideoPattern);
    }

    /**
     * Adapts the bars' indicator callbacks to the plain SeekBar listener. progressFloat and
     * thumbText are dropped, and fromUser is always passed as true, whatever moved the bar.
     */
    private class SeekBarChangeListener implements CustomTextSliderSeekBar.OnIndicatorSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat, String thumbText) {
            if (EmptyUtils.isNotEmpty(seekListener)) {
                seekListener.onProgressChanged(seekBar, progress, true);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (EmptyUtils.isNotEmpty(seekListener)) {
                seekListener.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (EmptyUtils.isNotEmpty(seekListener)) {
                seekListener.onStopTrackingTouch(seekBar);
            }
        }
    }

    /**
     * Being static and holding only a weak reference, a queued delayed hide does not keep the
     * overlay reachable.
     */
    private static class HideHandler extends Handler {

        private final WeakReference<VideoControlLayout> controlView;

        public HideHandler(VideoControlLayout controlView) {
            this.controlView = new WeakReference<>(controlView);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the reference has been cleared, the view was collected and there is nothing to
            // hide.
            VideoControlLayout layout = controlView.get();
            if (EmptyUtils.isEmpty(layout)) {
                return;
            }
            // In the non-video pattern the message is used up without hiding, and autoHide stays
            // true.
            if (!layout.videoPattern) {
                return;
            }
            layout.hide();
            // From now on scheduleHide uses HIDE_DELAY_MS.
            layout.autoHide = false;
            super.handleMessage(msg);
        }
    }

}
