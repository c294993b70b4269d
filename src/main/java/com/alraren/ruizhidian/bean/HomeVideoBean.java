/*
 * Video details nested in HomeMasterItemBean through its videoResult field. Every field is a
 * String except the tag list, and the accessors do no null handling. Status and duration are kept
 * as text, so callers compare or parse them themselves.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

/**
 * Title: HomeVideoBean
 * <p>
 * Description: 首页视频信息bean
 */

public class HomeVideoBean {

    private String albumId;// 专辑主键
    /**
     * A String, so the off-shelf check compares against "1", not the int 1.
     */
    private String onlineStatus;//产品上下架状态: 1 下架状态
    private String onlineStatusStr;//产品上下架状态描述:下架
    private List<String> tagStrList;//标签
    private String videoCoverImgUrl;//封面
    private String videoDesc;
    /**
     * Total duration is text; its format is not fixed by this class, so parse it only after
     * checking its shape.
     */
    private String videoDuration;//播放总时长
    private String videoId;
    private String videoName;//名称
    private String videoUrl;//视频地址

    public String getAlbumId() {
        return albumId;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getOnlineStatusStr() {
        return onlineStatusStr;
    }

    /**
     * Returns the stored list, not a copy, and it may be null.
     */
    public List<String> getTagStrList() {
        return tagStrList;
    }

    public String getVideoCoverImgUrl() {
        return videoCoverImgUrl;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOnlineStatusStr(String onlineStatusStr) {
        this.onlineStatusStr = onlineStatusStr;
    }

    public void setTagStrList(List<String> tagStrList) {
        this.tagStrList = tagStrList;
    }

    public void setVideoCoverImgUrl(String videoCoverImgUrl) {
        this.videoCoverImgUrl = videoCoverImgUrl;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
