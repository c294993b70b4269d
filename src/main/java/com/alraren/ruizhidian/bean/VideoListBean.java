/*
 * Describes one video entry and moves it between Android components through Parcelable. Setters
 * store empty text instead of null, and getters apply the same rule, so callers get non-null
 * strings even when fields were filled another way, such as by the parcel constructor. isPlaying
 * is view state kept on the same object and travels through the parcel as a single byte.
 */
package com.alraren.ruizhidian.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoListBean implements Parcelable {
    private String videoDuration;
    private String videoCoverImgUrl;
    private String videoDesc;
    private String videoId;
    private String videoName;
    private String videoUrl;
    private String albumId;
    private String videoSize;

    /**
     * Not part of the entry's data; set through setPlaying and copied along when the object is
     * parcelled.
     */
    private boolean isPlaying;

    public String getAlbumId() {
        return albumId == null?"":albumId;
    }

    public String getVideoCoverImgUrl() {
        return videoCoverImgUrl == null?"":videoCoverImgUrl;
    }

    public String getVideoDesc() {
        return videoDesc == null?"":videoDesc;
    }

    public String getVideoDuration() {
        return videoDuration == null?"":videoDuration;
    }

    public String getVideoId() {
        return videoId == null?"":videoId;
    }

    public String getVideoName() {
        return videoName == null?"":videoName;
    }

    public String getVideoSize() {
        return videoSize == null?"":videoSize;
    }

    public String getVideoUrl() {
        return videoUrl == null?"":videoUrl;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId == null?"":albumId;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setVideoCoverImgUrl(String videoCoverImgUrl) {
        this.videoCoverImgUrl = videoCoverImgUrl == null?"":videoCoverImgUrl;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc == null?"":videoDesc;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration == null?"":videoDuration;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId == null?"":videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName == null?"":videoName;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize == null?"":videoSize;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl == null?"":videoUrl;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.videoDuration);
        dest.writeString(this.videoCoverImgUrl);
        dest.writeString(this.videoDesc);
        dest.writeString(this.videoId);
        dest.writeString(this.videoName);
        dest.writeString(this.videoUrl);
        // The boolean is written as byte 1 or 0.
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        dest.writeString(this.albumId);
        dest.writeString(this.videoSize);
    }

    /**
     * Reads fields in exactly the write order. A null string that was written comes back null, and
     * the getters then turn it into empty text.
     */
    protected VideoListBean(Parcel in) {
        this.videoDuration = in.readString();
        this.videoCoverImgUrl = in.readString();
        this.videoDesc = in.readString();
        this.videoId = in.readString();
        this.videoName = in.readString();
        this.videoUrl = in.readString();
        // Any nonzero byte counts as true.
        this.isPlaying = in.readByte() != 0;
        this.albumId = in.readString();
        this.videoSize = in.readString();
    }

    /**
     * The framework looks up this static CREATOR field by name to rebuild instances and arrays
     * from a parcel.
     */
    public static final Parcelable.Creator<VideoListBean> CREATOR = new Parcelable.Creator<VideoListBean>() {
        @Override
        public VideoListBean createFromParcel(Parcel source) {
            return new VideoListBean(source);
        }

        @Override
        public VideoListBean[] newArray(int size) {
            return new VideoListBean[size];
        }
    };
}
