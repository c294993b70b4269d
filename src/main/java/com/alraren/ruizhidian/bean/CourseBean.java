/*
 * Holds one course entry: course and goods ids as strings, course type as an int and as a display
 * string, section count, subject, purchase flag, cover URL and a trial-learning object. The
 * accessors pass values through unchanged, so unset strings read as null, unlike the beans here
 * that map null to "".
 */
package com.alraren.ruizhidian.bean;

public class CourseBean {

    private String courseId;
    private int courseType;
    /**
     * sectionNum is a String here, while CourseBelongingBean keeps its sectionNum as an int, so
     * converting between them needs parsing.
     */
    private String sectionNum;
    private String goodsName;
    private String goodsId;
    /**
     * hasBuy is an int flag that defaults to 0; this class defines no values for it.
     */
    private int hasBuy;
    private String subjectId;//科目id
    private String subjectName;//科目名称
    /**
     * courseType and courseTypeStr are set separately, so nothing keeps the display string in line
     * with the code.
     */
    private String courseTypeStr;
    /**
     * lectureInfo and trialLearnInfo have getters but no setters, so the class offers no method
     * that assigns them.
     */
    private String lectureInfo;
    private TrialLearnInfoBean trialLearnInfo;
    private int finishedLectureNum;
    private int finished;
    private String goodsCoverUrl;

    public String getCourseId() {
        return courseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCourseTypeStr() {
        return courseTypeStr;
    }

    public String getGoodsCoverUrl() {
        return goodsCoverUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public String getLectureInfo() {
        return lectureInfo;
    }

    public String getSectionNum() {
        return sectionNum;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public TrialLearnInfoBean getTrialLearnInfo() {
        return trialLearnInfo;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCourseTypeStr(String courseTypeStr) {
        this.courseTypeStr = courseTypeStr;
    }

    public void setGoodsCoverUrl(String goodsCoverUrl) {
        this.goodsCoverUrl = goodsCoverUrl;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public void setSectionNum(String sectionNum) {
        this.sectionNum = sectionNum;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
