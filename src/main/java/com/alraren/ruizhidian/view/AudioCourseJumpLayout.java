/*
 * Inflates a bar that shows the current lecture title, the course cover and a blurred, rounded
 * background image, and wires three clicks. The close icon stops AudioPlayerService and hides the
 * bar. The open-course label and the bar itself both send the same local broadcast, with is_audio
 * set to false. The title and cover are read from the CourseStudySectionDataManage and
 * CourseStudyDataManage singletons at construction; after that only the cover is reloaded, on each
 * MediaPlaySectionChangedEvent. The view registers with the default EventBus in its constructor
 * and unregisters when it is detached from the window.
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
import com.alraren.ruizhidian.bean.event.MediaPlaySectionChangedEvent;
import com.alraren.ruizhidian.service.AudioPlayerService;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.GlideUtil;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioCourseJumpLayout extends FrameLayout {
    private ImageView iconView;
    private TextView titleView;
    private TextView playStateView;

    public AudioCourseJumpLayout(Context context) {
        this(context, null);
    }

    public AudioCourseJumpLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioCourseJumpLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children directly to this FrameLayout,
        // so findViewById on this and on rootView reach the same views.
        View rootView = LayoutInflater.from(context).inflate(R.layout.audio_course_jump_layout, this);
        setBackgroundResource(R.color.transparent);
        titleView = rootView.findViewById(R.id.tv_play_audio_title);
        iconView = rootView.findViewById(R.id.iv_audio_icon);
        playStateView = rootView.findViewById(R.id.tv_play_state);

        ImageView close = findViewById(R.id.iv_close);
        TextView openCourse = findViewById(R.id.tv_open_course);
        ImageView blurView = findViewById(R.id.iv_blur);

        titleView.setText(CourseStudySectionDataManage.getInstance().getLectureName());

        // 创建高斯模糊变换，模糊半径为 25
        BlurTransformation blurTransformation = new BlurTransformation(25);
        // The corner radius is 10 dp converted to pixels, with a margin of 0.
        RoundedCornersTransformation roundedCornersTransformation =
                new RoundedCornersTransformation(DeviceUtils.dpToPx(getContext(), 10), 0);
        Glide.with(this).load(R.drawable.soffffffra10)
                .apply(RequestOptions.bitmapTransform(blurTransformation))
                .transform(roundedCornersTransformation)
                .into(blurView);

        // 加载音频封面图片到 iconView 中
        loadIcon();

        // 设置关闭按钮的点击事件监听器
        close.setOnClickListener(this::onCloseClick);

        // 设置“打开课程”的点击事件监听器
        openCourse.setOnClickListener(this::onOpenCourseClick);

        // 设置外层布局的点击事件监听器
        setOnClickListener(this::onLayoutClick);

        // Registration happens once per construction and is undone in onDetachedFromWindow.
        // EventBus accepts the object because it has a @Subscribe method.
        EventBus.getDefault().register(this);
    }

    private void onCloseClick(View v) {
        // 停止音频播放服务并隐藏
        Intent intent = new Intent(v.getContext(), AudioPlayerService.class);
        // Stopping the service and hiding the bar are the only effects; no broadcast or event is
        // sent from here.
        v.getContext().stopService(intent);
        this.setVisibility(View.GONE);
    }

    private void onOpenCourseClick(View v) {
        // 点击了“打开课程”，发送底部视图点击广播
        sendBottomViewClickBroadcast();
    }

    private void onLayoutClick(View v) {
        // 点击了外层布局，发送底部视图点击广播
        sendBottomViewClickBroadcast();
    }

    /**
     * Receivers of bottom_view_click_action can tell this bar from AudioPlayBottomView by
     * is_audio, which is false here and true there.
     */
    private void sendBottomViewClickBroadcast() {
        Intent intent = new Intent();
        intent.setAction("bottom_view_click_action");
        intent.putExtra("is_audio", false);
        LocalBroadcastManager.getInstance(this.getContext()).sendBroadcast(intent);
    }

    /**
     * Exposed so owners can set the play-state text; this class never writes to it.
     */
    public TextView getPlayState() {
        return playStateView;
    }

    public TextView getTitle() {
        return titleView;
    }

    /**
     * Reads the cover from the singleton on every call, with default_133_100 passed as the
     * fallback resource, so calling it after a section change shows the new cover.
     */
    public void loadIcon() {
        GlideUtil.loadImageWithContext(this.getContext(), CourseStudyDataManage.getInstance().getCoverImage(), iconView, R.mipmap.default_133_100);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, the default EventBus would keep a reference to the detached view and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs the handler on the UI thread, which loadIcon needs because it touches
     * iconView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlaySectionChangedEvent(MediaPlaySectionChangedEvent e) {
        loadIcon();
    }
}
