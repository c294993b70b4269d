package com.alraren.ruizhidian.bean.event;

/**
 * A prize was committed for the task record at currentIndex.
 */
public class CommitRewardEvent {

    private final int currentIndex;

    public CommitRewardEvent(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
