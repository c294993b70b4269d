/*
 * Four flags hold the room's link-mic state, each changed through its setter. Each setter for an
 * offer condition ends in updateControlBar, which recomputes whether the bar is offered and hides
 * it otherwise. The ring button's listener, attached in init, flips requesting through
 * setRequesting, which keeps the flag and the bar's look in step. Losing the offer, leaving the
 * channel and destroying the layout all withdraw a pending request through that same path. The
 * host listener hears when the teacher's open state really changes and each time the layout is
 * shown or hidden.
 */
package com.alraren.ruizhidian.live.linkmic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alraren.ruizhidian.databinding.PlvlcLinkmicMediaLayoutBinding;
import com.alraren.ruizhidian.live.linkmic.widget.PLVLCLinkMicRingButton;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;

/**
 * 连麦布局。Link-mic needs the live SDK's RTC channel, which this build does not have (the SDK is
 * a stand-in): the layout keeps the room's link-mic state, offers the link-mic button while the
 * teacher has link-mic open during a live class (not to try-watchers), and lets a viewer put in and
 * take back a request; no request is ever answered, so no channel is joined.
 */
public class PLVLCLinkMicLayout extends FrameLayout implements IPLVLCLinkMicLayout {

    private final PlvlcLinkmicMediaLayoutBinding binding;
    /**
     * Null until init is given a bar. Each use checks for null, so setters called before init only
     * store their flag.
     */
    private PLVLCLinkMicControlBar controlBar;
    private OnPLVLinkMicLayoutListener layoutListener;
    /**
     * All four flags start false, so the bar stays hidden until the teacher opens link-mic during
     * a live class.
     */
    private boolean teacherOpen, living, tryWatch, requesting;

    public PLVLCLinkMicLayout(Context context) {
        this(context, null);
    }

    public PLVLCLinkMicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PlvlcLinkmicMediaLayoutBinding.inflate(LayoutInflater.from(context), this);
        binding.linkmicListRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void init(IPLVLiveRoomDataManager liveRoomDataManager, PLVLCLinkMicControlBar linkMicControlBar) {
        controlBar = linkMicControlBar;
        // With no bar, no click listener is attached and no bar is ever shown, but the flags are
        // still kept.
        if (controlBar == null) {
            return;
        }
        // Starting puts a request in; the ring-off click and the linking click both take it back.
        controlBar.getRingButton().setOnLinkMicRingButtonClickListener(new PLVLCLinkMicRingButton.OnPLVLCLinkMicRingButtonClickListener() {
            @Override
            public void onStartLinkMic() {
                setRequesting(true);
            }

            @Override
            public void onRingOffClick() {
                setRequesting(false);
            }

            @Override
            public void onLinkingClick() {
                setRequesting(false);
            }
        });
        // Applies any state set before init, so the order of the setters against init does not
        // matter.
        updateControlBar();
    }

    private void setRequesting(boolean requesting) {
        this.requesting = requesting;
        if (controlBar != null) {
            controlBar.setRequesting(requesting);
        }
    }

    private void updateControlBar() {
        // Teacher open, living and not try-watching gives offered. If try-watching then turns
        // true, offered becomes false, any pending request is withdrawn first, and the bar is
        // hidden.
        boolean offered = teacherOpen && living && !tryWatch;
        if (!offered && requesting) {
            setRequesting(false);
        }
        if (controlBar != null) {
            controlBar.setVisibility(offered ? VISIBLE : GONE);
        }
    }

    @Override
    public void setIsTeacherOpenLinkMic(boolean isTeacherOpenLinkMic) {
        // The new value is compared before the field is updated. A repeated value therefore sends
        // no callback, and neither does a first false while the flag still starts false.
        if (teacherOpen != isTeacherOpenLinkMic && layoutListener != null) {
            layoutListener.onLinkMicOpenChanged(isTeacherOpenLinkMic);
        }
        teacherOpen = isTeacherOpenLinkMic;
        updateControlBar();
    }

    @Override
    public void setIsAudio(boolean isAudio) {
    }

    @Override
    public void setIsLiving(boolean isLiving) {
        living = isLiving;
        updateControlBar();
    }

    @Override
    public void setIsTryWatch(boolean isTryWatch) {
        tryWatch = isTryWatch;
        updateControlBar();
    }

    @Override
    public void setLiveStart() {
        setIsLiving(true);
    }

    @Override
    public void setLiveEnd() {
        // Closing link-mic first may fire onLinkMicOpenChanged(false). Either call on its own
        // already hides the bar and drops a pending request.
        setIsTeacherOpenLinkMic(false);
        setIsLiving(false);
    }

    @Override
    public void showLinkMicViews() {
        // The callback fires on every call, even when the view was already visible.
        setVisibility(VISIBLE);
        if (layoutListener != null) {
            layoutListener.onLayoutVisibilityChanged(true);
        }
    }

    @Override
    public void hideLinkMicViews() {
        setVisibility(GONE);
        if (layoutListener != null) {
            layoutListener.onLayoutVisibilityChanged(false);
        }
    }

    @Override
    public void onJoinChannel() {
    }

    @Override
    public void leaveChannel() {
        // Leaving only withdraws a pending request and returns the button to idle.
        setRequesting(false);
    }

    @Override
    public void destroy() {
        setRequesting(false);
        // The bar stays attached, so setters called after destroy still change it but no longer
        // reach the host.
        layoutListener = null;
    }

    @Override
    public void setOnPLVLinkMicLayoutListener(OnPLVLinkMicLayoutListener listener) {
        layoutListener = listener;
    }

    @Override
    public void setOnLinkMicStateListener(IOnLinkMicStateListener listener) {
    }
}
