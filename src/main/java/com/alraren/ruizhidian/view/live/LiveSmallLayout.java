/*
 * Wraps a small live-video player in a FrameLayout, with an overlay of back, close and resume
 * controls that hides itself after a delay. The layout registers itself as the player's pause and
 * play listener so it can show or hide the resume button, and it forwards back and close taps to
 * an OnGestureViewClickListener. toggleControls and HideHandler share the overlay: showing it
 * posts one delayed message, and handling that message hides the overlay. Detaching from the
 * window drops any pending message.
 */
package com.alraren.ruizhidian.view.live;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.live.view.PLVLiveLayout;
import com.plv.business.api.common.player.listener.IPLVVideoViewListenerEvent;

import java.lang.ref.WeakReference;

public class LiveSmallLayout extends FrameLayout implements View.OnClickListener,
        IPLVVideoViewListenerEvent.OnVideoPauseListener, IPLVVideoViewListenerEvent.OnVideoPlayListener {
    private HideHandler hideHandler;  //用于隐藏手势的handler
    PLVLiveLayout plvLiveLayout;  //小视频最上层View
    RelativeLayout liveGestureView;  //手势页面
    ImageView pauseButton;
    final int minDelay = 0;
    final long hideDelayMillis = 5000L;  //隐藏手势的延时，5s

    private OnGestureViewClickListener gestureViewClickListener;

    public LiveSmallLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent and then added through addView, so the root's layout_ attributes
        // are ignored and this FrameLayout's default params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_small_live, null);

        RelativeLayout videoViewParent = view.findViewById(R.id.small_plvlive_parent);
        // Clips children to this parent's outline; this only has an effect when the view provides
        // an outline.
        videoViewParent.setClipToOutline(true);
        plvLiveLayout = view.findViewById(R.id.small_plvlive);
        plvLiveLayout.setOnVideoPauseListener(this);
        plvLiveLayout.setOnVideoPlayListener(this);

        liveGestureView = view.findViewById(R.id.smallLiveGestureView);
        ImageView smallScreenClose = view.findViewById(R.id.liveSmallScreenClose);
        ImageView smallScreenBack = view.findViewById(R.id.liveSmallScreenBack);
        pauseButton = view.findViewById(R.id.livePause);

        pauseButton.setOnClickListener(this);
        smallScreenClose.setOnClickListener(this);
        smallScreenBack.setOnClickListener(this);

        // The handler is built on the constructing thread's looper and holds the overlay only
        // weakly.
        hideHandler = new HideHandler(liveGestureView);

        addView(view);
    }

    // Handler 当handler持有的对象被回收时，handler的方法不会被触发
    private static class HideHandler extends Handler {
        WeakReference<RelativeLayout> gestureViewRef;

        public HideHandler(RelativeLayout liveGestureView) {
            this.gestureViewRef = new WeakReference<>(liveGestureView);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            RelativeLayout gestureView = gestureViewRef.get();
            if (gestureView != null) {
                gestureView.setVisibility(GONE);
            }

            super.handleMessage(msg);
        }
    }

    public void destroy() {
        plvLiveLayout.destroy();
    }

    /**
     * Each call flips the overlay. Showing it clears any pending hide before posting a new one, so
     * at most one message with what 0 is queued and the 5000 ms countdown restarts from the latest
     * show. Hiding it cancels the countdown.
     */
    public void toggleControls() {
        if (liveGestureView.getVisibility() == VISIBLE) {
            liveGestureView.setVisibility(GONE);
            hideHandler.removeMessages(0);
        } else {
            liveGestureView.setVisibility(VISIBLE);
            hideHandler.removeMessages(0);
            hideHandler.sendEmptyMessageDelayed(0, hideDelayMillis);
        }
    }

    public void play() {
        plvLiveLayout.startPlay();
    }

    public void stop() {
        plvLiveLayout.stopPlay();
    }

    public PLVLiveLayout  getPlvLiveLayout() {
        return plvLiveLayout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.liveSmallScreenBack:
                if (gestureViewClickListener != null) {
                    gestureViewClickListener.onBackClick();
                }
                break;
            case R.id.liveSmallScreenClose:
                if (gestureViewClickListener != null) {
                    gestureViewClickListener.onCloseClick();
                }
                break;
            case R.id.livePause:
                // This button is visible only while playback is paused, so tapping it resumes
                // playback.
                plvLiveLayout.startPlay();
                break;
        }
    }

    @Override
    public void onPause() {
        pauseButton.setVisibility(VISIBLE);
    }

    @Override
    public void onPlay(boolean b) {
        pauseButton.setVisibility(GONE);
    }

    public interface OnGestureViewClickListener {
        void onCloseClick();

        void onBackClick();
    }

    public void setOnGestureViewClickListener(OnGestureViewClickListener onGestureViewClickListener) {
        this.gestureViewClickListener = onGestureViewClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the queued hide so it cannot run after the view leaves the window.
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
        }

    }

    public LiveSmallLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

}
