/*
 * Horizontal control overlay for the list player, with back, title, play/pause and a progress bar
 * taken from a VideoProgressLayout. Commands go to an AliyunListPlayerView, which bindListPlayer
 * finds only when this view is its direct child. Back and play clicks are ignored until that
 * binding exists, but dragging the seek bar calls the player directly, so binding must come first.
 * Each time the overlay becomes visible, a weakly referenced handler hides it after five seconds.
 */
package com.alraren.ruizhidian.videoflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.TimeFormat;
import com.alraren.ruizhidian.view.VideoProgressLayout;

import java.lang.ref.WeakReference;

public class VideoHorizontalControlView extends ConstraintLayout {
    private ImageView backButton;
    private TextView videoTitle;
    private ImageView player;
    private TextView durationView;
    private TextView positionView;
    private SeekBar indicationSeekBar;
    /**
     * The handler keeps only a weak reference, so a pending hide message does not hold the view in
     * memory.
     */
    private final HideHandler hideHandler = new HideHandler(this);
    private static final int HIDE_DELAY_MS = 5000;
    private AliyunListPlayerView listPlayer;
    /**
     * The same message code is used to cancel and to post the delayed hide.
     */
    private static final int DEFAULT_HIDE_DELAY_FLAG = 0;

    public VideoHorizontalControlView(Context context) {
        this(context, null);
    }

    public VideoHorizontalControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoHorizontalControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_list_horizontal_control, this, true);
        backButton = contentView.findViewById(R.id.iv_back);
        videoTitle = contentView.findViewById(R.id.tv_video_title);
        player = contentView.findViewById(R.id.iv_player);
        VideoProgressLayout progressLayout = contentView.findViewById(R.id.vp_layout);
        indicationSeekBar = progressLayout.getProgress();
        durationView = progressLayout.getDuration();
        positionView = progressLayout.getPosition();
        setupListeners();
    }

    private void scheduleHide() {
        // Removing any pending message first makes repeated calls restart the 5000 ms countdown
        // instead of queuing several hides.
        hideHandler.removeMessages(DEFAULT_HIDE_DELAY_FLAG);
        hideHandler.sendEmptyMessageDelayed(DEFAULT_HIDE_DELAY_FLAG, HIDE_DELAY_MS);
    }

    /**
     * The argument is the seek bar, so this asks its parent chain not to intercept the drag,
     * keeping an enclosing scrolling container from taking it. Returning false lets the seek bar
     * still handle the touch itself.
     */
    private static boolean disallowParentIntercept(View viewParent, MotionEvent event) {
        viewParent.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    private void onBackClick(View view) {
        if (this.listPlayer == null) {
            return;
        }
        this.listPlayer.setFullScreen(view, false);
    }

    private void onPlayerClick(View v) {
        if (this.listPlayer == null) {
            return;
        }
        this.listPlayer.togglePlay();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        indicationSeekBar.setOnTouchListener((v, event) -> disallowParentIntercept(v, event));
        backButton.setOnClickListener(v -> onBackClick(v));
        player.setOnClickListener(v -> onPlayerClick(v));
        indicationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so the position label follows both user drags and
                // progress set in code.
                positionView.setText(TimeFormat.formatMinutesSeconds(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Drag start and end wrap the drag in a setNoTouch(false)/setNoTouch(true) pair on
                // the player.
                listPlayer.setNoTouch(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the player seeks to the bar's progress, then resumes and shows the
                // pause icon, so a seek always ends in playback even if the player was paused
                // before.
                listPlayer.seekTo(seekBar.getProgress());
                listPlayer.setNoTouch(true);
                listPlayer.play();
                updatePlayIcon(true);
            }
        });
    }

    public TextView getDuration() {
        return this.durationView;
    }

    public SeekBar getIndicationSeekBar() {
        return this.indicationSeekBar;
    }

    public ImageView getPlayer() {
        return this.player;
    }

    public TextView getVideoTitle() {
        return this.videoTitle;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        // This callback also runs when an ancestor's visibility changes. Only a change to VISIBLE
        // schedules the hide, and hiding does not cancel a message that is already pending.
        if (visibility == VISIBLE) {
            scheduleHide();
        }
    }

    /**
     * The player is bound only when the direct parent is an AliyunListPlayerView; otherwise
     * listPlayer keeps its previous value, which starts as null.
     */
    public void bindListPlayer() {
        // 绑定列表播放器
        ViewParent parent = getParent();
        if (parent instanceof AliyunListPlayerView) {
            listPlayer = ((AliyunListPlayerView) parent);
        }
    }

    // 更新播放按钮图标
    public void updatePlayIcon(boolean isPlayer) {
        // true means playing and shows the pause icon; false shows the play icon.
        player.setImageResource(isPlayer ? R.mipmap.icon_video_pause : R.mipmap.icon_video_play);
    }

    private static class HideHandler extends Handler {
        private final WeakReference<VideoHorizontalControlView> controlRef;

        public HideHandler(VideoHorizontalControlView controlView) {
            controlRef = new WeakReference<>(controlView);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // If the view has already been collected, the message is dropped.
            VideoHorizontalControlView controlView = controlRef.get();
            if (controlView != null) {
                controlView.setVisibility(View.GONE);
            }
            super.handleMessage(msg);
        }
    }
}
