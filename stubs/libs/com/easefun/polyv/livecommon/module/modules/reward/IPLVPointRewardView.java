// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): the point-reward (gift) panel.
package com.easefun.polyv.livecommon.module.modules.reward;

public interface IPLVPointRewardView {
    void showPointRewardDialog(boolean show);
}
