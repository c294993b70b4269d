/*
 * Wraps a player state int. isPlay is true only when the state equals IPlayer.started, and every
 * other state reads false.
 */
package com.alraren.ruizhidian.bean.event;

import com.aliyun.player.IPlayer;

/**
 * @ClassName MediaPlayStateChangedEvent
 * Description:媒体播放状态改变
 */
public class MediaPlayStateChangedEvent {

    private final int newState;

    public MediaPlayStateChangedEvent(int newState) {
        this.newState = newState;
    }

    public boolean isPlay() {
        return newState == IPlayer.started;
    }
}
