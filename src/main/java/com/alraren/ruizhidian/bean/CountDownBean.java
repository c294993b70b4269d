/*
 * Holds a countdown's title, tip text, total time, current time and a selection flag. Both time
 * fields are plain longs with no unit or range enforced here, and nothing keeps currentDownTime
 * within countDownTime.
 */
package com.alraren.ruizhidian.bean;

public class CountDownBean {
    /**
     * title and toastTips read as "" when null, because both the setters and the getters map null
     * to an empty string.
     */
    private String title;   //标题
    private String toastTips;//提示文案
    private long countDownTime; //总时间
    private long currentDownTime; //当前时间
    private boolean isSelect;

    public long getCountDownTime() {
        return countDownTime;
    }

    public long getCurrentDownTime() {
        return currentDownTime;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getToastTips() {
        return toastTips == null ? "" : toastTips;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setCurrentDownTime(long currentDownTime) {
        this.currentDownTime = currentDownTime;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setToastTips(String toastTips) {
        this.toastTips = toastTips == null ? "" : toastTips;
    }
}
