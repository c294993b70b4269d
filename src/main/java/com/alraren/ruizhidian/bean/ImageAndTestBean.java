/*
 * Holds a content string, a list of ImageBean entries and a style string. Every accessor passes
 * its value through unchanged, so nulls reach callers as they are.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

/**
 * 内容和图片实体
 */
public class ImageAndTestBean {
    private String content;
    /**
     * The list is stored and returned by reference, so edits made through the getter change this
     * bean's list.
     */
    private List<ImageBean> imageUrls;
    private String style;

    public String getContent() {
        return content;
    }

    public List<ImageBean> getImageUrls() {
        return imageUrls;
    }

    public String getStyle() {
        return style;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrls(List<ImageBean> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
