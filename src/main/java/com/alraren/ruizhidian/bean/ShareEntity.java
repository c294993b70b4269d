/*
 * Holds the content of one share: target platform number, link, thumbnail image URL, title,
 * description and plain text. It is a mutable holder with no checks, and any field can be changed
 * after construction through its setter.
 */
package com.alraren.ruizhidian.bean;

/**
 * -----------------------------
 * 用来分享其他内容的实体
 * -----------------------------
 */
public class ShareEntity {
    private int to;//平台编号

    private String link;//链接

    private String thumbData;//网络图片URL

    private String title;//分享标题

    private String description;//分享内容

    private String text;//分享文本

    /**
     * Sets every field except text, which stays null until setText is called.
     */
    public ShareEntity(int to, String link, String thumbData, String title, String description) {
        this.to = to;
        this.link = link;
        this.thumbData = thumbData;
        this.title = title;
        this.description = description;
    }

    /**
     * Leaves every string null and to at 0 until the setters are called.
     */
    public ShareEntity() {
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getText() {
        return text;
    }

    public String getThumbData() {
        return thumbData;
    }

    public String getTitle() {
        return title;
    }

    public int getTo() {
        return to;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThumbData(String thumbData) {
        this.thumbData = thumbData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTo(int to) {
        this.to = to;
    }
}
