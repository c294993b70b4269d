/*
 * Bundles the course, goods and lecture identifiers plus lecture type, goods type and trial code
 * in one object, so these values can be passed around together. Every String property turns null
 * into "" both in its setter and in its getter, so no String getter here ever returns null. The
 * two int fields have no such handling and read as 0 when unset. The class does not implement
 * Serializable.
 */
package com.alraren.ruizhidian.bean;

public class TransitBean {
    private String courseGoodsId;
    private String courseId;
    private String goodsId;
    private String lectureName;
    private String lectureId;
    private String lectureShareChannel;
    private String buyGoods;
    private int lectureType;
    private int goodsType;
    /**
     * Shares its name with TrialLearnInfoBean.trialLectureCode; values are copied between the two
     * only by callers, since this class does not reference that one.
     */
    private String trialLectureCode;

    public String getBuyGoods() {
        // The null check is done on read as well as on write, so a field never set still reads as
        // "" and not null.
        return buyGoods == null ? "" : buyGoods;
    }

    public String getCourseGoodsId() {
        return courseGoodsId == null ? "" : courseGoodsId;
    }

    public String getCourseId() {
        return courseId == null ? "" : courseId;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    /**
     * Primitive ints default to 0, so 0 can mean either unset or a real value of 0.
     */
    public int getGoodsType() {
        return goodsType;
    }

    public String getLectureId() {
        return lectureId == null ? "" : lectureId;
    }

    public String getLectureName() {
        return lectureName == null ? "" : lectureName;
    }

    public String getLectureShareChannel() {
        return lectureShareChannel == null ? "" : lectureShareChannel;
    }

    public int getLectureType() {
        return lectureType;
    }

    public String getTrialLectureCode() {
        return trialLectureCode == null ? "" : trialLectureCode;
    }

    public void setBuyGoods(String buyGoods) {
        // setBuyGoods(null) stores "", so a later getBuyGoods() returns "" with no extra check
        // needed.
        this.buyGoods = buyGoods == null ? "" : buyGoods;
    }

    public void setCourseGoodsId(String courseGoodsId) {
        this.courseGoodsId = courseGoodsId == null ? "" : courseGoodsId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId == null ? "" : courseId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId == null ? "" : goodsId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId == null ? "" : lectureId;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName == null ? "" : lectureName;
    }

    public void setLectureShareChannel(String lectureShareChannel) {
        this.lectureShareChannel = lectureShareChannel == null ? "" : lectureShareChannel;
    }

    public void setLectureType(int lectureType) {
        this.lectureType = lectureType;
    }

    public void setTrialLectureCode(String trialLectureCode) {
        this.trialLectureCode = trialLectureCode == null ? "" : trialLectureCode;
    }
}
