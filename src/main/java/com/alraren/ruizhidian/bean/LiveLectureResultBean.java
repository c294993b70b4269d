/*
 * Holds a live lecture result: an H5 URL, a stream room id, a status code, a play URL, a room id
 * and a start time. It is both Serializable and Parcelable. The Parcel path writes and reads the
 * six fields in one fixed order that both sides must keep.
 */
package com.alraren.ruizhidian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LiveLectureResultBean implements Serializable, Parcelable {
    private String liveH5Url;
    private long liveStreamRoomId;
    private int newLiveStatus;
    private String playUrl;
    private long roomId;
    private String startTime;

    /**
     * The String getters return an empty string for null. The setters store null as given, and
     * writeToParcel writes the raw fields, so null strings survive a parcel round trip.
     */
    public String getLiveH5Url() {
        return liveH5Url == null ? "" : liveH5Url;
    }

    public long getLiveStreamRoomId() {
        return liveStreamRoomId;
    }

    public int getNewLiveStatus() {
        return newLiveStatus;
    }

    public String getPlayUrl() {
        return playUrl == null ? "" : playUrl;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setLiveH5Url(String liveH5Url) {
        this.liveH5Url = liveH5Url;
    }

    public void setLiveStreamRoomId(long liveStreamRoomId) {
        this.liveStreamRoomId = liveStreamRoomId;
    }

    public void setNewLiveStatus(int newLiveStatus) {
        this.newLiveStatus = newLiveStatus;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is String, long, int, String, long, String. The Parcel constructor must
        // read in exactly this order, or values land in the wrong fields.
        dest.writeString(this.liveH5Url);
        dest.writeLong(this.liveStreamRoomId);
        dest.writeInt(this.newLiveStatus);
        dest.writeString(this.playUrl);
        dest.writeLong(this.roomId);
        dest.writeString(this.startTime);
    }

    public LiveLectureResultBean() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. A new field has to go at the
     * same position in both methods.
     */
    protected LiveLectureResultBean(Parcel in) {
        this.liveH5Url = in.readString();
        this.liveStreamRoomId = in.readLong();
        this.newLiveStatus = in.readInt();
        this.playUrl = in.readString();
        this.roomId = in.readLong();
        this.startTime = in.readString();
    }

    /**
     * The platform finds CREATOR by name to rebuild instances from a Parcel. It delegates to the
     * protected constructor and sizes arrays on request.
     */
    public static final Creator<LiveLectureResultBean> CREATOR = new Creator<LiveLectureResultBean>() {
        @Override
        public LiveLectureResultBean createFromParcel(Parcel source) {
            return new LiveLectureResultBean(source);
        }

        @Override
        public LiveLectureResultBean[] newArray(int size) {
            return new LiveLectureResultBean[size];
        }
    };
}
