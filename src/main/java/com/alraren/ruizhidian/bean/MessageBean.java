/*
 * Carries a message's title, content and type. Every setter and getter turns null into an empty
 * string, so reads never return null.
 */
package com.alraren.ruizhidian.bean;

/**
 * 消息体
 */
public class MessageBean {
    /**
     * Each constant's value is the same text as its name, so a type string can be matched against
     * them with equals and no mapping.
     */
    public static final String RECEIVED_ACHIEVEMENT_MEDAL = "RECEIVED_ACHIEVEMENT_MEDAL";
    public static final String QQA_ACHIEVEMENT_MEDAL = "QQA_ACHIEVEMENT_MEDAL";
    public static final String USER_PREFERENTIAL = "USER_PREFERENTIAL";
    public static final String LEARN_OFFLINE = "LEARN_OFFLINE";
    public static final String LOG_OFF_OFFLINE = "LOG_OFF_OFFLINE";
    public static final String PASSWORD_OFFLINE = "PASSWORD_OFFLINE";
    public static final String DEVICE_OFFLINE = "DEVICE_OFFLINE";
    private String content;
    private String msgType;
    private String title;

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getMsgType() {
        return msgType == null ? "" : msgType;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType == null ? "" : msgType;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }
}
