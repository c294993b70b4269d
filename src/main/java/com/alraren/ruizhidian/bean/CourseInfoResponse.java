/*
 * Carries one course entry through plain getters and setters: course, goods and lecture ids and
 * names, several counts and int type codes, a package flag and an end-of-validity string. Every
 * String field except validTimeEnd is null-normalized twice: the setter stores "" for null and the
 * getter returns "" for null, so even a field written directly reads as "" rather than null.
 * validTimeEnd and appLinkLgResult can still come back null, and int fields read 0 until set.
 */
package com.alraren.ruizhidian.bean;

public class CourseInfoResponse {
    /**
     * Its getter is named getAppLinkLgResultBean rather than after the field, and no setter
     * exists, so nothing in this class assigns it and it reads null until assigned from outside
     * these methods.
     */
    private AppLinkLgResultBean appLinkLgResult;
    private String courseCoverUrl;
    private String courseGoodsId;
    private String courseId;
    private String courseName;
    /**
     * Counts such as courseNum, courseSectionNum and sectionNum are stored as given; no setter
     * checks for negative values.
     */
    private int courseNum;
    private int courseSectionNum;
    private String goodsCoverImage;
    private String goodsId;
    private String goodsName;
    private int goodsType;
    private int hasDone;
    /**
     * Exposed as isCoursePackage() and setCoursePackage(boolean), and reads false when never set.
     */
    private boolean isCoursePackage;
    private int isNewCourse;
    private int jumpType;
    private String lectureId;
    private String lectureInfo;
    private String lectureName;
    private int lectureType;
    private String recordId;
    private int sectionNum;
    private String validTimeEnd;

    public AppLinkLgResultBean getAppLinkLgResultBean() {
        return appLinkLgResult;
    }

    public String getCourseCoverUrl() {
        // Example: with courseCoverUrl never set, the field is null and this returns "", so a
        // caller can call isEmpty() without a null check; the same pattern holds for the other
        // String getters here except getValidTimeEnd.
        return courseCoverUrl == null ? "" : courseCoverUrl;
    }

    public String getCourseGoodsId() {
        return courseGoodsId == null ? "" : courseGoodsId;
    }

    public String getCourseId() {
        return courseId == null ? "" : courseId;
    }

    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public int getCourseSectionNum() {
        return courseSectionNum;
    }

    public String getGoodsCoverImage() {
        return goodsCoverImage == null ? "" : goodsCoverImage;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getHasDone() {
        return hasDone;
    }

    public int getIsNewCourse() {
        return isNewCourse;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getLectureId() {
        return lectureId == null ? "" : lectureId;
    }

    public String getLectureInfo() {
        return lectureInfo == null ? "" : lectureInfo;
    }

    public String getLectureName() {
        return lectureName == null ? "" : lectureName;
    }

    public int getLectureType() {
        return lectureType;
    }

    public String getRecordId() {
        return recordId == null ? "" : recordId;
    }

    public int getSectionNum() {
        return sectionNum;
    }

    public String getValidTimeEnd() {
        // Unlike the other String getters this passes null straight through, so callers must check
        // before parsing or displaying it.
        return validTimeEnd;
    }

    public boolean isCoursePackage() {
        return isCoursePackage;
    }

    public void setCourseCoverUrl(String courseCoverUrl) {
        // Mapping null to "" on write keeps the field non-null after any setter call, so the
        // getter's fallback only matters for values assigned elsewhere.
        this.courseCoverUrl = courseCoverUrl == null ? "" : courseCoverUrl;
    }

    public void setCourseGoodsId(String courseGoodsId) {
        this.courseGoodsId = courseGoodsId == null ? "" : courseGoodsId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId == null ? "" : courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName == null ? "" : courseName;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public void setCoursePackage(boolean coursePackage) {
        isCoursePackage = coursePackage;
    }

    public void setCourseSectionNum(int courseSectionNum) {
        this.courseSectionNum = courseSectionNum;
    }

    public void setGoodsCoverImage(String goodsCoverImage) {
        this.goodsCoverImage = goodsCoverImage == null ? "" : goodsCoverImage;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId == null ? "" : goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName == null ? "" : goodsName;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setHasDone(int hasDone) {
        this.hasDone = hasDone;
    }

    public void setIsNewCourse(int isNewCourse) {
        this.isNewCourse = isNewCourse;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId == null ? "" : lectureId;
    }

    public void setLectureInfo(String lectureInfo) {
        this.lectureInfo = lectureInfo == null ? "" : lectureInfo;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName == null ? "" : lectureName;
    }

    public void setLectureType(int lectureType) {
        this.lectureType = lectureType;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId == null ? "" : recordId;
    }

    public void setSectionNum(int sectionNum) {
        this.sectionNum = sectionNum;
    }

    public void setValidTimeEnd(String validTimeEnd) {
        // No null mapping here, so setValidTimeEnd(null) stores null and getValidTimeEnd() later
        // returns it.
        this.validTimeEnd = validTimeEnd;
    }

}
