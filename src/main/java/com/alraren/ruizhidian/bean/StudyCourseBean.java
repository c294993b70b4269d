/*
 * Carries one lesson entry of a course: ids, goods cover and name, lecture id, name, type and
 * info, progress text, section number, new-course and done flags, and a nested app link bean.
 * String setters turn null into "", and String getters return "" for a field still null. The bean
 * can travel through a Parcel, with the Parcel constructor reading fields in exactly the order
 * writeToParcel writes them.
 */
package com.alraren.ruizhidian.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Title: StudyCourseBean
 */
public class StudyCourseBean implements Parcelable {
    private String courseId;
    private String goodsCoverImage;
    private String goodsId;
    private String goodsName;
    private String lectureId;
    private String lectureName;
    private int lectureType;
    private String progress;
    private int sectionNum;
    private String lectureInfo;
    private int isNewCourse;
    private AppLinkLgResultBean appLinkLgResult;
    private int hasDone;

    /**
     * Leaves all Strings and the nested bean null and all ints 0 until setters or a Parcel fill
     * them.
     */
    public StudyCourseBean() {
    }

    /**
     * Returns the stored reference, which is null until setAppLinkLgResult is called or a Parcel
     * supplies a value.
     */
    public AppLinkLgResultBean getAppLinkLgResultBean() {
        return appLinkLgResult;
    }

    public String getCourseId() {
        return courseId == null ? "" : courseId;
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

    public int getHasDone() {
        return hasDone;
    }

    public int getIsNewCourse() {
        return isNewCourse;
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

    public String getProgress() {
        return progress == null ? "" : progress;
    }

    public int getSectionNum() {
        return sectionNum;
    }

    public void setAppLinkLgResult(AppLinkLgResultBean appLinkLgResult) {
        this.appLinkLgResult = appLinkLgResult;
    }

    public void setCourseId(String courseId) {
        // Null becomes "", so a field that has been set is never null; every String setter here
        // follows the same rule.
        this.courseId = courseId == null ? "" : courseId;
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

    public void setHasDone(int hasDone) {
        this.hasDone = hasDone;
    }

    public void setIsNewCourse(int isNewCourse) {
        this.isNewCourse = isNewCourse;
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

    public void setProgress(String progress) {
        this.progress = progress == null ? "" : progress;
    }

    public void setSectionNum(int sectionNum) {
        this.sectionNum = sectionNum;
    }

    /**
     * Returns 0 because none of the written contents is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 13 fields from courseId to hasDone: ints with writeInt, Strings with writeString, and
     * the nested bean with writeParcelable, which also accepts null. This order is the format the
     * Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseId);
        dest.writeString(this.goodsCoverImage);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.lectureId);
        dest.writeString(this.lectureName);
        dest.writeInt(this.lectureType);
        dest.writeString(this.progress);
        dest.writeInt(this.sectionNum);
        dest.writeString(this.lectureInfo);
        dest.writeInt(this.isNewCourse);
        dest.writeParcelable(this.appLinkLgResult, flags);
        dest.writeInt(this.hasDone);
    }

    /**
     * Must read in the same order writeToParcel uses. A String read where an int was written, or
     * the reverse, misaligns every later field. Strings that were null when written come back
     * null, and the getters hide that.
     */
    protected StudyCourseBean(Parcel in) {
        this.courseId = in.readString();
        this.goodsCoverImage = in.readString();
        this.goodsId = in.readString();
        this.goodsName = in.readString();
        this.lectureId = in.readString();
        this.lectureName = in.readString();
        this.lectureType = in.readInt();
        this.progress = in.readString();
        this.sectionNum = in.readInt();
        this.lectureInfo = in.readString();
        this.isNewCourse = in.readInt();
        // Uses the nested class's loader so readParcelable can build it; a null that was written
        // yields null.
        this.appLinkLgResult = in.readParcelable(AppLinkLgResultBean.class.getClassLoader());
        this.hasDone = in.readInt();
    }

    /**
     * The framework calls createFromParcel to rebuild a bean from a Parcel and newArray to make
     * typed arrays whose slots start null.
     */
    public static final Creator<StudyCourseBean> CREATOR = new Creator<StudyCourseBean>() {
        @Override
        public StudyCourseBean createFromParcel(Parcel source) {
            return new StudyCourseBean(source);
        }

        @Override
        public StudyCourseBean[] newArray(int size) {
            return new StudyCourseBean[size];
        }
    };
}
