/*
 * Pairs a URL and text with a start and end index. Both strings map null to "" on read and write.
 */
package com.alraren.ruizhidian.bean;

public class AgreementUrlBean {
    /**
     * The indices are plain ints with no range check against text, and read 0 if never set.
     */
    private int startIndex;
    private int endIndex;
    private String url;
    private String text;

    public int getEndIndex() {
        return endIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }
}
