/*
 * Holds the result of processing a string: the processed text, plus a list of ranges. Each range
 * marks a span by start and end index and is tagged with a LinkType. A range carries either a url
 * or a custom target and content. Both classes are plain mutable holders, and nothing here checks
 * that ranges fit inside the content or are in order.
 */
package com.alraren.ruizhidian.view.expandabletextview;

import java.util.List;

public class FormatData {

    // 存储处理后的字符串
    private String content;

    // 存储需要处理的数据范围
    private List<PositionData> positionDatas;

    public static class PositionData {

        // 存储起始位置
        private int start;

        // 存储结束位置
        private int end;

        // 存储超链接或者@后的链接
        private String url;

        // 自定义的内容
        private String selfContent;

        // 自己的跳转目标
        private String selfAim;

        private LinkType type;

        /**
         * Builds a range that carries a url; selfAim and selfContent stay null.
         */
        public PositionData(int start, int end, String url, LinkType type) {
            this.start = start;
            this.end = end;
            this.url = url;
            this.type = type;
        }

        /**
         * Builds a custom range with url left null; note that the parameter order puts selfAim
         * before selfContent.
         */
        public PositionData(int start, int end, String selfAim, String selfContent,
                            LinkType type) {
            this.start = start;
            this.end = end;
            this.selfAim = selfAim;
            this.selfContent = selfContent;
            this.type = type;
        }

        public int getEnd() {
            return end;
        }

        public String getSelfAim() {
            return selfAim;
        }

        public String getSelfContent() {
            return selfContent;
        }

        public int getStart() {
            return start;
        }

        public LinkType getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setSelfAim(String selfAim) {
            this.selfAim = selfAim;
        }

        public void setSelfContent(String selfContent) {
            this.selfContent = selfContent;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setType(LinkType type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public String getContent() {
        return content;
    }

    public List<PositionData> getPositionDatas() {
        return positionDatas;
    }

    public void setContent(String formatedContent) {
        this.content = formatedContent;
    }

    /**
     * Keeps the given list reference itself, so later changes to that list show through
     * getPositionDatas.
     */
    public void setPositionDatas(List<PositionData> positionDatas) {
        this.positionDatas = positionDatas;
    }
}
