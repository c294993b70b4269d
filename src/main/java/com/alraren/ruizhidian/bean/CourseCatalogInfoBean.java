/*
 * Holds one lecture in a course catalog: ids, name, creation time, online state, media type,
 * download state and progress, plus nested trial-learning and live-lecture objects. The String
 * accessors map null to "", while the nested objects and the numbers pass through unchanged, so
 * getTrialLearnInfo and getLiveLectureResult can return null.
 */
package com.alraren.ruizhidian.bean;

public class CourseCatalogInfoBean {

    private String createTime;
    private String lectureId;
    private String lectureName;
    private int onlineState;
    private String sourceId;
    /**
     * Starts explicitly at 0, the not-downloaded state according to its comment;
     * setLectureDownloadState accepts any int.
     */
    private int lectureDownloadState = 0;  //下载状态，默认未下载
    /**
     * No range is enforced here, and setting the progress does not change lectureDownloadState, so
     * callers must update both.
     */
    private float downloadProgress; //下载进度
    private int lectureMediaType; //媒体类型
    /**
     * trialLearnInfo has a getter but no setter, so the class offers no method that assigns it.
     */
    private TrialLearnInfoBean trialLearnInfo;
    private LiveLectureResultBean liveLectureResult;


    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public float getDownloadProgress() {
        return downloadProgress;
    }

    public int getLectureDownloadState() {
        return lectureDownloadState;
    }

    public String getLectureId() {
        return lectureId == null ? "" : lectureId;
    }

    public int getLectureMediaType() {
        return lectureMediaType;
    }

    public String getLectureName() {
        return lectureName == null ? "" : lectureName;
    }

    public LiveLectureResultBean getLiveLectureResult() {
        return liveLectureResult;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public String getSourceId() {
        return sourceId == null ? "" : sourceId;
    }

    public TrialLearnInfoBean getTrialLearnInfo() {
        return trialLearnInfo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setDownloadProgress(float downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setLectureDownloadState(int lectureDownloadState) {
        this.lectureDownloadState = lectureDownloadState;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId == null ? "" : lectureId;
    }

    public void setLectureMediaType(int lectureMediaType) {
        this.lectureMediaType = lectureMediaType;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName == null ? "" : lectureName;
    }

    public void setLiveLectureResult(LiveLectureResultBean liveLectureResult) {
        this.liveLectureResult = liveLectureResult;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId == null ? "" : sourceId;
    }
}
