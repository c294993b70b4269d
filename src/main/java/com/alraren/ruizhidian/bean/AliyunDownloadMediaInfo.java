/*
 * Mutable holder with a setter for every field but getters for only some. vid, vidAuth, the four
 * id strings, lectureType, qualityIndex, savePath, progress and status can be read back, while the
 * rest are only set here. No method checks values or links fields to each other, so the state
 * stays as the last setter left it.
 */
package com.alraren.ruizhidian.bean;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;

/**
 * 一个讲次的离线下载任务：点播源、所属课程、所选清晰度、保存位置与下载进度
 */
public class AliyunDownloadMediaInfo {

    /**
     * 下载状态
     */
    public enum Status {
        /**
         * setStatus accepts any value at any time, so no order between these states is enforced. A
         * new instance has a null status.
         */
        Prepare, Wait, Start, Complete, Error
    }

    private String vid;
    /**
     * VidAuth, TrackInfo and ErrorCode here are types from the Aliyun player SDK.
     */
    private VidAuth vidAuth;
    private int vidType;
    private String recordId;
    /**
     * The ids are kept as strings, not numbers.
     */
    private String goodsId;
    private String lectureId;
    private String sourceId;
    private int lectureType;
    private String title;
    private String coverUrl;
    private int duration;
    /**
     * The quality label and qualityIndex are set separately, and nothing keeps them in step.
     */
    private String quality;
    private int qualityIndex;
    private String format;
    private long size;
    private TrackInfo trackInfo;
    private String savePath;
    /**
     * No range is enforced on progress, and it is 0 until setProgress is called.
     */
    private int progress;
    /**
     * Tracked apart from progress. Its setter keeps the m prefix, as setmFileHandleProgress.
     */
    private int mFileHandleProgress;
    private Status status;
    /**
     * errorCode and errorMsg are not cleared when status changes away from Error.
     */
    private ErrorCode errorCode;
    private String errorMsg;

    public String getVid() {
        return vid;
    }

    public VidAuth getVidAuth() {
        return vidAuth;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getLectureId() {
        return lectureId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getLectureType() {
        return lectureType;
    }

    public int getQualityIndex() {
        return qualityIndex;
    }

    public String getSavePath() {
        return savePath;
    }

    public int getProgress() {
        return progress;
    }

    public Status getStatus() {
        return status;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVidAuth(VidAuth vidAuth) {
        this.vidAuth = vidAuth;
    }

    public void setVidType(int vidType) {
        this.vidType = vidType;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setLectureType(int lectureType) {
        this.lectureType = lectureType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setQualityIndex(int qualityIndex) {
        this.qualityIndex = qualityIndex;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTrackInfo(TrackInfo trackInfo) {
        this.trackInfo = trackInfo;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setmFileHandleProgress(int mFileHandleProgress) {
        this.mFileHandleProgress = mFileHandleProgress;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
