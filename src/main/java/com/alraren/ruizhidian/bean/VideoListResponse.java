/*
 * Wraps a response whose info field holds video entries; it stays null until set.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class VideoListResponse {

    private List<VideoListBean> info;

    public List<VideoListBean> getInfo() {
        return info;
    }

    public void setInfo(List<VideoListBean> info) {
        this.info = info;
    }
}
