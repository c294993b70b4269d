/*
 * Contract for the live-room link-mic view. The host pushes room state into it through the setIs…
 * and setLive… setters, drives its visibility and channel through show/hide and join/leave, and
 * hears back through two listener interfaces. init hands over the control bar that carries the
 * link-mic button. In PLVLCLinkMicLayout, state set before init is kept and applied to the bar
 * when init runs.
 */
package com.alraren.ruizhidian.live.linkmic;

import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.utils.PLVViewSwitcher;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;

/**
 * 连麦布局：直播间里观众与老师连麦的视图和状态。
 */
public interface IPLVLCLinkMicLayout {

    /**
     * Binds the layout to the room and to the bar that holds the link-mic button.
     */
    void init(IPLVLiveRoomDataManager liveRoomDataManager, PLVLCLinkMicControlBar linkMicControlBar);

    /**
     * Whether the teacher currently accepts link-mic requests; PLVLCLinkMicLayout reports each
     * real change through onLinkMicOpenChanged.
     */
    void setIsTeacherOpenLinkMic(boolean isTeacherOpenLinkMic);

    void setIsAudio(boolean isAudio);

    void setIsLiving(boolean isLiving);

    void setIsTryWatch(boolean isTryWatch);

    void setLiveStart();

    /**
     * In PLVLCLinkMicLayout this also closes link-mic, which hides the bar and withdraws any
     * pending request.
     */
    void setLiveEnd();

    void showLinkMicViews();

    void hideLinkMicViews();

    void onJoinChannel();

    void leaveChannel();

    void destroy();

    void setOnPLVLinkMicLayoutListener(OnPLVLinkMicLayoutListener listener);

    void setOnLinkMicStateListener(IOnLinkMicStateListener listener);

    /**
     * Events sent from the layout to its host; PLVLCLinkMicLayout calls only onLinkMicOpenChanged
     * and onLayoutVisibilityChanged.
     */
    interface OnPLVLinkMicLayoutListener {
        void onJoinLinkMic();

        void onLeaveLinkMic();

        void onLinkMicCleared();

        void onJoinRtcChannel();

        void onLeaveRtcChannel();

        void onSwitchToMainScreen(PLVSwitchViewAnchorLayout viewAnchor);

        void onSwitchViewWithSwitcher(PLVViewSwitcher switcher, PLVSwitchViewAnchorLayout viewAnchor);

        void onLinkMicListChanged();

        void onLinkMicOpenChanged(boolean isOpen);

        void onLayoutVisibilityChanged(boolean show);

        void onSwitchMediaToMainScreen(PLVSwitchViewAnchorLayout switchViewHasMedia, PLVSwitchViewAnchorLayout switchViewGoMainScreen);

        void onRTCPrepared();

        void onNetworkQuality(int quality);
    }

    /**
     * Outcome of a link-mic attempt; an error carries its code together with the throwable behind
     * it.
     */
    interface IOnLinkMicStateListener {
        void onLinkMicError(int errorCode, Throwable throwable);

        void onLinkMicSuccess();
    }
}
