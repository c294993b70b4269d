/*
 * Holds a catalog response: a sort type, an H5 URL, evaluation and AI PK flags, goods detail,
 * lecture info and two lists of StudyCatalogBean entries. Some getters replace null with "" or an
 * empty list so callers skip null checks.
 */
package com.alraren.ruizhidian.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 目录列表响应
public class StudyCatalogResponse implements Serializable {

    // 排序
    private int sortType = 1;

    // 视频h5地址
    private String theatreH5Url;

    private int hasEvaluation;
    private int hasRelatedAiPk;

    private String goodsDetail;

    // 课程信息
    private String lectureInfo;

    // 目录
    private List<StudyCatalogBean> info;

    // 目录
    private List<StudyCatalogBean> lectureResultList;

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public int getHasEvaluation() {
        return hasEvaluation;
    }

    public int getHasRelatedAiPk() {
        return hasRelatedAiPk;
    }

    /**
     * Unlike getLectureResultList, this can return null.
     */
    public List<StudyCatalogBean> getInfo() {
        return info;
    }

    public String getLectureInfo() {
        return lectureInfo == null ? "" : lectureInfo;
    }

    public List<StudyCatalogBean> getLectureResultList() {
        // When the field is null this returns a fresh, unstored ArrayList, so items added to it
        // are lost; setLectureResultList keeps a list.
        return lectureResultList == null ? new ArrayList<>() : lectureResultList;
    }

    public int getSortType() {
        // Returns 1 until setSortType changes it.
        return sortType;
    }

    public String getTheatreH5Url() {
        return theatreH5Url == null ? "" : theatreH5Url;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void setHasEvaluation(int hasEvaluation) {
        this.hasEvaluation = hasEvaluation;
    }

    public void setHasRelatedAiPk(int hasRelatedAiPk) {
        this.hasRelatedAiPk = hasRelatedAiPk;
    }

    public void setInfo(List<StudyCatalogBean> info) {
        this.info = info;
    }

    public void setLectureInfo(String lectureInfo) {
        // Stores "" for null, matching getLectureInfo.
        this.lectureInfo = lectureInfo == null ? "" : lectureInfo;
    }

    public void setLectureResultList(List<StudyCatalogBean> lectureResultList) {
        this.lectureResultList = lectureResultList;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
}
