/*
 * Records one page visit for statistics: the class name of the reported page, when viewing started
 * and ended, and when the record was inserted.
 */
package com.alraren.ruizhidian.bean;

/**
 * Description: 统计信息
 */

public class StatisticsBean {

    /**
     * Start and end are longs while insertTime is a string, so the visit length is endTime minus
     * startTime, for example 5000 minus 2000 gives 3000.
     */
    private long startTime;//开始浏览时间

    private long endTime;//结束

    private String insertTime;//插入时间

    private String pageTag;//上报页面的类名

    public long getEndTime() {
        return endTime;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getPageTag() {
        return pageTag;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
