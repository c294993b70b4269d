// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): swaps the views of two registered anchors.
package com.easefun.polyv.livecommon.module.utils;

import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;

public class PLVViewSwitcher {
    private PLVSwitchViewAnchorLayout first;
    private PLVSwitchViewAnchorLayout second;

    public void registerSwitchView(PLVSwitchViewAnchorLayout first, PLVSwitchViewAnchorLayout second) {
        this.first = first;
        this.second = second;
    }

    public void switchView() {
        if (first != null && second != null) {
            first.swapWith(second);
        }
    }
}
