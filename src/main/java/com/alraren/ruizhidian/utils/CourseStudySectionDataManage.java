/*
 * Keeps the state of the lesson being played as one process-wide instance: its catalog entry,
 * current and total progress, trial duration, detail-load error flags, audio mode and player
 * state. Callers write these through the setters and read them back, and isPlaying and
 * isPlayCompleted compare playState with the Aliyun IPlayer state constants. Catalog-backed
 * getters return an empty string or 0 when no catalog is set.
 */
package com.alraren.ruizhidian.utils;

import com.aliyun.player.IPlayer;
import com.alraren.ruizhidian.bean.StudyCatalogBean;

/**
 * 统一管理 课节数据
 */
public final class CourseStudySectionDataManage {

    private StudyCatalogBean catalogBean;//课节的基本信息
    private long currentProgress = 0L;//当前进度
    private long totalProgress;//总进度
    private long tryLearnDuration;//试听需要的时长
    /**
     * Stored by callers and left untouched by reset.
     */
    private int requestLectureIdErrorCode;
    private boolean isGetDetailDataError = false;
    private int playState;//播放状态
    private boolean isAudioPage;//是否是听书模式

    private CourseStudySectionDataManage() {
    }


    /**
     * Holder class: the instance is built once, when getInstance first touches this class.
     */
    private static class CourseStudySectionDataManageHolder {
        // 只会在 instance 被调用到的时候加载
        private final static CourseStudySectionDataManage instance = new CourseStudySectionDataManage();
    }

    public static CourseStudySectionDataManage getInstance() {
        return CourseStudySectionDataManageHolder.instance;
    }


    public void setTotalProgress(long totalProgress) {
        this.totalProgress = totalProgress;
    }

    public void setTryLearnDuration(long tryLearnDuration) {
        this.tryLearnDuration = tryLearnDuration;
    }

    /**
     * Clears the lesson and its playback fields only; trial duration, error code, detail error
     * flag and audio mode keep their values.
     */
    public void reset() {
        this.catalogBean = null;
        this.totalProgress = 0L;
        this.currentProgress = 0L;
        this.playState = -1;

    }

    public void setRequestLectureIdErrorCode(int requestLectureIdErrorCode) {
        this.requestLectureIdErrorCode = requestLectureIdErrorCode;
    }

    public int getRequestLectureIdErrorCode() {
        return requestLectureIdErrorCode;
    }

    public boolean isGetDetailDataError() {
        return isGetDetailDataError;
    }

    public String getBootDesc() {
        if (EmptyUtils.isEmpty(this.catalogBean)) {
            return "";
        }
        return this.catalogBean.getBootDesc();
    }

    public StudyCatalogBean getCatalogBean() {
        return catalogBean;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public String getGoodsName() {
        if (EmptyUtils.isEmpty(this.catalogBean)) {
            return "";
        }
        return catalogBean.getGoodsName();
    }

    public String getLectureId() {
        if (EmptyUtils.isEmpty(this.catalogBean)) {
            return "";

        }
        return catalogBean.getLectureId();
    }

    public long getLectureDurationMs() {
        if (EmptyUtils.isEmpty(this.catalogBean)) {
            return 0;

        }
        // Scales the media length by 1000 to get milliseconds: 90 gives 90000.
        return catalogBean.getLectureMediaLen() * 1000L;
    }

    public String getLectureName() {
        if (EmptyUtils.isEmpty(this.catalogBean)) {
            return "";

        }
        return catalogBean.getLectureName();
    }

    public int getPlayState() {
        return playState;
    }

    public long getTotalProgress() {
        return totalProgress;
    }

    public long getTryLearnDuration() {
        return tryLearnDuration;
    }

    /**
     * Reads the trial total from the catalog, not from the separately set tryLearnDuration field.
     */
    public long getTryTotalProgress() {
        if (EmptyUtils.isEmpty(this.catalogBean)) {
            return 0;
        }
        return catalogBean.getTryTotalProgress();
    }

    public boolean isAudioPage() {
        return isAudioPage;
    }

    public boolean isPlayCompleted() {
        return playState == IPlayer.completion;
    }

    /**
     * Reads the same field as isGetDetailDataError.
     */
    public boolean isGetDetailDataErrorState() {
        return isGetDetailDataError;
    }

    public boolean isPlaying() {
        return playState == IPlayer.started;
    }

    /**
     * With no catalog there is no trial limit; otherwise the catalog's trial time type decides.
     */
    public boolean isTrialTimeLimited() {
        if (EmptyUtils.isEmpty(this.catalogBean))
            return false;
        return this.catalogBean.getTrialTimeType() == 2;
    }


    public void setAudioPage(boolean audioPage) {
        isAudioPage = audioPage;
    }

    public void setCatalogBean(StudyCatalogBean catalogBean) {
        this.catalogBean = catalogBean;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setGetDetailDataError(boolean getDetailDataError) {
        isGetDetailDataError = getDetailDataError;
    }


    public void setLectureName(String lectureName) {
        // Does nothing when no catalog is set, because the name is stored on the catalog bean
        // itself.
        if (EmptyUtils.isEmpty(this.catalogBean)) {
            return;

        }
        catalogBean.setLectureName(lectureName);
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }
}
