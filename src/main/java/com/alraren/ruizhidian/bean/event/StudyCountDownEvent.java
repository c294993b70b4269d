/*
 * Mutable event that pairs a long time value with an int flag; both start at zero, and each is set
 * through its own setter.
 */
package com.alraren.ruizhidian.bean.event;

public class StudyCountDownEvent {

    private long currentTime;
    private int flag;

    public long getCurrentTime() {
        return currentTime;
    }

    public int getFlag() {
        return flag;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
