/*
 * Builds the audio mini-player bar: cover, lecture title, elapsed time, an AudioControlView for
 * play and pause with its progress ring, a close control and a blurred, rounded background.
 * Initial values come from the CourseStudySectionDataManage and CourseStudyDataManage singletons.
 * After construction, EventBus events keep the bar current: progress events refresh the time and
 * ring, section events refresh the cover and title, and state events switch the icon. The close
 * control is shown only while paused. A play toggle or content tap goes out as a local broadcast,
 * while close stops the service and posts a FinishStudyPageEvent.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.event.FinishStudyPageEvent;
import com.alraren.ruizhidian.bean.event.MediaPlayProgressEvent;
import com.alraren.ruizhidian.bean.event.MediaPlaySectionChangedEvent;
import com.alraren.ruizhidian.bean.event.MediaPlayStateChangedEvent;
import com.alraren.ruizhidian.service.AudioPlayerService;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.TimeFormat;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPlayBottomView extends FrameLayout {

    private TextView timeView;
    private TextView titleView;
    private AudioControlView playView;
    private MagicLayout closeLayout;
    private FrameLayout contentLayout;
    private ImageView iconView;

    public AudioPlayBottomView(Context context) {
        this(context, null);
    }

    public AudioPlayBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPlayBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated into this view, so its children become this FrameLayout's
        // children.
        View rootView = inflater.inflate(R.layout.view_audio_play_bottom, this);

        // 找到各个子View
        timeView = rootView.findViewById(R.id.tv_play_state);
        titleView = rootView.findViewById(R.id.tv_play_audio_title);
        closeLayout = rootView.findViewById(R.id.ml_close);
        playView = rootView.findViewById(R.id.acv_play);
        contentLayout = rootView.findViewById(R.id.fl_content);
        iconView = rootView.findViewById(R.id.iv_audio_icon);
        ImageView blurView = findViewById(R.id.iv_blur);

        // 设置点击事件监听器
        bindClickListeners();

        // 设置数据
        titleView.setText(CourseStudySectionDataManage.getInstance().getLectureName());

        loadIcon();

        // Sets the initial time text and ring before the first progress event arrives.
        updateProgress();

        // Playing hides the close control and shows the pause icon, while paused shows close and
        // the play icon; onMediaPlayStateChangedEvent applies the same rule later.
        if (CourseStudySectionDataManage.getInstance().isPlaying()) {
            closeLayout.setVisibility(View.GONE);
            playView.setIconStatus(true);
        } else {
            closeLayout.setVisibility(View.VISIBLE);
            playView.setIconStatus(false);
        }

        // 创建高斯模糊变换，模糊半径为 25
        BlurTransformation blurTransformation = new BlurTransformation(25);
        RoundedCornersTransformation roundedCornersTransformation =
                new RoundedCornersTransformation(DeviceUtils.dpToPx(getContext(), 10), 0);
        Glide.with(this).load(R.drawable.soffffffra10)
                .apply(RequestOptions.bitmapTransform(blurTransformation))
                .transform(roundedCornersTransformation)
                .into(blurView);

        // Paired with the unregister in onDetachedFromWindow; all three handlers run on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    private void onCloseClick(View v) {
        // 关闭音频并停止播放
        Intent intent = new Intent(v.getContext(), AudioPlayerService.class);
        v.getContext().stopService(intent);
        this.setVisibility(View.GONE);

        // Unlike the close in AudioCourseJumpLayout, this also posts FinishStudyPageEvent on the
        // default bus.
        EventBus.getDefault().post(new FinishStudyPageEvent());
    }

    private void onPlayClick(View v) {
        // 控制播放/暂停
        playView.setIconStatus(!playView.isSelected());
        // setIconStatus runs first, so isSelected already holds the new state when it is read;
        // toggling from paused sends is_play true.
        Intent intent = new Intent();
        intent.setAction("audio_play_state_change_action");
        intent.putExtra("is_play", playView.isSelected());
        LocalBroadcastManager.getInstance(this.getContext()).sendBroadcast(intent);
    }

    private void onContentClick(View v) {
        // 发送底部视图点击广播
        Intent intent = new Intent();
        intent.setAction("bottom_view_click_action");
        // is_audio true marks this bar as the sender; AudioCourseJumpLayout sends false on the
        // same action.
        intent.putExtra("is_audio", true);
        LocalBroadcastManager.getInstance(this.getContext()).sendBroadcast(intent);
    }

    private void updateProgress() {
        // The time text always shows the current position, but the ring moves only when a total is
        // known.
        timeView.setText(TimeFormat.formatMinutesSeconds(CourseStudySectionDataManage.getInstance().getCurrentProgress()));
        // A total of 0 or less would make the ratio infinite or NaN, so in that case the ring
        // keeps its last value. With current 30 and total 120, the ring sweeps 0.25 of a turn,
        // which is 90 degrees.
        if (CourseStudySectionDataManage.getInstance().getTotalProgress() > 0) {
            playView.setProgress((float) CourseStudySectionDataManage.getInstance().getCurrentProgress() / CourseStudySectionDataManage.getInstance().getTotalProgress());
        }
    }

    private void bindClickListeners() {
        closeLayout.setOnClickListener(this::onCloseClick);
        playView.setOnClickListener(this::onPlayClick);
        // The content area, not the bar itself, carries the tap that sends the bottom-view
        // broadcast.
        contentLayout.setOnClickListener(this::onContentClick);
    }

    /**
     * The getters hand out the child views so callers can change them directly; this class does
     * not track such changes.
     */
    public MagicLayout getClose() {
        return closeLayout;
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    public AudioControlView getPlay() {
        return playView;
    }

    /**
     * Reads the cover from CourseStudyDataManage on each call, with default_133_100 as the
     * fallback resource, so a call after a section change shows the new cover.
     */
    public void loadIcon() {
        GlideUtil.loadImageWithContext(this.getContext(), CourseStudyDataManage.getInstance().getCoverImage(), iconView, R.mipmap.default_133_100);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // If the view stayed registered, the default EventBus would keep delivering events to it
        // after it is detached.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 进度改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlayProgressEvent(MediaPlayProgressEvent e) {
        // Position and total are read from the singleton, not from the event object.
        updateProgress();
    }

    /**
     * 切换课程小节
     * @param e 切换课程信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlaySectionChangedEvent(MediaPlaySectionChangedEvent e) {
        // The title is taken from the event's catalog bean, while the cover still comes from the
        // CourseStudyDataManage singleton.
        StudyCatalogBean bean = e.getStudyCatalogBean();
        loadIcon();
        titleView.setText(bean.getLectureName());
    }

    /**
     * 音频状态改变
     * @param e 播放状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlayStateChangedEvent(MediaPlayStateChangedEvent e) {
        // Sets the icon and the selected flag from the event, so a later tap toggles from this
        // state.
        playView.setIconStatus(e.isPlay());
        closeLayout.setVisibility(e.isPlay() ? View.GONE : View.VISIBLE);
    }
}
