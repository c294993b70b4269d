/*
 * Carries one course or goods study record: ids, names, cover images, progress text, counts,
 * validity strings, and nested app link and live lecture beans. String setters store "" in place
 * of null, and String getters return "" for a field still null, so callers never see null strings.
 * The goods id list getter likewise falls back to a new empty list. Instances can be sent through
 * an Android Parcel, where the Parcel constructor must read values in exactly the order
 * writeToParcel writes them. They can also be copied with clone.
 */
package com.alraren.ruizhidian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: StudyCenterBean
 */
public class StudyCenterBean implements Parcelable, Cloneable {
    private String courseGoodsId;
    private String courseId;
    private int courseNum;
    private String goodsCoverImage;
    private String courseCoverUrl;
    /**
     * Progress is kept as text and returned unparsed, or as "" when unset.
     */
    private String progress;
    private String goodsId;
    private String goodsName;
    private int goodsType;
    private String lectureId;
    private String lectureName;
    private int lectureType;
    private String recordId;
    private int sectionNum;
    private int courseSectionNum;
    private String validTimeEnd;
    private String validTimeStart;
    private String lectureInfo;
    private int isNewCourse;
    private String courseName;
    private String courseSource;
    private AppLinkLgResultBean appLinkLgResult;
    private LiveLectureResultBean liveLectureResultBean;
    private List<String> goodsIds;
    private int hasDone;

    /**
     * Leaves every String, list and nested bean null and every int 0; the getters hide the null
     * Strings and the null list.
     */
    public StudyCenterBean() {
    }


    /**
     * Nested beans are stored by reference with no null check, so getLiveLectureResultBean and
     * getAppLinkLgResultBean can return null.
     */
    public void setLiveLectureResultBean(LiveLectureResultBean liveLectureResultBean) {
        this.liveLectureResultBean = liveLectureResultBean;
    }

    public AppLinkLgResultBean getAppLinkLgResultBean() {
        return appLinkLgResult;
    }

    public String getCourseCoverUrl() {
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

    public String getCourseSource() {
        return courseSource == null ? "" : courseSource;
    }

    public String getGoodsCoverImage() {
        return goodsCoverImage == null ? "" : goodsCoverImage;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    /**
     * When goodsIds is null, each call returns a new empty list, so anything added to it is lost;
     * store a list with setGoodsIds instead.
     */
    public List<String> getGoodsIds() {
        return goodsIds == null ? new ArrayList<>() : goodsIds;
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

    public LiveLectureResultBean getLiveLectureResultBean() {
        return liveLectureResultBean;
    }

    public String getProgress() {
        return progress == null ? "" : progress;
    }

    public String getRecordId() {
        return recordId == null ? "" : recordId;
    }

    public int getSectionNum() {
        return sectionNum;
    }

    public String getValidTimeEnd() {
        return validTimeEnd == null ? "" : validTimeEnd;
    }

    public String getValidTimeStart() {
        return validTimeStart == null ? "" : validTimeStart;
    }

    public void setAppLinkLgResult(AppLinkLgResultBean appLinkLgResult) {
        this.appLinkLgResult = appLinkLgResult;
    }

    public void setCourseCoverUrl(String courseCoverUrl) {
        // Null is stored as "", so a field is non-null after any setter call. A field that is
        // never set stays null, and its getter supplies "". The same rule holds for every String
        // setter below.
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

    public void setCourseSectionNum(int courseSectionNum) {
        this.courseSectionNum = courseSectionNum;
    }

    public void setCourseSource(String courseSource) {
        this.courseSource = courseSource == null ? "" : courseSource;
    }

    public void setGoodsCoverImage(String goodsCoverImage) {
        this.goodsCoverImage = goodsCoverImage == null ? "" : goodsCoverImage;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId == null ? "" : goodsId;
    }

    public void setGoodsIds(List<String> goodsIds) {
        // Unlike the String setters, this stores null as given; getGoodsIds still returns an empty
        // list in that case.
        this.goodsIds = goodsIds;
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

    public void setRecordId(String recordId) {
        this.recordId = recordId == null ? "" : recordId;
    }

    public void setSectionNum(int sectionNum) {
        this.sectionNum = sectionNum;
    }

    public void setValidTimeEnd(String validTimeEnd) {
        this.validTimeEnd = validTimeEnd == null ? "" : validTimeEnd;
    }

    public void setValidTimeStart(String validTimeStart) {
        this.validTimeStart = validTimeStart == null ? "" : validTimeStart;
    }

    /**
     * Reads fields in the same order writeToParcel wrote them, from progress first to hasDone
     * last. Adding, removing or moving a field on one side only shifts every later value into the
     * wrong field. Strings written as null come back null, and the getters turn them into "".
     */
    protected StudyCenterBean(Parcel in) {
        progress = in.readString();
        courseGoodsId = in.readString();
        courseId = in.readString();
        courseName = in.readString();
        courseNum = in.readInt();
        goodsCoverImage = in.readString();
        courseCoverUrl = in.readString();
        goodsId = in.readString();
        goodsName = in.readString();
        goodsType = in.readInt();
        lectureId = in.readString();
        lectureName = in.readString();
        lectureType = in.readInt();
        recordId = in.readString();
        sectionNum = in.readInt();
        courseSectionNum = in.readInt();
        validTimeEnd = in.readString();
        validTimeStart = in.readString();
        lectureInfo = in.readString();
        isNewCourse = in.readInt();
        courseSource = in.readString();
        // Each nested bean is read with its own class's loader so the Parcel can instantiate that
        // Parcelable type. A null that was written comes back as null.
        appLinkLgResult = in.readParcelable(AppLinkLgResultBean.class.getClassLoader());
        liveLectureResultBean = in.readParcelable(LiveLectureResultBean.class.getClassLoader());
        // The list is rebuilt as a new ArrayList from the values writeList stored, so the restored
        // bean does not share the list with the sender.
        goodsIds = in.readArrayList(Integer.class.getClassLoader());
        hasDone = in.readInt();
    }

    /**
     * Writes every field, including both nested beans and the goods id list, in a fixed order that
     * the Parcel constructor mirrors. A new field must be added at the same position in both
     * methods. The flags are passed on to the nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(progress);
        dest.writeString(courseGoodsId);
        dest.writeString(courseId);
        dest.writeString(courseName);
        dest.writeInt(courseNum);
        dest.writeString(goodsCoverImage);
        dest.writeString(courseCoverUrl);
        dest.writeString(goodsId);
        dest.writeString(goodsName);
        dest.writeInt(goodsType);
        dest.writeString(lectureId);
        dest.writeString(lectureName);
        dest.writeInt(lectureType);
        dest.writeString(recordId);
        dest.writeInt(sectionNum);
        dest.writeInt(courseSectionNum);
        dest.writeString(validTimeEnd);
        dest.writeString(validTimeStart);
        dest.writeString(lectureInfo);
        dest.writeInt(isNewCourse);
        dest.writeString(courseSource);
        // writeParcelable records the nested object's class name before its data, and a null value
        // is written as a marker that reads back as null.
        dest.writeParcelable(appLinkLgResult, flags);
        dest.writeParcelable(liveLectureResultBean, flags);
        dest.writeList(goodsIds);
        dest.writeInt(hasDone);
    }

    /**
     * 重写的clone方法， 调用super.clone();
     */
    @Override
    public StudyCenterBean clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy. Ints and String references are copied, but the
        // goodsIds list and the nested beans are shared with the original, so changing them
        // through one copy shows in the other. Because the class implements Cloneable, the
        // declared exception is not thrown here.
        return (StudyCenterBean) super.clone();
    }
    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild beans from a Parcel. createFromParcel
     * delegates to the protected Parcel constructor, and newArray only allocates an array whose
     * slots start null.
     */
    public static final Creator<StudyCenterBean> CREATOR = new Creator<StudyCenterBean>() {
        @Override
        public StudyCenterBean createFromParcel(Parcel in) {
            return new StudyCenterBean(in);
        }

        @Override
        public StudyCenterBean[] newArray(int size) {
            return new StudyCenterBean[size];
        }
    };
}
