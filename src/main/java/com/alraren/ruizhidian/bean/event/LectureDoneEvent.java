/*
 * Reports a lecture's completion state with three string ids and an int flag, all set through
 * setters. The getters return the fields unchanged, so unset ids come back as null and hasDone as
 * 0.
 */
package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName LectureDoneEvent
 * Description:讲完成状态
 */
public class LectureDoneEvent {

    private String goodsId;              // 商品ID
    private String courseGoodsId;        // 课程商品ID
    private String lectureId;            // 讲ID
    /**
     * hasDone is an int, so any value set here reaches receivers unchecked.
     */
    private int hasDone;                 // 是否完成

    public String getCourseGoodsId() {
        return courseGoodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getHasDone() {
        return hasDone;
    }

    public String getLectureId() {
        return lectureId;
    }

    public void setCourseGoodsId(String courseGoodsId) {
        this.courseGoodsId = courseGoodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setHasDone(int hasDone) {
        this.hasDone = hasDone;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId;
    }
}
