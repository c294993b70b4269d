/*
 * Holds the description of one logical media stream: its publisher's uid, its stream id, which of
 * video, audio and data are enabled, whether audio or video is muted, and two integer codes for
 * stream and media type. Every field is public and also has a plain setter and getter, so callers
 * may use either. StreamCache stores these objects by stream id and builds a lookup key from the
 * uid plus the name of the media type.
 */
package model;

public class LogicStreamInfo {
    public String mUid;
    public String mStreamId;
    public boolean mEnableVideo;
    public boolean mEnableAudio;
    public boolean mEnableData;
    public boolean mMuteAudio;
    public boolean mMuteVideo;
    public int mStreamType;
    public int mMediaType;

    /**
     * Both ids start as empty strings rather than null, so getUid and getStreamId return non-null
     * values until a setter is given null. All flags start false and both type codes start at 0.
     */
    public LogicStreamInfo() {
        this.mUid  = "";
        this.mStreamId = "";
        this.mEnableVideo = false;
        this.mEnableAudio = false;
        this.mEnableData = false;
        this.mMuteAudio = false;
        this.mMuteVideo = false;
        this.mStreamType = 0;
        this.mMediaType = 0;
    }


    public void setUid(String uid) {
        this.mUid = uid;
    }

    public void setStreamId(String streamId) {
        this.mStreamId = streamId;
    }

    public void setEnableVideo(boolean enableVideo) {
        this.mEnableVideo = enableVideo;
    }

    public void setEnableAudio(boolean enableAudio) {
        this.mEnableAudio = enableAudio;
    }

    public void setEnableData(boolean enableData) {
        this.mEnableData = enableData;
    }

    public void setMuteAudio(boolean muteAudio) {
        this.mMuteAudio = muteAudio;
    }

    public void setMuteVideo(boolean muteVideo) {
        this.mMuteVideo = muteVideo;
    }

    public void setStreamType(int streamType) {
        this.mStreamType = streamType;
    }

    public void setMediaType(int mediaType) {
        this.mMediaType = mediaType;
    }

    public String getUid() {
        return mUid;
    }

    public String getStreamId() {
        return mStreamId;
    }

    public boolean isEnableVideo() {
        return mEnableVideo;
    }

    public boolean isEnableAudio() {
        return mEnableAudio;
    }

    public boolean isEnableData() {
        return mEnableData;
    }

    public boolean isMuteAudio() {
        return mMuteAudio;
    }

    public boolean isMuteVideo() {
        return mMuteVideo;
    }

    public int getStreamType() {
        return mStreamType;
    }

    public int getMediaType() {
        return mMediaType;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, quoting the two ids, for logging.
        return "LogicStreamInfo{" +
                "mUid='" + mUid + '\'' +
                ", mStreamId='" + mStreamId + '\'' +
                ", mEnableVideo=" + mEnableVideo +
                ", mEnableAudio=" + mEnableAudio +
                ", mEnableData=" + mEnableData +
                ", mMuteAudio=" + mMuteAudio +
                ", mMuteVideo=" + mMuteVideo +
                ", mStreamType=" + mStreamType +
                ", mMediaType=" + mMediaType +
                '}';
    }
}
