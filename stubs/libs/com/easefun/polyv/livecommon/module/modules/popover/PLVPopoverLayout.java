// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): the layer of live-room pop-ups. Point rewards are
// kept by Polyv's service, which is not reachable here, so the reward panel has nothing to show.
package com.easefun.polyv.livecommon.module.modules.popover;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.reward.IPLVPointRewardView;

public class PLVPopoverLayout extends FrameLayout {
    private final IPLVPointRewardView rewardView = show -> {
    };

    public PLVPopoverLayout(Context context) {
        super(context);
    }

    public PLVPopoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(PLVLiveScene scene, IPLVLiveRoomDataManager liveRoomDataManager) {
    }

    public IPLVPointRewardView getRewardView() {
        return rewardView;
    }
}
