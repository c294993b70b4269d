/*
 * Carries the values for one lecture download: a type, a lecture id, a source id, a vid and a play
 * auth. It implements Serializable, so default Java serialization writes all five fields.
 */
package com.alraren.ruizhidian.bean;

import java.io.Serializable;

public class LectureDownloadBean implements Serializable {
    /**
     * lectureType is a primitive int, so it reads as 0 when unset. Every String field is turned
     * from null into an empty string in both its setter and its getter.
     */
    private int lectureType;
    private String lectureId;
    private String sourceId;
    private String vid;
    private String playAuth;

    public String getLectureId() {
        return lectureId == null ? "" : lectureId;
    }

    public int getLectureType() {
        return lectureType;
    }

    public String getPlayAuth() {
        return playAuth == null ? "" : playAuth;
    }

    public String getSourceId() {
        return sourceId == null ? "" : sourceId;
    }

    public String getVid() {
        return vid == null ? "" : vid;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId == null ? "" : lectureId;
    }

    public void setLectureType(int lectureType) {
        this.lectureType = lectureType;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth == null ? "" : playAuth;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId == null ? "" : sourceId;
    }

    public void setVid(String vid) {
        this.vid = vid == null ? "" : vid;
    }
}
