package com.alraren.ruizhidian.bean;

/**
 * A push message the device missed while offline. Its fields carry the keys of PushMessageField,
 * and the whole bean is handed on as JSON to the in-app message banner.
 */
public class PushMessageBean {

    private String taskId;
    private String title;
    private String text;
    private String landingCode;
    private String businessId;
    private String h5Url;
    private String h5Title;
    private String extraType;

    public String getTaskId() {
        return taskId;
    }
}
