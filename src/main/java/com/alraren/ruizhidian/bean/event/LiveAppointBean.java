/*
 * Carries a live appointment change: an int makeActive value, the planned start time as a string,
 * and a session id. Nothing is parsed or checked; the values reach receivers as set.
 */
package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName LiveAppointBean
 * Description:直播预约状态变更
 */
public class LiveAppointBean {

    private int makeActive;
    private String planStartTime;
    private String sessionId;

    public int getMakeActive() {
        return makeActive;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setMakeActive(int makeActive) {
        this.makeActive = makeActive;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
