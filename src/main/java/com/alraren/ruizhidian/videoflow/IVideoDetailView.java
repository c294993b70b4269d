/*
 * Callbacks that receive one loaded video's details with its direction flag, or a load error
 * message.
 */
package com.alraren.ruizhidian.videoflow;

import com.alraren.ruizhidian.bean.VideoListBean;

public interface IVideoDetailView {
    void showVideoDetail(VideoListBean data,int upDown);

    void showLoadError(String msg);
}
