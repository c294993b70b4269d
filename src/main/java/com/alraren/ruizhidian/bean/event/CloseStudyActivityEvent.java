/*
 * Tells a study page to close and records which media kind sent it, as one of the FROM_ constants.
 */
package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName CloseStudyActivityEvent
 * Description:关闭播放页
 */
public class CloseStudyActivityEvent {

    public static final int FROM_AUDIO = 0;
    public static final int FROM_VIDEO = 1;
    public static final int FROM_IMAGE = 2;
    public static final int FROM_PPT = 3;
    public static final int FROM_AI_CHINESE = 6;

    /**
     * The only constructor sets this field, so the FROM_AUDIO default is always replaced.
     */
    private int from_send = FROM_AUDIO;

    public CloseStudyActivityEvent(int from_send) {
        this.from_send = from_send;
    }

    public int getFrom_send() {
        return from_send;
    }

    public void setFrom_send(int from_send) {
        this.from_send = from_send;
    }
}
