/*
 * Holds one lecture entry of a study catalog: ids, media details, goods data, study, question and
 * download state, plus optional nested result objects for evaluation, AI study, live lectures and
 * source URLs. Values arrive through setters or through the Parcel constructor, and leave through
 * getters or writeToParcel, so an entry can travel between Android components as a Parcelable.
 * writeToParcel and StudyCatalogBean(Parcel) share one fixed field order, and each nested type
 * keeps its own matching write/read pair that its CREATOR uses to rebuild it. Several String
 * getters and setters turn null into an empty string so callers can use those values without a
 * null check.
 */
package com.alraren.ruizhidian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alraren.ruizhidian.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

// 目录列表Bean
public class StudyCatalogBean implements Parcelable {

    private String courseId;
    private String lectureId;
    private String lectureMediaDetail;
    /**
     * Carried through the Parcel as a long, separate from the string form held in
     * lectureMediaLenStr.
     */
    private long lectureMediaLen;
    private String lectureMediaLenStr;
    private String lectureMediaSzie;
    private String lectureMediaUrl;
    private String lectureName;

    // 课程类型
    private int lectureType;

    /**
     * Exposed as isPlaying/setPlaying; in a Parcel it becomes a single byte, 1 for true and 0 for
     * false.
     */
    private boolean isPlaying;

    private String coursePackageId;
    private String goodsId;
    private String courseGoodsId;
    private int sectionNum;
    private String goodsCoverImage;
    private String courseGoodsImage;

    private int goodsType;
    private String goodsName;
    private String goodsCourseName;
    private long progress;

    // 是否下载
    private int hasDown;

    private int needSign;

    // 是否有学习权限
    private int hasStudyAccess;

    private String courseSource;
    private String createTime;
    private int hasLock;
    private String goodsUrl;
    /**
     * Starts at 0, and within this class only the Parcel constructor gives it another value.
     */
    private long tryTotalProgress = 0;

    private int trialTimeType;
    // 试听课程code
    private String trialLectureCode;
    // 引导语
    private String bootDesc;
    // 关联数据
    private AppLinkLgResultBean appLinkLgResult;

    // 是否有笔试题
    private int hasQuestion;
    // 展示笔试题得分
    private int showQuestionScore;
    // 笔试题下一步
    private int questionNextStep;

    /**
     * Read back through getStudyPaperCommentId, which returns "" when it is null.
     */
    private String studyPaperControlId;
    // 课程资源id
    private String sourceId;

    // 下载状态
    private int lectureDownloadState = 0;
    // 下载进度
    private float downloadProgress;
    /**
     * Only setReTryCount, which adds one per call, and the Parcel constructor change it; nothing
     * in this class sets it back to 0.
     */
    private int reTryCount;

    private int direction;
    private int animation;
    private int hasDone;

    /**
     * Reached through getVideoId and setVideoId rather than accessors named after the field.
     */
    private String vid;
    private String playAuth;

    /**
     * This and the other nested result objects may be null; writeParcelable and readParcelable
     * carry a null through as null.
     */
    private QQALectureResultBean qqaLectureResult;
    // 上课状态
    private int sessionStatus ;
    private int playBackStatus ;
    private LiveLectureResultBean liveLectureResult;
    private AiStudyLectureResultBean aiStudyLectureResult;

    private SourceUrlResultBean sourceUrlResult;
    private String pptH5url;

    /**
     * Leaves every field at its declared default (null, 0, false, with lectureDownloadState and
     * tryTotalProgress explicitly 0), so callers fill the entry through setters.
     */
    public StudyCatalogBean(){

    }

    public int getLectureDownloadState() {
        return lectureDownloadState;
    }

    public void setLectureDownloadState(int lectureDownloadState) {
        this.lectureDownloadState = lectureDownloadState;
    }

    public float getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(float downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    /**
     * Returns the appLinkLgResult field under a longer name; the value may be null.
     */
    public AppLinkLgResultBean getAppLinkLgResultBean() {
        return appLinkLgResult;
    }

    public String getBootDesc() {
        // Returns "" for null because the field can still be null here: the Parcel constructor
        // stores whatever readString yields, and a new instance starts with null until setBootDesc
        // runs.
        return bootDesc == null ? "" : bootDesc;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getLectureId() {
        return lectureId;
    }

    public String getLectureMediaDetail() {
        return lectureMediaDetail;
    }

    public long getLectureMediaLen() {
        return lectureMediaLen;
    }

    public String getLectureMediaLenStr() {
        return lectureMediaLenStr;
    }

    public String getLectureMediaSzie() {
        return lectureMediaSzie;
    }

    public String getLectureMediaUrl() {
        return lectureMediaUrl;
    }

    public String getLectureName() {
        return lectureName;
    }

    public int getLectureType() {
        return lectureType;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public int getTrialTimeType() {
        return trialTimeType;
    }

    public String getCoursePackageId() {
        return coursePackageId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getCourseGoodsId() {
        return courseGoodsId;
    }

    public int getSectionNum() {
        return sectionNum;
    }

    public String getGoodsCoverImage() {
        return goodsCoverImage;
    }

    public String getCourseGoodsImage() {
        // Same null-to-empty rule as getBootDesc.
        return courseGoodsImage == null ? "" : courseGoodsImage;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsCourseName() {
        // Returns "" for null, so a Parcel-read null name is never handed to callers.
        return goodsCourseName == null ? "" : goodsCourseName;
    }

    public long getProgress() {
        return progress;
    }

    public int getHasDown() {
        return hasDown;
    }

    public int getNeedSign() {
        return needSign;
    }

    public int getHasStudyAccess() {
        return hasStudyAccess;
    }

    public String getCourseSource() {
        return courseSource;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getHasLock() {
        return hasLock;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public long getTryTotalProgress() {
        return tryTotalProgress;
    }

    public String getTrialLectureCode() {
        // Returns "" for null, matching setTrialLectureCode.
        return trialLectureCode == null ? "" : trialLectureCode;
    }

    public int getHasQuestion() {
        return hasQuestion;
    }

    public int getShowQuestionScore() {
        return showQuestionScore;
    }

    public int getQuestionNextStep() {
        return questionNextStep;
    }

    public AiStudyLectureResultBean getAiStudyLectureResult() {
        return aiStudyLectureResult;
    }

    /**
     * Returns the studyPaperControlId field, with "" in place of null.
     */
    public String getStudyPaperCommentId() {
        return studyPaperControlId == null ? "" : studyPaperControlId;
    }

    public String getSourceId() {
        // Returns "" for null, matching setSourceId.
        return sourceId == null ? "" : sourceId;
    }

    public int getReTryCount() {
        return reTryCount;
    }

    /**
     * Takes no value: each call adds one to reTryCount, so starting from 0, three calls leave it
     * at 3.
     */
    public void setReTryCount() {
        reTryCount++;
    }

    public int getDirection() {
        return direction;
    }

    public int getAnimation() {
        return animation;
    }

    public int getHasDone() {
        return hasDone;
    }

    public String getVideoId() {
        return vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public QQALectureResultBean getQqaLectureResult() {
        return qqaLectureResult;
    }

    public int getSessionStatus() {
        return sessionStatus;
    }

    public int getPlayBackStatus() {
        return playBackStatus;
    }

    public LiveLectureResultBean getLiveLectureResult() {
        return liveLectureResult;
    }

    public SourceUrlResultBean getSourceUrlResult() {
        return sourceUrlResult;
    }

    public String getPptH5url() {
        return pptH5url;
    }

    public void setAiStudyLectureResult(AiStudyLectureResultBean aiStudyLectureResult) {
        this.aiStudyLectureResult = aiStudyLectureResult;
    }

    public void setAnimation(int animation) {
        this.animation = animation;
    }

    public void setBootDesc(String bootDesc) {
        // Stores "" for null so the field itself is non-null after this call; getBootDesc repeats
        // the check for values that came from a Parcel.
        this.bootDesc = bootDesc == null ? "" : bootDesc;
    }

    public void setCourseGoodsId(String courseGoodsId) {
        this.courseGoodsId = courseGoodsId;
    }

    public void setCourseGoodsImage(String courseGoodsImage) {
        // Same null-to-empty storage as setBootDesc.
        this.courseGoodsImage = courseGoodsImage == null ? "" : courseGoodsImage;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCoursePackageId(String coursePackageId) {
        this.coursePackageId = coursePackageId;
    }

    public void setCourseSource(String courseSource) {
        this.courseSource = courseSource;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setGoodsCourseName(String goodsCourseName) {
        // Stores "" for null, so getGoodsCourseName then returns the stored value unchanged.
        this.goodsCourseName = goodsCourseName == null ? "" : goodsCourseName;
    }

    public void setGoodsCoverImage(String goodsCoverImage) {
        this.goodsCoverImage = goodsCoverImage;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public void setHasDone(int hasDone) {
        this.hasDone = hasDone;
    }

    public void setHasDown(int hasDown) {
        this.hasDown = hasDown;
    }

    public void setHasLock(int hasLock) {
        this.hasLock = hasLock;
    }

    public void setHasStudyAccess(int hasStudyAccess) {
        this.hasStudyAccess = hasStudyAccess;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId;
    }

    public void setLectureMediaDetail(String lectureMediaDetail) {
        this.lectureMediaDetail = lectureMediaDetail;
    }

    public void setLectureMediaLen(long lectureMediaLen) {
        this.lectureMediaLen = lectureMediaLen;
    }

    public void setLectureMediaLenStr(String lectureMediaLenStr) {
        this.lectureMediaLenStr = lectureMediaLenStr;
    }

    public void setLectureMediaSzie(String lectureMediaSzie) {
        this.lectureMediaSzie = lectureMediaSzie;
    }

    public void setLectureMediaUrl(String lectureMediaUrl) {
        this.lectureMediaUrl = lectureMediaUrl;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public void setLectureType(int lectureType) {
        this.lectureType = lectureType;
    }

    public void setNeedSign(int needSign) {
        this.needSign = needSign;
    }

    /**
     * Writes the isPlaying field; the parameter name differs from the field name, which is why no
     * this-prefix is needed.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setSectionNum(int sectionNum) {
        this.sectionNum = sectionNum;
    }

    public void setTrialLectureCode(String trialLectureCode) {
        // Stores "" for null, so the field is non-null after this call.
        this.trialLectureCode = trialLectureCode == null ? "" : trialLectureCode;
    }

    public void setSourceId(String sourceId) {
        // Stores "" for null, matching getSourceId.
        this.sourceId = sourceId == null ? "" : sourceId;
    }

    /**
     * Stores into the vid field, which getVideoId returns.
     */
    public void setVideoId(String vid) {
        this.vid = vid;
    }

    public void setQqaLectureResult(QQALectureResultBean qqaLectureResult) {
        this.qqaLectureResult = qqaLectureResult;
    }

    public void setSessionStatus(int sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public void setPlayBackStatus(int playBackStatus) {
        this.playBackStatus = playBackStatus;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public void setLiveLectureResult(LiveLectureResultBean liveLectureResult) {
        this.liveLectureResult = liveLectureResult;
    }

    public void setShowQuestionScore(int showQuestionScore) {
        this.showQuestionScore = showQuestionScore;
    }

    public void setSourceUrlResult(SourceUrlResultBean sourceUrlResult) {
        this.sourceUrlResult = sourceUrlResult;
    }

    public void setPptH5url(String pptH5url) {
        this.pptH5url = pptH5url;
    }

    // 测评
    public static class QQALectureResultBean implements Parcelable {
        // 是否做过
        private int qqaHasDone;
        // 题数
        private int questionNum;
        /**
         * Parcelled as a long between the two ints and the two strings.
         */
        private long questionSetId;
        private String questionSetName;

        private String questionNumText;

        public int getQqaHasDone() {
            return qqaHasDone;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public String getQuestionNumText() {
            return questionNumText;
        }

        public long getQuestionSetId() {
            return questionSetId;
        }

        public String getQuestionSetName() {
            return questionSetName;
        }

        public void setQqaHasDone(int qqaHasDone) {
            this.qqaHasDone = qqaHasDone;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        public void setQuestionNumText(String questionNumText) {
            this.questionNumText = questionNumText;
        }

        public void setQuestionSetId(long questionSetId) {
            this.questionSetId = questionSetId;
        }

        public void setQuestionSetName(String questionSetName) {
            this.questionSetName = questionSetName;
        }

        @Override
        public int describeContents() {
            // 0 means no file descriptors are among the contents; every field here is a number or
            // a string.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.qqaHasDone);
            dest.writeInt(this.questionNum);
            dest.writeLong(this.questionSetId);
            dest.writeString(this.questionSetName);
            dest.writeString(this.questionNumText);
        }

        public QQALectureResultBean() {
        }

        /**
         * Reads in exactly the order writeToParcel wrote; a read out of step would take one
         * field's bytes for another.
         */
        protected QQALectureResultBean(Parcel in) {
            this.qqaHasDone = in.readInt();
            this.questionNum = in.readInt();
            this.questionSetId = in.readLong();
            this.questionSetName = in.readString();
            this.questionNumText = in.readString();
        }

        /**
         * Android finds this static field by name when rebuilding the object; StudyCatalogBean
         * reaches it through readParcelable with this class's class loader.
         */
        public static final Creator<QQALectureResultBean> CREATOR = new Creator<QQALectureResultBean>() {
            @Override
            public QQALectureResultBean createFromParcel(Parcel source) {
                return new QQALectureResultBean(source);
            }

            @Override
            public QQALectureResultBean[] newArray(int size) {
                return new QQALectureResultBean[size];
            }
        };
    }

    // AI
    public static class AiStudyLectureResultBean implements Parcelable {
        private int aiStudy;
        private String url;

        public int getAiStudy() {
            return aiStudy;
        }

        public String getUrl() {
            return url;
        }

        public void setAiStudy(int aiStudy) {
            this.aiStudy = aiStudy;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes aiStudy before url; the Parcel constructor reads them back in that same
            // order.
            dest.writeInt(this.aiStudy);
            dest.writeString(this.url);
        }

        public AiStudyLectureResultBean() {
        }

        protected AiStudyLectureResultBean(Parcel in) {
            this.aiStudy = in.readInt();
            this.url = in.readString();
        }

        /**
         * Used when StudyCatalogBean reads aiStudyLectureResult back from a Parcel.
         */
        public static final Creator<AiStudyLectureResultBean> CREATOR = new Creator<AiStudyLectureResultBean>() {
            @Override
            public AiStudyLectureResultBean createFromParcel(Parcel source) {
                return new AiStudyLectureResultBean(source);
            }

            @Override
            public AiStudyLectureResultBean[] newArray(int size) {
                return new AiStudyLectureResultBean[size];
            }
        };
    }

    /**
     * Holds a play URL plus video and audio MediaDetailBean lists, parcelled as one string
     * followed by two typed lists.
     */
    public static class SourceUrlResultBean implements Parcelable {
        private String playUrl;
        private List<MediaDetailBean> videoDetailList;
        private List<MediaDetailBean> audioDetailList;

        public List<MediaDetailBean> getAudioDetailList() {
            return audioDetailList;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public List<MediaDetailBean> getVideoDetailList() {
            return videoDetailList;
        }

        public void setAudioDetailList(List<MediaDetailBean> audioDetailList) {
            this.audioDetailList = audioDetailList;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public void setVideoDetailList(List<MediaDetailBean> videoDetailList) {
            this.videoDetailList = videoDetailList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.playUrl);
            dest.writeTypedList(this.videoDetailList);
            dest.writeTypedList(this.audioDetailList);
        }

        public SourceUrlResultBean() {
        }

        /**
         * Reads playUrl, then the video list, then the audio list, the same order writeToParcel
         * used.
         */
        protected SourceUrlResultBean(Parcel in) {
            this.playUrl = in.readString();
            // readTypedList fills the list it is given instead of returning a new one, so a list
            // has to exist before the call; the field still holds its default here, so this branch
            // supplies an ArrayList when EmptyUtils reports it empty.
            if (EmptyUtils.isEmpty(this.videoDetailList)) {
                this.videoDetailList = new ArrayList<>();
            }
            // Reads the video list, which writeToParcel wrote second; it must be read before the
            // audio list.
            in.readTypedList(this.videoDetailList, MediaDetailBean.CREATOR);
            if (EmptyUtils.isEmpty(audioDetailList)) {
                audioDetailList = new ArrayList<>();
            }
            // Reads the audio list last, into the list prepared just above.
            in.readTypedList(this.audioDetailList, MediaDetailBean.CREATOR);
        }

        public static final Creator<SourceUrlResultBean> CREATOR = new Creator<SourceUrlResultBean>() {
            @Override
            public SourceUrlResultBean createFromParcel(Parcel source) {
                return new SourceUrlResultBean(source);
            }

            @Override
            public SourceUrlResultBean[] newArray(int size) {
                return new SourceUrlResultBean[size];
            }
        };
    }

    /**
     * One media quality option made of three strings, parcelled as sharpness, sharpnessDesc, then
     * mediaFormat.
     */
    public static class MediaDetailBean implements Parcelable {
        private String sharpness;
        private String sharpnessDesc;
        private String mediaFormat;

        public String getMediaFormat() {
            return mediaFormat;
        }

        public String getSharpness() {
            return sharpness;
        }

        public String getSharpnessDesc() {
            return sharpnessDesc;
        }

        public void setMediaFormat(String mediaFormat) {
            this.mediaFormat = mediaFormat;
        }

        public void setSharpness(String sharpness) {
            this.sharpness = sharpness;
        }

        public void setSharpnessDesc(String sharpnessDesc) {
            this.sharpnessDesc = sharpnessDesc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.sharpness);
            dest.writeString(this.sharpnessDesc);
            dest.writeString(this.mediaFormat);
        }

        public MediaDetailBean() {
        }

        /**
         * Reads the three strings back in the order writeToParcel wrote them.
         */
        protected MediaDetailBean(Parcel in) {
            this.sharpness = in.readString();
            this.sharpnessDesc = in.readString();
            this.mediaFormat = in.readString();
        }

        /**
         * Passed to readTypedList by SourceUrlResultBean to rebuild each element of its video and
         * audio lists.
         */
        public static final Creator<MediaDetailBean> CREATOR = new Creator<MediaDetailBean>() {
            @Override
            public MediaDetailBean createFromParcel(Parcel source) {
                return new MediaDetailBean(source);
            }

            @Override
            public MediaDetailBean[] newArray(int size) {
                return new MediaDetailBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor; the nested Parcelables each report 0 as well.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseId);
        dest.writeString(this.lectureId);
        dest.writeString(this.lectureMediaDetail);
        dest.writeLong(this.lectureMediaLen);
        dest.writeString(this.lectureMediaLenStr);
        dest.writeString(this.lectureMediaSzie);
        dest.writeString(this.lectureMediaUrl);
        dest.writeString(this.lectureName);
        dest.writeInt(this.lectureType);
        // A boolean has no direct write here, so it is stored as a byte: 1 for true, 0 for false.
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        dest.writeString(this.coursePackageId);
        dest.writeString(this.goodsId);
        dest.writeString(this.courseGoodsId);
        dest.writeInt(this.sectionNum);
        dest.writeString(this.goodsCoverImage);
        dest.writeString(this.courseGoodsImage);
        dest.writeInt(this.goodsType);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsCourseName);
        dest.writeLong(this.progress);
        dest.writeInt(this.hasDown);
        dest.writeInt(this.needSign);
        dest.writeInt(this.hasStudyAccess);
        dest.writeString(this.courseSource);
        dest.writeString(this.createTime);
        dest.writeInt(this.hasLock);
        dest.writeString(this.goodsUrl);
        dest.writeLong(this.tryTotalProgress);
        dest.writeInt(this.trialTimeType);
        dest.writeString(this.bootDesc);
        // writeParcelable records the object's class name before its data, or a null marker, so
        // the reader can pick the right CREATOR.
        dest.writeParcelable(this.appLinkLgResult, flags);
        dest.writeInt(this.hasQuestion);
        dest.writeInt(this.showQuestionScore);
        dest.writeInt(this.questionNextStep);
        dest.writeString(this.studyPaperControlId);
        dest.writeString(this.sourceId);
        // Download state, progress and retry count travel too, so a rebuilt copy keeps its
        // download status.
        dest.writeInt(this.lectureDownloadState);
        dest.writeFloat(this.downloadProgress);
        dest.writeInt(this.reTryCount);
        dest.writeInt(this.direction);
        dest.writeInt(this.animation);
        dest.writeInt(this.hasDone);
        dest.writeString(this.vid);
        dest.writeString(this.playAuth);
        // Nested objects are written at fixed points among the plain values, and the constructor
        // reads them back at the same points.
        dest.writeParcelable(this.qqaLectureResult, flags);
        dest.writeInt(this.sessionStatus);
        dest.writeInt(this.playBackStatus);
        dest.writeParcelable(this.liveLectureResult, flags);
        dest.writeParcelable(this.aiStudyLectureResult, flags);
    }

    public StudyCatalogBean(Parcel in) {
        // Reads each value in exactly the order writeToParcel wrote it; reordering any line here
        // without the matching write breaks every field after it.
        this.courseId = in.readString();
        this.lectureId = in.readString();
        this.lectureMediaDetail = in.readString();
        this.lectureMediaLen = in.readLong();
        this.lectureMediaLenStr = in.readString();
        this.lectureMediaSzie = in.readString();
        this.lectureMediaUrl = in.readString();
        this.lectureName = in.readString();
        this.lectureType = in.readInt();
        // Any non-zero byte becomes true, the reverse of the 1/0 written for isPlaying.
        this.isPlaying = in.readByte() != 0;
        this.coursePackageId = in.readString();
        this.goodsId = in.readString();
        this.courseGoodsId = in.readString();
        this.sectionNum = in.readInt();
        this.goodsCoverImage = in.readString();
        this.courseGoodsImage = in.readString();
        this.goodsType = in.readInt();
        this.goodsName = in.readString();
        this.goodsCourseName = in.readString();
        this.progress = in.readLong();
        this.hasDown = in.readInt();
        this.needSign = in.readInt();
        this.hasStudyAccess = in.readInt();
        this.courseSource = in.readString();
        this.createTime = in.readString();
        this.hasLock = in.readInt();
        this.goodsUrl = in.readString();
        this.tryTotalProgress = in.readLong();
        this.trialTimeType = in.readInt();
        this.bootDesc = in.readString();
        // The nested class's class loader lets readParcelable resolve the class name that
        // writeParcelable stored and find its CREATOR.
        this.appLinkLgResult = in.readParcelable(AppLinkLgResultBean.class.getClassLoader());
        this.hasQuestion = in.readInt();
        this.showQuestionScore = in.readInt();
        this.questionNextStep = in.readInt();
        this.studyPaperControlId = in.readString();
        this.sourceId = in.readString();
        this.lectureDownloadState = in.readInt();
        this.downloadProgress = in.readFloat();
        this.reTryCount = in.readInt();
        this.direction = in.readInt();
        this.animation = in.readInt();
        this.hasDone = in.readInt();
        this.vid = in.readString();
        this.playAuth = in.readString();
        this.qqaLectureResult = in.readParcelable(QQALectureResultBean.class.getClassLoader());
        this.sessionStatus = in.readInt();
        this.playBackStatus = in.readInt();
        this.liveLectureResult = in.readParcelable(LiveLectureResultBean.class.getClassLoader());
        this.aiStudyLectureResult = in.readParcelable(AiStudyLectureResultBean.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild an entry, for example when a StudyCatalogBean is
     * read out of a Bundle, and newArray for typed arrays of entries.
     */
    public static final Creator<StudyCatalogBean> CREATOR = new Creator<StudyCatalogBean>() {
        @Override
        public StudyCatalogBean createFromParcel(Parcel source) {
            return new StudyCatalogBean(source);
        }

        @Override
        public StudyCatalogBean[] newArray(int size) {
            return new StudyCatalogBean[size];
        }
    };
}
