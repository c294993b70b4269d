/*
 * Holds a prompt message, goods ids and types, a package goods id and two record ids, and derives
 * a goods id, a goods type and a jump type from the three int fields. The Parcel carries
 * promptMsg, goodsId, goodsType, packageGoodsId, promptRecordId and studyRecordId, in the same
 * order on both sides.
 */
package com.alraren.ruizhidian.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Title: StudyNewCourseTipsBean
 */
public class StudyNewCourseTipsBean implements Parcelable {
    private String promptMsg;
    private int goodsId;
    private int goodsType;
    private int packageGoodsId;
    private String promptRecordId;
    private String studyRecordId;

    private int goodId;
    private int goodType;
    public StudyNewCourseTipsBean() {
    }

    /**
     * Returns 0 when goodsType is 2 and goodsId otherwise. For example, goodsId 7 with goodsType 1
     * gives 7, and with goodsType 2 gives 0.
     */
    public int getGoodId() {
        if (goodsType == 2) {
            return 0;
        }
        return goodsId;
    }

    /**
     * Any nonzero packageGoodsId forces 2. Otherwise the stored goodsType is returned, so
     * packageGoodsId 0 with goodsType 1 gives 1.
     */
    public int getGoodType() {
        if (packageGoodsId != 0) {
            return 2;
        }
        return goodsType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    /**
     * Yields 1 when packageGoodsId is 0. With a package id it yields 3 if getGoodId is nonzero and
     * 2 otherwise. For example, packageGoodsId 5, goodsId 7 and goodsType 1 give 3; with goodsType
     * 2, getGoodId is 0, so the result is 2.
     */
    public int getJumType() {
        if (getPackageGoodsId() == 0) {
            return 1;
        }
        if (getPackageGoodsId() != 0 && getGoodId() != 0) {
            return 3;
        }
        return 2;
    }

    public int getPackageGoodsId() {
        return packageGoodsId;
    }

    public String getPromptMsg() {
        return promptMsg == null ? "" : promptMsg;
    }

    public String getPromptRecordId() {
        return promptRecordId == null ? "" : promptRecordId;
    }

    public String getStudyRecordId() {
        return studyRecordId == null ? "" : studyRecordId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setPackageGoodsId(int packageGoodsId) {
        this.packageGoodsId = packageGoodsId;
    }

    public void setPromptMsg(String promptMsg) {
        this.promptMsg = promptMsg == null ? "" : promptMsg;
    }

    public void setPromptRecordId(String promptRecordId) {
        this.promptRecordId = promptRecordId == null ? "" : promptRecordId;
    }

    public void setStudyRecordId(String studyRecordId) {
        this.studyRecordId = studyRecordId == null ? "" : studyRecordId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.promptMsg);
        dest.writeInt(this.goodsId);
        dest.writeInt(this.goodsType);
        dest.writeInt(this.packageGoodsId);
        dest.writeString(this.promptRecordId);
        dest.writeString(this.studyRecordId);
    }

    /**
     * Reads the six parceled fields in write order: the message, three ints, then the two record
     * ids.
     */
    protected StudyNewCourseTipsBean(Parcel in) {
        this.promptMsg = in.readString();
        this.goodsId = in.readInt();
        this.goodsType = in.readInt();
        this.packageGoodsId = in.readInt();
        this.promptRecordId = in.readString();
        this.studyRecordId = in.readString();
    }

    public static final Creator<StudyNewCourseTipsBean> CREATOR = new Creator<StudyNewCourseTipsBean>() {
        @Override
        public StudyNewCourseTipsBean createFromParcel(Parcel source) {
            return new StudyNewCourseTipsBean(source);
        }

        @Override
        public StudyNewCourseTipsBean[] newArray(int size) {
            return new StudyNewCourseTipsBean[size];
        }
    };
}
